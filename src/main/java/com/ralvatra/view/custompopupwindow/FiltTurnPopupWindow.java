/*
 * Builds a drop-down filter panel with a grid of choices, where index 0 is "全部", and two amount
 * fields. The constructor inflates the layout, wires the views and loads the choices, and only
 * then creates the window. Tapping done checks the amounts, joins the selected values and posts a
 * FiltTurnEvent carrying the tag before it dismisses. Every dismiss clears the visible flag, turns
 * focus off again and posts an event with an empty tag and nulls. Callers open the panel with
 * showAsDropDown and can restore an earlier state with setData.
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选Popup-window，含选项列表和融资额区间
 */

public class FiltTurnPopupWindow {

    private Context context;
    private PopupWindow popupWindow;
    private ScrollView scrollView;
    private InvestorFilterChooseAdapter filterChooseAdapter;
    /*筛选项列表*/
    private List<BeanFieldChildItem> turnList = new ArrayList<>();
    /*选中项拼接之后的数据*/
    private String turnData;
    /*区分popupwindow标签，项目有多个popupwindow*/
    private String tag;
    private EditText et_fund_min;
    private EditText et_fund_max;
    private boolean isPopupWindowVisible;
    final View contentView;

    @SuppressLint("InflateParams")
    public FiltTurnPopupWindow(Context context, String tag) {
        this.context = context;
        this.tag = tag;

        contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_window_filt_turn, null);

        setUpPopupViews(contentView);

