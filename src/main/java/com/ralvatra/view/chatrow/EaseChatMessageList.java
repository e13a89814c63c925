/*
 * Shows one chat conversation as a scrolling list inside a pull-to-refresh layout. init stores the
 * peer id, chat type and custom row provider, attaches the adapter and scrolls to the newest
 * message. Each refresh variant runs on the main thread (posting when called from elsewhere),
 * rereads the whole message list from the chat SDK's conversation and notifies the adapter. For
 * each position the adapter asks the custom row provider first and otherwise uses StandardRow,
 * which arranges avatar, bubble and send state by direction and passes taps to the shared click
 * listener. Until init has run, loadMessages returns an empty list because toChatUsername is still
 * null.
 */
package com.ralvatra.view.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.ralvatra.activity.easemob.EaseShowBigImageActivity;
import com.ralvatra.utils.EaseSmileUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表：一个会话的全部消息，旧的在上；外面套下拉刷新（由页面用来加载更早的消息）。
 * Messages of the app's own kinds are shown by the EaseCustomChatRowProvider's rows; text, image
 * and voice messages by the standard row (avatar, bubble, and for sent messages the sending
 * state, with a tap on "!" resending a failed one).
 */
public class EaseChatMessageList extends RelativeLayout {

    /**
     * Receives the taps from every row, built-in or custom, through the listener each row is given
     * in setUpView.
     */
    public interface MessageListItemClickListener {
        /** @return true when the click was handled and the row should do nothing more */
        boolean onBubbleClick(EMMessage message);

        /**
         * The row consumes the long press whether or not a listener is set.
         */
        void onBubbleLongClick(EMMessage message);

        /**
         * Fired from StandardRow's red "!" mark, which is visible only for a sent message whose
         * status is FAIL.
         */
        void onResendClick(EMMessage message);

