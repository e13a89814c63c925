/*
 * Shows a multi-select grid of cities where entry 0, "全部", stands for no city filter and the other
 * entries can be picked together. initFilterDatas loads cityList once and gives it to the adapter.
 * The click handler, reset and setData then change selection flags on cityList items and call
 * notifyDataSetChanged. The done button joins the codes of the chosen cities into cityData with
 * getData2 and posts a FiltCityEvent carrying the tag from construction, that string and the list;
 * the bottom view posts an empty event instead. isPopupWindowVisible follows showAsDropDown and
 * the dismiss listener.
 */
package com.ralvatra.view.custompopupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class FiltCityPopupWindow {
    private PopupWindow popupWindow;
    private Context context;

    private InvestorFilterChooseAdapter filterChooseAdapter;
    private boolean isPopupWindowVisible;
    /**
     * Index 0 holds the "全部" entry once initFilterDatas has run, and every selection rule below
     * depends on that.
     */
    private List<BeanFieldChildItem> cityList = new ArrayList<>();
    private String cityData;
    private String tag;
    private ScrollView scrollView;

    public FiltCityPopupWindow(Context context,String tag) {
        this.context = context;
        this.tag = tag;

        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_window_filt_city, null);
        setUpPopupViews(popupWindowView);
        popupWindow = new PopupWindowS(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Overrides the focusable flag passed to the constructor, so the window does not take
        // focus; item taps hide the soft keyboard themselves instead.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupWindowVisible = false;
            }
        });


    }

    private void setUpPopupViews(View popupWindowView) {
        scrollView = (ScrollView)popupWindowView.findViewById(R.id.scrollView);
        LimitGridView filterChooseGridView = (LimitGridView) popupWindowView.findViewById(R.id.filter_choose_gri_view);
        TextView tv_reset = (TextView) popupWindowView.findViewById(R.id.tv_reset);
        TextView tv_done = (TextView) popupWindowView.findViewById(R.id.tv_done);
        View bottom = (View) popupWindowView.findViewById(R.id.v_bottom);

        filterChooseAdapter = new InvestorFilterChooseAdapter(context, new ArrayList<BeanFieldChildItem>(), R.layout.item_investor_filter_choose2);
        filterChooseGridView.setAdapter(filterChooseAdapter);

        filterChooseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputMethod(view);
                if (position == 0) {
                    //不限的情况要做，不然后续选择了其它城市再选择不限，
                    // a.若不做这一步，不就会出现多项选择了；
                    // b. 若做这一步，别的项都不用去确认是否为选中状态，直接设为false了
                    for (BeanFieldChildItem beanFieldChildItem : cityList) {
                        beanFieldChildItem.isSeleccted = false;
                    }
                    //设置自已的状态
                    BeanFieldChildItem beanFieldChildItem = cityList.get(0);
                    // The loop above has just cleared it, so this toggle always leaves "全部"
                    // selected: tapping it when already on keeps it on and clears every city.
                    beanFieldChildItem.isSeleccted = !beanFieldChildItem.isSeleccted;
                    filterChooseAdapter.notifyDataSetChanged();
                } else {
                    BeanFieldChildItem beanFieldChildItem = cityList.get(position);
                    beanFieldChildItem.isSeleccted = !beanFieldChildItem.isSeleccted;

                    // Recomputes the "全部" flag from the whole list, which still includes index 0.
                    // For example, with "全部" on, tapping city 3 finds index 0 set, so noneSelected
                    // is false and "全部" is cleared. With only city 3 on, tapping it again leaves
                    // nothing set, so "全部" is turned back on.
                    boolean noneSelected = true;
                    for (BeanFieldChildItem beanFieldChildItem_c : cityList) {
                        if (beanFieldChildItem_c.isSeleccted) {
                            noneSelected = false;
                            break;
                        }
                    }
                    cityList.get(0).isSeleccted = noneSelected;

                    filterChooseAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "sy_sx_02_1");
                reset();
            }
        });

        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "sy_sx_03_1");
                if (cityList != null) {
                    cityData = getData2(cityList);
                }
                // The list itself is sent along with the code string, so subscribers receive the
                // same item objects whose flags this window goes on changing.
                EventBus.getDefault().post(new FiltCityEvent(tag, cityData, cityList));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        initFilterDatas();
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike tv_done, this sends an empty tag and null data, and leaves cityData and
                // the selection flags as they are.
                EventBus.getDefault().post(new FiltCityEvent("", null, null));
                dismissIfNeeded();
            }
        });
    }

    private void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void reset(){
        for (BeanFieldChildItem beanFieldChildItem : cityList) {
            beanFieldChildItem.isSeleccted = false;
        }
        // Guards get(0) on an empty list; otherwise only "全部" ends up selected.
        if (cityList.size()>=1){
            cityList.get(0).isSeleccted = true;
        }
        filterChooseAdapter.notifyDataSetChanged();
        // Returns the grid to its top so the "全部" entry is in view.
        scrollView.scrollTo(0,0);
    }

    /**
     * Joins the codes of selected entries with commas, skipping index 0, and drops the trailing
     * comma. For example, cities at 2 and 5 with codes c2 and c5 build "c2,c5," and return
     * "c2,c5". With only "全部" selected, or nothing selected, the result is an empty string.
     */
    private String getData2(List<BeanFieldChildItem> beanFieldChildItems){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < beanFieldChildItems.size(); i++) {
            BeanFieldChildItem beanFieldChildItem = beanFieldChildItems.get(i);
            if(beanFieldChildItem.isSeleccted && i != 0){
                stringBuilder.append(beanFieldChildItem.code);
                stringBuilder.append(",");
            }
        }
        if (stringBuilder.length() > 0)
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        else
            return stringBuilder.toString();
    }

    private void initFilterDatas() {
        if (cityList == null || cityList.size() == 0) {
            cityList = InvestorListService.getCitylList(context);
            // Loads only when the list is empty, then puts the "全部" entry at index 0, ahead of the
            // service's cities.
            cityList.add(0, new BeanFieldChildItem("全部", "", true));
        }
        filterChooseAdapter.setData(cityList);
    }

    public void dismissIfNeeded() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showAsDropDown(View anchorView) {
        popupWindow.showAsDropDown(anchorView);
        isPopupWindowVisible = true;
    }


    public void showAsDropDown(View anchorView,View popupView) {
        // Gravity 0 places the window by offsets from the top-left of the window. y is the
        // anchor's height plus popupView's height, so 120 plus 80 puts the popup's top at 200
        // pixels.
        popupWindow.showAtLocation(anchorView,0,0,anchorView.getHeight()+popupView.getHeight());
        isPopupWindowVisible = true;
    }
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupWindowVisible() {
        return isPopupWindowVisible;
    }

    /**
     * Copies selection flags by index from an earlier list, so that list must be in the same order
     * and no longer than cityList, or get(i) throws. A null or empty list selects only "全部", like
     * reset but without scrolling back to the top.
     */
    public void setData(List<BeanFieldChildItem> beanFieldChildItems){
        if(beanFieldChildItems!=null && beanFieldChildItems.size()>0){
            for (int i = 0; i < beanFieldChildItems.size(); i++) {
                cityList.get(i).isSeleccted = beanFieldChildItems.get(i).isSeleccted;
            }
            filterChooseAdapter.notifyDataSetChanged();
        }else {
            for (int i = 0; i < cityList.size(); i++) {
                if(i ==0){
                    cityList.get(i).isSeleccted = true;
                }else {
                    cityList.get(i).isSeleccted  = false;
                }
            }
            filterChooseAdapter.notifyDataSetChanged();
        }
    }
}
