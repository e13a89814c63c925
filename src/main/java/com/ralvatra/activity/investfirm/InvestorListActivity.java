/*
 * Hosts an InvestorFragment, created with argument 0, in R.id.container.
 */
package com.ralvatra.activity.investfirm;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.fragment.InvestorFragment;

/**
 * 投资人列表：承载 InvestorFragment（其返回按钮关闭本页）
 */
public class InvestorListActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_investor_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // After a configuration change the FragmentManager restores the earlier fragment. Adding
        // only when the container is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, InvestorFragment.newInstance(0))
                    .commit();
        }
    }
}
