/*
 * One listener class serves two screens, and the constructor used decides which: only one of the
 * two activity fields is ever set. On the auth page, any cell click opens the picker with the
 * current phaseValues. On the picker, a click flips that item's flag and refreshes the adapter.
 */
package com.ralvatra.activity.auth;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvatra.bean.BeanFieldChildItem;

/**
 * 认证页（InvestorAuthOneActivity）：点关注阶段的任一格，打开阶段选择页并带上已选的值；
 * 选择页（InvestorAuthPhaseActivity）：点一格切换选中
 */
class PhaseItemClickListener implements AdapterView.OnItemClickListener {

    private InvestorAuthOneActivity authActivity;
    private InvestorAuthPhaseActivity phaseActivity;

    PhaseItemClickListener(InvestorAuthOneActivity activity) {
        this.authActivity = activity;
    }

    PhaseItemClickListener(InvestorAuthPhaseActivity activity) {
        this.phaseActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // authActivity is non-null only when the auth-page constructor was used, so this null
        // check selects the mode.
        if (authActivity != null) {
            Intent intent = new Intent(authActivity, InvestorAuthPhaseActivity.class);
            intent.putExtra("intent_type", "Phase");
            // The clicked position is not used here; the picker gets the whole chosen list under
            // myphasesList. intent_type is Phase because TurnItemClickListener opens the same
            // activity with Turn.
            intent.putStringArrayListExtra("myphasesList", authActivity.phaseValues);
            authActivity.startActivity(intent);
        } else {
            // position indexes sourceItems directly, so the picker's grid adapter must be built
            // over that same list.
            BeanFieldChildItem item = phaseActivity.sourceItems.get(position);
            item.isSeleccted = !item.isSeleccted;
            phaseActivity.adapter.notifyDataSetChanged();
        }
    }
}
