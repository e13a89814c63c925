/*
 * Builds a chat input bar in code, with no layout file. A row holds a voice/keyboard toggle, a
 * text box that trades places with a hold-to-speak button, an emoji toggle, and a "+" button that
 * trades places with a send button; an emoji panel and an extend-menu panel sit under the row. All
 * visibility switching is done by the listeners wired in setUpListeners: the text watcher swaps
 * "+" and send, the voice toggle swaps text and voice mode, and togglePanel keeps at most one
 * panel open. Sent text and speak-button touches reach the host through ChatInputMenuListener,
 * while emoji picks go straight into the text box.
 */
package com.ralvatra.view.chatrow.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.EaseDefaultEmojiconDatas;
import com.ralvatra.bean.EaseEmojicon;
import com.ralvatra.bean.EaseEmojiconGroupEntity;
import com.ralvatra.utils.EaseSmileUtils;
import com.ralvatra.view.chatrow.emojicon.EaseEmojiconMenu;
import com.ralvatra.view.chatrow.emojicon.EaseEmojiconMenuBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 聊天输入栏：语音/键盘切换、输入框（或"按住 说话"）、表情、更多（扩展菜单）和发送按钮，
 * 下方是表情面板和扩展菜单。
 * "发送" hands the typed text to ChatInputMenuListener.onSendMessage and clears the box; touches
 * of the speak button go to onPressToSpeakBtnTouch.
 */
public class EaseChatInputMenu extends LinearLayout {

