/*
 * Shows a full-width drop-down grid of industry filter choices in which entry 0 is an added "全部"
 * item with an empty value. The constructor inflates the layout and wires the grid and buttons
 * through setUpPopupViews, which also loads the list, and only then builds the PopupWindow. Grid
 * taps keep entry 0 and the real entries mutually exclusive. Done joins the chosen values and
 * posts a FiltIndustryEvent carrying this instance's tag, while a tap on the bottom area posts an
 * empty event. The show methods set the visibility flag and the dismiss listener clears it.
 */
package com.ralvatra.view.custompopupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.adapter.InvestorFilterChooseAdapter;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.FiltIndustryEvent;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.PopupWindowS;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FiltIndustryPopupWindow {
    private PopupWindow popupWindow;
    private InvestorFilterChooseAdapter filterChooseAdapter;
    /**
     * Starts empty so initFilterDatas loads it when the popup is built; grid positions are used
     * directly as indexes into it, with "全部" at index 0.
     */
    private List<BeanFieldChildItem> industryList = new ArrayList<BeanFieldChildItem>();
    private Context context;
    private ScrollView scrollView;
    /**
     * Holds the string last built by Done; if the list were ever null, Done would post this old
     * value again.
     */
    private String industryData;
    private String tag;
    private boolean isPopupWindowVisible;

    public FiltIndustryPopupWindow(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_window_filt_industry, null);
        // Runs while popupWindow is still null; the listeners set up there read popupWindow only
        // later, when clicked.
        setUpPopupViews(popupWindowView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup is full width and as tall as
        // its content.
        popupWindow = new PopupWindowS(popupWindowView, -1, -2, true);
        popupWindow.setTouchable(true);
        // Focus is turned off after construction, so the popup does not take key focus from the
        // window below it.
        popupWindow.setFocusable(false);
        // 设置不允许在外点击消失
        popupWindow.setOutsideTouchable(false);
        // A drawable with a null bitmap gives the window a background object that draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        /**
         * 设置软键盘模式为  SOFT_INPUT_ADJUST_RESIZE
         */
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the flag on every dismissal: Done, the bottom area, dismissIfNeeded or
                // any other path.
                isPopupWindowVisible = false;
            }
        });
    }

    private void setUpPopupViews(View popupWindowView) {
        scrollView = (ScrollView) popupWindowView.findViewById(R.id.scrollView);
        LimitGridView mGridView = (LimitGridView) popupWindowView.findViewById(R.id.filter_choose_gri_view);
        TextView tvReset = (TextView) popupWindowView.findViewById(R.id.tv_reset);
        TextView tvDone = (TextView) popupWindowView.findViewById(R.id.tv_done);
        View vBgView = popupWindowView.findViewById(R.id.v_bottom);
        // Starts with an empty list; initFilterDatas later swaps in the real one, so it must run
        // after this line.
        filterChooseAdapter = new InvestorFilterChooseAdapter(context, new ArrayList<>(), R.layout.item_investor_filter_choose2);
        mGridView.setAdapter(filterChooseAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputMethod(view);
                // Tapping "全部" clears everything and then toggles entry 0 from false, so it always
                // ends selected; for example, [全部 off, A on, B on] becomes [全部 on, A off, B off].
                if (position == 0) {
                    for (BeanFieldChildItem data : industryList) {
                        data.isSeleccted = false;
                    }
                    BeanFieldChildItem mBeanIndustry = industryList.get(0);
                    mBeanIndustry.isSeleccted = !mBeanIndustry.isSeleccted;
                    filterChooseAdapter.notifyDataSetChanged();
                } else {
                    // Toggles one real entry, then turns entry 0 on only if nothing is selected;
                    // for example, with only A on, tapping A turns it off, the scan finds nothing,
                    // and "全部" comes back on.
                    BeanFieldChildItem mBeanIndustry = industryList.get(position);
                    mBeanIndustry.isSeleccted = !mBeanIndustry.isSeleccted;
                    boolean canSeleccted = true;
                    // The scan includes entry 0 itself, so a "全部" that is still on from before
                    // counts as a selection and is switched off here.
                    for (BeanFieldChildItem data : industryList) {
                        if (data.isSeleccted) {
                            canSeleccted = false;
                        }
                    }
                    industryList.get(0).isSeleccted = canSeleccted;
                    filterChooseAdapter.notifyDataSetChanged();
                }
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "sy_sx_05_1");//重置
                reset();
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "sy_sx_06_1");//完成
                if (industryList != null) {
                    industryData = getData(industryList);
                }
                // The event receives this popup's own list reference rather than a new list.
                EventBus.getDefault().post(new FiltIndustryEvent(tag, industryData, industryList));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Must come after the adapter is created, because it calls filterChooseAdapter.setData.
        initFilterDatas();
        vBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an empty tag and null data, then dismisses; unlike Done, it builds no
                // selection string and leaves the flags as they are.
                EventBus.getDefault().post(new FiltIndustryEvent("", null, null));
                dismissIfNeeded();
            }
        });
    }

    private void hideInputMethod(View edittext) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Closes any soft keyboard tied to the tapped view's window; if there is no input
            // service, nothing happens.
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }
    }

    public void reset() {
        for (BeanFieldChildItem data : industryList) {
            data.isSeleccted = false;
        }
        // The size check keeps an empty list from throwing; otherwise "全部" ends up as the only
        // selected entry.
        if (industryList.size() >= 1) {
            industryList.get(0).isSeleccted = true;
        }
        filterChooseAdapter.notifyDataSetChanged();
        // Scrolls back to the top so the first entry, now selected, is in view.
        scrollView.scrollTo(0, 0);
    }

    private String getData(List<BeanFieldChildItem> industryList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < industryList.size(); i++) {
            BeanFieldChildItem data = industryList.get(i);
            // i != 0 skips "全部", whose value is empty, so only real choices are joined.
            if (data.isSeleccted && i != 0) {
                stringBuilder.append(data.value).append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            // Drops the trailing comma: values "a" and "b" build "a,b," and the method returns
            // "a,b"; with no real selection, an empty string is returned.
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    private void initFilterDatas() {
        // 行业列表
        if (industryList == null || industryList.size() == 0) {
            // The list returned here must support add, because "全部" is inserted in front of its
            // entries.
            industryList = InvestorListService.getIndustrylList(context);
            // Selected by default, which is the same state reset() restores.
            BeanFieldChildItem bean = new BeanFieldChildItem("全部", "", true);
            industryList.add(0, bean);
        }
        filterChooseAdapter.setData(industryList);
    }

    /**
     * 消失
     */
    public void dismissIfNeeded() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置在view下方
     */
    public void showAsDropDown(View view) {
        popupWindow.showAsDropDown(view);
        isPopupWindowVisible = true;
    }

    /**
     * 设置在view底部
     */
    public void showAsDropDown(View mRlMain, View parent) {
        // With NO_GRAVITY, x and y are measured from the top-left; for example, heights of 120 and
        // 48 put the popup's top at y 168.
        popupWindow.showAtLocation(mRlMain, Gravity.NO_GRAVITY, 0, mRlMain.getHeight() + parent.getHeight());
        isPopupWindowVisible = true;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupWindowVisible() {
        return isPopupWindowVisible;
    }

    /**
     * 设置数据
     */
    public void setData(List<BeanFieldChildItem> industryList) {
        if (industryList != null && industryList.size() > 0) {
            for (int i = 0; i < industryList.size(); i++) {
                // Copies only the flags, by position; the incoming list must be in the same order
                // and no longer than this one, or get(i) throws. Its item objects are not kept.
                this.industryList.get(i).isSeleccted = industryList.get(i).isSeleccted;
            }
            filterChooseAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < this.industryList.size(); i++) {
                // Null or empty input restores the "全部"-only state, like reset() but without
                // scrolling.
                this.industryList.get(i).isSeleccted = i == 0 ? true : false;
            }
            filterChooseAdapter.notifyDataSetChanged();
        }
    }
}
