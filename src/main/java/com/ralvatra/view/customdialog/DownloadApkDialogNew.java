/*
 * Presents an app update dialog that lists the release notes, one numbered row for each line of
 * versionDesc.memo, and starts the download when the user confirms. If the system download
 * provider is enabled, it binds VersionUpdateService. A cancelable update then closes with a
 * toast, while a forced update keeps the dialog open, shows the progress bar and relays progress
 * from the service through the binder's listener. If the provider is disabled or anything in the
 * confirm handler throws, a download URL is opened in the browser instead. isBindService tracks
 * the binding so the service is unbound only once.
 */
package com.ralvatra.view.customdialog;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanVersionDesc;
import com.ralvatra.service.VersionUpdateService;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.progress.NumberProgressBar;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import java.util.Arrays;
import java.util.List;

public class DownloadApkDialogNew {
    private Context context;
    private AlertDialog ad;
    private NumberProgressBar pbProgress;
    private BeanVersionDesc versionDesc;
    private ZTAdapter<String> adapter;
    /**
     * When false, the cancel button is hidden and disabled. Since back and outside taps are also
     * blocked in initView, the user cannot close the dialog.
     */
    private boolean isCanCancle = true;
    private TextView tv_done;
    private boolean isBindService;

    public DownloadApkDialogNew(Context context, BeanVersionDesc versionDesc, boolean isCanCancle) {
        this.context = context;
        this.versionDesc = versionDesc;
        this.isCanCancle = isCanCancle;
        initView();

    }

    private void initView() {
        ad = new AlertDialog.Builder(context, R.style.dialog_default_style2).create();
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);
        ad.show();
        Window window = ad.getWindow();
        // Without a window the dialog stays shown but has no content or buttons.
        if (null == window)
            return;
        window.setContentView(R.layout.dialog_download_apk_new);
        pbProgress = (NumberProgressBar) window.findViewById(R.id.pbProgress);
        // Each newline-separated line of memo becomes one row, so a memo without newlines gives a
        // single row.
        List<String> mList = Arrays.asList(versionDesc.memo.split("\n"));
        ListView lv = (ListView) window.findViewById(R.id.lv_message);
        adapter = new ZTAdapter<String>(context, mList, R.layout.item_update) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                // The font is loaded from assets again each time a row is bound.
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/IMPACT Regular.ttf");
                TextView tv_position = helper.getView(R.id.tv_position);
                TextView tv_message = helper.getView(R.id.tv_message);
                tv_position.getPaint().setFakeBoldText(true);
                tv_position.setTypeface(font);
                // Numbers are built by prefixing 0 to position + 1. For example, position 0 shows
                // 01 and position 11 shows 012.
                tv_position.setText("0" + (position + 1));
                tv_message.setText(item);
            }
        };
        lv.setAdapter(adapter);

        TextView tv_cancle = (TextView) window.findViewById(R.id.cancle);
        if (isCanCancle) {
            tv_cancle.setVisibility(View.VISIBLE);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            tv_cancle.setVisibility(View.GONE);
            tv_cancle.setEnabled(false);
        }

        tv_done = (TextView) window.findViewById(R.id.done);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(canDownloadState(context)){
                        Intent intent = new Intent(context, VersionUpdateService.class);
                        // bindService reports whether binding started. The result is kept so the
                        // completion branch unbinds only when a binding exists.
                        isBindService = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
                        // A cancelable update keeps downloading after the dialog closes. A forced
                        // update keeps the dialog open and disables confirm to block repeated
                        // binds.
                        if (isCanCancle) {
                            ToastUtil.toast(context, "正在后台下载...");
                            dismiss();
                        } else {
                            pbProgress.setVisibility(View.VISIBLE);
                            tv_done.setEnabled(false);
                        }
                    }else {
                        Intent webIntent = new Intent();
                        webIntent.setAction("android.intent.action.VIEW");
                        Uri webUri = Uri.parse("http://service.example/api/commons/getApk");
                        webIntent.setData(webUri);
                        context.startActivity(webIntent);
                    }

                }
                catch(Exception e){
                    Intent webIntent = new Intent();
                    webIntent.setAction("android.intent.action.VIEW");
                    Uri webUri = Uri.parse("http://service.example/api/commons/getApk");
                    webIntent.setData(webUri);
                    context.startActivity(webIntent);
                }
            }
        });
    }

    /**
     * 检测下载模块是否可用
     */
    private static boolean canDownloadState(Context context) {
        // Queries the enabled setting of the system downloads provider package. Any of the three
        // disabled states, or an exception such as the package not being found, gives false. The
        // default and enabled states give true.
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * Kept in a field so the same connection object can be passed to unbindService.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VersionUpdateService.DownloadBinder binder = (VersionUpdateService.DownloadBinder) service;
            // 注册进度回调接口
            binder.getService().setOnProgressListener(new VersionUpdateService.OnProgressListener() {
                @Override
                public void onProgress(float fraction) {
                    // The fraction is scaled to a percentage, so 0.42 shows 42.
                    pbProgress.setProgress((int) (fraction * 100));
                    // A fraction of exactly 2 is handled as completion. The bar is pinned to 100,
                    // the service is unbound once (isBindService guards against repeats) and
                    // confirm is re-enabled.
                    if (2 == fraction && isBindService) {
                        pbProgress.setProgress(100);
                        context.unbindService(conn);
                        isBindService = false;
                        tv_done.setEnabled(true);
                    }
                }
            });

        }
    };

    public void dismiss() {
        ad.dismiss();
    }
}
