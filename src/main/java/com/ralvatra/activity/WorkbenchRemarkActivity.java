/*
 * Shows a screen with a cloud of toggleable tags above a date-grouped list of text remarks, plus
 * dialogs for adding a remark. Setup reads projectzj and tab_position from the launching intent,
 * wires the tag cloud, the list and both add buttons, and requests the initial data. The init
 * callback fills beanFieldChildItems and remarkList, which tag taps and the list adapter then read
 * by index. Tag taps and new remarks each post a request; their callbacks update local state or
 * reload everything, then post NotifyRefreshWorkbenchListEvent on EventBus. A tab_position of "3"
 * hides every editing control.
 */
package com.ralvatra.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.WorkbenchRemarkAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanWokrbenchRemark;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NotifyRefreshWorkbenchListEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.TagCloudLayout;
import com.ralvatra.view.customdialog.WorkRemarkDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WorkbenchRemarkActivity  extends BaseActivity {
    private static final String TAG = "WorkbenchRemarkActivity";
    /**
     * Read from the intent extra of the same name and sent as the projectzj parameter in each of
     * the three requests this screen makes.
     */
    private String projectzj;
    /**
     * When this equals "3", the tag row, both add buttons and the divider are hidden, and
     * hideEmptyView leaves tv_add hidden.
     */
    private String tab_position;

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.tcl_remark)
    TagCloudLayout tcl_remark;
    @InjectView(R.id.tv_add)
    TextView tv_add;
    @InjectView(R.id.rv_remark)
    RecyclerView rv_remark;
    @InjectView(R.id.ll_empty)
    LinearLayout ll_empty;
    @InjectView(R.id.tv_empty_add)
    TextView tv_empty_add;
    @InjectView(R.id.ll_tag)
    LinearLayout ll_tag;
    @InjectView(R.id.v_line)
    View v_line;

    private WorkbenchRemarkAdapter workbenchRemarkAdapter;
    private RemarkAdapter remarkAdapter;
    /**
     * RemarkAdapter reads this field on every call, so when the init callback replaces the whole
     * list the adapter sees the new one.
     */
    private List<BeanWokrbenchRemark.DataBean.RemarkListBean> remarkList = new ArrayList<>();

    /**
     * Index i matches tag position i in the cloud; remarkUpdate and InsertClaimTagCallback use the
     * tapped position to find the tag here. The list is rebuilt on each init response.
     */
    private ArrayList<BeanFieldChildItem> beanFieldChildItems = new ArrayList<>();


    /**
     * This hook and the three below opt out of the base class's pending transition, loading target
     * view and transition mode by returning false or null.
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workbench_remark;
    }

    /**
     * Left empty because initViewsAndEvents reads the extras through getIntent() instead.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        projectzj = getIntent().getStringExtra("projectzj");
        ctitle.setTitle("备注");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts with an empty list; tags appear only once the init response calls setData.
        workbenchRemarkAdapter = new WorkbenchRemarkAdapter(context, new ArrayList<>(), R.layout.item_workbench_remark);
        tcl_remark.setAdapter(workbenchRemarkAdapter);
        tcl_remark.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int pos, View view) {
                remarkUpdate(pos);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_remark.setHasFixedSize(true);
        rv_remark.setLayoutManager(layoutManager);
        remarkAdapter = new RemarkAdapter(context);
        rv_remark.setAdapter(remarkAdapter);

        // tv_add and tv_empty_add open the same dialog, and confirming it sends the entered text
        // through insertClaimRemark.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkRemarkDialog workRemarkDialog = new WorkRemarkDialog(context, R.style.edittextdialog);
                workRemarkDialog.setOnOkClickListener(new WorkRemarkDialog.OnOkClickListener() {
                    @Override
                    public void ok(String remark) {
                        insertClaimRemark(remark);
                    }
                });
                workRemarkDialog.show();
            }
        });

        tv_empty_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkRemarkDialog workRemarkDialog = new WorkRemarkDialog(context, R.style.edittextdialog);
                workRemarkDialog.setOnOkClickListener(new WorkRemarkDialog.OnOkClickListener() {
                    @Override
                    public void ok(String remark) {
                        insertClaimRemark(remark);
                    }
                });
                workRemarkDialog.show();
            }
        });

        initData();

        tab_position = getIntent().getStringExtra("tab_position");
        // Read-only mode hides every control that adds a remark or toggles a tag.
        if ("3".equals(tab_position)) {
            ll_tag.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
            tv_empty_add.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        }
    }

    /**
     * Loads both the tags and the remarks in one request. The progress dialog shown here is
     * dismissed by both onError and onResponse of InitRemarkCallback. After a remark is added
     * successfully, this runs again to reload the screen.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", projectzj);
        HttpUtils.postJson("http://remarks-api.example/api/projectclaim/initRemark", params, new InitRemarkCallback(context), context);
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

    }

    /**
     * With no remarks, the list and the header add button give way to ll_empty, whose tv_empty_add
     * offers the same add dialog.
     */
    private void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
        rv_remark.setVisibility(View.GONE);
        tv_add.setVisibility(View.GONE);
    }
    private void hideEmptyView() {
        ll_empty.setVisibility(View.GONE);
        rv_remark.setVisibility(View.VISIBLE);
        // tv_add comes back only outside tab "3", so read-only mode also holds after a reload.
        if (!"3".equals(tab_position)) {
            tv_add.setVisibility(View.VISIBLE);
        }
    }

    //备注列表适配器
    class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.ViewHolder> {

        private Context context;

        RemarkAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RemarkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RemarkAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_remark, parent, false));
        }

        @Override
        public void onBindViewHolder(RemarkAdapter.ViewHolder holder, int position) {
            String memo = remarkList.get(position).getRemarkmemo();
            long time = remarkList.get(position).getRemarktime();

            // A null or empty memo gets empty text, so a recycled holder does not keep the
            // previous row's content; the date and time below are handled the same way.
            if (!TextUtils.isEmpty(memo)) {
                holder.tv_content.setText(memo);
            } else {
                holder.tv_content.setText("");
            }

            //获取当前系统时间
            String currentDate = TimeUtils.parseDateMM_dd(new Date().getTime());
            //时间戳转换为字符串显示
            String date = TimeUtils.parseDateMM_dd(time);
            // The date header shows only when this row's MM_dd text differs from the row above,
            // and visibility is set in every branch because holders are recycled. For example,
            // rows dated 03-05, 03-05 and 03-04 show headers at positions 0 and 2 only.
            if (position > 0) {
                String lastDate = TimeUtils.parseDateMM_dd(remarkList.get(position - 1).getRemarktime());
                if (lastDate.equals(date)) {
                    holder.tv_date.setVisibility(View.GONE);
                } else {
                    holder.tv_date.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_date.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(date)) {
                // A date equal to the current MM_dd text is labeled 今天 instead of the date itself.
                if (currentDate.equals(date)) {
                    holder.tv_date.setText("今天");
                } else {
                    holder.tv_date.setText(date);
                }

            } else {
                holder.tv_date.setText("");
            }
            String time_HH_mm = TimeUtils.parseDateHH_mm(time);
            if (!TextUtils.isEmpty(time_HH_mm)) {
                holder.tv_time.setText(time_HH_mm);
            } else {
                holder.tv_time.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return remarkList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_date)
            TextView tv_date;
            @InjectView(R.id.tv_time)
            TextView tv_time;
            @InjectView(R.id.tv_content)
            TextView tv_content;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds the three text views from the inflated row.
                ButterKnife.inject(this, itemView);
            }
        }
    }


    //回调
    private class InitRemarkCallback extends BaseStringCallback {

        InitRemarkCallback(Context context) {
            super(context);
        }

        /**
         * On failure only the progress dialog is dismissed, and the screen keeps whatever it
         * showed before.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            // Dismissed before the guards below, so the dialog closes even when the response is
            // then ignored.
            showRoundProcessDialogCancel();
            //判断是否正确的JSON字符串
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            // continueFlag is inherited; when it is false the response is dropped without touching
            // the views.
            if (!continueFlag) {
                return;
            }

            // Skips view updates once the activity is finishing.
            if (isFinishing()) {
                return;

            }

            if (!TextUtils.isEmpty(response)) {
                BeanWokrbenchRemark beanWokrbenchRemark = JSON.parseObject(response, BeanWokrbenchRemark.class);

                // Only result code "1" updates the screen; any other code leaves the tags and the
                // list as they were.
                if (beanWokrbenchRemark.getResultcode().equals("1")) {
                    List<BeanWokrbenchRemark.DataBean.TagListBean> tagList = beanWokrbenchRemark.getData().getTagList();
                    // A fresh list replaces the old one, so tag positions follow this response's
                    // order. A tag starts selected when its id is greater than 0, for example id 5
                    // gives selected and id 0 gives unselected.
                    beanFieldChildItems = new ArrayList<>();
                    for (int i = 0; i < tagList.size(); i++) {
                        beanFieldChildItems.add(new BeanFieldChildItem(tagList.get(i).getName(), tagList.get(i).getValue(), tagList.get(i).getId() > 0));
                    }

                    workbenchRemarkAdapter.setData(beanFieldChildItems);

                    // Because the adapter reads remarkList on each bind, replacing the field and
                    // notifying is enough to show the new rows.
                    remarkList = beanWokrbenchRemark.getData().getRemarkList();
                    remarkAdapter.notifyDataSetChanged();

                    // An empty remark list switches the screen to ll_empty.
                    if (remarkList.size() > 0) {
                        hideEmptyView();
                    } else {
                        showEmptyView();
                    }
                }

            }
        }
    }

    /**
     * Sends the tapped tag's value to the server. The callback then sets the selected state from
     * the returned result code, not by flipping the local flag.
     */
    private void remarkUpdate(int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", projectzj);
        params.put("value", beanFieldChildItems.get(pos).value);
        HttpUtils.postJson("http://remarks-api.example/api/projectclaim/insertClaimTag", params, new InsertClaimTagCallback(context, pos), context);
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

    }

    private class InsertClaimTagCallback extends BaseStringCallback {
        /**
         * Kept so the response updates the same tag that was tapped, even if other taps happen
         * while the request is pending.
         */
        private int position;

        InsertClaimTagCallback(Context context, int pos) {
            super(context);
            position = pos;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            showRoundProcessDialogCancel();

        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            showRoundProcessDialogCancel();
            //判断是否正确的JSON字符串
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            if (!continueFlag) {
                return;
            }

            if (isFinishing()) {
                return;

            }

            if (!TextUtils.isEmpty(response)) {
                BeanWokrbenchRemark beanWokrbenchRemark = JSON.parseObject(response, BeanWokrbenchRemark.class);
                if (beanWokrbenchRemark.getResultcode().equals("1")) {
                    // Result "1" marks the tag selected and "2" marks it unselected; any other
                    // code changes nothing locally.
                    beanFieldChildItems.get(position).isSeleccted = true;
                    workbenchRemarkAdapter.notifyDataSetChanged();
                } else if (beanWokrbenchRemark.getResultcode().equals("2")) {
                    beanFieldChildItems.get(position).isSeleccted = false;
                    workbenchRemarkAdapter.notifyDataSetChanged();
                }

                // Posted for every parsed, non-empty response whatever its result code, so that
                // subscribers can refresh their workbench list.
                EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
            }
        }
    }

    /**
     * Sends the dialog text as memo. Nothing is added to remarkList locally; the list changes only
     * after the server confirms and the screen reloads.
     */
    private void insertClaimRemark(String memo) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", projectzj);
        params.put("memo", memo);
        HttpUtils.postJson("http://remarks-api.example/api/projectclaim/insertClaimRemark", params, new InsertClaimRemarkCallback(context), context);
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
    }

    private class InsertClaimRemarkCallback extends BaseStringCallback {

        InsertClaimRemarkCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            showRoundProcessDialogCancel();

        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            showRoundProcessDialogCancel();
            //判断是否正确的JSON字符串
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            if (!continueFlag) {
                return;
            }

            if (isFinishing()) {
                return;

            }

            if (!TextUtils.isEmpty(response)) {
                BeanWokrbenchRemark beanWokrbenchRemark = JSON.parseObject(response, BeanWokrbenchRemark.class);

                // On success the whole screen reloads through initData instead of inserting the
                // remark locally, so both the rows and the tag states come from the server.
                if (beanWokrbenchRemark.getResultcode().equals("1")) {
                    //备注刷新
                    initData();
                    EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
                }

            }
        }
    }

    /**
     * Returns false, and eventComming below is empty; this screen posts
     * NotifyRefreshWorkbenchListEvent but handles no events itself.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }


    /**
     * No translucent status bar for this screen.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Network connect and disconnect changes are not handled here; a failed request only reaches
     * the callbacks' onError.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

}
