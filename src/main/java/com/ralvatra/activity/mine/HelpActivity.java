/*
 * Shows a list of help topics for one type id and opens a topic's link in a web screen when its
 * row is tapped. initViewsAndEvents sets the title from the name extra, wires the RecyclerView to
 * HelpAdapter, and then posts the type id to the help list endpoint. HelpListCallback parses the
 * reply, replaces the list field with the returned entries, refreshes the adapter and hides the
 * progress layout. Because the adapter reads the list field at bind time, replacing that field and
 * calling notifyDataSetChanged is enough to show new data.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.content.Intent;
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
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanHelp;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HelpActivity extends BaseActivity {
    private static final String TAG = "HelpActivity";
    /**
     * Starts empty, so getItemCount is 0 until a reply arrives. The callback replaces it as a
     * whole rather than appending to it.
     */
    private List<BeanHelp.ResultListBean> list = new ArrayList<>();
    private HelpAdapter helpAdapter;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    /**
     * Help type id from the launch extra, sent as typeid. It is null if the extra is absent.
     */
    private String id;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @Override
    protected void initViewsAndEvents() {
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ctitle.setTitle(name);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        helpAdapter = new HelpAdapter();
        recyclerView.setAdapter(helpAdapter);
        // 获取帮助列表
        initData();
    }

    /**
     * Posts params with typeid set to id, and the result arrives in HelpListCallback.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("typeid", id);
        HttpUtils.postJson("http://app.example/api/help/getHelpList", params, new HelpListCallback(context), context);
    }

    /**
     * Each handler first lets BaseStringCallback run, then returns early if the activity is
     * finishing, so the views of a closing screen are not touched.
     */
    private class HelpListCallback extends BaseStringCallback {

        HelpListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            // On failure only the progress layout is hidden, and the list keeps whatever it held.
            layout_progress.setVisibility(View.GONE);

        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            // Replies that fail either check return before the progress layout is hidden, so it
            // stays visible.
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if (!continueFlag)
                return;
            BeanHelp beanHelp = JSON.parseObject(response, BeanHelp.class);
            // Only resultcode 1 with a non-empty resultList replaces the data. For example,
            // resultcode 1 with an empty list keeps the old list and only hides the progress
            // layout.
            if (beanHelp.resultcode == 1) {
                if (beanHelp.resultList != null && beanHelp.resultList.size() > 0) {
                    list = beanHelp.resultList;
                    helpAdapter.notifyDataSetChanged();
                }
            }
            layout_progress.setVisibility(View.GONE);

        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Binds rows from the list field by position. Each row tap opens BaseWebActivity with that
     * entry's title and helplink.
     */
    public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_help, parent, false));
        }

        @Override
        public void onBindViewHolder(HelpAdapter.ViewHolder holder, int position) {
            final BeanHelp.ResultListBean resultListBean = list.get(position);
            // A null or empty title is set to an empty string, so a recycled row does not keep the
            // previous entry's text.
            if (!TextUtils.isEmpty(resultListBean.title)) {
                holder.tv_name.setText(resultListBean.title);
            } else {
                holder.tv_name.setText("");
            }
            // A new listener is made on every bind, so the click uses the entry captured in
            // resultListBean for this position.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title, a false bottom-bar flag and helplink are put under the
                    // BUNDLE_KEY_ names and passed to BaseWebActivity as extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TITLE", resultListBean.title);
                    bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                    bundle.putString("BUNDLE_KEY_URL", resultListBean.helplink);
                    Intent intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the current list field, so the count changes as soon as the callback replaces
            // it.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.tv_name)
            TextView tv_name;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills ll_item and tv_name from the inflated row through the matching injector.
                ButterKnife.inject(this, itemView);
            }
        }
    }
}
