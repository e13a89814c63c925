/*
 * Lets the user pick at most two industries from a grid and, on save, posts the chosen ones on the
 * event bus. initViewsAndEvents wires the title bar and the grid, then initFilterDatas loads the
 * list. That list comes from a JSON array passed in the CONTENT extra, or from InvestorListService
 * when the extra is empty or yields no items. initFilterDatas also counts the items already
 * selected into size. Grid taps toggle each item's isSeleccted flag and keep size in step. Saving
 * joins the selected names with "、" through getData and posts them, with the whole list, in a
 * FiltIndustryEvent.
 */
package com.ralvatra.activity.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.InvestorFilterChooseAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.FiltIndustryEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FiltIndustryActivity extends BaseActivity {

    /**
     * Intent extra key for a JSON array of BeanFieldChildItem; items that arrive with isSeleccted
     * set count toward the two-item limit.
     */
    public static final String CONTENT = "content";
    /**
     * Passed as the first argument of every FiltIndustryEvent this screen posts.
     */
    private String tag = FiltIndustryActivity.class.getSimpleName();
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.filter_choose_gri_view)
    LimitGridView filter_choose_gri_view;
    private boolean isPopupWindowVisible;
    private InvestorFilterChooseAdapter filterChooseAdapter;
    /**
     * Starts empty and is replaced in initFilterDatas; the click handler indexes it by grid
     * position, so it must be the same list the adapter was given.
     */
    private List<BeanFieldChildItem> industryList = new ArrayList<>();
    /**
     * Built only when save is pressed, from the selection flags at that moment.
     */
    private String industryData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_filt_industry;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // The screen only posts events and never subscribes, so no event bus registration is
        // requested.
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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
    protected void initViewsAndEvents() {
        ctitle.setTitle("所属行业");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // size counts the current selections; saving with none selected only shows a toast
                // and keeps the screen open.
                if (size > 0) {
                    if (null != industryList) {
                        industryData = getData(industryList);
                    }
                    // The event carries both the joined names and the full list with its selection
                    // flags.
                    EventBus.getDefault().post(new FiltIndustryEvent(tag, industryData, industryList));
                    finish();
                } else {
                    toast("请选择所属行业");
                }
            }
        });
        // The adapter starts with an empty list; the real items arrive through setData at the end
        // of initFilterDatas.
        filterChooseAdapter = new InvestorFilterChooseAdapter(context, new ArrayList<BeanFieldChildItem>(), R.layout.item_investor_filter_choose2);
        filter_choose_gri_view.setAdapter(filterChooseAdapter);
        filter_choose_gri_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputMethod();

                // Deselecting is always allowed, but selecting is refused once two items are
                // chosen. For example, with size 2 a tap on an unselected item only shows a toast,
                // and size stays 2.
                if (industryList.get(position).isSeleccted) {        //取消选中状态
                    industryList.get(position).isSeleccted = !industryList.get(position).isSeleccted;
                    size--;
                } else {
                    if (size >= 2) {
                        toast("行业最多选择两个");
                    } else {
                        industryList.get(position).isSeleccted = !industryList.get(position).isSeleccted;
                        size++;
                    }
                }
                filterChooseAdapter.notifyDataSetChanged();
            }
        });


        // Must run after the adapter is created, because initFilterDatas ends by calling setData
        // on it.
        initFilterDatas();
    }

    private void initFilterDatas() {
        String content = getIntent().getStringExtra(CONTENT);
        if (!TextUtils.isEmpty(content)) {
            List<BeanFieldChildItem> beanFieldChildItems = JSON.parseArray(content, BeanFieldChildItem.class);
            // A JSON array that parses to null or to no items falls back to the service list, the
            // same as a missing extra.
            if (null != beanFieldChildItems && beanFieldChildItems.size() != 0) {
                industryList = beanFieldChildItems;
            } else {
                industryList = InvestorListService.getIndustrylList(context);
            }
        } else {
            industryList = InvestorListService.getIndustrylList(context);
        }

        // Counts the preselected items so that the two-item limit and the save check reflect
        // choices passed in; size is 0 before this loop.
        for (BeanFieldChildItem item : industryList) {
            if (item.isSeleccted) {
                size++;
            }
        }
        filterChooseAdapter.setData(industryList);

    }

    /**
     * Number of items whose isSeleccted flag is set, kept in step by the grid click handler.
     */
    int size = 0;

    /**
     * Joins the names of the selected items in list order, each followed by "、", then cuts the
     * last character. With A and C selected the builder holds "A、C、" and the result is "A、C"; with
     * nothing selected it returns an empty string.
     */
    private String getData(List<BeanFieldChildItem> filterChooseList) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < filterChooseList.size(); i++) {
            BeanFieldChildItem item = filterChooseList.get(i);
            if (item.isSeleccted) {
                sb.append(item.name).append("、");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }
    }
}
