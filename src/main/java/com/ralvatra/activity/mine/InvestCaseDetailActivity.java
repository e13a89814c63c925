/*
 * Shows one investment record read-only. The record from the "ex_info" extra supplies the key,
 * getDetail fetches the full entity, and initDetail writes it into labelled rows. The edit icon
 * opens InvestCaseAddActivity in edit mode with the current record. A RefershExEvent, which that
 * screen posts after a successful save, makes this screen fetch the record again so the shown
 * values match what was saved.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanInvestCase;
import com.ralvatra.bean.BeanInvestCaseDetail;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershExEvent;
import com.ralvatra.network.InvestCaseDetailCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.AmountEditLayout;
import com.ralvatra.view.combinelayout.ExUniversalNoEditLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class InvestCaseDetailActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.layout_companyname)
    ExUniversalNoEditLayout layout_companyname;
    @InjectView(R.id.layout_productname)
    ExUniversalNoEditLayout layout_productname;
    @InjectView(R.id.layout_investtime)
    ExUniversalNoEditLayout layout_investtime;
    @InjectView(R.id.layout_turnzj)
    ExUniversalNoEditLayout layout_turnzj;
    @InjectView(R.id.layout_amount)
    AmountEditLayout layout_amount;

    /**
     * Starts as the extra's record and is replaced by each fetched entity; it is null when the
     * extra is missing.
     */
    private BeanInvestCase investCaseEx;

    /**
     * Sets the row labels and disables the value text of the time and amount rows so they cannot
     * be edited here.
     */
    private void setUpViews() {
        layout_companyname.getNameText().setText(R.string.invest_case_companyname);
        layout_productname.getNameText().setText(R.string.invest_case_productname);
        layout_investtime.getNameText().setText(R.string.invest_case_investtime);
        layout_investtime.getValueText().setEnabled(false);
        layout_turnzj.getNameText().setText(R.string.invest_case_turnzj);
        layout_amount.getNameText().setText(R.string.invest_case_amount);
        layout_amount.getNameText().setBackgroundColor(getResources().getColor(R.color.white));
        layout_amount.getValueText().setEnabled(false);

    }

    /**
     * Requests the record by investCaseEx.zj; callers first check that investCaseEx is not null.
     * The callback is created with TYPE_DETAIL.
     */
    private void getDetail() {
        Map<String, Object> requestbaen = new HashMap<>();
        requestbaen.put("zj", investCaseEx.zj);
        postJson("http://api.invest.example/api/myevent/getDetail", requestbaen, new InvestCaseDetailCallback(context, InvestCaseDetailCallback.TYPE_DETAIL));
    }

    @SuppressLint("SetTextI18n")
    public void initDetail(BeanInvestCaseDetail result) {
        investCaseEx = result.entity;
        layout_companyname.getValueText().setText(investCaseEx.companyname);
        layout_productname.getValueText().setText(investCaseEx.productname);
        // investtime must be a numeric timestamp string, or Long.parseLong throws; only the year
        // and month are shown.
        layout_investtime.getValueText().setText(TimeUtils.parseDateyyyy_MM(Long.parseLong(investCaseEx.investtime)));
        layout_turnzj.getValueText().setText(investCaseEx.turn);
        // The amount row is written only when both the currency and the amount are non-empty. For
        // example, currency "USD" and amount "100" show "USD100". Otherwise the row keeps whatever
        // text it already had.
        if (!TextUtils.isEmpty(investCaseEx.currency) && !TextUtils.isEmpty(investCaseEx.amount))
            layout_amount.getValueText().setText(investCaseEx.currency + investCaseEx.amount);
    }

    @Subscribe
    public void notifyData(RefershExEvent event) {
        // Skips the refetch when no record was passed in, because getDetail needs its zj.
        if (investCaseEx != null){
            getDetail();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invest_case_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // May be null if the extra was absent; in that case nothing is fetched and the edit button
        // passes null on.
        investCaseEx = (BeanInvestCase) getIntent().getSerializableExtra("ex_info");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightImage(R.mipmap.icon_edit_red_big, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvestCaseAddActivity.class);
                // After a fetch this is the entity from initDetail, so the edit form receives the
                // latest values.
                intent.putExtra("ex_info", investCaseEx);
                intent.putExtra("intent_type", InvestCaseAddActivity.intentType_Edit);
                startActivity(intent);
            }
        });
        ctitle.setTitle(R.string.activity_personla_info_invest_case_detail);
        setUpViews();
        if (investCaseEx != null){
            getDetail();
        }

    }

    /**
     * The remaining base-class hooks give no loading view, no transition, no network or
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
