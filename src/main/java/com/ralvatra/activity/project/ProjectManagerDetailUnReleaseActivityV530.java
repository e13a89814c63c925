/*
 * Shows the detail of a project that is not yet released. Its data comes either from a JSON string
 * passed in the intent or from a request that posts the project key to one of two endpoints.
 * initViewsAndEvents reads the project extra, wires back navigation and a scroll listener that
 * fades the toolbar in, then starts loading; the parsed bean goes to setData. setData fills the
 * header, the text sections and four lists, each list with its own adapter, then sets the bottom
 * button and note from the status fields. beanProject, read from the intent, is shared by the
 * request, the toolbar title and the edit buttons.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.MutiPhotoViewActivity;
import com.ralvatra.adapter.ProjectTeamAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanTianyanchaCompany;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * setData runs once for the screen's lifetime: either right after the intent JSON is parsed, or
 * when the network reply arrives.
 */
public class ProjectManagerDetailUnReleaseActivityV530 extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.tv_title)
    TextView tv_title;

    /*****************************************************************************************/
    // 按钮
    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Shared action button. Its text, background, enabled state and click handler are all set by
     * the status switches in setData.
     */
    @InjectView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Scrolling this view drives the toolbar fade set up in initEvent.
     */
    @InjectView(R.id.nsv_main)
    NestedScrollView nsv_main;
    /**
     * Root layout that requests focus when the screen starts.
     */
    @InjectView(R.id.rl_main)
    RelativeLayout rl_main;
    /*****************************************************************************************/
    // 项目名称
    @InjectView(R.id.tv_xiang_mu_ming_cheng)
    TextView tv_xiang_mu_ming_cheng;
    // 行业
    @InjectView(R.id.tv_hang_ye)
    TextView tv_hang_ye;
    /**
     * Divider between industry and city. setData hides it when either text is empty and never
     * shows it again.
     */
    @InjectView(R.id.v_hy_cs)
    View v_hy_cs;
    // 城市
    @InjectView(R.id.tv_cheng_shi)
    TextView tv_cheng_shi;
    // 简介
    @InjectView(R.id.tv_jian_jie)
    TextView tv_jian_jie;
    // 轮次
    @InjectView(R.id.tv_lun_ci)
    TextView tv_lun_ci;
    // 金额
    @InjectView(R.id.tv_jin_e)
    TextView tv_jin_e;
    // 比例
    @InjectView(R.id.tv_bi_li)
    TextView tv_bi_li;
    // 说明
    @InjectView(R.id.ll_shuo_ming)
    LinearLayout ll_shuo_ming;
    /**
     * Heading of the note panel; its text depends on which status case applies.
     */
    @InjectView(R.id.tv_shuo_ming_title)
    TextView tv_shuo_ming_title;
    @InjectView(R.id.tv_shuo_ming)
    TextView tv_shuo_ming;
    /*****************************************************************************************/
    /*
     * 一、基础信息
     *
     * */
    // 参与活动
    @InjectView(R.id.ll_can_yu_huo_dong)
    LinearLayout ll_can_yu_huo_dong;
    /**
     * Activity name. When it is empty, the whole container above is hidden rather than this view.
     */
    @InjectView(R.id.tv_can_yu_huo_dong)
    TextView tv_can_yu_huo_dong;
    // 基础信息
    @InjectView(R.id.ll_ji_chu_xin_xi)
    LinearLayout ll_ji_chu_xin_xi;
    // 推荐理由
    @InjectView(R.id.ll_tui_jian_li_you)
    LinearLayout ll_tui_jian_li_you;
    @InjectView(R.id.tv_tui_jian_li_you)
    TextView tv_tui_jian_li_you;
    // 公司简介
    @InjectView(R.id.ll_gong_si_jian_jie)
    LinearLayout ll_gong_si_jian_jie;
    @InjectView(R.id.tv_gong_si_jian_jie)
    TextView tv_gong_si_jian_jie;
    // 业务描述
    @InjectView(R.id.ll_ye_wu_miao_shu)
    LinearLayout ll_ye_wu_miao_shu;
    @InjectView(R.id.tv_ye_wu_miao_shu)
    TextView tv_ye_wu_miao_shu;
    // 项目亮点
    @InjectView(R.id.ll_xiang_mu_liang_dian)
    LinearLayout ll_xiang_mu_liang_dian;
    @InjectView(R.id.tv_xiang_mu_liang_dian)
    TextView tv_xiang_mu_liang_dian;
    // 里程碑
    @InjectView(R.id.ll_li_cheng_bei)
    LinearLayout ll_li_cheng_bei;
    /**
     * Milestone list; it only gets an adapter when the bean has events.
     */
    @InjectView(R.id.rv_li_cheng_bei)
    RecyclerView rv_li_cheng_bei;
    // 产品服务
    @InjectView(R.id.ll_chan_pin)
    LinearLayout ll_chan_pin;
    /**
     * Product list; it only gets an adapter when the first product has a name.
     */
    @InjectView(R.id.rv_chan_pin)
    RecyclerView rv_chan_pin;

    /*****************************************************************************************/
    /*
     * 二、命脉分析
     * */
    // 核心价值
    @InjectView(R.id.ll_he_xin_jia_zhi)
    LinearLayout ll_he_xin_jia_zhi;
    @InjectView(R.id.tv_he_xin_jia_zhi)
    TextView tv_he_xin_jia_zhi;
    // 商业模式
    @InjectView(R.id.ll_shang_ye_mo_shi)
    LinearLayout ll_shang_ye_mo_shi;
    @InjectView(R.id.tv_shang_ye_mo_shi)
    TextView tv_shang_ye_mo_shi;
    // 可比公司
    @InjectView(R.id.ll_ke_bi_gong_si)
    LinearLayout ll_ke_bi_gong_si;
    @InjectView(R.id.tv_ke_bi_gong_si)
    TextView tv_ke_bi_gong_si;
    /*****************************************************************************************/
    /*
     * 三、市场分析
     * */
    // 市场
    @InjectView(R.id.ll_shi_chang)
    LinearLayout ll_shi_chang;
    // 市场机会
    @InjectView(R.id.ll_shi_chang_ji_hui)
    LinearLayout ll_shi_chang_ji_hui;
    @InjectView(R.id.tv_shi_chang_ji_hui)
    TextView tv_shi_chang_ji_hui;
    // 规模前景
    @InjectView(R.id.ll_gui_mo_qian_li)
    LinearLayout ll_gui_mo_qian_li;
    @InjectView(R.id.tv_gui_mo_qian_li)
    TextView tv_gui_mo_qian_li;
    // 必类要素
    @InjectView(R.id.ll_bi_lei_yao_su)
    LinearLayout ll_bi_lei_yao_su;
    @InjectView(R.id.tv_bi_lei_yao_su)
    TextView tv_bi_lei_yao_su;
    // 对手分析
    @InjectView(R.id.ll_dui_shou_fen_xi)
    LinearLayout ll_dui_shou_fen_xi;
    @InjectView(R.id.tv_dui_shou_fen_xi)
    TextView tv_dui_shou_fen_xi;
    /*****************************************************************************************/
    /*
     * 四、竞争力分析
     * */
    // 竞争优势
    @InjectView(R.id.ll_jing_zheng_you_shi)
    LinearLayout ll_jing_zheng_you_shi;
    @InjectView(R.id.tv_jing_zheng_you_shi)
    TextView tv_jing_zheng_you_shi;
    // 战略计划
    @InjectView(R.id.ll_zhan_lue_ji_hua)
    LinearLayout ll_zhan_lue_ji_hua;
    @InjectView(R.id.tv_zhan_lue_ji_hua)
    TextView tv_zhan_lue_ji_hua;
    // 运营数据
    @InjectView(R.id.ll_yun_ying_shu_ju)
    LinearLayout ll_yun_ying_shu_ju;
    @InjectView(R.id.tv_yun_ying_shu_ju)
    TextView tv_yun_ying_shu_ju;
    /*****************************************************************************************/
    /*
     * 五、团队分析
     * */
    // 团队
    @InjectView(R.id.ll_tuan_dui)
    LinearLayout ll_tuan_dui;
    // 团队介绍
    @InjectView(R.id.tv_tuan_dui_jie_shao)
    TextView tv_tuan_dui_jie_shao;
    // 团队列表
    @InjectView(R.id.rv_tuan_dui)
    RecyclerView rv_tuan_dui;
    /*****************************************************************************************/
    // 融资数据
    @InjectView(R.id.ll_rong_zi_shu_ju)
    LinearLayout ll_rong_zi_shu_ju;
    /**
     * Funding history list, drawn with connector lines between rows.
     */
    @InjectView(R.id.rv_rong_zi_shu_ju)
    RecyclerView rv_rong_zi_shu_ju;
    /*****************************************************************************************/

    @Override
    protected int getContentViewLayoutID() {
        // Layout that must contain every id injected in this class.
        return R.layout.activity_project_manager_detail_un_release_v530;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Runs its steps in order: window styling, reading the project, focus, listeners, then data.
     */
    @Override
    protected void initViewsAndEvents() {
        // The window setup only runs on API 23 and above. It lets the content draw behind the
        // status bar and makes the bar transparent, so the header image shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent flag added above is cleared again before the colour is set, because
            // setStatusBarColor only takes effect while FLAG_TRANSLUCENT_STATUS is off and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true);
        }

        // beanProject stays null when the extra is missing. The request, the toolbar title and the
        // edit buttons all read it, so callers need to pass it.
        if(getIntent().getSerializableExtra("project") != null){
            beanProject = (BeanProject) getIntent().getSerializableExtra("project");
        }

        // Giving the root focus first keeps a child such as a list from taking it, which would
        // make the scroll view jump to that child.
        rl_main.setFocusable(true);
        rl_main.setFocusableInTouchMode(true);
        rl_main.requestFocus();

        // Listeners are set before data loads. With JSON in the intent, initData fills the views
        // synchronously before this method returns.
        initEvent();
        initData();
    }

    /**
     * Wires the back button and the toolbar fade. The only project data it reads is the name,
     * shown once the header is scrolled past.
     */
    private void initEvent() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 获取图片的高度
        int bitmapHeight = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_mine_top_bg).getHeight();

        // The height of the header image, decoded once above, sets the scroll distance over which
        // the toolbar fades in; the listener captures that value.
        nsv_main.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // There are three bands. At the top, the toolbar is transparent with no title.
                // Within the fade range, alpha grows linearly. Beyond the range, the toolbar is
                // opaque and shows the project name.
                if (scrollY <= 0) {//滚动距离小于等于0的时候
                    toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));//全透明
                    tv_title.setText("");
                } else if (scrollY <= bitmapHeight - toolbar.getHeight()) {//滚动距离小于等于图片到toolbar距离
                    // Example: a 600 px image and a 100 px toolbar give a range of 500. A scrollY
                    // of 250 gives a scale of 0.5 and an alpha of 127.5, cast to 127. If the image
                    // is no taller than the toolbar, the range is zero or less, so this branch
                    // never matches for positive scrollY and the toolbar turns opaque at once.
                    float scale = (float) scrollY / (bitmapHeight - toolbar.getHeight());//算出滚动距离所占比例
                    float alpha = (255 * scale);//算出应该的透明度
                    tv_title.setText("");
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//设置透明度
                } else {
                    toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));//全不透明
                    // Reads beanProject, so the title depends on the project extra from the
                    // intent.
                    tv_title.setText(beanProject.name);
                }
            }
        });
    }

    /**
     * Endpoint chosen in initData and read by getProjectDetails.
     */
    private String url;
    /**
     * Project passed in the intent. Its key is sent with the request and handed to the edit
     * screen.
     */
    private BeanProject beanProject;

    /**
     * Decides where the project data comes from and starts loading it.
     */
    private void initData() {
        // A non-empty projectContent extra skips the network entirely; it is parsed as the same
        // bean type the server returns.
        String projectContent = getIntent().getStringExtra("projectContent");
        if(TextUtils.isEmpty(projectContent)) {
            // Only updatePreview set to true, with preview not true, selects the updated-detail
            // endpoint. Preview set to true and no flag at all both use the detail endpoint.
            if("true".equals(getIntent().getStringExtra("preview"))) {
                url = "http://api.example/api/projectlib/detail_530";
            } else if("true".equals(getIntent().getStringExtra("updatePreview"))) {
                url = "http://api.example/api/projectlib/getUpdatedProjectDetail";
            } else {
                url = "http://api.example/api/projectlib/detail_530";
            }

            // This call is asynchronous; setData runs later from the response callback.
            getProjectDetails();
        } else {
            BeanTianyanchaCompany beanTianyanchaCompany = JSON.parseObject(projectContent, BeanTianyanchaCompany.class);
            setData(beanTianyanchaCompany);
        }
    }

    /**
     * Posts the request to url. Both callbacks first let the base callback run through super.
     */
    private void getProjectDetails() {
        // The progress dialog is closed in every callback path that gets past the isFinishing
        // check.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

        // Request body: the project key under zj plus a fixed position value. beanProject must
        // already be set when this runs.
        Map<String, Object> param = new HashMap<>();
        param.put("zj", beanProject.projectlibzj);
        param.put("position", "project_preview");
        HttpUtils.postJson(url, param, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                // Callbacks can arrive after the screen is finishing; in that case the dialog and
                // views are left alone.
                if (isFinishing()) return;

                // continueFlag comes from the base callback. Both branches close the dialog, so an
                // error never reaches setData.
                if(!continueFlag) {
                    showRoundProcessDialogCancel();
                    return;
                }
                showRoundProcessDialogCancel();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                if (isFinishing()) return;

                // A reply that CommonUtils does not accept as JSON only closes the dialog, leaving
                // the views as inflated.
                if (!CommonUtils.isNormalJsonString(response)) {
                    showRoundProcessDialogCancel();
                    return;
                }

                if(!continueFlag) {
                    showRoundProcessDialogCancel();
                    return;
                }
                showRoundProcessDialogCancel();

                // Parsing happens after the dialog closes; setData itself checks the result code.
                BeanTianyanchaCompany beanTianyanchaCompany = JSON.parseObject(response, BeanTianyanchaCompany.class);
                setData(beanTianyanchaCompany);
            }
        }, context);
    }

    /**
     * Fills every section from one parsed bean. Text sections set their text when present and hide
     * the TextView when empty. List sections get a layout manager and adapter only when data
     * exists. The button and note are set last, first from fstatus and then from updatestate.
     */
    @SuppressLint("SetTextI18n")
    private void setData(BeanTianyanchaCompany beanTianyanchaCompany) {
        // Only a result code of 1 fills the screen. Any other code leaves every view as inflated
        // and shows no message.
        if(beanTianyanchaCompany.resultcode == 1) {
            tv_xiang_mu_ming_cheng.setText(beanTianyanchaCompany.basic.name);
            // getField needs a non-empty list, which this check guarantees.
            if (beanTianyanchaCompany.field != null && beanTianyanchaCompany.field .size() > 0) {
                tv_hang_ye.setText(getField(beanTianyanchaCompany.field));
            } else {
                tv_hang_ye.setText("");
            }
            tv_cheng_shi.setText(beanTianyanchaCompany.basic.address);
            // 分割线
            if (TextUtils.isEmpty(tv_cheng_shi.getText().toString()) || TextUtils.isEmpty(tv_hang_ye.getText().toString())) {
                v_hy_cs.setVisibility(View.GONE);
            }
            // The intro, like the ratio, is also made visible when present.
            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.descriptionmemo)) {
                tv_jian_jie.setVisibility(View.VISIBLE);
                tv_jian_jie.setText(beanTianyanchaCompany.basic.descriptionmemo);
            } else {
                tv_jian_jie.setVisibility(View.GONE);
            }

            // This and the following else branches only hide. Since setData runs once per screen,
            // nothing needs to show the view again.
            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.turn)) {
                tv_lun_ci.setText(beanTianyanchaCompany.basic.turn);
            } else {
                tv_lun_ci.setVisibility(View.GONE);
            }

            // A status of 1 shows the fixed label for "not disclosed for now", whatever the amount
            // holds.
            if (beanTianyanchaCompany.basic.raisefundstatus == 1) {
                tv_jin_e.setText("暂不透露");
            } else {
                if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.raisefunds)) {
                    // Currency, amount and the unit 万 are joined with no separator; for example,
                    // currency X and amount 500 give X500万.
                    tv_jin_e.setText(beanTianyanchaCompany.basic.currencytype + beanTianyanchaCompany.basic.raisefunds + "万");
                } else {
                    tv_jin_e.setVisibility(View.GONE);
                }
            }

            // Same pattern as the amount: status 1 shows the undisclosed label. Otherwise a ratio
            // of 15 shows as 15%, and an empty ratio hides the view.
            if (beanTianyanchaCompany.basic.stockratiostatus == 1) {
                tv_bi_li.setText("暂不透露");
            } else {
                if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.stockratio1)) {
                    tv_bi_li.setVisibility(View.VISIBLE);
                    tv_bi_li.setText(beanTianyanchaCompany.basic.stockratio1 + "%");
                } else {
                    tv_bi_li.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.activityname)) {
                tv_can_yu_huo_dong.setText(beanTianyanchaCompany.basic.activityname);
            } else {
                // Unlike the other text sections, the whole container is hidden here, heading
                // included.
                ll_can_yu_huo_dong.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.recommendmemo)) {
                // Long texts are trimmed before display, so leading or trailing blank lines in the
                // source do not show.
                tv_tui_jian_li_you.setText(beanTianyanchaCompany.basic.recommendmemo.trim());
            } else {
                tv_tui_jian_li_you.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.summarymemo)) {
                tv_gong_si_jian_jie.setText(beanTianyanchaCompany.basic.summarymemo.trim());
            } else {
                tv_gong_si_jian_jie.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.bizdescmemo)) {
                tv_ye_wu_miao_shu.setText(beanTianyanchaCompany.basic.bizdescmemo.trim());
            } else {
                tv_ye_wu_miao_shu.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.highlightsmemo)) {
                tv_xiang_mu_liang_dian.setText(beanTianyanchaCompany.basic.highlightsmemo.trim());
            } else {
                tv_xiang_mu_liang_dian.setVisibility(View.GONE);
            }

            if (beanTianyanchaCompany.event != null && beanTianyanchaCompany.event.size() > 0) {
                // Each list gets its own layout manager. Nested scrolling is turned off so the
                // outer scroll view handles all scrolling, and auto-measure lets the list take its
                // full content height inside it.
                LinearLayoutManager piecesManager = new LinearLayoutManager(context);
                piecesManager.setSmoothScrollbarEnabled(true);
                piecesManager.setAutoMeasureEnabled(true);
                rv_li_cheng_bei.setLayoutManager(piecesManager);
                rv_li_cheng_bei.setHasFixedSize(true);
                rv_li_cheng_bei.setNestedScrollingEnabled(false);
                LiChengBeiAdapter adapter = new LiChengBeiAdapter(context, beanTianyanchaCompany.event);
                // With no events, no adapter is set and the section container stays as laid out.
                rv_li_cheng_bei.setAdapter(adapter);
            }

            // Only the first product's name is checked; the rest of the list is passed on as is.
            if (beanTianyanchaCompany.product != null && beanTianyanchaCompany.product.size() > 0 && !TextUtils.isEmpty(beanTianyanchaCompany.product.get(0).prosername)) {
                LinearLayoutManager piecesManager = new LinearLayoutManager(context);
                piecesManager.setSmoothScrollbarEnabled(true);
                piecesManager.setAutoMeasureEnabled(true);
                rv_chan_pin.setLayoutManager(piecesManager);
                rv_chan_pin.setHasFixedSize(true);
                rv_chan_pin.setNestedScrollingEnabled(false);
                ChanPinAdapter adapter = new ChanPinAdapter(context, beanTianyanchaCompany.product);
                rv_chan_pin.setAdapter(adapter);
            }

            // The analysis texts below all follow one pattern: trimmed text when present, the
            // TextView hidden when empty, and the container left visible.
            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.corevaluememo)) {
                tv_he_xin_jia_zhi.setText(beanTianyanchaCompany.basic.corevaluememo.trim());
            } else {
                tv_he_xin_jia_zhi.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.bizmodelmemo)) {
                tv_shang_ye_mo_shi.setText(beanTianyanchaCompany.basic.bizmodelmemo.trim());
            } else {
                tv_shang_ye_mo_shi.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.comparablememo)) {
                tv_ke_bi_gong_si.setText(beanTianyanchaCompany.basic.comparablememo.trim());
            } else {
                tv_ke_bi_gong_si.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.marketchancememo)) {
                tv_shi_chang_ji_hui.setText(beanTianyanchaCompany.basic.marketchancememo.trim());
            } else {
                tv_shi_chang_ji_hui.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.marketpotentialmemo)) {
                tv_gui_mo_qian_li.setText(beanTianyanchaCompany.basic.marketpotentialmemo.trim());
            } else {
                tv_gui_mo_qian_li.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.keyfactormemo)) {
                tv_bi_lei_yao_su.setText(beanTianyanchaCompany.basic.keyfactormemo.trim());
            } else {
                tv_bi_lei_yao_su.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.opponentmemo)) {
                tv_dui_shou_fen_xi.setText(beanTianyanchaCompany.basic.opponentmemo.trim());
            } else {
                tv_dui_shou_fen_xi.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.competepowermemo)) {
                tv_jing_zheng_you_shi.setText(beanTianyanchaCompany.basic.competepowermemo.trim());
            } else {
                tv_jing_zheng_you_shi.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.strategicplanning)) {
                tv_zhan_lue_ji_hua.setText(beanTianyanchaCompany.basic.strategicplanning.trim());
            } else {
                tv_zhan_lue_ji_hua.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.operatedata)) {
                tv_yun_ying_shu_ju.setText(beanTianyanchaCompany.basic.operatedata.trim());
            } else {
                tv_yun_ying_shu_ju.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(beanTianyanchaCompany.basic.teamfeaturememo)) {
                tv_tuan_dui_jie_shao.setText(beanTianyanchaCompany.basic.teamfeaturememo.trim());
            } else {
                tv_tuan_dui_jie_shao.setVisibility(View.GONE);
            }

            if (beanTianyanchaCompany.staffs != null && beanTianyanchaCompany.staffs.size() > 0) {
                LinearLayoutManager piecesManager = new LinearLayoutManager(context);
                piecesManager.setSmoothScrollbarEnabled(true);
                piecesManager.setAutoMeasureEnabled(true);
                rv_tuan_dui.setLayoutManager(piecesManager);
                rv_tuan_dui.setHasFixedSize(true);
                rv_tuan_dui.setNestedScrollingEnabled(false);
                // Team rows use a shared adapter from another package rather than an inner class.
                ProjectTeamAdapter adapter = new ProjectTeamAdapter(context, beanTianyanchaCompany.staffs);
                rv_tuan_dui.setAdapter(adapter);
            }

            // Funding history rows. RongZiShuJuAdapter hides the outer connector lines of the
            // first and last rows.
            if (beanTianyanchaCompany.histroyList != null && beanTianyanchaCompany.histroyList.size() > 0) {
                LinearLayoutManager piecesManager = new LinearLayoutManager(context);
                piecesManager.setSmoothScrollbarEnabled(true);
                piecesManager.setAutoMeasureEnabled(true);
                rv_rong_zi_shu_ju.setLayoutManager(piecesManager);
                rv_rong_zi_shu_ju.setHasFixedSize(true);
                rv_rong_zi_shu_ju.setNestedScrollingEnabled(false);
                RongZiShuJuAdapter adapter = new RongZiShuJuAdapter(context, beanTianyanchaCompany.histroyList);
                rv_rong_zi_shu_ju.setAdapter(adapter);
            }

            // fstatus is turned into text so it can be matched against string cases. Any value
            // other than 200, 422 and 250 hides both the bar and the note.
            switch (beanTianyanchaCompany.basic.fstatus + "") {
                case "200":
                    // 已提交
                    tv_submit.setEnabled(false);
                    // Under review: the button is disabled and greyed, and the note panel is
                    // hidden.
                    tv_submit.setText("审核中");
                    tv_submit.setBackgroundResource(R.drawable.circle_button_gray3);
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_shuo_ming.setVisibility(View.GONE);
                    break;
                case "422":
                    // 未通过
                    tv_submit.setText("重新编辑");
                    // Rejected: the button opens the editor for this project, and the note shows
                    // the audit memo.
                    tv_submit.setBackgroundResource(R.drawable.btn_submit_selector);
                    tv_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, EditProjectActivityv3.class);
                            // The editor receives the project key. This screen finishes so it is
                            // not left on the back stack behind the editor.
                            i.putExtra("projectzj", beanProject.projectlibzj);
                            startActivity(i);
                            finish();
                        }
                    });
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_shuo_ming.setVisibility(View.VISIBLE);
                    tv_shuo_ming_title.setText("审核未通过原因：");
                    tv_shuo_ming.setText(beanTianyanchaCompany.basic.auditmemo);
                    break;
                case "250":
                    // 待补充
                    tv_submit.setText("编辑补充");
                    // Needs more information: same edit action as the rejected case, with a
                    // different note heading.
                    tv_submit.setBackgroundResource(R.drawable.btn_submit_selector);
                    tv_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, EditProjectActivityv3.class);
                            i.putExtra("projectzj", beanProject.projectlibzj);
                            startActivity(i);
                            finish();
                        }
                    });
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_shuo_ming.setVisibility(View.VISIBLE);
                    tv_shuo_ming_title.setText("待补充说明：");
                    tv_shuo_ming.setText(beanTianyanchaCompany.basic.auditmemo);
                    break;
                default:
                    // Other statuses show neither the bar nor the note.
                    ll_bottom.setVisibility(View.GONE);
                    ll_shuo_ming.setVisibility(View.GONE);
                    break;
            }

            // A switch on a null String throws NullPointerException, so a missing updatestate
            // becomes the empty string, which falls through to default.
            if(beanTianyanchaCompany.basic.updatestate == null) {
                beanTianyanchaCompany.basic.updatestate = "";
            }
            // This second switch runs after the first and overrides its button settings. For
            // example, fstatus 422 with updatestate 200 ends with a disabled review button, while
            // the note panel from the first switch stays visible with the audit memo.
            switch (beanTianyanchaCompany.basic.updatestate) {
                case "200":
                    // 已提交
                    tv_submit.setEnabled(false);
                    tv_submit.setText("审核中");
                    tv_submit.setBackgroundResource(R.drawable.circle_button_gray3);
                    ll_bottom.setVisibility(View.VISIBLE);
                    break;
                case "400":
                    // 未通过
                    tv_submit.setEnabled(true);
                    tv_submit.setText("重新编辑");
                    tv_submit.setBackgroundResource(R.drawable.btn_submit_selector);
                    tv_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, EditProjectActivityv3.class);
                            i.putExtra("projectzj", beanProject.projectlibzj);
                            // The only difference from the other edit actions is this extra flag
                            // sent to the editor.
                            i.putExtra("isUpdate", "yes");
                            startActivity(i);
                            finish();
                        }
                    });
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_shuo_ming.setVisibility(View.VISIBLE);
                    tv_shuo_ming_title.setText("审核未通过原因：");
                    // The reason comes from updatememo rather than auditmemo.
                    tv_shuo_ming.setText(beanTianyanchaCompany.basic.updatememo);
                    break;
                default:
                    // With no update state, the bar visibility is recomputed from fstatus using
                    // the same three cases, which gives the same result as the first switch.
                    switch (beanTianyanchaCompany.basic.fstatus + "") {
                        case "200":
                        case "422":
                        case "250":
                            ll_bottom.setVisibility(View.VISIBLE);
                            break;
                        default:
                            ll_bottom.setVisibility(View.GONE);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Joins the industry names with 、. Each name is followed by the separator, and the last
     * separator is then removed. The list must therefore not be empty, or deleteCharAt gets index
     * -1 and throws. Example: names A and B build A、B、 and return A、B.
     */
    private String getField(List<BeanTianyanchaCompany.FieldBean> fieldlB) {
        StringBuilder field = new StringBuilder();
        for(BeanTianyanchaCompany.FieldBean fieldBean : fieldlB) {
            field.append(fieldBean.fieldname);
            field.append("、");
        }

        field.deleteCharAt(field.length() - 1);

        return field.toString();
    }

    /**
     * Milestone rows: year and month taken from starttime, plus the trimmed text. The list is held
     * by reference; setData replaces it and addData appends to it, each followed by a full
     * refresh.
     */
    public class LiChengBeiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private java.util.List<BeanTianyanchaCompany.EventBean> list;
        private Context mContext;

        LiChengBeiAdapter(Context context, java.util.List<BeanTianyanchaCompany.EventBean> data) {
            this.mContext = context;
            this.list = data;
        }

        public void setData(java.util.List<BeanTianyanchaCompany.EventBean> data) {
            // A null list is ignored, so the current rows stay.
            if (data == null) {
                return;
            }

            list = data;
            notifyDataSetChanged();
        }

        public void addData(java.util.List<BeanTianyanchaCompany.EventBean> data) {
            if (data == null) {
                return;
            }
            // Starts a fresh list when none is held. Otherwise it appends into the list it was
            // given, which in setData is the bean's own event list.
            if (list == null) {
                list = new ArrayList<>();
            }

            list.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LiChengBeiAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_li_cheng_bei, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((LiChengBeiAdapter.ViewHolder) holder, position);
        }

        private void bindViewHolder(ViewHolder holder, final int i) {
            BeanTianyanchaCompany.EventBean data = list.get(i);

            // New formatters are created on each bind, using the device's default time zone. The
            // first gives the four-digit year; the second gives the two-digit month followed by 月.
            SimpleDateFormat formatterNF = new SimpleDateFormat("yyyy", Locale.CHINA);
            SimpleDateFormat formatterYF = new SimpleDateFormat("MM月", Locale.CHINA);

            // starttime is read as milliseconds since the epoch, as the Date constructor expects.
            Date curDate = new Date(data.starttime);
            String nianfeng = formatterNF.format(curDate);
            String yuefen = formatterYF.format(curDate);

            holder.tv_nian_fen.setText(nianfeng);
            holder.tv_yue_fen.setText(yuefen);
            // projectmemo is trimmed, so it must be non-null for every event.
            holder.tv_content.setText(data.projectmemo.trim());
        }

        /**
         * Returns the held list itself, not a copy.
         */
        public java.util.List<BeanTianyanchaCompany.EventBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // Assumes a non-null list; setData only creates this adapter with a non-empty one.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_nian_fen)
            TextView tv_nian_fen;
            @InjectView(R.id.tv_yue_fen)
            TextView tv_yue_fen;
            @InjectView(R.id.tv_content)
            TextView tv_content;

            /**
             * ButterKnife.inject fills the three fields through the matching injector; a missing
             * id in the row layout throws here.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }

    /**
     * Product rows: name and text, an optional image banner, and four link icons whose row is
     * hidden when every link is empty.
     */
    public class ChanPinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private java.util.List<BeanTianyanchaCompany.ProductBean> list;
        private Context mContext;

        ChanPinAdapter(Context context, java.util.List<BeanTianyanchaCompany.ProductBean> data) {
            this.mContext = context;
            this.list = data;
        }

        public void setData(java.util.List<BeanTianyanchaCompany.ProductBean> data) {
            if (data == null) {
                return;
            }

            list = data;
            notifyDataSetChanged();
        }

        public void addData(java.util.List<BeanTianyanchaCompany.ProductBean> data) {
            if (data == null) {
                return;
            }
            if (list == null) {
                list = new ArrayList<>();
            }

            list.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without attaching to the parent, as RecyclerView requires; it
            // attaches them itself.
            return new ChanPinAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chan_pin_fu_wu, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ChanPinAdapter.ViewHolder) holder, position);
        }

        private void bindViewHolder(ViewHolder holder, final int i) {
            BeanTianyanchaCompany.ProductBean productBean = list.get(i);
            // Both texts are trimmed, so prosername and proserintroduce must be non-null for every
            // product.
            holder.tv_title.setText(productBean.prosername.trim());
            holder.tv_content.setText(productBean.proserintroduce.trim());
            if(productBean.archivesList != null && productBean.archivesList.size() > 0) {
                // 设置轮播图
                holder.b_tu_pian.setVisibility(View.VISIBLE);
                // The banner gets a fresh loader and this product's images on each bind, so a
                // reused holder shows the new product's pictures.
                holder.b_tu_pian.setImageLoader(new GlideImageLoader());
                holder.b_tu_pian.setImages(productBean.archivesList);
                holder.b_tu_pian.isAutoPlay(false);
                holder.b_tu_pian.setIndicatorGravity(6);
                //banner设置方法全部调用完毕时最后调用
                holder.b_tu_pian.start();
                holder.b_tu_pian.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The archive entries are serialised to JSON and parsed back as
                        // BeanImgInfo, giving the type passed to the photo viewer; fastjson
                        // matches the fields by name.
                        List<BeanImgInfo> bii = JSON.parseArray(JSON.toJSONString(productBean.archivesList), BeanImgInfo.class);
                        ArrayList<BeanImgInfo> selectedPhotoList = new ArrayList<>(bii);

                        Intent intent = new Intent(context, MutiPhotoViewActivity.class);
                        // The viewer opens at the tapped index with the whole image list.
                        intent.putExtra("selected_image_position", position);
                        intent.putExtra("extra_image_items", selectedPhotoList);
                        // Starts from the activity's context rather than mContext; setData builds
                        // this adapter from that same context.
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.b_tu_pian.setVisibility(View.GONE);
            }

            // Set to true by any non-empty link; it decides whether the icon row is shown.
            boolean visiable = false;

            // 对视频增加是否为空的判断
            if (!TextUtils.isEmpty(productBean.videolink)) {
                // Each icon shows a yes or a no drawable depending on whether its link is set.
                holder.iv_chanpin_shipin.setImageResource(R.mipmap.icon_projrect_video_yes);
                visiable = true;
            } else {
                holder.iv_chanpin_shipin.setImageResource(R.mipmap.icon_projrect_video_no);
                // Clearing the listener for an empty link matters because holders are reused
                // between rows.
                holder.iv_chanpin_shipin.setOnClickListener(null);
            }
            // 判断公司网站是否为空
            if (!TextUtils.isEmpty(productBean.officialurl)) {
                holder.iv_chanpin_guanwang.setImageResource(R.mipmap.icon_project_the_official_website_yes);
                visiable = true;
            } else {
                holder.iv_chanpin_guanwang.setImageResource(R.mipmap.icon_project_the_official_website_no);
                holder.iv_chanpin_guanwang.setOnClickListener(null);
            }
            // ios下载路径
            if (!TextUtils.isEmpty(productBean.iosurl)) {
                holder.iv_chanpin_iosapp.setImageResource(R.mipmap.icon_project_iphone_yes);
                visiable = true;
            } else {
                holder.iv_chanpin_iosapp.setImageResource(R.mipmap.icon_project_iphone_no);
                holder.iv_chanpin_iosapp.setOnClickListener(null);
            }
            // android下载链接
            if (!TextUtils.isEmpty(productBean.androidurl)) {
                holder.iv_chanpin_androidapp.setImageResource(R.mipmap.icon_project_android_yes);
                visiable = true;
            } else {
                holder.iv_chanpin_androidapp.setImageResource(R.mipmap.icon_project_android_no);
                holder.iv_chanpin_androidapp.setOnClickListener(null);
            }
            // Example: with only an iOS link, the row shows one yes icon and three no icons; with
            // no links at all, the row is hidden.
            holder.ll_four.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }

        public java.util.List<BeanTianyanchaCompany.ProductBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_title)
            TextView tv_title;
            @InjectView(R.id.tv_content)
            TextView tv_content;
            // 轮播图
            @InjectView(R.id.b_tu_pian)
            Banner b_tu_pian;
            @InjectView(R.id.ll_four)
            LinearLayout ll_four;
            @InjectView(R.id.iv_chanpin_shipin)
            ImageView iv_chanpin_shipin;
            @InjectView(R.id.iv_chanpin_guanwang)
            ImageView iv_chanpin_guanwang;
            @InjectView(R.id.iv_chanpin_iosapp)
            ImageView iv_chanpin_iosapp;
            @InjectView(R.id.iv_chanpin_androidapp)
            ImageView iv_chanpin_androidapp;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }

    // banner图片加载
    public class GlideImageLoader extends ImageLoader {
        /**
         * path is each element passed to setImages, so it must be an archive bean, or the cast
         * throws. Its filename is appended to a fixed base URL.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context)
                    .load("http://203.0.113.10:6677/" + ((BeanTianyanchaCompany.ProductBean.ArchivesListBean)path).filename)
                    .into(imageView);
        }
    }

    /**
     * Funding history rows showing round, month, amount and investor, joined by lines above and
     * below each row.
     */
    public class RongZiShuJuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private java.util.List<BeanTianyanchaCompany.HistroyListBean> list;
        private Context mContext;

        RongZiShuJuAdapter(Context context, java.util.List<BeanTianyanchaCompany.HistroyListBean> data) {
            this.mContext = context;
            this.list = data;
        }

        public void setData(java.util.List<BeanTianyanchaCompany.HistroyListBean> data) {
            if (data == null) {
                return;
            }

            list = data;
            notifyDataSetChanged();
        }

        public void addData(java.util.List<BeanTianyanchaCompany.HistroyListBean> data) {
            if (data == null) {
                return;
            }
            if (list == null) {
                list = new ArrayList<>();
            }

            list.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RongZiShuJuAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rong_zi_shu_ju, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((RongZiShuJuAdapter.ViewHolder) holder, position);
        }

        @SuppressLint("SetTextI18n")
        private void bindViewHolder(ViewHolder holder, final int i) {
            BeanTianyanchaCompany.HistroyListBean histroyListBean = list.get(i);
            // turnzj is shown as is, without formatting.
            holder.tv_turn.setText(histroyListBean.turnzj);
            String dateString = null;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            // raisetime, in milliseconds, is formatted as a four-digit year, a dash and a
            // two-digit month.
            dateString = formatter.format(new Date(histroyListBean.raisetime));
            holder.tv_time.setText(dateString);
            // Amount is the currency, the whole-number funds and 万; for example, currency X and
            // 1234.56 give X1235万.
            holder.tv_amount.setText(histroyListBean.currencytype + formatFloatNumber(histroyListBean.raisefunds) + "万");
            // financingside is trimmed, so it must be non-null.
            holder.tv_org.setText(histroyListBean.financingside.trim());
            // The first row has no line above and the last row none below. INVISIBLE keeps their
            // space, so the rows stay aligned. A single row hides both lines.
            if(i == 0) {
                holder.v_topLine.setVisibility(View.INVISIBLE);
            } else {
                holder.v_topLine.setVisibility(View.VISIBLE);
            }

            if(i == list.size() - 1) {
                holder.v_bottomLine.setVisibility(View.INVISIBLE);
            } else {
                holder.v_bottomLine.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Formats with no fraction digits and no grouping. DecimalFormat rounds half-even by
         * default, so 12.5 gives 12 and 13.5 gives 14. Zero returns "0" directly.
         */
        String formatFloatNumber(double value) {
            if (value != 0.00) {
                java.text.DecimalFormat df = new java.text.DecimalFormat("########");
                return df.format(value);
            } else {
                return "0";
            }
        }

        public java.util.List<BeanTianyanchaCompany.HistroyListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_turn)
            TextView tv_turn;
            @InjectView(R.id.tv_time)
            TextView tv_time;
            @InjectView(R.id.tv_amount)
            TextView tv_amount;
            @InjectView(R.id.tv_org)
            TextView tv_org;
            @InjectView(R.id.v_topLine)
            View v_topLine;
            @InjectView(R.id.v_bottomLine)
            View v_bottomLine;

            /**
             * Binds the six fields through ButterKnife; the two line views must exist in the row
             * layout as well.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }

    /**
     * Left empty: the screen does not react to events, network changes or bundle extras.
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
