/*
 * Shows a small menu screen of three rows, each of which starts another activity, and closes
 * itself when a GoNiMingSheQuEvent is posted. initViewsAndEvents dereferences every injected view,
 * so they must be bound before it runs. It sets the title, wires the back action to finish, and
 * attaches one click listener per row.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.find.NiMingTongZhiActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.GoNiMingSheQuEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public class WoDeNiMingXinXiActivity extends BaseActivity {

    @InjectView(R.id.ct_wdnmxx)
    CustomTitle ct_wdnmxx;
    @InjectView(R.id.ll_wo_fa_bu_de)
    LinearLayout ll_wo_fa_bu_de;
    @InjectView(R.id.ll_wo_can_yu_de)
    LinearLayout ll_wo_can_yu_de;
    @InjectView(R.id.ll_ni_ming_tong_zhi)
    LinearLayout ll_ni_ming_tong_zhi;

    @Override
    protected boolean isBindEventBusHere() {
        // GoNiMingSheQu below is a @Subscribe handler, and EventBus only delivers events to
        // registered subscribers.
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wo_de_ni_ming_xin_xi;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

        ct_wdnmxx.setTitle("我的吐槽");
        ct_wdnmxx.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first two rows open the same activity and differ only in the type extra and in the
        // analytics event id logged before starting it.
        ll_wo_fa_bu_de.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "wd_wdnmdt_01_1");
                Intent intent = new Intent(context, WoFaBuCanYuDeNiMingXinXiActivity.class);
                intent.putExtra("type", "我发布的");
                startActivity(intent);
            }
        });

        ll_wo_can_yu_de.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "wd_wdnmdt_02_1");
                Intent intent = new Intent(context, WoFaBuCanYuDeNiMingXinXiActivity.class);
                intent.putExtra("type", "我参与的");
                startActivity(intent);
            }
        });

        // Unlike the two rows above, this one logs no analytics event and passes no extras.
        ll_ni_ming_tong_zhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NiMingTongZhiActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Connectivity changes are ignored, since nothing on this screen is fetched over the network.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Any GoNiMingSheQuEvent closes this screen, and the event object itself is not read.
     */
    @Subscribe
    public void GoNiMingSheQu(GoNiMingSheQuEvent goNiMingSheQuEvent) {
        finish();
    }



    /**
     * Events from EventCenter are ignored, so only the EventBus subscriber above reacts to
     * anything.
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
