/*
 * Robolectric tests that drive the chat, conversation list, meeting booking, my meetings and
 * system notice screens through real activities, typing, tapping and checking what each screen
 * shows and how it lays it out. Most tests start with signIn, which also opens the main screen so
 * the IM client logs in. Chat screens are then reached from a profile or a project, or built
 * directly by projectChat. The IM client's chat manager is used both to read what was sent and to
 * inject messages as if they came from the server. Layout checks go through inOneRow and
 * wholeOnScreen, which compare on-screen rectangles, and dragWheelTo feeds a slow synthetic drag
 * to a wheel picker.
 */
package com.ralvatra.chat;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.ScreenViews;
import com.ralvatra.activity.ChatFieldActivity;
import com.ralvatra.activity.ChatFriendsActivity;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.XuanZeYueJianDiZhiActivity;
import com.ralvatra.activity.YueJianActivity;
import com.ralvatra.activity.YueJianBeiZhuActivity;
import com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity;
import com.ralvatra.activity.mine.SysMsgActivity;
import com.ralvatra.activity.mine.WoDeYueJianActivity;
import com.ralvatra.activity.mine.WoDeYueJianActivityV490;
import com.ralvatra.activity.mine.YueJianFanKuiActivity;
import com.ralvatra.activity.mine.YueJianFanKuiYiTiJiaoActivity;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.datepickerwheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.ralvatra.ScreenViews.all;
import static com.ralvatra.ScreenViews.clickText;
import static com.ralvatra.ScreenViews.forgetStarted;
import static com.ralvatra.ScreenViews.shows;
import static com.ralvatra.ScreenViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat, conversations, booking a meeting, my meetings, friends circle, system notices. */
@Config(qualifiers = "w360dp-h2400dp")   // tall: the placeholder layouts stack every view, lists get the rest
public class ChatTest extends AppTestBase {

    /**
     * The Robolectric application, used as the context for intents, preferences, package info and
     * popup lookups in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();


    /** Logs in, then opens the main screen, which signs in to the IM service as the app does at start. */
    private MainTabActivity signIn(String mobile, String code) throws Exception {
        logIn(mobile, code);
        // Drops the screens recorded so far, so the nextStarted call after this point sees only
        // screens started later.
        forgetStarted();
        // Index 3 selects the messages tab. Starting this screen is what triggers the IM login
        // that the next wait depends on.
        MainTabActivity main = start(MainTabActivity.class, MainTabActivity.newIntent(app, 3));   // the messages tab
        // The IM client reports a current user only after its login has finished. The sending and
        // receiving steps later in each test need that user.
        waitFor("IM login", () -> EMClient.getInstance().getCurrentUser() != null);
        // Forgets whatever the main screen started while loading, so a caller's next nextStarted
        // returns the screen its own tap asked for.
        forgetStarted();
        return main;
    }

    /** The investor opens the entrepreneur's profile and taps chat; returns the chat screen the app asked for. */
    private ChatGroupActivity chatWithEntrepreneur() throws Exception {
        // The profile is keyed by u1002, the same id used later to look up the 1:1 conversation in
        // the chat manager.
        ChuangYeZheDetailActivity detail = start(ChuangYeZheDetailActivity.class,
                new Intent(app, ChuangYeZheDetailActivity.class).putExtra(ChuangYeZheDetailActivity.CORP_ZJ, "u1002"));
        // Waits for the loaded name so the chat button is tapped on a profile that has its data.
        waitFor("entrepreneur", () -> shows(detail, "李创业"));
        view(detail, R.id.tv_chat).performClick();
        // The intent the profile requested is started as a real ChatGroupActivity, so the chat
        // runs with exactly the extras the profile put in.
        Intent chat = nextStarted("chat screen");
        return start(ChatGroupActivity.class, chat);
    }