        /**
         * Receives message.getFrom() of the row's message, not the conversation id.
         */
        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);
    }

    private final SuperSwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    /**
     * One adapter instance for the view's lifetime; it is attached to the list only in init.
     */
    private final MessageAdapter messageAdapter = new MessageAdapter();
    private String toChatUsername;
    /**
     * 1 is single chat and 2 is group chat (see EaseCommonUtils.getConversationType); StandardRow
     * also reads it to choose the avatar.
     */
    private int chatType;
    /**
     * May be null, and then only the two standard view types exist.
     */
    private EaseCustomChatRowProvider customRowProvider;
    /**
     * Each row checks it for null before calling it; rows get the current value on every bind, so
     * a later change reaches a row the next time it is bound.
     */
    private MessageListItemClickListener itemClickListener;
    /**
     * Used only for received messages when chatType is 1 and the string is not empty; otherwise
     * the avatar comes from the message's "userlogo" attribute.
     */
    private String singleChatHeadPic;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SuperSwipeRefreshLayout(context);
        listView = new ListView(context);
        // A null divider removes the separator lines between rows.
        listView.setDivider(null);
        // In this mode the list follows new rows at the bottom only when its last row was already
        // visible.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the conversation with toChatUsername (a user name for chatType 1, a group id for 2).
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        this.toChatUsername = toChatUsername;
        this.chatType = chatType;
        this.customRowProvider = customChatRowProvider;
        // ListView reads getViewTypeCount when the adapter is set, so the provider has to be
        // stored before this line.
        listView.setAdapter(messageAdapter);
        // On the main thread this reloads and scrolls at once; from another thread it runs later
        // from the view's queue.
        refreshSelectLast();
    }

    public ListView getListView() {
        return listView;
    }

    public SuperSwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Avatar (image path) of the other user of a single chat. */
    public void setSingleChatHeadPic(String headPic) {
        singleChatHeadPic = headPic;
        // Rebinds the visible rows so received messages pick up the new avatar.
        refresh();
    }

    /** Rereads the conversation's messages. Can be called from any thread. */
    public void refresh() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                messageAdapter.reload();
            }
        });
    }

    /** Rereads the messages and scrolls to the newest. */
    public void refreshSelectLast() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                messageAdapter.reload();
                // Skipping an empty list avoids setSelection(-1).
                if (listView.getCount() > 0) {
                    listView.setSelection(listView.getCount() - 1);
                }
            }
        });
    }

    /** Rereads the messages and scrolls to the row at position (header rows included). */
    public void refreshSeekTo(final int position) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                messageAdapter.reload();
                // The position is not clamped against the new row count.
                listView.setSelection(position);
            }
        });
    }

    private void runOnUi(Runnable task) {
        // On the main thread the task runs inline, so the reload has finished when the caller
        // returns; from another thread it is posted to this view's message queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    private List<EMMessage> loadMessages() {
        if (toChatUsername == null) {
            return new ArrayList<>();
        }
        // The final true asks the SDK to create the conversation when it does not exist yet.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        // A null conversation becomes an empty list, so getCount never sees null.
        return conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
    }

    private class MessageAdapter extends BaseAdapter {
        /**
         * View type 0 is a sent standard row and 1 a received one; custom types follow from 2.
         */
        private static final int STANDARD_TYPES = 2;
        private List<EMMessage> messages = new ArrayList<>();

        void reload() {
            // Swaps in the list returned by the conversation instead of merging, so every refresh
            // shows exactly what the conversation holds at that moment.
            messages = loadMessages();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Example: a provider with 3 own types gives 2 + 3 = 5 view types, ids 0 to 4.
            return STANDARD_TYPES + (customRowProvider == null ? 0 : customRowProvider.getCustomChatRowTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            if (customRowProvider != null) {
                int type = customRowProvider.getCustomChatRowType(message);
                if (type > 0) {
                    // Maps the provider's 1-based type after the two standard ones: own type 1
                    // becomes 2, own type 3 becomes 4.
                    return STANDARD_TYPES + type - 1;
                }
            }
            return message.direct() == EMMessage.Direct.SEND ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRow row = null;
            if (customRowProvider != null) {
                // convertView is not passed on, so the provider decides for itself whether to
                // reuse a row; a null answer falls through to the standard row.
                row = customRowProvider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                // A recycled StandardRow is reused; the message and position given to a new row's
                // constructor are replaced by setUpView right after.
                row = convertView instanceof StandardRow ? (StandardRow) convertView
                        : new StandardRow(getContext(), message, position, this);
            }
            // Rebinds message, position and listener and runs onSetUpView, for custom rows as
            // well.
            row.setUpView(message, position, itemClickListener);
            return row;
        }
    }

    /** Row for text, image and voice messages. */
    private class StandardRow extends EaseChatRow {
        /**
         * These fields are assigned in onInflateView, which EaseChatRow's constructor calls before
         * this class's field initializers run, so they must stay without initializers or those
         * would overwrite the views with null.
         */
        private SimpleDraweeView avatar;
        private FrameLayout bubble;
        private TextView content;
        private ImageView image;
        private ProgressBar progress;
        private TextView failed;

        StandardRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflateView() {
            // Children are laid out left to right, so the order in which onSetUpView adds them
            // decides which side each view sits on.
            setOrientation(HORIZONTAL);
            float density = getResources().getDisplayMetrics().density;
            // 10dp; at density 2 that is 20px of horizontal padding and 10px of vertical padding.
            int padding = (int) (10 * density);
            setPadding(padding, padding / 2, padding, padding / 2);
            int avatarSize = (int) (40 * density);

            avatar = new SimpleDraweeView(context);
            progress = new ProgressBar(context);
            failed = new TextView(context);
            failed.setText("!");
            failed.setTextColor(0xffffffff);
            failed.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xffff3d3d);
            failed.setBackground(dot);

            bubble = new FrameLayout(context);
            bubble.setPadding(padding, padding, padding, padding);
            // The text width is capped at the screen width minus 120dp: on a 1080px screen at
            // density 3 that is 1080 - 360 = 720px.
            content = new TextView(context);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setTextColor(0xff333333);
            // the row's padding, the avatar, the bubble's margins and padding and the sending state beside it
            content.setMaxWidth(getResources().getDisplayMetrics().widthPixels - (int) (120 * density));
            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            // With adjustViewBounds the image keeps its aspect ratio inside the 150dp by 150dp
            // box.
            image.setMaxWidth((int) (150 * density));
            image.setMaxHeight((int) (150 * density));
            // Both views live in the bubble; onSetUpView shows one and hides the other.
            bubble.addView(content);
            bubble.addView(image);

            // Inside this LinearLayout subclass the bare LayoutParams resolves to
            // LinearLayout.LayoutParams (the inherited member type wins over the enclosing
            // RelativeLayout's), which is why gravity can be set below.
            LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
            LayoutParams bubbleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.leftMargin = padding;
            bubbleParams.rightMargin = padding;
            int stateSize = (int) (20 * density);
            LayoutParams stateParams = new LayoutParams(stateSize, stateSize);
            stateParams.gravity = Gravity.CENTER_VERTICAL;
            avatar.setLayoutParams(avatarParams);
            bubble.setLayoutParams(bubbleParams);
            progress.setLayoutParams(stateParams);
            // The failed mark gets a copy so that it and the progress bar do not share one params
            // object.
            failed.setLayoutParams(new LayoutParams(stateParams));
        }

        @Override
        protected void onFindViewById() {
            // These listeners are set once per row instance and read message only when tapped, so
            // they follow whatever message the row was last bound to.
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemClickListener here is the row's inherited field, filled with the list's
                    // listener in setUpView.
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            avatar.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
            failed.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onResendClick(message);
                    }
                }
            });
        }

        @Override
        protected void onSetUpView() {
            boolean send = message.direct() == EMMessage.Direct.SEND;
            // A recycled row may have shown the other direction, so every child is removed and
            // re-added: sent rows get progress, "!", bubble and then avatar; received rows get
            // avatar and then bubble.
            removeAllViews();
            // END packs a sent row's children against the right edge.
            setGravity(send ? Gravity.END : Gravity.START);
            if (send) {
                addView(progress);
                addView(failed);
                addView(bubble);
                addView(avatar);
            } else {
                addView(avatar);
                addView(bubble);
            }
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(6 * getResources().getDisplayMetrics().density);
            // Sent bubbles are pale yellow and received ones white, each with 6dp corners.
            background.setColor(send ? 0xffffe9a8 : 0xffffffff);
            bubble.setBackground(background);

            String headPic;
            // Sent messages show the local user's stored image; received ones show the single-chat
            // avatar when one was set, else the message's "userlogo" attribute, with "" when that
            // is absent (for example in group chats).
            if (send) {
                headPic = SharedPreferencesUtils.getUserImage(context);
            } else if (chatType == 1 && !TextUtils.isEmpty(singleChatHeadPic)) {
                headPic = singleChatHeadPic;
            } else {
                headPic = message.getStringAttribute("userlogo", "");
            }
            FrescoImageLoader.getInstance().dispaly(headPic, avatar);

            // Reset both views because the row may have shown another message type before.
            image.setVisibility(GONE);
            content.setVisibility(VISIBLE);
            switch (message.getType()) {
                case IMAGE:
                    // thumbnail returns null when the body is not a file, the file is missing or
                    // decoding fails; the text placeholder is shown instead.
                    Bitmap bitmap = thumbnail(localPath());
                    if (bitmap != null) {
                        image.setImageBitmap(bitmap);
                        image.setVisibility(VISIBLE);
                        content.setVisibility(GONE);
                    } else {
                        content.setText("[图片]");
                    }
                    break;
                case VOICE:
                    int length = ((EMVoiceMessageBody) message.getBody()).getLength();
                    // Example: a length of 5 gives "[语音] 5″".
                    content.setText("[语音] " + length + "\u2033");
                    break;
                case TXT:
                default:
                    // A body that is not text under this branch, including types without their own
                    // case, shows an empty string.
                    String text = message.getBody() instanceof EMTextMessageBody
                            ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
                    content.setText(EaseSmileUtils.getSmiledText(context, text));
                    break;
            }
            // Runs here so that the send state matches the current status on every bind;
            // EaseChatRow calls it again when the status callback fires.
            onUpdateView();
        }

        @Override
        protected void onUpdateView() {
            boolean send = message.direct() == EMMessage.Direct.SEND;
            EMMessage.Status status = message.status();
            // Only a sent message shows state: the spinner for INPROGRESS and "!" for FAIL;
            // received messages and SUCCESS hide both.
            progress.setVisibility(send && status == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
            failed.setVisibility(send && status == EMMessage.Status.FAIL ? VISIBLE : GONE);
        }

        @Override
        protected void onBubbleClick() {
            // The local uri and path extras are added only when the file exists; the message id is
            // always passed.
            if (message.getType() == EMMessage.Type.IMAGE) {
                String path = localPath();
                Intent intent = new Intent(context, EaseShowBigImageActivity.class);
                if (path != null) {
                    intent.putExtra("uri", Uri.fromFile(new File(path)));
                    intent.putExtra("localUrl", path);
                }
                intent.putExtra("messageId", message.getMsgId());
                context.startActivity(intent);
            } else if (message.getType() == EMMessage.Type.VOICE) {
                // With no local file play returns without doing anything.
                play(localPath());
            }
        }

        /** The message's file on this device, or null. */
        private String localPath() {
            // Only file bodies such as image and voice carry a local path.
            if (!(message.getBody() instanceof EMFileMessageBody)) {
                return null;
            }
            String path = ((EMFileMessageBody) message.getBody()).getLocalUrl();
            // A path whose file no longer exists is treated as absent.
            return path != null && new File(path).exists() ? path : null;
        }

        /** A small copy of the image (cached by path), or null. */
        private Bitmap thumbnail(String path) {
            if (path == null) {
                return null;
            }
            Bitmap bitmap = EaseImageCache.getInstance().get(path);
            if (bitmap == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads the image size without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int sample = 1;
                // Doubles the sample until both sides fit in 300px: 1200x800 goes 1, 2, 4,
                // decoding about 300x200. An unreadable file reports a size of -1, so the sample
                // stays 1.
                while (options.outWidth / sample > 300 || options.outHeight / sample > 300) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                bitmap = BitmapFactory.decodeFile(path, options);
                // put ignores a null bitmap, so a failed decode is tried again on the next bind.
                EaseImageCache.getInstance().put(path, bitmap);
            }
            return bitmap;
        }

        private void play(String path) {
            if (path == null) {
                return;
            }
            // Each tap makes its own player; it is released either when playback ends or when
            // setup fails.
            final MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                // prepare is synchronous, so start only runs once the file is ready.
                player.prepare();
                player.start();
            } catch (IOException | RuntimeException e) {
                // Releases the player's native resources when setup throws.
                player.release();
            }
        }
    }
}
