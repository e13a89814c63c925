/*
 * Shows the help-center category list. initViewsAndEvents sets the title and back action, attaches
 * a vertical RecyclerView with a HelpAdapter, and posts an empty JSON request for the categories.
 * HelpListCallback hides the progress area and, on a parsed success with a non-empty result,
 * replaces the list field and refreshes the adapter. The adapter reads that field on every call,
 * so rows follow whichever list was last assigned. Tapping a row opens HelpActivity for that
 * category.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHelpType;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 帮助中心
 */

public class HelpTypeActivity extends BaseActivity {
    private static final String TAG = "HelpTypeActivity";
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts empty, so getItemCount returns 0 until a response arrives. The callback replaces this
     * reference rather than adding to it.
     */
    private List<BeanHelpType.ResultListBean> list = new ArrayList<>();
    private HelpAdapter helpAdapter;


    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_type;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("帮助中心");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is created here, before initData runs, because the response callback calls
        // notifyDataSetChanged on helpAdapter.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        helpAdapter = new HelpAdapter();
        recyclerView.setAdapter(helpAdapter);

        initData();

    }

    private void initData() {
        // No parameters are sent, so the request asks for the whole category list.
        Map<String, Object> params = new HashMap<>();
        String postUrl = "http://api-server.example/api/help/getHelpTypeList";
        HttpUtils.postJson(postUrl, params, new HelpListCallback(context), context);

    }

    public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {


        @Override
        public HelpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HelpAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_help_type,parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position indexes the current list field. That field is replaced in one place only,
            // right before notifyDataSetChanged, so positions match the adapter's size.
            final BeanHelpType.ResultListBean resultListBean = list.get(position);

            FrescoImageLoader.getInstance().dispaly(resultListBean.logo,holder.pro_logo);

            // Holders are recycled and keep their old text, so an empty or null name clears the
            // label instead of showing the previous row's name.
            if (!TextUtils.isEmpty(resultListBean.name)){
                holder.tv_name.setText(resultListBean.name);
            }else {
                holder.tv_name.setText("");
            }

            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The final bean captured for this row supplies the "id" and "name" extras, so
                    // each click carries the data of the row it was bound for.
                    Intent intent = new Intent(context, HelpActivity.class);

                    intent.putExtra("id",resultListBean.id);
                    intent.putExtra("name",resultListBean.name);
                    startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder{

            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.pro_logo)
            SimpleDraweeView pro_logo;
            @InjectView(R.id.tv_name)
            TextView tv_name;
            public ViewHolder(View itemView) {
                super(itemView);

                ButterKnife.inject(this, itemView);

            }
        }
    }

    private class HelpListCallback extends BaseStringCallback {

        HelpListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Once the activity is finishing, a late failure is ignored so its views are not
            // touched.
            if (isFinishing()) {
                return;
            }
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            // Progress is hidden before any validation, so it disappears even when the body is
            // malformed or the base-class continueFlag stops processing.
            layout_progress.setVisibility(View.GONE);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }

            BeanHelpType beanHelpType = JSON.parseObject(response, BeanHelpType.class);

            // Only resultcode 1 with a non-empty resultList replaces the data. A null or empty
            // list leaves the current rows, for example the initial empty list.
            if (beanHelpType.resultcode ==1 ){
                if (beanHelpType.resultList != null && beanHelpType.resultList.size() >0 ){
                    list = beanHelpType.resultList;
                    helpAdapter.notifyDataSetChanged();

                }
            }
        }
    }

}