    // type in the chat input, send, and the message shows in the list, above the emoji panel and when reopened
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void typedMessageIsSentAndShownInTheChat() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        ChatGroupActivity chat = chatWithEntrepreneur();
        // These rows belong to project chats. In a 1:1 chat each of them must be hidden.
        for (int row : new int[]{R.id.layout_turn, R.id.v_turn, R.id.layout_fund, R.id.v_fund, R.id.layout_address,
                R.id.tv_lian_xi_ren, R.id.v_lian_xi, R.id.tv_zhi_wei}) {
            assertFalse("no project rows in a 1:1 chat", view(chat, row).isShown());
        }
        // The first EditText found under the input menu is taken as the text field.
        EditText input = all(chat.findViewById(R.id.input_menu), EditText.class).get(0);
        input.setText("周三下午方便聊聊吗？想了解贵公司的融资计划和团队");
        clickText(chat.findViewById(R.id.input_menu), "发送");
        waitFor("sent message in the list", () -> shows(chat, "周三下午方便聊聊吗"));
        TextView sent = withText(chat.findViewById(R.id.message_list), "周三下午").get(0);
        // The bubble's max width plus 40dp must stay below the window width. On this 360dp screen
        // that means a max width under 320dp, so a long text wraps beside the avatar instead of
        // running past it.
        assertTrue("a long message wraps on the screen, beside the avatar", sent.getMaxWidth() + DisplayUtils.dip2px(chat, 40) < chat.getWindow().getDecorView().getWidth());
        // A successful send must also clear the input.
        assertEquals("", input.getText().toString());
        // Conversations are keyed by the peer's id. The last message must be the one just sent,
        // with a delivered status.
        EMMessage last = EMClient.getInstance().chatManager().getConversation("u1002").getLastMessage();
        assertEquals(EMMessage.Status.SUCCESS, last.status());

        // A received message from u1002 to u1001 is handed to the chat manager as if the server
        // had delivered it. The open chat must show it without being reopened.
        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.setFrom("u1002");
        reply.setTo("u1001");
        reply.addBody(new EMTextMessageBody("可以，三点见"));
        EMClient.getInstance().chatManager().receiveMessage(reply);
        waitFor("received message in the list", () -> shows(chat, "可以，三点见"));
        // A text message with dataType 3 and a JSON data attribute is how a shared project is sent
        // here. The JSON supplies the card's name, turn, city and summary, and the list shows it
        // with the 分享给你的项目 heading.
        EMMessage shared = EMMessage.createReceiveMessage(EMMessage.Type.TXT);   // a project shared with me: a card, logo beside name
        shared.setFrom("u1002");
        shared.setTo("u1001");
        shared.addBody(new EMTextMessageBody("[项目]"));
        shared.setAttribute("dataType", "3");
        shared.setAttribute("data", "{\"name\":\"云帆智能仓储\",\"turn\":\"天使轮\",\"address\":\"北京\",\"descriptionmemo\":\"仓储机器人\"}");
        EMClient.getInstance().chatManager().receiveMessage(shared);
        waitFor("the shared project", () -> shows(chat, "分享给你的项目"));
        View card = view(chat, R.id.bll_project);
        // The card must show its logo beside its name and its turn beside its city, each wholly
        // visible. It must also take under a quarter of the window height, which is under 160dp at
        // 640dp.
        assertTrue("a card under a quarter of the screen", inOneRow(card.findViewById(R.id.pro_logo), card.findViewById(R.id.pro_name))
                && inOneRow(card.findViewById(R.id.layout_turn), card.findViewById(R.id.layout_address)) && card.getHeight() * 4 < chat.getWindow().getDecorView().getHeight());
        clickText(chat.findViewById(R.id.input_menu), "\uD83D\uDE0A");   // the emoji panel opens below the messages
        // wholeOnScreen needs the entire bubble to be visible. So once the panel opens, the list
        // must scroll to keep the last reply above it.
        waitFor("the reply above the emoji panel", () -> wholeOnScreen(chat, "可以，三点见"));
        // A new activity started from the same intent loads the conversation again from the IM
        // store. Its last message must be fully visible, so the list opens scrolled to the end.
        chat.finish();
        ChatGroupActivity again = start(ChatGroupActivity.class, chat.getIntent());
        waitFor("the reopened chat at its last message", () -> wholeOnScreen(again, "可以，三点见"));

        // text typed, voice mode and back to the keyboard without editing: the text can still be sent
        all(again.findViewById(R.id.input_menu), EditText.class).get(0).setText("三点见");
        // Switches to voice mode and back to the keyboard using the menu's two labels, without
        // editing the text. The kept text must still bring back the send label.
        clickText(again.findViewById(R.id.input_menu), "\uD83C\uDFA4");
        clickText(again.findViewById(R.id.input_menu), "\u2328");
        assertTrue("发送 shown for the kept text", find(again.findViewById(R.id.input_menu), "发送") != null);

