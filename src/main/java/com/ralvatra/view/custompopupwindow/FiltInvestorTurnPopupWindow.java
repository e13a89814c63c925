/*
 * Shows a drop-down filter where the user picks investment rounds from a grid and may enter a
 * minimum amount, then publishes the choice as a FiltTurnEvent on the default EventBus. The
 * constructor inflates the layout and wires the grid, buttons and amount field through
 * setUpPopupViews. Only after that does it wrap the view in a PopupWindowS, so popupWindow exists
 * by the time any listener runs. turnList is shared by the grid adapter, the click handlers,
 * reset, getData and setData, and index 0 holds the "全部" entry added in initFilterDatas. Callers
 * open it with either showAsDropDown overload and can restore an earlier choice with setData.
 */
package com.ralvatra.view.custompopupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.adapter.InvestorFilterChooseAdapter;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.FiltTurnEvent;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.PopupWindowS;
import com.umeng.analytics.MobclickAgent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 投资人轮次筛选器
 */
public class FiltInvestorTurnPopupWindow {

    private PopupWindow popupWindow;

    final View contentView;

    private Context context;

    /**
     * 当前popupwindow显示状态
     */
    private boolean isPopupWindowVisible;

    private InvestorFilterChooseAdapter filterChooseAdapter;

    /**
     * Copied into the event posted on confirm; the event posted on dismissal carries an empty tag
     * instead.
     */
    private String tag;

    private ScrollView scrollView;

    private List<BeanFieldChildItem> turnList;

    /**
     * Comma-joined round values last built by getData when the done button was pressed.
     */
    private String turnData;

    private EditText et_fund_min;//输入最小金额

    public FiltInvestorTurnPopupWindow(Context mContext, String tag) {
        context = mContext;
        this.tag = tag;

        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.popup_window_filt_turn2, null);
        contentView = view;
        setUpPopupViews(view);