        // The constructor passes focusable true here, but the call below turns it off, so the
        // panel takes focus only after one of the amount fields is focused.
        popupWindow = new PopupWindowS(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        /*设置PopupWindow可触摸*/
        popupWindow.setTouchable(true);
        /*默认不获取焦点，输入框获得焦点时再开启*/
        popupWindow.setFocusable(false);
        /*点击PopupWindow以外的地方不消失*/
        popupWindow.setOutsideTouchable(false);
        /*设置空背景*/
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                (Bitmap) null));
        /**
         * 设置PopupWindow的softInputMode，
         * 弹出键盘时调整窗口大小
         */
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // update() applies the flags set above to the window.
        popupWindow.update();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // This runs on every dismiss, including the one after done. A completed selection
                // therefore posts its tagged event first and this empty-tag event second.
                isPopupWindowVisible = false;
                // Focus goes off so the next show does not take the keyboard until a field is
                // focused again.
                popupWindow.setFocusable(false);
                popupWindow.update();
                EventBus.getDefault().post(new
                        FiltTurnEvent("", null,null,null,null));
            }
        });
    }

    /**
     * The listeners below use popupWindow, which is assigned only after this method returns. They
     * run on later user input, so the field is set by then.
     */
    private void setUpPopupViews(View contentView) {
        scrollView = (ScrollView) contentView.findViewById(R.id.scrollView);
        LimitGridView filterChooseGv = (LimitGridView) contentView.findViewById(R.id.filter_choose_gri_view);
        // 重置，完成
        TextView resetTv = (TextView) contentView.findViewById(R.id.tv_reset);
        TextView doneTv = (TextView) contentView.findViewById(R.id.tv_done);

        et_fund_min = (EditText) contentView.findViewById(R.id.et_fund_min);
        et_fund_max = (EditText) contentView.findViewById(R.id.et_fund_max);
        View bottomView = contentView.findViewById(R.id.v_bottom);

        filterChooseAdapter = new InvestorFilterChooseAdapter(context,
                new ArrayList<BeanFieldChildItem>(), R.layout.item_investor_filter_choose2);
        filterChooseGv.setFocusable(true);
        filterChooseGv.setAdapter(filterChooseAdapter);

        // 过滤条件点击事件
        filterChooseGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideInputMethod(view);
                /**
                 * 1.点击全部，把其他的都设置成false
                 * 2.点击其他，把全部设置成false
                 * 3.判断，当全部都为false，则把全部置为true
                 */
                if (position == 0) {// 点击全部，把其他的都设置成false
                    // Every item is cleared before index 0 is toggled, so the toggle always ends
                    // true. Tapping "全部" leaves it as the only selected item.
                    for (BeanFieldChildItem item : turnList) {
                        item.isSeleccted = false;
                    }

                    BeanFieldChildItem beanFilterChild0 = turnList.get(0);
                    beanFilterChild0.isSeleccted = !beanFilterChild0.isSeleccted;
                    filterChooseAdapter.notifyDataSetChanged();

                } else {// 点击其他，把全部设置成false

                    // 勾选叶子
                    turnList.get(position).isSeleccted = !turnList.get(position).isSeleccted;
                    // 没有任何项被勾选时，勾选全部
                    boolean isSelected = true;
                    // The loop also checks index 0. With "全部" and A selected, tapping B selects B
                    // and clears "全部". With only A selected, tapping A clears it, nothing remains
                    // selected and "全部" comes back on.
                    for (BeanFieldChildItem beanFilterChild : turnList) {
                        if (beanFilterChild.isSeleccted) {
                            isSelected = false;
                        }
                    }
                    turnList.get(0).isSeleccted = isSelected;
                    filterChooseAdapter.notifyDataSetChanged();
                }
            }
        });

        // 重置
        resetTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "sy_sx_02_1");
                reset();
            }
        });

        // 完成
        doneTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideInputMethod(v);
                MobclickAgent.onEvent(context, "sy_sx_03_1");

                // turnData keeps its last joined value between submits and is rebuilt on each tap
                // of done.
                if (turnList != null) {
                    turnData = getData(turnList);
                }
                String minFund = et_fund_min.getText().toString();
                String maxFund = et_fund_max.getText().toString();
                // Amounts are whole numbers of any length, and any value under 100 stops the submit.
                // For example, "99" is rejected and "100" passes. An empty field skips its check.
                if (!TextUtils.isEmpty(minFund) && new BigInteger(minFund).compareTo(BigInteger.valueOf(100)) < 0) {
                    ToastUtil.toast(context, "投资额不能小于3个字符");
                    return;
                }
                if (!TextUtils.isEmpty(maxFund) && new BigInteger(maxFund).compareTo(BigInteger.valueOf(100)) < 0) {
                    ToastUtil.toast(context, "投资额不能小于3个字符");
                    return;
                }
                // Both amounts parse as whole numbers, so "500" and "300" are rejected, while
                // equal values pass.
                if (!TextUtils.isEmpty(minFund) && !TextUtils.isEmpty(maxFund)
                        && new BigInteger(minFund).compareTo(new BigInteger(maxFund)) > 0) {
                    ToastUtil.toast(context, "最高融资额应大于最低融资额");
                    return;
                }

                // The tag lets listeners tell this panel's result apart from other panels. The
                // live turnList is sent, not a copy.
                EventBus.getDefault().post(new
                        FiltTurnEvent(tag, turnData,
                        minFund,maxFund, turnList));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Loading runs after the adapter is created, because initFilterDatas hands the list to it.
        initFilterDatas();

        // Outside touches do not dismiss the panel, so this view is the tap area that closes it.
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfNeeded();
            }
        });
        // A newly focused field makes the whole window focusable so the EditText can take typed
        // input.
        et_fund_min.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Nothing is done when the field loses focus. The keyboard is requested 100 ms
                // later, after update() has applied the focusable flag.
                if (!hasFocus) {
                    return;
                }
                popupWindow.setFocusable(true);
                popupWindow.update();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                        }
                    }
                }, 100);
            }
        });
        // The same steps as the minimum field, applied to the maximum field.
        et_fund_max.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    return;
                }
                popupWindow.setFocusable(true);
                popupWindow.update();

                new Handler().postDelayed(new Runnable() {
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
     * The view's window token picks the window whose keyboard is hidden. Flag 0 requests a plain
     * hide.
     */
    private void hideInputMethod(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 重置数据
     */
    public void reset() {
        // Index 0 must exist. initFilterDatas always inserts "全部" there, so after construction the
        // list is never empty.
        for (BeanFieldChildItem beanBeanFieldChild : turnList) {
            beanBeanFieldChild.isSeleccted = false;
        }
        turnList.get(0).isSeleccted = true;
        filterChooseAdapter.notifyDataSetChanged();

        et_fund_min.setText("");
        et_fund_max.setText("");
        // Scrolling to the top puts the choice grid back in view after the fields are cleared.
        scrollView.scrollTo(0, 0);
    }

    /** 拼接除"全部"外选中项的value，以逗号分隔*/
    private String getData(List<BeanFieldChildItem> turnList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < turnList.size(); i++) {
            BeanFieldChildItem beanFieldChild = turnList.get(i);
            if (beanFieldChild.isSeleccted && i != 0) {
                builder.append(beanFieldChild.value);
                builder.append(",");
            }
        }
        // This drops the trailing comma added after the last value.
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }

        return builder.toString();
    }

    private void initFilterDatas() {
        // turnList starts as an empty list, so the first call always loads from
        // InvestorListService.
        if (turnList == null || turnList.size() == 0) {
            turnList = InvestorListService.getTurnlList(context);
            // The "全部" entry has an empty value and starts selected, so a fresh panel means no
            // filter. It is inserted into the list the service returned.
            turnList.add(0, new BeanFieldChildItem("全部", "", true));
        }
        filterChooseAdapter.setData(turnList);
    }

    /**
     * Dismissing also triggers the dismiss listener, which clears the visible flag and posts the
     * empty-tag event.
     */
    public void dismissIfNeeded() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
        // The flag is set only here and in the other show method, and it is cleared in the dismiss
        // listener.
        isPopupWindowVisible = true;
    }

    public void showAsDropDown(View anchor, View v) {
        // Offsets are measured from the window's top-left corner. For an anchor 120 px tall and v
        // 48 px tall, the panel opens at x 0, y 168.
        popupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,
                0,anchor.getHeight()+v.getHeight());
        isPopupWindowVisible = true;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupWindowVisible() {
        return isPopupWindowVisible;
    }

    /**
     * 设置原始数据，
     */
    public void setData(List<BeanFieldChildItem> list, String fundMin, String fundMax) {
        // States are copied by index, so the given list must line up item for item with turnList,
        // for example one taken from an earlier FiltTurnEvent.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                turnList.get(i).isSeleccted = list.get(i).isSeleccted;
            }
            filterChooseAdapter.notifyDataSetChanged();
        } else {
            // A null or empty list restores the default, with only "全部" selected.
            for (int i = 0; i < turnList.size(); i++) {
                if (i == 0) {
                    turnList.get(i).isSeleccted = true;
                } else {
                    turnList.get(i).isSeleccted = false;
                }
            }
            filterChooseAdapter.notifyDataSetChanged();
        }

        // The amount fields are set in both cases and are not checked until done is tapped.
        et_fund_min.setText(fundMin);
        et_fund_max.setText(fundMax);
    }

}