        // a voice message: pressing 按住 说话 asks for the audio permissions, which a device grants only when declared
        clickText(again.findViewById(R.id.input_menu), "\uD83C\uDFA4");
        // The touch is built at the current uptime, with its down time equal to its event time,
        // like a press starting now.
        long t = SystemClock.uptimeMillis();
        // Only a down event is sent. Pressing is enough to make the screen ask for its audio
        // permissions.
        find(again.findViewById(R.id.input_menu), "按住 说话").dispatchTouchEvent(
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // These are the permissions declared in the manifest, read through the package manager
        // with GET_PERMISSIONS.
        List<String> declared = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Every permission in the last runtime request must be declared, because Android denies a
        // request for an undeclared permission without asking the user.
        for (String asked : shadowOf(again).getLastRequestedPermission().requestedPermissions) {
            assertTrue(asked + " declared", declared.contains(asked));
        }
    }

    /** Whether the chat shows the message with this text whole on the screen. */
    private static boolean wholeOnScreen(ChatGroupActivity chat, String text) {
        // One Rect is reused for every candidate, and getGlobalVisibleRect fills it with the
        // visible part of that view.
        Rect shown = new Rect();
        for (TextView message : withText(chat.findViewById(R.id.message_list), text)) {
            // A match counts only when it is visible and its visible height equals its full
            // height. For example, a 120px bubble with 80px showing above the emoji panel fails,
            // and the next match with the same text is tried.
            if (message.getGlobalVisibleRect(shown) && shown.height() == message.getHeight()) return true;
        }
        return false;
    }

    // the 1:1 conversation is listed (the 消息 tab's 对话列表) and reopens the chat
    @Test
    public void conversationIsListedAndReopens() throws Exception {
        MainTabActivity main = signIn(INVESTOR, INVESTOR_CODE);
        // Opening the 1:1 chat creates the conversation the list must show. The returned screen
        // itself is not used.
        chatWithEntrepreneur();
        // Drops the chat screen's start, so the next nextStarted returns the conversation list
        // screen.
        forgetStarted();
        // ll_entries holds the messages tab's entry labels, and 对话列表 is the one that opens the 1:1
        // conversations.
        clickText(view(main, R.id.ll_entries), "对话列表");
        ChatFriendsActivity friends = start(ChatFriendsActivity.class, nextStarted("1:1 conversations"));
        waitFor("conversation row", () -> shows(friends, "李创业"));
        clickText(friends.getWindow().getDecorView(), "李创业");
        Intent chat = nextStarted("chat again");
        assertEquals(ChatGroupActivity.class.getName(), chat.getComponent().getClassName());
        // The id is compared upper-cased, so the extra may carry it in either case.
        assertEquals("U1002", chat.getStringExtra("userId").toUpperCase());
    }

