/*
 * A form for adding or editing an investment record. The "intent_type" extra chooses the mode. In
 * edit mode the record's key from the "ex_info" extra is used to fetch the full detail, and
 * initDetail fills the form with it. The round, currency and month pickers are popups whose
 * choices come back as EventBus events; the @Subscribe handlers store both the shown name and the
 * code that is sent. The title bar's save action checks the input, then posts to the insert or
 * update endpoint, sends refresh events on success and closes the screen.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanInvestCase;
import com.ralvatra.bean.BeanInvestCaseDetail;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.CurrencySelectSuccessEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershExEvent;
import com.ralvatra.events.RefreshPersonalInfoEvent;
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.events.TurnSelectSuccessEvent;
import com.ralvatra.network.InvestCaseDetailCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.CurrencyPopupWindow;
import com.ralvatra.view.custompopupwindow.DatePickerPopupWindow;
import com.ralvatra.view.custompopupwindow.TurnsPopupWindow;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvestCaseAddActivity extends BaseActivity {

    /**
     * Values of the "intent_type" extra. Any other value, including the -1 default used when the
     * extra is absent, makes initViewsAndEvents finish the activity.
     */
    public static final int intentType_Add = 0;
    public static final int intentType_Edit = 1;
    private int intentType = intentType_Add;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_investtime)
    LinearLayout ll_investtime;
    @InjectView(R.id.ll_turnzj)
    LinearLayout ll_turnzj;
    @InjectView(R.id.ll_currency)
    LinearLayout ll_currency;
    @InjectView(R.id.et_companyname)
    EditText et_companyname;
    @InjectView(R.id.et_productname)
    EditText et_productname;
    @InjectView(R.id.tv_investtime)
    TextView tv_investtime;
    @InjectView(R.id.tv_turnzj)
    TextView tv_turnzj;
    @InjectView(R.id.et_amount)
    EditText et_amount;
    @InjectView(R.id.tv_currency)
    TextView tv_currency;

    /**
     * investTime holds the full yyyy-MM-dd date that is checked and sent, while tv_investtime
     * shows only the month. turnValue and currencyValue hold the codes sent as turnzj and
     * currencyzj, while the text views show the names.
     */
    private String investTime;
    private String turnValue;
    private String currencyValue;
    /**
     * Passed to each popup when it opens and replaced by the chosen item when its selection event
     * arrives. initDetail sets only their value field.
     */
    private BeanFieldChildItem currentTurn = new BeanFieldChildItem();
    private BeanFieldChildItem currentCurrency = new BeanFieldChildItem();

    /**
     * In edit mode this first holds the record from the "ex_info" extra, whose zj is used to
     * request the detail. It is then replaced by the fetched entity, whose zj is sent with the
     * update.
     */
    private BeanInvestCase investCaseEx;

    private void setUpViews() {
        ButterKnife.findById(context, R.id.scrollView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down, hides the soft keyboard if a focused view has a window token.
                // Returning false lets the scroll view go on handling the touch, so scrolling
                // still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    // 点击空位 隐藏软键盘
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        // Only edit mode loads an existing record. This depends on intentType having already been
        // read in initViewsAndEvents.
        if (intentType == intentType_Edit) {
            investCaseEx = (BeanInvestCase) getIntent().getSerializableExtra("ex_info");
            getDetail();
        }
    }

    private void initEvent() {
        // Each row handler closes the keyboard, then opens a popup anchored at the tapped row. The
        // choice is delivered later through the matching event handler below, not returned here.
        ll_turnzj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                new TurnsPopupWindow(context, currentTurn).showAtLocation(v);
            }

        });


        ll_currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                new CurrencyPopupWindow(context, currentCurrency).showAtLocation(v);
            }

        });

        ll_investtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                // The Type_InvestTime tag lets selectDateSuccess tell this request apart from
                // other date-selection events.
                new DatePickerPopupWindow(context, SelectDateSuccessEvent.Type_InvestTime).showAtLocation(v);
            }
        });
    }

    /**
     * Requires investCaseEx to be set, which setUpViews does just before calling this. The
     * response is handled by a callback created with TYPE_EDIT.
     */
    private void getDetail() {
        Map<String, Object> requestbaen = new HashMap<>();
        requestbaen.put("zj", investCaseEx.zj);
        postJson("http://api.invest.example/api/myevent/getDetail", requestbaen, new InvestCaseDetailCallback(context, InvestCaseDetailCallback.TYPE_EDIT));
    }

    /**
     * investtime arrives as a numeric timestamp string, so Long.parseLong throws if it is not a
     * number. The same value gives the full date kept for saving and the year-month text shown.
     * Turn and currency codes go both into the values that are sent and into the popup selections.
     */
    public void initDetail(BeanInvestCaseDetail result) {
        investCaseEx = result.entity;
        investTime = TimeUtils.parseDateyyyy_MM_dd(Long.parseLong(investCaseEx.investtime));
        turnValue = investCaseEx.turnzj;
        currentTurn.value = investCaseEx.turnzj;
        currencyValue = investCaseEx.currencyzj;
        currentCurrency.value = investCaseEx.currencyzj;
        et_companyname.setText(investCaseEx.companyname);
        et_productname.setText(investCaseEx.productname);
        tv_investtime.setText(TimeUtils.parseDateyyyy_MM(Long.parseLong(investCaseEx.investtime)));
        tv_turnzj.setText(investCaseEx.turn);
        et_amount.setText(investCaseEx.amount);
        tv_currency.setText(investCaseEx.currency);
    }

    /**
     * Builds the request from the current field text and the stored codes. The investTime argument
     * is the date already checked and reformatted by the save button. When no currency was picked,
     * currencyzj may be null. Edit mode adds zj and posts to update; add mode posts to insert.
     */
    private void save(final String investTime) {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> requestbaen = new HashMap<>();
        requestbaen.put("companyname", et_companyname.getText().toString());
        requestbaen.put("productname", et_productname.getText().toString());
        requestbaen.put("investtime", investTime);
        requestbaen.put("turnzj", turnValue);
        requestbaen.put("amount", et_amount.getText().toString());
        requestbaen.put("currencyzj", currencyValue);
        if (intentType == intentType_Edit) {
            requestbaen.put("zj", investCaseEx.zj);
        }
        String url = intentType == intentType_Add ? "http://api.invest.example/api/myevent/insert"
                : "http://api.invest.example/api/myevent/update";
        postJson(url, requestbaen, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The progress dialog is dismissed on failure as well, or it would stay on screen.
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                // If the response is not JSON, or continueFlag is false, handling stops here after
                // the dialog has been closed.
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (!continueFlag) return;
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                // Codes 1 and 2 both mean success; 2 also reports the reward. Both post
                // RefershExEvent and RefreshPersonalInfoEvent and then close the form. -10 shows a
                // toast and falls through into the empty cases. Those cases, and any code not
                // listed, leave the form open.
                switch (result.resultcode) {
                    case 1:
                        toast("保存成功！");
                        EventBus.getDefault().post(new RefershExEvent());
                        EventBus.getDefault().post(new RefreshPersonalInfoEvent());
                        finish();
                        break;
                    case 2:
                        toast("保存成功！您成功获得20荣耀值");
                        EventBus.getDefault().post(new RefershExEvent());
                        EventBus.getDefault().post(new RefreshPersonalInfoEvent());
                        finish();
                        break;
                    case -10:
                        toast("获取不到登录信息");
                    case -11:
                    case -12:
                    case -13:
                    case -14:
                    case -15:
                        break;
                }
            }
        });

    }

    /**
     * Keeps the name for display, the value for the request, and the whole item for the next time
     * the popup opens.
     */
    @Subscribe
    public void selectTrunSuccess(TurnSelectSuccessEvent event) {
        tv_turnzj.setText(event.beanFieldChildItem.name);
        turnValue = event.beanFieldChildItem.value;
        currentTurn = event.beanFieldChildItem;
    }

    @Subscribe
    public void selectCurrencySuccess(CurrencySelectSuccessEvent event) {
        tv_currency.setText(event.beanFieldChildItem.name);
        currencyValue = event.beanFieldChildItem.value;
        currentCurrency = event.beanFieldChildItem;
    }

    @Subscribe
    public void selectDateSuccess(SelectDateSuccessEvent event) {
        // timeStr is treated as a year and month. Appending "-01" gives the first day of that
        // month, so it parses with the yyyy-MM-dd pattern used on save. Events of other types are
        // ignored but still logged.
        if (event.type == SelectDateSuccessEvent.Type_InvestTime) {
            investTime = event.timeStr + "-01";
            tv_investtime.setText(event.timeStr);
        }
        PemLog.pLog("birthday", "时间戳为：" + investTime + "date: " + event.timeStr);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invest_case_add;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opts this screen into EventBus binding, which the @Subscribe selection handlers rely on.
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initViewsAndEvents() {
        // Defaults to -1 when the extra is missing, which later finishes the activity.
        intentType = getIntent().getIntExtra("intent_type", -1);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the required fields in order and reports only the first empty one. The
                // amount is optional, but once an amount is entered a currency is required.
                if (TextUtils.isEmpty(et_companyname.getText().toString())) {
                    toast("请输入已投企业");
                } else if (TextUtils.isEmpty(et_productname.getText().toString())) {
                    toast("请输入投资机构");
                } else if (TextUtils.isEmpty(tv_investtime.getText().toString())) {
                    toast("请选择投资时间");
                } else if (TextUtils.isEmpty(tv_turnzj.getText().toString())) {
                    toast("请选择投资轮次");
                } else if (!TextUtils.isEmpty(et_amount.getText().toString()) && TextUtils.isEmpty(tv_currency.getText().toString())) {
                    toast("请选择投资币种");
                } else {

                    // Formatting and re-parsing today strips the time of day. Because investTime
                    // is always the first of a month, any past or current month passes and the
                    // first of a later month is rejected.
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date curDate = sdf.parse(sdf.format(new Date()));
                        Date investDate = sdf.parse(investTime);
                        if (investDate.after(curDate)) {
                            toast("投资时间不能大于本月！");
                        } else {
                            // Re-formatting the parsed date makes sure the request always carries
                            // yyyy-MM-dd.
                            save(sdf.format(investDate));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (intentType == intentType_Add) {
            ctitle.setTitle(R.string.activity_personla_info_invest_case_add);
        } else if (intentType == intentType_Edit) {
            ctitle.setTitle(R.string.activity_personla_info_invest_case_edit);
        } else {
            // finish() does not return from this method, so setUpViews and initEvent still run
            // afterwards.
            finish();
        }
        setUpViews();
        initEvent();
    }

    /**
     * The remaining base-class hooks give no loading view, no custom transition, no network or
     * EventCenter handling and no translucent status bar.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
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
}
