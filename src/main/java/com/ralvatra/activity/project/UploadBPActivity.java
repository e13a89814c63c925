/*
 * Shows a tabbed file picker, one tab per document-type filter, and keeps a scan-status bar in
 * step with a background scan service. initViewsAndEvents fills the static fileFilters list before
 * building the pager, because the adapter and the off-screen limit both read that list. Storage
 * permission is requested with code 10002, and the generated proxy routes the outcome to
 * requestRWSSuccess or requestRWSFailed; the failure path offers a shortcut to the app's settings.
 * ScanFileService starts when the screen opens and again on each refresh tap, and ScanFileEvent
 * posts reach the EventBus subscriber, which switches the status text between scanning and
 * finished.
 */
package com.ralvatra.activity.project;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanFileFilter;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.ScanFileEvent;
import com.ralvatra.fragment.FileListFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.service.ScanFileService;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.CustomViewPager;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UploadBPActivity extends BaseActivity {
    @InjectView(R.id.tabs)
    TabLayout tabs;
    @InjectView(R.id.viewPager)
    CustomViewPager pager;
    private MyPagerAdapter adapter;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    /**
     * Public and static, so other classes can read it without a reference to this activity;
     * initFilter replaces it with a new five-entry list each time, and list order is tab order.
     */
    public static List<BeanFileFilter> fileFilters;
    @InjectView(R.id.tv_scanning)
    TextView tv_scanning;
    @InjectView(R.id.tv_update_list)
    TextView tv_update_list;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_bp;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // initFilter must run first: initView calls fileFilters.size(), which throws a
        // NullPointerException if the list has not been built yet.
        initFilter();
        initView();
    }

    protected void initView() {
        //请求存储权限
        MPermissions.requestPermissions(context, 10002, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ctitle.setTitle("选择文件");
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Passes the tab count, 5, as the off-screen page limit.
        pager.setOffscreenPageLimit(fileFilters.size());
        // Tab labels come from MyPagerAdapter.getPageTitle, so each tab shows its filter's title.
        tabs.setupWithViewPager(pager);


        // Starts the first scan on open; unlike the refresh tap below, no ScanFileEvent is posted
        // from here.
        startService(ScanFileService.newIntent(context));

        tv_update_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startService(ScanFileService.newIntent(context));
                // Posts a scanning event so this activity's own subscriber switches the bar to the
                // scanning state at once; the tap also restarts the service.
                EventBus.getDefault().post(new ScanFileEvent(ScanFileEvent.TypeScanning));
            }
        });
    }

    private void initFilter() {
        fileFilters = new ArrayList<>();
        fileFilters.add(new BeanFileFilter("PDF", new String[]{"PDF"}, R.mipmap.icon_pdf));
        fileFilters.add(new BeanFileFilter("DOC", new String[]{"DOC", "DOCX"}, R.mipmap.icon_doc));
        fileFilters.add(new BeanFileFilter("XLS", new String[]{"XLS", "XLSX"}, R.mipmap.icon_xls));
        fileFilters.add(new BeanFileFilter("PPT", new String[]{"PPT", "PPTX"}, R.mipmap.icon_ppt));
        // The fifth tab groups four extensions under one title; extensions are written in upper
        // case like the others.
        fileFilters.add(new BeanFileFilter("其他", new String[]{"WPS", "PAGES", "KEY", "NUMBERS"}, R.mipmap.icon_other));
    }

    /**
     * Reads fileFilters on every call, so page count and titles follow the static list; each page
     * is identified only by its index in that list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fileFilters.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fileFilters.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // so each new instance receives only its index.
            return FileListFragment.newInstance(position);
        }
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Handles the two scan states and ignores any other type; with the default thread mode it can
     * run on the posting thread, which is why both helpers below go through runOnUiThread.
     */
    @Subscribe
    public void UpdateList(ScanFileEvent event) {
        if (event.type == ScanFileEvent.TypeScanning) {
            showScanningStatus();
        } else if (event.type == ScanFileEvent.TypeScanned) {
            showScanFinished();
        }
    }

    /**
     * 显示扫描状态
     */
    private void showScanningStatus() {
        // Shows the scanning text and hides the refresh button so it cannot be tapped while a scan
        // is in progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_scanning.setVisibility(View.VISIBLE);
                tv_scanning.setText("正在扫描文档...");
                tv_update_list.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示扫描完成状态
     */
    private void showScanFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Leaves tv_scanning visible with the completion text and brings the refresh
                // button back.
                tv_scanning.setText("扫描完成，下拉更新文档列表。");
                tv_update_list.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private UniversalTipsDialogNew permissionTipsDialog;

    @PermissionGrant(10002)
    public void requestRWSSuccess() {
        PemLog.pLog("--RW--", "requestRWSSuccess");
    }

    @PermissionDenied(10002)
    public void requestRWSFailed() {
        PemLog.pLog("--RW--", "requestRWSFailed");
        // The resource string is used as a format pattern, and the app name fills its placeholder.
        String message = String.format(getString(R.string.dialog_no_rw_permission_tips_2), getString(R.string.app_name));
        permissionTipsDialog = new UniversalTipsDialogNew.Builder(context)
                .setCanceledOnTouchOutside(false)
                .setTitle(com.ralvatra.R.string.dialog_title_string10)
                .setSecondaryMessage(message)
                .setPositiveButton("立即设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this app's details page in system settings; if starting it throws,
                        // it falls back to the general settings screen, and the dialog is
                        // dismissed either way.
                        try {
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(mIntent);
                        } catch (Exception e) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                        permissionTipsDialog.dismiss();
                    }
                })
                .setNegativeButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionTipsDialog.dismiss();
                    }
                })
                .create();
        permissionTipsDialog.show();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * No custom transition is used, so the mode below returns null and the status bar stays
     * non-translucent.
     */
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
    protected View getLoadingTargetView() {
        return null;
    }
}