    // a project's group chat is listed on the 消息 tab, a message arriving through the IM client shows
    // there at once, and the tab's entry for the project's industry lists the chat
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void projectChatMessageShowsOnTheMessagesTabAndInItsIndustry() throws Exception {
        // Logs in without signIn because the main screen here is opened with a project link's
        // extras, type 500 and id p2001. The main screen must start the project detail by itself.
        logIn(INVESTOR, INVESTOR_CODE);
        forgetStarted();
        MainTabActivity main = start(MainTabActivity.class, MainTabActivity.newIntent(app, 3)
                .putExtra("queryParameterType", "500").putExtra("queryParameterId", "p2001"));   // opened from a project link
        ProjectDetailActivityV530 detail = start(ProjectDetailActivityV530.class, nextStarted("project detail"));
        // Both conditions must hold before chatting: the project has loaded and the IM client has
        // logged in.
        waitFor("project detail and IM login", () -> shows(detail, "云帆智能仓储") && EMClient.getInstance().getCurrentUser() != null);
        view(detail, R.id.ll_chat).performClick();
        // Built with a controller rather than started, so the test can later pause and stop it to
        // mimic going back to the main screen.
        ActivityController<ChatGroupActivity> chat = Robolectric.buildActivity(ChatGroupActivity.class, nextStarted("project chat")).setup();
        BeanChat[] scene = new BeanChat[1];   // the stored chat scene: its IM group and industry
        // The one-element array lets the lambda keep the scene for use after the wait. The scene
        // is looked up by user u1001 and project p2001, and it is ready once its group id is set.
        waitFor("project group", () -> (scene[0] = DaoUtils.getjMessageChatSceneManager().queryExitObject("u1001", "p2001")).getGroupid() != null);
        // The stored scene must be filed under the project's own industry 物流.
        waitFor("filed under the project's industry, not 其他", () -> "物流".equals(
                DaoUtils.getjMessageChatSceneManager().queryExitObject("u1001", "p2001").getFieldName()));
        // The chat's project header must show the turn, the city and the contact name.
        waitFor("the project's turn, city and contact", () -> shows(chat.get(), "天使轮") && shows(chat.get(), "北京") && shows(chat.get(), "李创业"));
        assertTrue("turn, amount and city on one line, the project's card its logo beside its name", inOneRow(view(chat.get(), R.id.layout_turn),
                view(chat.get(), R.id.layout_fund), view(chat.get(), R.id.layout_address)) && inOneRow(view(chat.get(), R.id.pro_logo), view(chat.get(), R.id.pro_name)));
        chat.pause().stop();   // back to the main screen

        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setFrom("u1002");
        // The group message is addressed to the scene's group id and sent from the entrepreneur,
        // so it belongs to this project's chat.
        message.setTo(scene[0].getGroupid());
        message.addBody(new EMTextMessageBody("BP 已更新"));
        // The message is received on a separate thread and joined, as the IM client's own thread
        // would deliver it. The main screen must still update its row and the tab's badge.
        Thread im = new Thread(() -> EMClient.getInstance().chatManager().receiveMessage(message));   // the IM client's thread
        im.start();
        im.join();
        // The row text is the unread count in brackets, two spaces, then the message. The tab3
        // badge must read 1.
        waitFor("new message and count on the 消息 tab", () -> shows(main, "[1条]  BP 已更新") && shows(view(main, R.id.tab3), "1"));
        // row finds the list row holding the message text. Its red dot image is then checked for
        // layout.
        View row = ScreenViews.row(main.getWindow().getDecorView(), "BP 已更新"), dot = row.findViewById(R.id.iv_message_red_dot);
        // Avatar, name, time and dot must sit on one line, and the message text must sit on a line
        // with the dot.
        assertTrue("avatar, name and time over the message, the dot at the end", inOneRow(row.findViewById(R.id.headview),
                row.findViewById(R.id.msg_name), row.findViewById(R.id.msg_time), dot) && inOneRow(row.findViewById(R.id.msg_text), dot));
        // Both rectangles are in screen coordinates, so their centres can be compared directly.
        // The count is on the dot only when both centres coincide.
        Rect count = new Rect(), on = new Rect();
        row.findViewById(R.id.tv_message_red_dot).getGlobalVisibleRect(count);
        dot.getGlobalVisibleRect(on);
        assertTrue("the count on the dot", shows(row, "1") && count.centerX() == on.centerX() && count.centerY() == on.centerY());

        // The entry named after the scene's industry opens that industry's conversations, and the
        // list must include the project chat.
        clickText(view(main, R.id.ll_entries), "物流");
        ChatFieldActivity field = start(ChatFieldActivity.class, nextStarted("industry conversations"));
        waitFor("the project chat in its industry", () -> shows(field, "云帆智能仓储"));
    }

    /** Whether the views show whole on the screen, left to right on one line. */
    private static boolean inOneRow(View... views) {
        // last keeps a copy of the previous view's rectangle, because at is reused and overwritten
        // for every view.
        Rect last = null, at = new Rect();
        for (View v : views) {
            // A view fails if any part of it is hidden, meaning its visible size differs from its
            // size. After the first view, it also fails if it starts left of the previous view's
            // right edge or shares no vertical span with it. For example, after a view at 0..100
            // and 10..50, a view at 100..150 and 20..60 passes, while one at left 90 or top 50
            // fails. An empty call returns true.
            if (!v.getGlobalVisibleRect(at) || at.width() != v.getWidth() || at.height() != v.getHeight()
                    || last != null && (at.left < last.right || at.top >= last.bottom || at.bottom <= last.top)) return false;
            last = new Rect(at);
        }
        return true;
    }

