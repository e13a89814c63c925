/*
 * Keeps one process-wide chat helper. init sets up the EMClient chat SDK once, and only when
 * running in the process whose name equals the app package; it then creates the notifier and falls
 * back to a default settings provider. Activities register through pushActivity and popActivity,
 * and hasForegroundActivies reports whether any remain registered. The stored application context
 * is shared by the notifier, the default settings provider and the process-name lookup, so init
 * has to run before those are used. Callers plug in settings and emoji info providers through
 * setters.
 */
package com.ralvatra.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.ralvatra.bean.EaseEmojicon;
import com.ralvatra.bean.EaseNotifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EaseUI {

    /**
     * Created lazily by getInstance and kept for the life of the process, together with the
     * appContext it holds.
     */
    @SuppressLint("StaticFieldLeak")
    private static EaseUI instance = null;
    private Context appContext = null;
    private static final String TAG = EaseUI.class.getSimpleName();
    /**
     * Set only after a successful init in the main process, so a later init call returns true at
     * once without touching the SDK again.
     */
    private boolean sdkInited = false;
    private EaseNotifier notifier = null;
    /**
     * The newest activity sits at index 0.
     */
    private List<Activity> activityList = new ArrayList<Activity>();
    private EaseSettingsProvider settingsProvider;

    private EaseUI() {
    }

    public void pushActivity(Activity activity) {
        // contains compares with equals, so pushing the same activity twice leaves one entry at
        // its first position.
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }


    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }


    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public synchronized static EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }

        return instance;
    }


    /**
     * Returns false when called outside the main process; sdkInited then stays false, so a later
     * call from the main process can still initialise.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (sdkInited) {
            return true;
        }

        // Stored before getAppName runs, because the process lookup reads system services through
        // it.
        appContext = context;

        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);

        Log.d(TAG, "process app name : " + processAppName);

        // only initialize the SDK in the main process
        if (processAppName == null || !processAppName.equalsIgnoreCase(appContext.getPackageName())) {
            Log.e(TAG, "enter the service process!");

            return false;
        }

        // A null options argument falls back to the defaults built by initChatOptions.
        if (options == null) {
            EMClient.getInstance().init(context, initChatOptions());
        } else {
            EMClient.getInstance().init(context, options);
        }
        EMClient.getInstance().setDebugMode(false);

        initNotifier();
        // A provider set before init is kept; only a missing one is replaced by the default.
        if (settingsProvider == null) {
            settingsProvider = new DefaultSettingsProvider();
        }
        sdkInited = true;
        return true;
    }


    /**
     * Defaults: invitations accepted automatically, messages kept when leaving a group, read acks
     * requested but delivery acks not.
     */
    private EMOptions initChatOptions() {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(true);
        //自动登录
        options.setAutoLogin(true);
        options.setDeleteMessagesAsExitGroup(false);

        options.setRequireAck(true);
        options.setRequireDeliveryAck(false);

        return options;
    }


    /**
     * Has to run after appContext is set, since the notifier is initialised with it.
     */
    private void initNotifier() {
        notifier = createNotifier();
        notifier.init(appContext);
    }


    private EaseNotifier createNotifier() {
        return new EaseNotifier();
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }


    /**
     * True while at least one pushed activity has not been popped.
     */
    public boolean hasForegroundActivies() {
        return activityList.size() != 0;
    }


    /**
     * Allows notification, sound and vibration for every message; only the speaker state is read
     * from stored preferences through appContext.
     */
    protected class DefaultSettingsProvider implements EaseSettingsProvider {

        @Override
        public boolean isMsgNotifyAllowed(EMMessage message) {
            return true;
        }


        @Override
        public boolean isMsgSoundAllowed(EMMessage message) {
            return true;
        }

        @Override
        public boolean isMsgVibrateAllowed(EMMessage message) {
            return true;
        }


        @Override
        public boolean isSpeakerOpened() {
            return SharedPreferencesUtils.getVoiceSpeaker(appContext);
        }

    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }


    /**
     * Returns the name of the running process whose pid matches, or null. The package lookup
     * throws for a process name that is not an installed package, and the empty catch skips that
     * entry, so such a process also yields null and init treats it as a non-main process.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = appContext.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Per-message switches for notification, sound and vibration, plus the speaker state.
     */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();

    }

    //======start emoji
    private EaseEmojiconInfoProvider emojiconInfoProvider;

    /**
     * Package-private; null until setEmojiconInfoProvider is called.
     */
    EaseEmojiconInfoProvider getEmojiconInfoProvider() {
        return emojiconInfoProvider;
    }


    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider emojiconInfoProvider) {
        this.emojiconInfoProvider = emojiconInfoProvider;
    }

    /**
     * Resolves an emoji identity code to its EaseEmojicon and supplies a mapping from text to
     * emoji entries.
     */
    public interface EaseEmojiconInfoProvider {

        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

        Map<String, Object> getTextEmojiconMapping();
    }
//======end emoji

    public Context getContext() {
        // Null until init has run.
        return appContext;
    }
}