    /**
     * Host callbacks. onSendMessage and onPressToSpeakBtnTouch are only called when a listener has
     * been set.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        /** @return whether the touch was used */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    /**
     * Text mode input. It shares the row's stretch slot with pressToSpeak, and the voice toggle
     * keeps exactly one of the two visible.
     */
    private final EditText editText;
    private final TextView pressToSpeak;
    /**
     * Its label shows the mode that the next tap switches to.
     */
    private final TextView voiceToggle;
    private final TextView emojiToggle;
    /**
     * moreButton and sendButton share one place in the row. In text mode, whether the box has text
     * decides which one shows; in voice mode "+" is forced.
     */
    private final TextView moreButton;
    private final TextView sendButton;
    /**
     * The two panels below the row. togglePanel and hidePanels keep at most one of them visible.
     */
    private final EaseEmojiconMenu emojiconMenu;
    private final EaseChatExtendMenu extendMenu;
    /**
     * May stay null; every use checks it first.
     */
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    /**
     * Child order matters: the row is added first and the two panels after it, so the vertical
     * layout stacks the panels below the row.
     */
    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff7f7f7);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, so 6dp becomes 12px at density 2.
        int padding = (int) (6 * density);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);

        voiceToggle = button(context, "\uD83C\uDFA4");
        bar.addView(voiceToggle);

        editText = new EditText(context);
        // The box grows to four lines, then its text scrolls.
        editText.setMaxLines(4);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 gives the box all the width that the fixed-size buttons leave
        // over.
        bar.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        pressToSpeak = button(context, "按住 说话");
        GradientDrawable speakBackground = new GradientDrawable();
        speakBackground.setCornerRadius(4 * density);
        // The stroke is at least 1px because (int) density is 0 on a 0.75 density screen, which
        // would give no border.
        speakBackground.setStroke(Math.max(1, (int) density), 0xffcccccc);
        speakBackground.setColor(0xffffffff);
        pressToSpeak.setBackground(speakBackground);
        pressToSpeak.setVisibility(GONE);
        // Uses the same weight as the text box, so in voice mode it fills the same slot, at a
        // fixed height of 40dp.
        bar.addView(pressToSpeak, new LayoutParams(0, (int) (40 * density), 1));

        emojiToggle = button(context, "\uD83D\uDE0A");
        bar.addView(emojiToggle);
        moreButton = button(context, "+");
        bar.addView(moreButton);
        sendButton = button(context, "发送");
        sendButton.setTextColor(0xffffc231);
        // Hidden until the text watcher sees text in the box.
        sendButton.setVisibility(GONE);
        bar.addView(sendButton);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        emojiconMenu = new EaseEmojiconMenu(context);
        emojiconMenu.setVisibility(GONE);
        addView(emojiconMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Runs last because the listeners touch every view created above.
        setUpListeners();
    }

    /**
     * Shared look for the row's buttons: centred 18sp text with 8dp padding on all sides.
     */
    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    private void setUpListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Clearing the box after a send also fires it, which brings
                // "+" back.
                boolean hasText = !TextUtils.isEmpty(s);
                sendButton.setVisibility(hasText ? VISIBLE : GONE);
                moreButton.setVisibility(hasText ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping into the box closes any open panel.
                hidePanels();
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send button is only visible when the box has text, so content is not empty
                // here.
                String content = editText.getText().toString();
                // The box is cleared before the callback, so it is already empty while
                // onSendMessage runs.
                editText.setText("");
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }
        });
        voiceToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden speak button means the bar is in text mode, so this tap switches to
                // voice mode.
                boolean toVoice = pressToSpeak.getVisibility() != VISIBLE;
                hidePanels();
                pressToSpeak.setVisibility(toVoice ? VISIBLE : GONE);
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                voiceToggle.setText(toVoice ? "\u2328" : "\uD83C\uDFA4");
                if (toVoice) {
                    // In voice mode the keyboard is hidden and "+" is shown whatever the box
                    // holds; any typed text stays in the hidden box.
                    hideKeyboard();
                    sendButton.setVisibility(GONE);
                    moreButton.setVisibility(VISIBLE);
                } else {
                    editText.requestFocus();
                    // The watcher did not fire while in voice mode, so send/"+" is worked out
                    // again from the text kept in the box.
                    boolean hasText = !TextUtils.isEmpty(editText.getText());
                    sendButton.setVisibility(hasText ? VISIBLE : GONE);
                    moreButton.setVisibility(hasText ? GONE : VISIBLE);
                }
            }
        });
        pressToSpeak.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without a listener the touch is not consumed. Otherwise the listener's answer to
                // ACTION_DOWN decides whether the rest of the gesture is delivered here.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        emojiToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(emojiconMenu);
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(extendMenu);
            }
        });
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // The emoji panel can be open in voice mode; picks are ignored there because the
                // box is hidden.
                if (editText.getVisibility() != VISIBLE) {
                    return;
                }
                // getSelectionStart gives -1 when the box has no selection; the clamp then inserts
                // at the start.
                int start = Math.max(editText.getSelectionStart(), 0);
                // Inserts the emoji's text, converted by EaseSmileUtils.getSmiledText, at the
                // cursor.
                editText.getText().insert(start, EaseSmileUtils.getSmiledText(getContext(), emojicon.getEmojiText()));
            }

            @Override
            public void onDeleteImageClicked() {
                // Sends a DEL key-down to the box, so it deletes the way a keyboard backspace
                // would. On an empty box nothing is sent.
                if (!TextUtils.isEmpty(editText.getText())) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });
    }

    /**
     * The panel's visibility is read before hidePanels, which would otherwise make every toggle
     * open. With the emoji panel open, tapping the emoji toggle gives show=false and closes it;
     * tapping "+" gives show=true, closes the emoji panel and opens the extend menu.
     */
    private void togglePanel(View panel) {
        boolean show = panel.getVisibility() != VISIBLE;
        hidePanels();
        if (show) {
            hideKeyboard();
            panel.setVisibility(VISIBLE);
        }
    }

    private void hidePanels() {
        emojiconMenu.setVisibility(GONE);
        extendMenu.setVisibility(GONE);
    }

    private void hideKeyboard() {
        // Uses the text box's window token; if no InputMethodManager is returned, nothing is done.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Fills the emoji panel with these groups, or with the default emoji when null. Items of the
     * extend menu are registered before.
     */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        // Only null gets the default single group with the ee_1 tab icon; an empty list is passed
        // on as is.
        if (emojiconGroupList == null) {
            emojiconGroupList = new ArrayList<>();
            emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.ee_1,
                    Arrays.asList(EaseDefaultEmojiconDatas.getData())));
        }
        emojiconMenu.init(emojiconGroupList);
    }

    /**
     * Adds an item to the extend ("+") menu.
     *
     * @param nameRes     string resource of its name
     * @param drawableRes drawable resource of its icon
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }
}
