/*
 * Shows one project with a right-side action drawer and four tabbed pages under a pager and
 * underline indicator. init reads the project and starting tab from the intent, wires views and
 * listeners, then posts two requests keyed by the project's zj: project info and tab red dots.
 * Drawer actions either open web-page editors or previews, or post undo-audit and undo-release
 * requests, unless the project's status strings pick a tips-dialog branch. Red dots reload on each
 * OrgnizeChangedEvent from the default EventBus. reloadAll repeats both requests and posts a
 * DeliverStatusEvent for tab indices 0 to 3.
 */
package com.ralvatra.activity.company;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.DeliverStatusEvent;
import com.ralvatra.event.notify.OrgnizeChangedEvent;
import com.ralvatra.activity.project.ProjectDetailActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.JSPluginForProjectInsertOrUpdate;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.FieldDataHolder;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.view.combinelayout.ProManagerTabLayout;
import com.ralvatra.view.customdialog.ActivityTipsDialog;
import com.ralvatra.view.fresco.FrescoBlurDraweeView;
import com.ralvatra.view.viewpagerindicator.UnderlinePageIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectManagerDetailActivity extends BaseActivity {

    @InjectView(R.id.drawer)
    DrawerLayout drawerLayout;

    @InjectView(R.id.btn_back)
    ImageView btn_back;

    @InjectView(R.id.btn_open_drawer)
    ImageView btn_open_drawer;

    @InjectView(R.id.btn_preview)
    TextView btn_preview;

    @InjectView(R.id.btn_edit)
    TextView btn_edit;

    @InjectView(R.id.ll_undo_audit)
    LinearLayout ll_undo_audit;
    @InjectView(R.id.ll_undo_release)
    LinearLayout ll_undo_release;

    @InjectView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;

    @InjectView(R.id.name)
    TextView name;

    @InjectView(R.id.pager)
    ViewPager viewPager;

    @InjectView(R.id.status)
    TextView status;

    @InjectView(R.id.view_top)
    FrescoBlurDraweeView view_top;

    @InjectView(R.id.underlineindicator)
    UnderlinePageIndicator underlinePageIndicator;

    /**
     * Holds four entries in this id order. Every loop over FieldDataHolder.proManagerTabs indexes
     * this list, so that array must have no more than four names.
     */
    @InjectViews({R.id.match_org, R.id.apply_org,
            R.id.intention_org, R.id.deliver_org
    })
    List<ProManagerTabLayout> tabs;

    /**
     * Taken from the "project" intent extra. Its zj keys every request here, so the extra must be
     * present, or init fails at the first zj access.
     */
    BeanMyProject project;

    /**
     * Starting page, from the "tab" intent extra, or 0 when that extra is absent.
     */
    private int tabIndex = 0;

    @Override
    protected void onReceiveBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_manager_detail;
    }

    @Override
    protected void onActivityEvent(ActivityEvent event) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void init() {
        //要查看的项目
        project = (BeanMyProject) getIntent().getSerializableExtra("project");
        // Views and listeners are wired before any request is posted, so the tabs and drawer are
        // ready before the callbacks are created. The true flag marks this as the first project
        // load; reloadAll passes false.
        tabIndex = getIntent().getIntExtra("tab", 0);
        initViews();
        bindActionListeners();
        loadProject(project.zj, true);
        loadRedDots(project.zj);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean useTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    protected void initViews() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_open_drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDrawer();
            }
        });

        drawerLayout.setDrawerListener(new ProManagerDrawerListener(this));
        // A limit at least one less than the page count keeps every page alive. With a limit equal
        // to the tab count, switching tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(FieldDataHolder.proManagerTabs.length);
        viewPager.setAdapter(new ProManagerPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ProManagerPageChangeListener(this));

        underlinePageIndicator.setViewPager(viewPager);
        // Turns fading off, so the underline stays visible instead of disappearing after a page
        // change.
        underlinePageIndicator.setFades(false);

        setTabNames();
        // Selects the starting tab before the click handlers are attached. For example, a "tab"
        // extra of 2 opens page 2 with only the third tab name selected.
        selectTab(tabIndex);
        bindTabClick(0);
        bindTabClick(1);
        bindTabClick(2);
        bindTabClick(3);
    }

    private void bindActionListeners() {
        btn_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling toggleDrawer first closes the drawer if it is open. The preview page
                // gets the project as "projectzj" plus preview=true, while the editor below takes
                // it under "zj".
                toggleDrawer();
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("projectzj", project.zj);
                paramsMap.put("preview", "true");
                Intent intent = createH5Intent(ProjectDetailActivity.class, "project_owndetails.html", paramsMap, JsPluginForProjectDetail.class);
                intent.putExtra("ispewview", true);
                startActivity(intent);
            }
        });

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDrawer();

                // The checks run in a fixed order: publishstatus "200" first, then fstatus "425",
                // "512" and "431". The first match takes a tips-dialog branch, and only a project
                // matching none of them reaches the editor.
                if ("200".equals(project.publishstatus)) {
                    ActivityTipsDialog dialog = new ActivityTipsDialog(mContext, R.string.dialog_universal_pro_manager_tips1);
                } else if ("425".equals(project.fstatus)) {
                    ActivityTipsDialog dialog = new ActivityTipsDialog(mContext, R.string.dialog_universal_pro_manager_tips2);
                } else if ("512".equals(project.fstatus)) {
                    ActivityTipsDialog dialog = new ActivityTipsDialog(mContext, R.string.dialog_universal_pro_manager_release);
                } else if ("431".equals(project.fstatus)) {
                    ActivityTipsDialog dialog = new ActivityTipsDialog(mContext, R.string.dialog_universal_pro_manager_auditing);
                } else {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("zj", project.zj);
                    Intent intent = createH5Intent("project_initInsert.html", paramsMap, JSPluginForProjectInsertOrUpdate.class);
                    startActivity(intent);
                }
            }
        });
        ll_undo_audit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fstatus "431" no request is sent. Otherwise the undo-audit request is
                // posted and the drawer is toggled, so the drawer is closed if it was open.
                if ("431".equals(project.fstatus)) {
                    ActivityTipsDialog dialog = new ActivityTipsDialog(mContext, R.string.dialog_universal_pro_manager_cancle_auditing);
                } else {
                    undoAudit(project.zj);
                    toggleDrawer();
                }
            }
        });

        ll_undo_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as undo audit, keyed on fstatus "512": any other value posts the
                // undo-release request and toggles the drawer.
                if ("512".equals(project.fstatus)) {
                    ActivityTipsDialog dialog = new ActivityTipsDialog(mContext, R.string.dialog_universal_pro_manager_cancle_release);
                } else {
                    undoRelease(project.zj);
                    toggleDrawer();
                }
            }
        });
    }

    /**
     * Opens or closes the drawer on the right edge, depending only on whether that drawer is
     * currently open.
     */
    final void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Index 0 to 3, in tabs order. GONE in hideRedDot removes the dot from layout rather than just
     * hiding it.
     */
    public void showRedDot(int index) {
        tabs.get(index).getRedDot().setVisibility(View.VISIBLE);
    }

    public void hideRedDot(int index) {
        tabs.get(index).getRedDot().setVisibility(View.GONE);
    }

    private void setTabNames() {
        for (int i = 0; i < FieldDataHolder.proManagerTabs.length; i++) {
            tabs.get(i).getNameText().setText(FieldDataHolder.proManagerTabs[i]);
        }
    }

    /**
     * ViewPager clamps an out-of-range index to a valid page. The loop then selects no tab name,
     * because no i equals that index.
     */
    void selectTab(int index) {
        viewPager.setCurrentItem(index);
        for (int i = 0; i < FieldDataHolder.proManagerTabs.length; i++) {
            // Rewrites each name as setTabNames does, then marks only the name at index as
            // selected. This clears the previous tab's highlight.
            tabs.get(i).getNameText().setText(FieldDataHolder.proManagerTabs[i]);
            if (index == i) {
                tabs.get(i).getNameText().setSelected(true);
            } else {
                tabs.get(i).getNameText().setSelected(false);
            }
        }
    }

    /**
     * The index is final so each listener keeps its own tab number. Clicking tab 1 calls
     * selectTab(1).
     */
    private void bindTabClick(final int index) {
        tabs.get(index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
    }

    //加载项目信息
    private void loadProject(String projectZj, final boolean firstLoad) {
        // Posts {"zj": projectZj} to PROJECT_INFO. ProjectInfoCallback gets the activity, the
        // context and the firstLoad flag, which tells an initial load from a refresh.
        Map<String, Object> params = new HashMap<>();
        params.put("zj", projectZj);
        HttpUtils.postJson(ApiUrls.PROJECT_INFO, params, new ProjectInfoCallback(this, mContext,
                firstLoad), mContext);
    }

    //加载所有
    final void reloadAll() {
        // Refreshes project info as a non-first load, reloads the red dots, and posts one
        // DeliverStatusEvent each for indices 0, 1, 2 and 3, matching the four tabs.
        loadProject(project.zj, false);
        loadRedDots(project.zj);
        EventBus.getDefault().post(new DeliverStatusEvent(0));
        EventBus.getDefault().post(new DeliverStatusEvent(1));
        EventBus.getDefault().post(new DeliverStatusEvent(2));
        EventBus.getDefault().post(new DeliverStatusEvent(3));
    }

    /**
     * Invoked by EventBus for OrgnizeChangedEvent. It re-requests only the red dots, leaving the
     * project info untouched.
     */
    @Subscribe
    public void notifyRefreshRedDot(OrgnizeChangedEvent proManagerEvent) {
        loadRedDots(project.zj);
        LogUtils.pLog("NotifyRefreshProMAnagerRedDotEvent", "proManager刷新了");
    }

    //加载红点信息
    private void loadRedDots(String projectZj) {
        // Same {"zj": projectZj} body as the project request, sent to PROJECT_RED_DOT.
        // RedDotCallback gets the activity, so it can reach showRedDot and hideRedDot.
        Map<String, Object> params = new HashMap<>();
        params.put("zj", projectZj);
        HttpUtils.postJson(ApiUrls.PROJECT_RED_DOT, params, new RedDotCallback(this, mContext), mContext);
    }

    /**
     * Posts {"zj": projectZj} to UNDO_AUDIT. Its outcome is left to UndoAuditCallback, which gets
     * the activity and the context.
     */
    private void undoAudit(String projectZj) {
        Map<String, Object> params = new HashMap<>();
        params.put("zj", projectZj);
        HttpUtils.postJson(ApiUrls.UNDO_AUDIT, params, new UndoAuditCallback(this, mContext), mContext);
    }

    /**
     * Posts {"zj": projectZj} to UNDO_RELEASE. UndoReleaseCallback gets the activity and the
     * context for handling the response.
     */
    final void undoRelease(String projectZj) {
        Map<String, Object> params = new HashMap<>();
        params.put("zj", projectZj);
        HttpUtils.postJson(ApiUrls.UNDO_RELEASE, params, new UndoReleaseCallback(this, mContext), mContext);
    }

}