        popupWindow = new PopupWindowS(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        // Created non-focusable, so the popup takes no input focus until the amount field gains
        // focus; the focus listener turns focusability on and onDismiss turns it off again.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),(Bitmap) null));

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupWindowVisible = false;
                popupWindow.setFocusable(false);
                popupWindow.update();
                // Every dismissal posts an event with an empty tag and null fields, including the
                // one after a confirmed choice, where the tagged event has already been posted
                // just before.
                EventBus.getDefault().post(new FiltTurnEvent("", null, null, null,null));
            }
        });
    }

    private void setUpPopupViews(View view) {
        scrollView = view.findViewById(R.id.scrollView);
        LimitGridView listView = view.findViewById(R.id.filter_choose_gri_view);
        TextView tv_reset = view.findViewById(R.id.tv_reset);
        TextView tv_done = view.findViewById(R.id.tv_done);
        et_fund_min = view.findViewById(R.id.et_fund_min);
        View transparent = view.findViewById(R.id.v_bottom);

        // Starts with an empty list; initFilterDatas at the end of setup gives it turnList.
        filterChooseAdapter = new InvestorFilterChooseAdapter(context,new ArrayList(),R.layout.item_investor_filter_choose2);
        listView.setFocusable(true);
        listView.setAdapter(filterChooseAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //隐藏虚拟键盘
                hideInputMethod(view);
                //轮次信息
                if (position == 0) {
                    // Tapping "全部" at position 0 clears every round and toggles only 全部, so
                    // tapping it while it is selected leaves nothing selected.
                    for (BeanFieldChildItem beanFieldChildItem:turnList) {
                        beanFieldChildItem.isSeleccted = false;
                    }
                    BeanFieldChildItem beanFieldAll = turnList.get(0);
                    beanFieldAll.isSeleccted = !beanFieldAll.isSeleccted;
                    filterChooseAdapter.notifyDataSetChanged();
                } else {
                    // Any other round is toggled, then 全部 is set to whether nothing is selected.
                    // The scan also counts index 0, so an already selected 全部 stays selected.
                    // Example: with only round 2 selected, tapping round 2 again leaves nothing
                    // selected, so 全部 becomes selected.
                    BeanFieldChildItem beanCapital = turnList.get(position);
                    beanCapital.isSeleccted = !beanCapital.isSeleccted;// 切换当前选中状态
                    boolean isNoAll = true;
                    for (BeanFieldChildItem item: turnList) {
                        if(item.isSeleccted){
                            isNoAll = false;
                        }
                    }

                    BeanFieldChildItem beanFieldAll = turnList.get(0);
                    beanFieldAll.isSeleccted = isNoAll;
                    filterChooseAdapter.notifyDataSetChanged();
                }
            }
        });

        //重置
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"sy_sx_05_1");
               reset();
            }
        });

        //确定
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod(view);
                MobclickAgent.onEvent(context,"sy_sx_06_1");
                if (turnList!=null) {
                    turnData = getData(turnList);
                }

                // A non-empty amount is read as a whole number and must be at least 10. For
                // example, "9" shows a toast and returns with the popup still open and no event
                // posted, while "10" passes.
                String minFund = et_fund_min.getText().toString();
                if(!TextUtils.isEmpty(minFund)){
                    if(new BigInteger(minFund).compareTo(BigInteger.TEN)<0){
                        ToastUtil.toast(context,"投资额不能小于2个字符");
                        return;
                    }
                }

                // Carries the tag, the joined rounds, the raw amount text and the live turnList,
                // whose flags setData can later copy back.
                EventBus.getDefault().post(new FiltTurnEvent(tag, turnData, minFund, null,turnList));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        initFilterDatas();

        transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also fires the dismiss listener, which posts the empty-tag
                // event.
                dismissIfNeeded();
            }
        });

        //输入框获取焦点
        et_fund_min.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                // Nothing is done when the field loses focus.
                if (!hasFocus) {
                    return;
                }
                // Making the popup focusable is what lets the field get the soft keyboard. The
                // keyboard request is then posted 100 ms later on the current thread's looper
                // rather than made at once.
                popupWindow.setFocusable(true);
                popupWindow.update();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                        }
                    }
                }, 100);

            }
        });
    }

    /**
     * Hides the keyboard using the window token of the given view, which for every caller here is
     * a view inside the popup.
     */
    private void hideInputMethod(View view){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    /**
     * 重置，刚开始进入无任何选择数据
     */
    public void reset(){
        // Restores the opening state: only 全部 selected, amount cleared, scrolled to the top. It
        // posts no event and needs turnList loaded and non-empty.
        for (BeanFieldChildItem beanFieldChildItem:turnList) {
            beanFieldChildItem.isSeleccted = false;
        }
        BeanFieldChildItem beanFieldChildItem = turnList.get(0);
        beanFieldChildItem.isSeleccted = true;
        filterChooseAdapter.notifyDataSetChanged();

        et_fund_min.setText("");
        scrollView.scrollTo(0,0);
    }

    /**
     * 获取选择的轮次数据字符串
     */
    private String getData(List<BeanFieldChildItem> beanCaitals) {
        // Joins the value of every selected entry except index 0 with commas and trims the
        // trailing comma. For example, rounds 1 and 3 with values a and c give "a,c", and a list
        // with only 全部 selected gives an empty string.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < beanCaitals.size(); i++) {
            BeanFieldChildItem item = beanCaitals.get(i);
            if (item.isSeleccted && i != 0) {
                s.append(item.value).append(",");// "全部"不处理
            }
        }
        if (s.length() > 0) {
            s = new StringBuilder(s.substring(0, s.length() - 1));
        }
        return s.toString();
    }

    /**
     * 初始化轮次列表信息
     */
    private void initFilterDatas(){
        // The service list is loaded once per instance, and 全部 is inserted at index 0, selected
        // and with an empty value. Every index-based rule in this class relies on that position.
        if (turnList==null||turnList.size()==0) {
            turnList = InvestorListService.getTurnlList(context);
            turnList.add(0, new BeanFieldChildItem("全部", "", true));
        }
        filterChooseAdapter.setData(turnList);
    }

    /**
     * Dismiss the popup if it is shown
     */
    public void dismissIfNeeded() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows the popup in the drop down of the given view like a Spinner
     */
    public void showAsDropDown(View parent) {
        popupWindow.showAsDropDown(parent);
        // Set here and cleared only by the dismiss listener.
        isPopupWindowVisible = true;
    }

    public void showAsDropDown(View parent, View layout_sift_all) {
        // Places the popup at x 0 and at a y equal to the two views' summed heights, from the
        // window's top-left. For example, heights 120 and 80 put its top at y 200.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, parent.getHeight()+layout_sift_all.getHeight());
        isPopupWindowVisible = true;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupWindowVisible() {
        return isPopupWindowVisible;
    }

    /**
     * 将数组中的值赋值给对应的集合
     */
    public void setData(List<BeanFieldChildItem> slist, String turnData) {
        // Copies selection flags by index, so slist must follow turnList's order and be no longer
        // than it. A null or empty slist selects only 全部. The second argument is written into the
        // minimum-amount field either way.
        if(slist!=null&&slist.size()>0){
            for (int i=0;i<slist.size();i++){
                this.turnList.get(i).isSeleccted=slist.get(i).isSeleccted;
            }
            filterChooseAdapter.notifyDataSetChanged();
        }else{
            for (int i=0;i<turnList.size();i++){
                if(i==0){
                    this.turnList.get(i).isSeleccted = true;
                }else{
                    this.turnList.get(i).isSeleccted = false;
                }
            }
            filterChooseAdapter.notifyDataSetChanged();
        }

        et_fund_min.setText(turnData);
    }
}