    /** Drags the wheel slowly until it shows the item, then lets go. */
    private static void dragWheelTo(WheelView wheel, int item) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The drag starts at the wheel's centre.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each step moves 3px up, 50ms later, which is slow enough not to fling. At most 400 steps
        // are sent, that is 1200px over 20s of event time, and the loop stops as soon as the
        // wheel's current item is the target.
        for (int i = 0; i < 400 && wheel.getCurrentItem() != item; i++) {
            t += 50;
            y -= 3;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The lift comes 500ms after the last move, so no fling velocity carries the wheel past
        // the item. settle then lets the wheel come to rest. If the item is never reached, the
        // wheel is still released and the caller's assertion decides.
        t += 500;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        settle(600);
    }

    /** The group chat of a project, opened with the scene and project that the project's detail hands it. */
    private ChatGroupActivity projectChat(String projectzj) {
        // Builds the extras a project detail hands the chat. The scene gets the group id g plus
        // the project key, owned by the stored IM user. The project carries only its key, and chat
        // type 2 is added.
        BeanChat scene = new BeanChat();
        scene.setGroupid("g" + projectzj);
        scene.setProjectzj(projectzj);
        scene.setUserzj(SharedPreferencesUtils.getImLoginUsername(app));
        BeanProject project = new BeanProject();
        project.projectlibzj = projectzj;
        return start(ChatGroupActivity.class, new Intent(app, ChatGroupActivity.class)
                .putExtra("chatScene", scene).putExtra("project", project).putExtra("chatType", 2));
    }

