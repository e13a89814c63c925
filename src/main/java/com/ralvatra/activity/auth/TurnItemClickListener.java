/*
 * Opens the shared phase/round picker from any cell of the auth page's round grid, passing the
 * current turnValues under myturnsList. The clicked position is ignored.
 */
package com.ralvatra.activity.auth;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点关注轮次的任一格：打开轮次选择页，带上已选的值
 */
class TurnItemClickListener implements AdapterView.OnItemClickListener {

    private final InvestorAuthOneActivity activity;

    TurnItemClickListener(InvestorAuthOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, InvestorAuthPhaseActivity.class);
        // PhaseItemClickListener opens this same activity with Phase, so this extra is what
        // separates the two uses.
        intent.putExtra("intent_type", "Turn");
        intent.putStringArrayListExtra("myturnsList", activity.turnValues);
        activity.startActivity(intent);
    }
}
