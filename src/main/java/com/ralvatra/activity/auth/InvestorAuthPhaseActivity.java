/*
 * Lets the user pick several items from one of two lists held by the application, chosen by the
 * "intent_type" extra: phases ("Phase") in two columns, or rounds (any other value) in three.
 * Items already chosen arrive as string values in an intent extra and are marked selected before
 * the grid is shown. Taps in the grid go to a PhaseItemClickListener given this activity. The
 * title's save action gathers every marked item, posts them on the default EventBus as a
 * FieldSelectedEvent tagged "Phase" or "Turn", then closes the screen.
 */
package com.ralvatra.activity.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity.TransitionMode;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.FieldSelectedEvent;
import com.ralvatra.network.netstatus.NetUtils.NetType;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LineGridView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InvestorAuthPhaseActivity extends BaseActivity {

    /**
     * Set once in initViews from the "intent_type" extra; loadItems and the save listener both
     * branch on it, so it must be set before either runs.
     */
    String type;

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.gv_phase)
    LineGridView gv_phase;

    com.universallist.adapter.i<BeanFieldChildItem> adapter;

    List<BeanFieldChildItem> sourceItems = new ArrayList<>();       //所有阶段 或者所有轮次
    List<BeanFieldChildItem> selectedItems = new ArrayList<>();     //已选的

    /**
     * Values passed in by the caller; an item is marked selected when its value is contained here.
     */
    private List<String> selectedValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investorauth_phase;
    }

    @Override
    protected void onInitBundle(Bundle bundle) {

    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void initViews() {
        // A missing or empty type closes the screen and returns before any view is set up, so
        // loadItems never sees a null type.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_type"))) {
            type = getIntent().getStringExtra("intent_type");
        } else {
            finish();
            return;
        }

        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        if (type.equals("Phase")) {
            ctitle.setTitle(R.string.activity_investorauth_focusphase_trim);
            gv_phase.setNumColumns(2);
        } else {
            ctitle.setTitle(R.string.activity_investorauth_focusturns_trim);
            gv_phase.setNumColumns(3);
        }

        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is read from each item's isSeleccted flag at save time, so the posted
                // list follows the flags as they stand when save is tapped.
                for (BeanFieldChildItem temp : sourceItems) {
                    if (temp.isSeleccted) {
                        selectedItems.add(temp);
                    }
                }
                if (type.equals("Phase")) {
                    EventBus.getDefault().post(new FieldSelectedEvent("Phase", selectedItems));
                } else {
                    EventBus.getDefault().post(new FieldSelectedEvent("Turn", selectedItems));
                }
                finish();
            }
        });

        loadItems();
    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    @Override
    protected void onNetworkChanged(NetType netType) {

    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected View getCustomView() {
        return null;
    }

    @Override
    protected void onEventReceived(ActivityEvent event) {

    }


    private void loadItems() {

        if (type.equals("Phase")) {
            sourceItems = PemApplication.getInstance().getPhasesList();
            //已经选择过的回显处理
            if (getIntent().getStringArrayListExtra("myphasesList") != null && getIntent().getStringArrayListExtra("myphasesList").size() > 0) {
                // Reached only when the extra is non-null and non-empty; otherwise no flag is set
                // here. For example, if the extra holds one value equal to one item's value, only
                // that item is marked.
                selectedValues = getIntent().getStringArrayListExtra("myphasesList");
                for (BeanFieldChildItem temp : sourceItems) {
                    if (selectedValues.contains(temp.value)) {
                        temp.isSeleccted = true;
                    }
                }
            }
        } else {
            sourceItems = PemApplication.getInstance().getTurnList();
            if (getIntent().getStringArrayListExtra("myturnsList") != null && getIntent().getStringArrayListExtra("myturnsList").size() > 0) {
                selectedValues = getIntent().getStringArrayListExtra("myturnsList");
                for (BeanFieldChildItem temp : sourceItems) {
                    if (selectedValues.contains(temp.value)) {
                        temp.isSeleccted = true;
                    }
                }
            }
        }
        // The adapter gets this same sourceItems list, so the flags set above show in the grid.
        adapter = new FocusFieldAdapter(this, context, sourceItems, R.layout.item_focus_field);
        gv_phase.setAdapter(adapter);
        gv_phase.setOnItemClickListener(new PhaseItemClickListener(this));
    }


}