    // 约见 in a project's chat tells the meetings left today; the week's seven dates show side by side; pick the city
    // with the wheel, save the address (the address picker shows each one beside its mark), pick a time and book; my meetings
    // confirm and show it; 约见 then opens that meeting, another project's has one fewer left, and a phone meeting booked there
    // with a note shows the note
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bookMeetingFromProjectChat() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        ChatGroupActivity chat = projectChat("p2002");
        View meet = view(chat, R.id.fl_yue_jian);
        // The button gets its listener only after the chat has loaded its project, so a click
        // before that would start nothing.
        waitFor("meeting button", meet::hasOnClickListeners);
        meet.performClick();
        waitFor("meetings left", () -> ScreenViews.dialog() != null && shows(ScreenViews.dialog(), "您每天最多可申请3次约见"));
        // The remaining count is read by stripping every non-digit from the 剩余 line. For example,
        // 剩余2次 gives 2, which is compared after a second booking attempt.
        int left = Integer.parseInt(withText(ScreenViews.dialog(), "剩余").get(0).getText().toString().replaceAll("\\D", ""));
        clickText(ScreenViews.dialog(), "确定");
        YueJianActivity book = start(YueJianActivity.class, nextStarted("booking"));
        // The face-to-face tab starts selected and the phone tab unselected, judged by the
        // drawable resources their backgrounds were created from.
        assertEquals("面谈 marked", R.mipmap.left_s, shadowOf(view(book, R.id.tv_mian_tan).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.right_u, shadowOf(view(book, R.id.tv_dian_hua).getBackground()).getCreatedFromResId());
        settle(1000);
        RecyclerView dates = view(book, R.id.rv_ri_qi);
        // All seven dates must be laid out, and the seventh must end inside the list, so the whole
        // week fits without scrolling.
        waitFor("the seven dates side by side", () -> dates.getChildCount() == 7 && dates.getChildAt(6).getRight() <= dates.getWidth());
        View arrow = dates.getChildAt(0).findViewById(R.id.iv_jian_tou);
        // The arrow under the first date must be at least twice as wide as it is tall, and shorter
        // than the date text.
        assertTrue("a small arrow under the chosen date", arrow.isShown() && arrow.getHeight() * 2 <= arrow.getWidth()
                && arrow.getHeight() < dates.getChildAt(0).findViewById(R.id.tv_ri_qi).getHeight());
        view(book, R.id.ll_xuan_ze_cheng_shi).performClick();
        // The city picker is a popup window, and Robolectric's application shadow returns the
        // latest one shown.
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        WheelView province = picker.getContentView().findViewById(R.id.year);
        // Picks item 2 of the province wheel. The saved address must then begin with 广东广州天河区.
        dragWheelTo(province, 2);
        assertEquals(2, province.getCurrentItem());
        picker.getContentView().findViewById(R.id.save).performClick();
        ((EditText) view(book, R.id.et_xiang_xi_di_zhi)).setText("天河路88号");
        view(book, R.id.tv_bao_cun).performClick();
        // Saving joins province, city, district and street with no separators between them.
        waitFor("saved address", () -> shows(book, "广东广州天河区天河路88号"));
        view(book, R.id.ll_di_zhi).performClick();
        XuanZeYueJianDiZhiActivity addresses = start(XuanZeYueJianDiZhiActivity.class, nextStarted("my addresses"));
        waitFor("the addresses", () -> shows(addresses, "北京北京海淀区中关村大街1号"));
        View address = ScreenViews.row(addresses.getWindow().getDecorView(), "北京北京海淀区中关村大街1号");
        // In the address list, each row's check mark, address text and edit label must be wholly
        // visible on one line.
        assertTrue("the mark beside the address", inOneRow(address.findViewById(R.id.iv_dui_hao), address.findViewById(R.id.tv_di_zhi), address.findViewById(R.id.tv_bian_ji)));

        // Choosing the first time slot is what enables submit. The message includes the last toast
        // so a failure shows why the button stayed disabled.
        view(book, R.id.tv_shi_jian1).performClick();
        assertTrue("submit enabled; last toast " + lastToast(), view(book, R.id.tv_ti_jiao_shen_qing).isEnabled());
        view(book, R.id.tv_ti_jiao_shen_qing).performClick();
        Intent next = nextStarted("my meetings");
        // The id may arrive as a string or as another extra type, so either form is accepted.
        assertTrue(next.getStringExtra("isappointmentid") != null || next.getExtras().get("isappointmentid") != null);
        WoDeYueJianActivity mine = start(WoDeYueJianActivity.class, next);
        assertEquals("约见", ScreenViews.withText(view(mine, R.id.ct_wo_de_yue_jian), "约见").get(0).getText().toString());
        assertTrue("submitted dialog", shows(ScreenViews.dialog(), "提交成功"));
        Calendar day = Calendar.getInstance();
        // The dates are formatted as month-day, two spaces, then the Chinese weekday with 星期
        // shortened to 周, so 星期三 becomes 周三.
        day.add(Calendar.DAY_OF_MONTH, 1);   // the first day offered
        String when = new SimpleDateFormat("MM-dd  EEE", Locale.CHINA).format(day.getTime()).replace("星期", "周");
        // The booked meeting must show p2002 as 绿洲社区生鲜, on tomorrow's date, at the saved address.
        waitFor("the booked meeting", () -> shows(mine, "绿洲社区生鲜") && shows(mine, when) && shows(mine, "广东广州天河区天河路88号"));

        waitForRequests();   // the chat reloads its project on the booking
        meet.performClick();   // the project now has my meeting: 约见 opens it
        Intent again = nextStarted("my meeting again");
        assertEquals(WoDeYueJianActivity.class.getName(), again.getComponent().getClassName());
        // The same appointment id is carried, so 约见 reopens the meeting just booked.
        assertEquals(next.getStringExtra("isappointmentid"), again.getStringExtra("isappointmentid"));
        // In a second project's chat, the daily count drops by one from the value read before
        // booking.
        View other = view(projectChat("p2004"), R.id.fl_yue_jian);
        waitFor("meeting button", other::hasOnClickListeners);
        other.performClick();
        waitFor("one meeting fewer", () -> shows(ScreenViews.dialog(), "剩余" + (left - 1) + "次"));

        clickText(ScreenViews.dialog(), "确定");   // a phone meeting with a note: my meeting shows the note, not an address
        YueJianActivity phone = start(YueJianActivity.class, nextStarted("phone booking"));
        waitFor("the dates", () -> ((RecyclerView) view(phone, R.id.rv_ri_qi)).getChildCount() == 7);
        view(phone, R.id.tv_dian_hua).performClick();
        // Choosing a phone meeting reveals the note row, which takes the place of the address.
        assertTrue(view(phone, R.id.ll_tian_jia_bei_zhu).isShown());
        view(phone, R.id.ll_tian_jia_bei_zhu).performClick();
        YueJianBeiZhuActivity note = start(YueJianBeiZhuActivity.class, nextStarted("note"));
        ((EditText) view(note, R.id.et_company_content)).setText("请晚上来电");
        clickText(note.getWindow().getDecorView(), "保存");
        view(phone, R.id.tv_shi_jian1).performClick();
        view(phone, R.id.tv_ti_jiao_shen_qing).performClick();
        WoDeYueJianActivity booked = start(WoDeYueJianActivity.class, nextStarted("my phone meeting"));
        waitFor("the note", () -> shows(booked, "请晚上来电"));
        // The phone meeting must show the note and neither of the saved addresses.
        assertFalse(shows(booked, "天河路88号") || shows(booked, "中关村大街1号"));
    }

