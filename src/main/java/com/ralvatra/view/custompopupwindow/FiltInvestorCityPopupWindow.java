/*
 * Shows a full-width drop-down grid of investor-city choices whose first entry is an added "全部"
 * item with an empty code. Building the instance inflates the layout, attaches the grid, Reset,
 * Done and bottom-area listeners, and fills the list before the PopupWindow is created. Item taps
 * make "全部" and the real cities exclude each other. Done posts a FiltCityEvent with the tag, a
 * comma-joined string of the chosen codes and the list, while the bottom area posts an event with
 * empty fields. isPopupWindowVisible is raised by the show methods and lowered by the dismiss
 * listener.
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
import com.ralvatra.events.FiltCityEvent;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.PopupWindowS;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FiltInvestorCityPopupWindow {
    private PopupWindow popupWindow;
    private InvestorFilterChooseAdapter filterChooseAdapter;
    /**
     * Empty at first so initFilterDatas fills it; a tapped grid position indexes straight into it,
     * and index 0 holds "全部".
     */
    private List<BeanFieldChildItem> investorCityList = new ArrayList<BeanFieldChildItem>();
    private Context context;
    private ScrollView scrollView;
    /**
     * Keeps the last joined code string; it is only rebuilt when the list is non-null.
     */
    private String cityData;
    private String tag;
    private boolean isPopupWindowVisible;

    public FiltInvestorCityPopupWindow(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_window_filt_city, null);
        // Listeners are attached while popupWindow is null; they only dereference it when a click
        // comes in after construction.
        setUpPopupViews(popupWindowView);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with height fitted to the
        // content.
        popupWindow = new PopupWindowS(popupWindowView, -1, -2, true);
        popupWindow.setTouchable(true);
        // After construction, focus is switched off so key input stays with the underlying window.
        popupWindow.setFocusable(false);
        // 设置不允许在外点击消失
        popupWindow.setOutsideTouchable(false);
        // A null-bitmap drawable supplies a background that paints nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        /**
         * 设置软键盘模式为  SOFT_INPUT_ADJUST_RESIZE
         */
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every dismissal path, so the flag stays correct even when the popup
                // closes outside this class's methods.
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
        // The adapter starts on an empty list; initFilterDatas supplies the cities afterwards.
        filterChooseAdapter = new InvestorFilterChooseAdapter(context, new ArrayList<>(), R.layout.item_investor_filter_choose2);
        mGridView.setAdapter(filterChooseAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputMethod(view);
                // Clearing first means entry 0 is toggled from false and always ends on; for
                // example, [全部 off, X on] becomes [全部 on, X off].
                if (position == 0) {
                    for (BeanFieldChildItem data : investorCityList) {
                        data.isSeleccted = false;
                    }
                    BeanFieldChildItem mBeanInvestorCity = investorCityList.get(0);
                    mBeanInvestorCity.isSeleccted = !mBeanInvestorCity.isSeleccted;
                    filterChooseAdapter.notifyDataSetChanged();
                } else {
                    // Toggles the tapped city, then sets "全部" to true only when no entry at all is
                    // selected; for example, turning off the last selected city brings "全部" back.
                    BeanFieldChildItem mBeanInvestorCity = investorCityList.get(position);
                    mBeanInvestorCity.isSeleccted = !mBeanInvestorCity.isSeleccted;
                    boolean canSeleccted = true;
                    // Entry 0 is part of this scan, so tapping a city while "全部" is on switches
                    // "全部" off.
                    for (BeanFieldChildItem data : investorCityList) {
                        if (data.isSeleccted) {
                            canSeleccted = false;
                        }
                    }
                    investorCityList.get(0).isSeleccted = canSeleccted;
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
                if (investorCityList != null) {
                    cityData = getData2(investorCityList);
                }
                // The posted event holds the same list object this popup keeps editing, not a new
                // list.
                EventBus.getDefault().post(new FiltCityEvent(tag, cityData, investorCityList));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Called here because it needs filterChooseAdapter, which was created above.
        initFilterDatas();
        vBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends empty and null fields and closes the popup; selection flags and cityData
                // are not touched.
                EventBus.getDefault().post(new FiltCityEvent("", null, null));
                dismissIfNeeded();
            }
        });
    }
    private void hideInputMethod(View edittext) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides a soft keyboard bound to the tapped view's window, skipping this when no input
            // service is returned.
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }
    }

    public void reset() {
        for (BeanFieldChildItem data : investorCityList) {
            data.isSeleccted = false;
        }
        // Guarded so an empty list does not throw; otherwise only "全部" remains selected.
        if (investorCityList.size() >= 1) {
            investorCityList.get(0).isSeleccted = true;
        }
        filterChooseAdapter.notifyDataSetChanged();
        // Returns the grid to the top, where the selected "全部" sits.
        scrollView.scrollTo(0, 0);
    }

    private String getData2(List<BeanFieldChildItem> investorCityList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < investorCityList.size(); i++) {
            BeanFieldChildItem data = investorCityList.get(i);
            // Entry 0 is left out and the code field, not value, is joined.
            if (data.isSeleccted && i != 0) {
                stringBuilder.append(data.code).append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            // Removes the final comma: codes "c1" and "c2" give "c1,c2," and then "c1,c2"; with
            // nothing chosen, the result is an empty string.
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }
    private void initFilterDatas() {
        // 投资人城市列表
        if (investorCityList == null || investorCityList.size() == 0) {
            // The service result has "全部" inserted at index 0, so it must be a list that accepts
            // add.
            investorCityList = InvestorListService.getInvestorCitylList(context);
            // Starts selected, matching what reset() sets.
            BeanFieldChildItem bean = new BeanFieldChildItem("全部", "", true);
            investorCityList.add(0, bean);
        }
        filterChooseAdapter.setData(investorCityList);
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
        // Anchors the popup under the view; the flag is raised only after the show call.
        popupWindow.showAsDropDown(view);
        isPopupWindowVisible = true;
    }

    /**
     * 设置在view底部
     */
    public void showAsDropDown(View mRlMain, View parent) {
        // NO_GRAVITY measures the offset from the top-left; for example, heights of 200 and 60 put
        // the popup at y 260.
        popupWindow.showAtLocation(mRlMain, Gravity.NO_GRAVITY, 0, mRlMain.getHeight() + parent.getHeight());
        isPopupWindowVisible = true;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupWindowVisible() {
        return isPopupWindowVisible;
    }

    public void setData(List<BeanFieldChildItem> cityList) {
        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                // Only the flags are copied, index by index; cityList must match this order and
                // not be longer, or get(i) throws.
                investorCityList.get(i).isSeleccted = cityList.get(i).isSeleccted;
            }
            filterChooseAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < investorCityList.size(); i++) {
                // A null or empty argument leaves only "全部" selected, without the scroll that
                // reset() does.
                investorCityList.get(i).isSeleccted = i == 0 ? true : false;
            }
            filterChooseAdapter.notifyDataSetChanged();
        }
    }
}
