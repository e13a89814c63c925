/*
 * Runs a settings screen with push and voice switches, the current image disk cache size, rows
 * that clear caches or open other screens, and a logout button. Stored preferences decide several
 * rows' visibility. initViewsAndEvents reads preferences into the ButterKnife-injected views, then
 * initEvent wires every click listener. Logout is a chain: the confirm dialog calls logout, which
 * posts to the server; LogoutCallback hands a usable reply to logoutToLoginActivity, which clears
 * local data, signs out of the chat client and restarts at MainTabActivity. All confirm dialogs
 * share the tipsDialog field.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.push.JPushUtil;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FileUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SDCardUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;

import okhttp3.Call;

public class UniversalSettingsActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_pic_cache)
    LinearLayout ll_pic_cache;
    @InjectView(R.id.ll_file_cache)
    LinearLayout ll_file_cache;
    @InjectView(R.id.ll_chat_cache)
    LinearLayout ll_chat_cache;
    @InjectView(R.id.tv_logout)
    TextView tv_logout;
    @InjectView(R.id.tv_size)
    TextView tv_size;
    @InjectView(R.id.tv_switch_push)
    TextView tv_switch_push;
    @InjectView(R.id.tv_switch_voice)
    TextView tv_switch_voice;
    @InjectView(R.id.about_pem)
    LinearLayout about_pem;
    @InjectView(R.id.iv_item_remind_about_pem)
    ImageView iv_item_remind_about_pem;
    @InjectView(R.id.feed_back)
    LinearLayout feed_back;
    @InjectView(R.id.ll_bang_zhu_zhong_xin)
    LinearLayout ll_bang_zhu_zhong_xin;
    @InjectView(R.id.ll_video)
    LinearLayout ll_video;
    /**
     * Holds the most recently built confirm dialog. Each cache or logout click replaces it, and
     * the buttons' listeners dismiss it through this field rather than through a local variable.
     */
    private UniversalTipsDialogNew tipsDialog;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle(R.string.fragment_mine_universal_setting);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UniversalSettingsActivity.this.finish();
            }
        });
        // Each switch's look comes from its selected state, so both start from the saved
        // preference and match the stored value when the screen opens.
        tv_switch_push.setSelected(SharedPreferencesUtils.getJpushNewRemind(context));
        tv_switch_voice.setSelected(SharedPreferencesUtils.getVoiceSpeaker(context));
        // The size is read after the trim, so the label shows the trimmed cache size rather than
        // the size before trimming.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long imageCache = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        // The byte count is formatted by bytes2kb, for example 1572864 bytes gives "1.5MB".
        tv_size.setText(bytes2kb(imageCache));
        initEvent();
        // The version-check flag only switches the reminder mark on the about row between visible
        // and gone.
        if (SharedPreferencesUtils.getCheckVersionFlag(context)) {
            iv_item_remind_about_pem.setVisibility(View.VISIBLE);
        } else {
            iv_item_remind_about_pem.setVisibility(View.GONE);
        }
        // Roles 100, 200, 300, 1000 and 0 all show the video row through separate branches; any
        // other role hides it.
        if (SharedPreferencesUtils.getRole(context) == 100 || SharedPreferencesUtils.getRole(context) == 200 || SharedPreferencesUtils.getRole(context) == 300) {
            ll_video.setVisibility(View.VISIBLE);
        } else if (SharedPreferencesUtils.getRole(context) == 1000) {
            ll_video.setVisibility(View.VISIBLE);
        } else if (SharedPreferencesUtils.getRole(context) == 0) {
            ll_video.setVisibility(View.VISIBLE);
        } else {
            ll_video.setVisibility(View.GONE);
        }
        /* Judging whether to login(logout) */
        if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
            tv_logout.setVisibility(View.GONE);
            feed_back.setVisibility(View.GONE);
        } else {
            tv_logout.setVisibility(View.VISIBLE);
            feed_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the click behaviour for every interactive row. It is called once from
     * initViewsAndEvents, after the views are injected.
     */
    private void initEvent() {
        tv_switch_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored flag and writes its opposite. Clearing it is paired with
                // resumePush and setting it with stopPush. The switch is then re-read from
                // storage, so it always shows the value just saved.
                if (SharedPreferencesUtils.getJpushNewRemind(context)) {
                    SharedPreferencesUtils.setJpushNewRemind(context, false);
                    JPushInterface.resumePush(context);
                } else {
                    SharedPreferencesUtils.setJpushNewRemind(context, true);
                    JPushInterface.stopPush(context);
                }
                tv_switch_push.setSelected(SharedPreferencesUtils.getJpushNewRemind(context));
            }
        });
        tv_switch_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the preference is flipped here; no other service is called, and the switch
                // again mirrors the stored value.
                if (SharedPreferencesUtils.getVoiceSpeaker(context)) {
                    //off
                    SharedPreferencesUtils.setVoiceSpeaker(context, false);
                } else {
                    //on
                    SharedPreferencesUtils.setVoiceSpeaker(context, true);
                }
                tv_switch_voice.setSelected(SharedPreferencesUtils.getVoiceSpeaker(context));
            }
        });
        ll_pic_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every click and kept in tipsDialog, so both of its
                // buttons can dismiss it.
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("确定要清空所有图片缓存吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                                // After the disk caches are cleared, the label is set straight to
                                // "0.0KB". That is the text bytes2kb(0) would produce, so the size
                                // is not measured again.
                                Fresco.getImagePipeline().clearDiskCaches();
                                toast("缓存清除成功");
                                tv_size.setText(0.0 + "KB");
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        });
        ll_file_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("确定要清空所有文件缓存吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                                // A Handler made on the UI thread with a zero delay runs the
                                // deletion after this click handler returns. The toast below is
                                // therefore shown before the deletion runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The document directory is deleted only when createDir
                                        // returns true.
                                        if (true == FileUtils.createDir(SDCardUtils.PATH + "/pem/document/")) {
                                            FileUtils.deleteFile(new File(SDCardUtils.PATH + "/pem/document/"));
                                        }
                                    }
                                }, 0);
                                toast("文件清除成功");
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        });
        ll_chat_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("确定要清空所有聊天缓存吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirm dialog comes first, so logging out always needs a second tap on the
                // positive button.
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setCanceledOnTouchOutside(true)
                        .setTitle(R.string.dialog_title_string16)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The analytics event and profile sign-off are recorded as soon as
                                // the request is started, without waiting for the server's reply.
                                tipsDialog.dismiss();
                                logout();
                                MobclickAgent.onEvent(context, "wd_sz_03_1");
                                MobclickAgent.onProfileSignOff();
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        });
        about_pem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AboutActivity.class));
            }
        });
        feed_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, FeedBackActivity.class));
            }
        });
        ll_bang_zhu_zhong_xin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, HelpTypeActivity.class));
            }
        });
    }


    /**
     * Starts the logout request with LogoutCallback as its receiver. The progress dialog is shown
     * only when the activity isn't finishing, and the callback path is where it gets closed.
     */
    private void logout() {
        HttpUtils.postJson("http://api-host.example/api/userinfo/logout", createParamsMap(), new LogoutCallback(context), context);
        if (isFinishing()) {
            return;
        }
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
    }

    /**
     * An inner, non-static class, so it can call the activity's isFinishing, dialog methods and
     * logoutToLoginActivity.
     */
    public class LogoutCallback extends BaseStringCallback {
        LogoutCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The base handling runs first. The progress dialog is then closed unless the activity
            // is already finishing.
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // Local logout continues only when the reply is normal JSON, continueFlag is set after
            // the base handling, and the activity isn't finishing; any failed check returns
            // without further action here.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            logoutToLoginActivity();
        }
    }

    /**
     * Stored user data is reset before the chat sign-out starts, so it is cleared whether that
     * sign-out succeeds or fails. The document folder cleanup below is also queued in either case.
     */
    public void logoutToLoginActivity() {
        /* Local data updates and cleanup */
        SharedPreferencesUtils.resetPemUserData(context);
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                /* Do Clear Notification */
                JPushUtil.clearAllNotifications(UniversalSettingsActivity.this.context);
                // The dialog is closed through runOnUiThread, so it runs on the UI thread
                // whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        showRoundProcessDialogCancel();
                    }
                });
                // The order matters: the exit flag is stored, the app manager's activities are
                // cleared, MainTabActivity is started in a new task, and this screen finishes
                // last.
                SharedPreferencesUtils.setIsExit(context, "yes");
                /** destroyActivity **/
                BaseAppManager.getInstance().clearToTop();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }

            @Override
            public void onError(int i, String s) {
                // 环信退出失败需要关闭圆形进度条
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        showRoundProcessDialogCancel();
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        // Posted with a zero delay, so the folder cleanup runs after this method returns, without
        // waiting for the chat sign-out callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (true == FileUtils.createDir(SDCardUtils.PATH + "/pem/document/")) {
                    FileUtils.deleteFile(new File(SDCardUtils.PATH + "/pem/document/"));
                }
            }
        }, 0);
    }

    /**
     * Formats a byte count as MB when it is above 1 MB, otherwise as KB. Exactly 1048576 bytes
     * gives 1.00 MB, which is not above 1, so the result is "1024.0KB". 0 bytes gives "0.0KB".
     */
    public static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        // ROUND_UP to two places means any remainder raises the last digit. For example, 512 bytes
        // gives 0.01 MB here, which falls through to 0.5 KB, and 1025 bytes gives "1.01KB".
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