    // deleting the only address of the meeting address list leaves the list empty
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void deletingTheOnlyAddressEmptiesTheList() throws Exception {
        logIn(FA, FA_CODE);
        // Seeds one address through the save API directly, with the keys exactly as the API takes
        // them.
        java.util.Map<String, Object> saved = new java.util.HashMap<>();
        saved.put("provence", "北京");
        saved.put("city", "北京");
        saved.put("town", "朝阳区");
        saved.put("address", "建国路9号");
        HttpUtils.postJson("http://api.example/api/appointment/saveAddress", saved, new BaseStringCallback(app), app);
        // Waits for the save to finish, so the list screen loads with the address already present.
        waitForRequests();
        XuanZeYueJianDiZhiActivity addresses = start(XuanZeYueJianDiZhiActivity.class,
                new Intent(app, XuanZeYueJianDiZhiActivity.class).putExtra("addressid", ""));
        waitFor("the address", () -> shows(addresses, "北京北京朝阳区建国路9号"));
        // Taps the delete label in that address's row, then 确定 in the confirmation dialog.
        ScreenViews.row(addresses.getWindow().getDecorView(), "北京北京朝阳区建国路9号").findViewById(R.id.tv_shan_chu).performClick();
        clickText(ScreenViews.dialog(), "确定");
        // With its only address gone, the row must vanish from the list.
        waitFor("the deleted address gone", () -> !shows(addresses, "建国路9号"));
    }

