package com.ralvatra.push;

import android.content.Intent;

import com.huawei.hms.support.api.push.PushReceiver;
import com.ralvatra.AppTestBase;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.activity.mine.PurchaseRecordsActivity;
import com.ralvatra.activity.project.ProjectInboxActivity;
import com.ralvatra.events.reddot.NotifyRefreshHomeLogo;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushRoutingTest extends AppTestBase {

    /** Tapping a push notification re-checks the session and opens the screen its objtype names (JPush, Xiaomi). */
    @Test
    public void objtypesRouteToTheirScreens() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        drainStarted();
        assertEquals(MemberPackageActivity.class.getName(), openedBy(jpushOpened("45")));
        assertEquals(PurchaseRecordsActivity.class.getName(), openedBy(jpushOpened("46")));
        assertEquals(ProjectInboxActivity.class.getName(), openedBy(jpushOpened("26")));

        MiPushMessage message = new MiPushMessage();
        message.setNotified(true);
        message.setExtra(Collections.singletonMap("objtype", "46"));
        assertEquals(PurchaseRecordsActivity.class.getName(), openedBy(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message)));

        // a JPush notification that names no objtype lands on the main tabs
        assertEquals(MainTabActivity.class.getName(), openedBy(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.ralvatra").putExtra("cn.jpush.android.EXTRA", "{}")));
    }

    /** A JPush message 35 (account disabled) on the main thread, where JPush delivers it: the login screen and a toast. */
    @Test
    public void disabledAccountMessageSendsTheUserToLogIn() throws Exception {
        logIn(INVESTOR, INVESTOR_CODE);
        drainStarted();
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory("com.ralvatra")
                .putExtra("cn.jpush.android.EXTRA", "{\"objtype\":\"35\"}");
        assertEquals(RegisterActivity.class.getName(), openedBy(message));
        assertEquals("账号被禁用！", lastToast());

        // the same message from Huawei and Xiaomi, whose receivers run on a worker thread: the login screen, a toast,
        // and the receiver goes on to post its refresh events
        HomeLogoRefreshes refreshes = new HomeLogoRefreshes();
        EventBus.getDefault().register(refreshes);
        try {
            ShadowToast.reset();
            assertEquals(RegisterActivity.class.getName(), openedBy(new Intent(PushReceiver.ACTION_RECEIVE)
                    .putExtra(PushReceiver.EXTRA_MSG_DATA, "35".getBytes(StandardCharsets.UTF_8))));
            MiPushMessage miMessage = new MiPushMessage();
            miMessage.setExtra(Collections.singletonMap("objtype", "35"));
            assertEquals(RegisterActivity.class.getName(), openedBy(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                    .putExtra(PushMessageReceiver.EXTRA_MESSAGE, miMessage)));
            assertTrue("both receivers went on", refreshes.posted.await(5, TimeUnit.SECONDS));
            settle(100);
            assertTrue(ShadowToast.showedToast("账号被禁用！"));
        } finally {
            EventBus.getDefault().unregister(refreshes);
        }
    }

    public static class HomeLogoRefreshes {
        final CountDownLatch posted = new CountDownLatch(2);

        @Subscribe
        public void onRefreshHomeLogo(NotifyRefreshHomeLogo event) {
            posted.countDown();
        }
    }

    private static Intent jpushOpened(String objtype) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.ralvatra")
                .putExtra("cn.jpush.android.EXTRA", "{\"objtype\":\"" + objtype + "\"}");
    }

    /** Sends the broadcast as the push SDK would and answers the class of the screen the app opened. */
    private static String openedBy(Intent broadcast) throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return nextStarted("screen for " + broadcast).getComponent().getClassName();
    }

    private static void drainStarted() throws Exception {
        settle(300);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the login opened
        }
    }
}
