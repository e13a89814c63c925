/*
 * Screen for entering or editing one entry of a project's financing history: time, round,
 * currency, amount and investor. Time, round and currency are chosen through popup windows. Their
 * results come back as event-bus events, and the @Subscribe methods handle them by updating both
 * the label and the held selection; amount and investor are typed. Intent extras, when present,
 * prefill the form, and a non-empty index switches it to edit mode. Saving checks that all five
 * fields are non-blank, posts an UpdateEditProjectFinancingAddHistoryEvent carrying the values and
 * the index, then closes the screen.
 */
package com.ralvatra.activity.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.UpdateEditProjectFinancingAddHistoryEvent;
import com.ralvatra.events.CurrencySelectSuccessEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.events.TurnSelectSuccessEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.CurrencyPopupWindow;
import com.ralvatra.view.custompopupwindow.DatePickerPopupWindow;
import com.ralvatra.view.custompopupwindow.TurnsPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加融资历史
 */
public class AddFinancingHistoryActivity extends BaseActivity {


    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_time)
    LinearLayout ll_time;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.ll_turn)
    LinearLayout ll_turn;
    @InjectView(R.id.tv_turn)
    TextView tv_turn;
    @InjectView(R.id.ll_currency)
    LinearLayout ll_currency;
    @InjectView(R.id.tv_currency)
    TextView tv_currency;
    @InjectView(R.id.ll_money)
    LinearLayout ll_money;
    @InjectView(R.id.et_money)
    EditText et_money;
    @InjectView(R.id.ll_investor)
    LinearLayout ll_investor;
    @InjectView(R.id.et_investor)
    EditText et_investor;

    /**
     * Round and currency selections as objects holding a display name and a value. Both start
     * empty, are filled from intent extras or replaced whole by popup events, and are sent as they
     * are in the save event.
     */
    private BeanFieldChildItem currentTurn = new BeanFieldChildItem();
    private BeanFieldChildItem currentCurrency = new BeanFieldChildItem();


    private String index;//编辑已有融资历史时传入的索引，非空则为编辑


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_financing_history;
    }

    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle("添加融资历史");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Validation runs in form order and stops at the first blank field, so only one toast
        // shows per tap. The checks read the labels, not currentTurn or currentCurrency.
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(tv_time.getText().toString().trim())) {
                    toast("请选择融资时间");
                    return;
                }

                if (TextUtils.isEmpty(tv_turn.getText().toString().trim())) {
                    toast("请选择融资轮次");
                    return;
                }

                if (TextUtils.isEmpty(tv_currency.getText().toString().trim())) {
                    toast("请选择融资币种");
                    return;
                }

                if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
                    toast("请填写融资金额");
                    return;
                }

                if (TextUtils.isEmpty(et_investor.getText().toString().trim())) {
                    toast("请填写投资方");
                    return;
                }

                // index is null when adding, since it is only assigned from a non-empty extra, so
                // receivers can tell an edit from a new entry by it.
                EventBus.getDefault().post(new UpdateEditProjectFinancingAddHistoryEvent(tv_time.getText().toString().trim(), currentTurn, currentCurrency, et_money.getText().toString().trim(), et_investor.getText().toString().trim(),index));

                hideInputMethod();

                finish();


            }
        });

        // Prefill runs after the listeners are set up. Each extra is applied only when non-empty,
        // so a missing key leaves its field blank for a new entry.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INDEX))) {
            index = getIntent().getStringExtra(INDEX);
            ctitle.setTitle("编辑融资历史");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(TIME))) {
            String time = getIntent().getStringExtra(TIME);
            tv_time.setText(time);
        }

        // TURN holds the round's value and TURN_NAME its display text. Only TURN is tested, so a
        // value without a name leaves the label blank, and saving then asks for a round again.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(TURN))) {
            String turn = getIntent().getStringExtra(TURN);
            String turnName = getIntent().getStringExtra(TURN_NAME);
            currentTurn.name = turnName;
            currentTurn.value = turn;
            tv_turn.setText(turnName);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(CURRENCY))) {
            String currency = getIntent().getStringExtra(CURRENCY);
            String currencyName = getIntent().getStringExtra(CURRENCY_NAME);
            currentCurrency.name = currencyName;
            currentCurrency.value = currency;
            tv_currency.setText(currencyName);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(MONEY))) {
            String money = getIntent().getStringExtra(MONEY);
            et_money.setText(money);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(INVESTOR))) {
            String investor = getIntent().getStringExtra(INVESTOR);
            et_investor.setText(investor);
        }


        // Each picker hides the keyboard first, then opens a popup anchored at the tapped row. The
        // chosen value comes back later through an event, not as a return value.
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                // Type_InvestTime tags the request so that selectDateSuccess accepts only dates
                // from this picker and ignores other date events on the bus.
                DatePickerPopupWindow window = new DatePickerPopupWindow(context, SelectDateSuccessEvent.Type_InvestTime);
                window.showAtLocation(v);
            }
        });

        ll_turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                // The current selection object is handed to the popup. After a pick,
                // selectTrunSuccess swaps in the event's object, so the next popup receives the
                // new one.
                TurnsPopupWindow turnsPopupWindow = new TurnsPopupWindow(context, currentTurn);
                turnsPopupWindow.showAtLocation(v);
            }
        });

        ll_currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                CurrencyPopupWindow currencyPopupWindow = new CurrencyPopupWindow(context, currentCurrency);
                currencyPopupWindow.showAtLocation(v);
            }
        });

    }

    /**
     * Replaces the selection reference rather than copying its fields, then shows its name on the
     * label.
     */
    @Subscribe
    public void selectTrunSuccess(TurnSelectSuccessEvent event) {
        currentTurn = event.beanFieldChildItem;
        tv_turn.setText(currentTurn.name);
    }

    @Subscribe
    public void selectCurrencySuccess(CurrencySelectSuccessEvent event) {
        currentCurrency = event.beanFieldChildItem;
        tv_currency.setText(currentCurrency.name);
    }

    @Subscribe
    public void selectDateSuccess(SelectDateSuccessEvent event) {
        if (event.type == SelectDateSuccessEvent.Type_InvestTime) {
            tv_time.setText(event.timeStr);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    //投资轮次
    public static final String TURN = "turn";
    /**
     * Intent extra keys read in initViewsAndEvents. A caller editing an entry sets INDEX plus any
     * of the others, putting codes under TURN and CURRENCY and display text under the _NAME keys.
     */
    public static final String TURN_NAME = "turnName";
    public static final String CURRENCY = "currency";
    public static final String CURRENCY_NAME = "currencyName";
    public static final String INDEX = "index";
    public static final String TIME = "time";
    public static final String MONEY = "money";
    public static final String INVESTOR = "investor";
}