    // my meetings (a row under a third of the screen); a past one asks for feedback, whose form shows the project met
    // and starts on five lit stars, marks the answer chosen; sent with 3 stars, the feedback shows them on one row
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myMeetingsListTheBookedMeetingAndAskForFeedback() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        // Index 4 opens the 我 tab. It is built through a controller so that it can be recreated.
        ActivityController<MainTabActivity> mine = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.newIntent(app, 4)).setup();
        waitFor("我's card of the meeting waiting for feedback", () -> shows(mine.get(), "医影AI"));
        MainTabActivity turned = recreate(mine);   // the card comes back with its meeting
        waitFor("the card again", () -> shows(turned, "医影AI"));
        // Drops the starts so far, so nextStarted returns the form that the card's button opens.
        forgetStarted();
        view(turned, R.id.iv_yue_jian_fan_kui).performClick();
        // The card's feedback button opens the form for meeting 5002.
        assertEquals("5002", nextStarted("the card's feedback form").getStringExtra("id"));
        // The first load needs only 医影AI. After recreation, both 云帆智能仓储 and 医影AI must be back.
        ActivityController<WoDeYueJianActivityV490> shown = Robolectric.buildActivity(WoDeYueJianActivityV490.class).setup();
        waitFor("meeting rows", () -> shows(shown.get(), "医影AI"));
        WoDeYueJianActivityV490 meetings = recreate(shown);   // both lists come back
        waitFor("meeting rows", () -> shows(meetings, "云帆智能仓储") && shows(meetings, "医影AI"));
        assertTrue("one title bar", inOneRow(view(meetings, R.id.iv_back), view(meetings, R.id.ctl_item), view(meetings, R.id.tv_right)));
        View row = withText(meetings.getWindow().getDecorView(), "医影AI").get(0);
        // Climbs from the title's text view to the nearest ancestor that holds a feedback button,
        // which is taken as the row.
        while (row.findViewById(R.id.tv_fan_kui) == null) {
            row = (View) row.getParent();
        }
        // Under a third of the 640dp window means a row below about 213dp.
        assertTrue("a meeting row under a third of the screen", row.getHeight() * 3 < meetings.getWindow().getDecorView().getHeight());
        row.findViewById(R.id.tv_fan_kui).performClick();
        Intent form = nextStarted("feedback form");
        YueJianFanKuiActivity feedback = start(YueJianFanKuiActivity.class, form);
        waitFor("the project met", () -> shows(feedback, "医影AI-约见反馈") && shows(feedback, "Pre-A轮"));
        // The form starts with five stars lit, judged by the drawable resource of the fifth star.
        assertEquals("five stars lit, the score sent untouched", R.mipmap.icon_star_select2, shadowOf(((ImageView) view(feedback, R.id.iv_xing5)).getDrawable()).getCreatedFromResId());
        // Tapping the third star gives a score of 3. Choosing 未约见 must give its background a
        // different drawable state from 已约见's.
        view(feedback, R.id.iv_xing3).performClick();
        view(feedback, R.id.tv_wei_yue_jian).performClick();
        assertNotSame("the chosen answer marked", view(feedback, R.id.tv_yi_yue_jian).getBackground().getCurrent().getConstantState(),
                view(feedback, R.id.tv_wei_yue_jian).getBackground().getCurrent().getConstantState());
        ((EditText) view(feedback, R.id.et_wei_yue_jian_yuan_yin)).setText("对方改期");
        view(feedback, R.id.tv_ti_jiao).performClick();
        waitFor("feedback sent", () -> view(feedback, R.id.ll_ti_jiao_cheng_gong).isShown());
        // The same intent is retargeted to the submitted-feedback screen, so that screen loads
        // this meeting's feedback.
        YueJianFanKuiYiTiJiaoActivity sent = start(YueJianFanKuiYiTiJiaoActivity.class, form.setClass(app, YueJianFanKuiYiTiJiaoActivity.class));
        waitFor("the feedback given", () -> shows(sent, "3分") && shows(sent, "对方改期"));
        assertTrue("the stars on one row", inOneRow(view(sent, R.id.iv_xing1), view(sent, R.id.iv_xing5), view(sent, R.id.tv_xing_fen)));
        // asked counts the meeting list requests. It is a one-element array so the interceptor
        // lambda can change it.
        int[] asked = {0};   // the server answers its network error (-3): no 加载中… stays, and each scroll to the end asks again
        // Swaps every reply on the list path for a body carrying resultcode -3, keeping its
        // content type. All other requests pass through untouched.
        com.zhy.http.okhttp.OkHttpUtils.initClient(com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            okhttp3.Response real = chain.proceed(chain.request());
            if (!chain.request().url().encodedPath().endsWith("/appointment/list")) return real;
            asked[0]++;
            return real.newBuilder().body(okhttp3.ResponseBody.create(real.body().contentType(), "{\"resultcode\":-3}")).build();
        }).build());
        WoDeYueJianActivityV490 refused = start(WoDeYueJianActivityV490.class);
        // The screen loads two lists, so two requests come first. The progress view must hide even
        // though both fail.
        waitFor("加载中… gone", () -> asked[0] == 2 && !view(refused, R.id.layout_progress).isShown());
        for (int i = 0; i < 2; i++) {
            // Calls the list's dispatchLoadMore through reflection, as reaching the end would.
            // Each loop iteration makes one call.
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(view(refused, R.id.pro_financing_project), "dispatchLoadMore");   // the end of the list reached
            waitForRequests();
        }
        assertEquals("both lists' first pages, then a load-more at each end reached", 4, asked[0]);
        // The latch is counted down only after the screen is destroyed. The awaited list request
        // therefore ends after the screen has closed, and waitForRequests lets that late end play
        // out.
        java.util.concurrent.CountDownLatch closed = failLater("/appointment/list");   // closed before the meetings come, then no network
        ActivityController<WoDeYueJianActivityV490> closing = Robolectric.buildActivity(WoDeYueJianActivityV490.class).setup();
        waitFor("meetings asked for", () -> asking("/appointment/list"));
        closing.pause().stop().destroy();
        closed.countDown();
        waitForRequests();
    }

    // a notice's unread mark is a small dot
    @Test
    public void systemNoticesAreListed() throws Exception {
        signIn(INVESTOR, INVESTOR_CODE);
        SysMsgActivity notices = start(SysMsgActivity.class);
        waitFor("notice", () -> shows(notices, "认证通过"));
        View notice = ScreenViews.row(notices.getWindow().getDecorView(), "认证通过");
        // The unread dot must be less than a third of the notice text's height.
        assertTrue("a small unread dot", notice.findViewById(R.id.iv_remind_dot).getHeight() * 3 < notice.findViewById(R.id.msg_content).getHeight());
    }
}
