/*
 * Shows the user's honor rank and task list. initViewsAndEvents reads the username and bitmap
 * extras, wires the title action and the details row to other screens, styles the progress bar,
 * and creates a HonorAdapter with an empty task list. Every onResume posts the myGlory request and
 * shows a progress dialog. HonorListCallback closes the dialog; on resultcode 1 it maps ranktype
 * to the current and next rank labels and icon, sets the score labels and the progress range, and
 * passes the task list to the adapter.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.HonorAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHonor;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.SaundProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的荣耀
 */

public class HonorActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.spb_honor)
    SaundProgressBar spb_honor;
    @InjectView(R.id.ll_honor_detiail)
    LinearLayout ll_honor_detiail;
    @InjectView(R.id.rv_honor)
    RecyclerView rv_honor;
    @InjectView(R.id.iv_rank)
    ImageView iv_rank;


    @InjectView(R.id.tv_current_score)
    TextView tv_current_score;
    @InjectView(R.id.tv_after_score)
    TextView tv_after_score;

    private HonorAdapter honorAdapter;
    /**
     * Both fields come from the launching intent and are handed to the adapter. Either one is null
     * if its extra was absent.
     */
    private String username;
    private Bitmap bitmap;

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_honor;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        bitmap = intent.getParcelableExtra("bitmap");
        ctitle.setTitle("我的荣耀");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-side 明细 action logs an analytics event before opening HonorDetailActivity.
        ctitle.setRightText("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "wd_wdry_02_2");
                startActivity(new Intent(context, HonorDetailActivity.class));
            }
        });
        Drawable progressIndicator = getResources().getDrawable(R.drawable.progress_indicator);
        // The bounds are made 5 pixels wider than the drawable's intrinsic width; a 20 px
        // indicator, for example, gets bounds from 0 to 25.
        progressIndicator.setBounds(new Rect(0, 0, progressIndicator.getIntrinsicWidth() + 5, progressIndicator.getIntrinsicHeight()));
        spb_honor.setProgressIndicator(progressIndicator);
        ll_honor_detiail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "wd_wdry_03_2");
                startActivity(new Intent(context, HonerGradeActivity.class));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_honor.setHasFixedSize(true);
        rv_honor.setLayoutManager(layoutManager);
        // Turned off so this RecyclerView does not take part in nested scrolling with its parent.
        rv_honor.setNestedScrollingEnabled(false);
        // Starts with an empty list, so task rows appear only after setData runs in the callback.
        honorAdapter = new HonorAdapter(context, new ArrayList<BeanHonor.TaskListBean>(), bitmap, username);
        rv_honor.setAdapter(honorAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once at setup reloads the scores each time the screen returns
        // to the foreground, for example after HonorDetailActivity or HonerGradeActivity closes.
        initData();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        HttpUtils.postJson("http://api-server.example/api/investortask/myGlory", params, new HonorListCallback(context), context);
        // The dialog is shown after the request is queued. Both callback paths dismiss it unless
        // the activity is finishing.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
    }

    private class HonorListCallback extends BaseStringCallback {

        HonorListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            // The dialog is dismissed before the body checks, so a malformed body or a cleared
            // continueFlag still removes it.
            showRoundProcessDialogCancel();
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            if (!TextUtils.isEmpty(response)) {
                BeanHonor beanHonor = JSON.parseObject(response, BeanHonor.class);
                if (beanHonor.resultcode == 1) {

                    // Only score has an initializer; the other three are assigned from the bean on
                    // the lines that follow.
                    int currentScore, afterScore, ranktype, score = 0;
                    ranktype = beanHonor.ranktype;
                    score = beanHonor.score;
                    currentScore = beanHonor.currentScore;
                    afterScore = beanHonor.afterScore;
                    String currentRank = "";
                    String afterRank = "";
                    List<BeanHonor.TaskListBean> list = beanHonor.taskList;


                    // ranktype 1 to 4 each set the current rank, the next rank and the icon. Case
                    // 5 uses the same label for both and sets afterScore to score, which fills the
                    // bar. Any other value leaves both labels empty and the icon unchanged.
                    switch (ranktype) {
                        case 1:
                            currentRank = "青铜";
                            afterRank = "白银";
                            iv_rank.setImageResource(R.mipmap.icon_brass);
                            break;
                        case 2:
                            currentRank = "白银";
                            afterRank = "黄金";
                            iv_rank.setImageResource(R.mipmap.icon_silver);
                            break;
                        case 3:
                            currentRank = "黄金";
                            afterRank = "钻石";
                            iv_rank.setImageResource(R.mipmap.icon_gold);
                            break;
                        case 4:
                            currentRank = "钻石";
                            afterRank = "荣耀";
                            iv_rank.setImageResource(R.mipmap.icon_diamonds);
                            break;
                        case 5:
                            currentRank = "荣耀";
                            afterRank = "荣耀";
                            iv_rank.setImageResource(R.mipmap.icon_glory);
                            afterScore = score;
                            break;
                        default:
                            break;
                    }
                    // The labels read as rank(threshold). For example, ranktype 2 with
                    // currentScore 1000 and afterScore 3000 shows 白银(1000) and 黄金(3000).
                    tv_current_score.setText(currentRank + "(" + currentScore + ")");
                    tv_after_score.setText(afterRank + "(" + afterScore + ")");

                    // The bar measures progress within the current band. With currentScore 1000,
                    // afterScore 3000 and score 1800, max is 2000 and progress is 800, which is
                    // 40%. setStartProgress receives the band start, 1000.
                    spb_honor.setMax(afterScore - currentScore);
                    spb_honor.setProgress(score - currentScore);
                    spb_honor.setStartProgress(currentScore);
                    // Replaces the adapter's task rows with the parsed taskList as it came in the
                    // response.
                    honorAdapter.setData(list);
                }
            }
        }
    }

}
