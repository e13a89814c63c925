/*
 * Shows one membership package in one of three visual tiers and starts its purchase. Opening
 * extras supply a tier index and a package id. The id is posted to a detail endpoint, and the
 * parsed PackageBean drives setView, which uses the index to pick matching images, colours and
 * button backgrounds. Tapping pay first asks the server how many projects the user has created.
 * With one or more, it opens SelectPaymentActivity with the same id and index and closes.
 * Otherwise a dialog offers to open the project editor instead.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.EditProjectActivityv3;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanDesc;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.PackageBean;
import com.ralvatra.bean.PackageItem;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.HashMap;

import okhttp3.Call;

public class PackageDetailActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.cus_title)
    CustomTitle customTitle;
    @InjectView(R.id.package_banner_iv)
    ImageView packageBannerIv;
    @InjectView(R.id.package_name_tv)
    TextView packageNameTv;
    @InjectView(R.id.pkg_price_tv)
    TextView pkgPriceTv;
    @InjectView(R.id.post_time_iv)
    ImageView postTimeIv;
    @InjectView(R.id.project_report_iv)
    ImageView projectReportIv;
    @InjectView(R.id.guideline_middle)
    Guideline guidelineMiddle;
    @InjectView(R.id.vp_recommend_iv)
    ImageView vpRecommendIv;
    @InjectView(R.id.university_vip_iv)
    ImageView universityVipIv;
    @InjectView(R.id.post_time_tv)
    TextView postTimeTv;
    @InjectView(R.id.post_time_value_tv)
    TextView postTimeValueTv;
    @InjectView(R.id.vp_recommend_tv)
    TextView vpRecommendTv;
    @InjectView(R.id.vp_recommend_value_tv)
    TextView vpRecommendValueTv;
    @InjectView(R.id.project_report_tv)
    TextView projectReportTv;
    @InjectView(R.id.project_report_value_tv)
    TextView projectReportValueTv;
    @InjectView(R.id.university_vip_tv)
    TextView universityVipTv;
    @InjectView(R.id.university_vip_value_tv)
    TextView universityVipValueTv;
    @InjectView(R.id.pay_btn)
    TextView payBtn;
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.right1)
    TextView right1;
    @InjectView(R.id.right1desc)
    TextView right1desc;
    @InjectView(R.id.right2)
    TextView right2;
    @InjectView(R.id.right2desc)
    TextView right2desc;
    @InjectView(R.id.right3)
    TextView right3;
    @InjectView(R.id.right3desc)
    TextView right3desc;
    @InjectView(R.id.right4)
    TextView right4;
    @InjectView(R.id.right4desc)
    TextView right4desc;
    @InjectView(R.id.notice1)
    TextView notice1;
    @InjectView(R.id.notice2)
    TextView notice2;
    @InjectView(R.id.price_tv_orgin)
    TextView priceTvOrgin;
    @InjectView(R.id.banner_line)
    View line_banner;

    /**
     * Selects the tier in each three-entry array below, so it must be 0, 1 or 2, or setView throws
     * ArrayIndexOutOfBoundsException. The value is also forwarded to the payment screen.
     */
    private int index = 0;
    private String packageId;
    private UniversalTipsDialogNew tipsDialogNew;

    private int[] postDrawableArray;
    private int[] vpDrawableArray;
    private int[] vipDrawableArray;
    private int[] reportDrawableArray;
    private int[] payBtnbackgroundDrawables;
    private int[] textColorArray, bannerTextColorArray;
    private int[] bannerDrawableArray;
    /**
     * Holds the last parsed detail response, and stays null until the request in getPackageDetail
     * gets a response.
     */
    private PackageBean packageBean = null;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both extras have defaults: a missing index gives 0 and a missing package id gives "1",
        // so the detail request always sends some id.
        index = extras.getInt("index", 0);
        packageId = extras.getString("package_id", "1");

        // Each array lists three resources in the same base, junior, senior order, so one index
        // picks matching entries across all of them. Colours are resolved to int values here once,
        // not per view.
        postDrawableArray = new int[]{R.drawable.icon_project_base, R.drawable.icon_project_junior,
                R.drawable.icon_project_senior};
        vpDrawableArray = new int[]{R.drawable.icon_vp_base, R.drawable.icon_vp_junior,
                R.drawable.icon_vp_senior};
        vipDrawableArray = new int[]{R.drawable.icon_vip_base, R.drawable.icon_vip_junior,
                R.drawable.icon_vip_senior};
        reportDrawableArray = new int[]{R.drawable.icon_report_base, R.drawable.icon_report_junior,
                R.drawable.icon_report_senior};
        payBtnbackgroundDrawables = new int[]{R.drawable.pay_bg_base, R.drawable.pay_bg_junior,
                R.drawable.pay_bg_senior};
        textColorArray = new int[]{getResources().getColor(R.color.text_color_base_pkg),
                getResources().getColor(R.color.text_color_junior_pkg),
                getResources().getColor(R.color.text_color_senior_pkg)};
        bannerTextColorArray = new int[]{getResources().getColor(R.color.banner_text_color_base),
                getResources().getColor(R.color.banner_text_color_junior),
                getResources().getColor(R.color.banner_text_color_senior)};
        bannerDrawableArray = new int[]{R.drawable.bg_package_base,
                R.drawable.bg_package_junior,
                R.drawable.bg_package_senior
        };
    }

    @Override
    protected void initViewsAndEvents() {
        customTitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        payBtn.setOnClickListener(this);
        // The detail request is only started here, so the views keep their layout values until the
        // response arrives and setView fills them.
        getPackageDetail(packageId + "");
    }

    /**
     * Posts a JSON map {"id": _id} to the detail endpoint. A response body is parsed by fastjson
     * into a PackageBean, kept in packageBean and handed to setView. On error only the base
     * callback's handling runs, and the screen stays unfilled.
     */
    public void getPackageDetail(String _id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", _id);
        HttpUtils.postJson("http://app-server.example/api/vip/getVipPackageDetail", paramsMap, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                packageBean = JSON.parseObject(response, PackageBean.class);
                setView(packageBean);
            }
        }, context);
    }

    /**
     * Fills every view from bean, choosing tier-specific resources with index. It reads positions
     * 0 to 3 of both bean.getItem() and bean.getIntroduce() directly, so each list needs at least
     * four entries or an IndexOutOfBoundsException follows. Items map in order to the post time,
     * recommendation, project report and university VIP rows.
     */
    private void setView(PackageBean bean) {
        customTitle.setTitle(bean.getTitle());
        packageBannerIv.setImageResource(bannerDrawableArray[index]);
        postTimeIv.setImageResource(postDrawableArray[index]);
        projectReportIv.setImageResource(reportDrawableArray[index]);
        vpRecommendIv.setImageResource(vpDrawableArray[index]);
        universityVipIv.setImageResource(vipDrawableArray[index]);

        //banner 部分
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/impact.ttf");
        // The Impact typeface created just above goes only to the banner price, not to the package
        // name.
        pkgPriceTv.setTypeface(typeFace);
        packageNameTv.setText(bean.getTitle());
        packageNameTv.setTextColor(bannerTextColorArray[index]);
        pkgPriceTv.setTextColor(bannerTextColorArray[index]);
        // The price is the currency sign joined to getCurrentPrice by string concatenation: a
        // current price of 199 shows "￥199".
        pkgPriceTv.setText("￥" + bean.getCurrentPrice());
        line_banner.setBackgroundColor(bannerTextColorArray[index]);

        //第一行
        postTimeTv.setText(bean.getItem().get(0).getDescription() + bean.getItem().get(0).getName());
        // Each row label joins the item's description and then its name. Its value line prefixes
        // "价值" ("worth") to the item price, so a price of 500 gives "价值500". Row values take their
        // colour from textColorArray, not from the banner colours.
        postTimeValueTv.setText("价值" + bean.getItem().get(0).getPrice());
        postTimeValueTv.setTextColor(textColorArray[index]);
        //第二行
        vpRecommendTv.setText(bean.getItem().get(1).getDescription() + bean.getItem().get(1).getName());
        vpRecommendValueTv.setText("价值" + bean.getItem().get(1).getPrice());
        vpRecommendValueTv.setTextColor(textColorArray[index]);

        //第三行
        projectReportTv.setText(bean.getItem().get(2).getDescription() + bean.getItem().get(2).getName());
        projectReportValueTv.setText("价值" + bean.getItem().get(2).getPrice());
        projectReportValueTv.setTextColor(textColorArray[index]);

        //第四行
        universityVipTv.setText(bean.getItem().get(3).getDescription() + bean.getItem().get(3).getName());
        universityVipValueTv.setText("价值" + bean.getItem().get(3).getPrice());
        universityVipValueTv.setTextColor(textColorArray[index]);

        //right1-4 部分
        right1.setText(bean.getIntroduce().get(0).name);
        right2.setText(bean.getIntroduce().get(1).name);
        right3.setText(bean.getIntroduce().get(2).name);
        right4.setText(bean.getIntroduce().get(3).name);
        // Each name and description come from the same introduce entry, so rightN and rightNdesc
        // always describe one feature.
        right1desc.setText(bean.getIntroduce().get(0).description);
        right2desc.setText(bean.getIntroduce().get(1).description);
        right3desc.setText(bean.getIntroduce().get(2).description);
        right4desc.setText(bean.getIntroduce().get(3).description);
        // Only notice1 is filled from the bean; notice2 is not touched here.
        notice1.setText(bean.getNotice());

        //支付部分
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/dinmedium.otf");
        // The pay button's text uses the banner colour, and its background is the tier's drawable.
        // The bottom price repeats the same current price shown in the banner.
        payBtn.setTextColor(bannerTextColorArray[index]);
        payBtn.setBackground(getResources().getDrawable(payBtnbackgroundDrawables[index]));
        priceTv.setTextColor(textColorArray[index]);
        priceTv.setText("￥" + bean.getCurrentPrice());
        // The DIN typeface goes to both bottom price views, while the banner price keeps Impact.
        priceTvOrgin.setTypeface(tf);
        priceTv.setTypeface(tf);

        //中划线
        priceTvOrgin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // setFlags replaces all paint flags with the strike-through flag alone, which also clears
        // anti-aliasing, so anti-aliasing is switched back on right after. Swapping these two
        // calls would leave the text unsmoothed.
        priceTvOrgin.getPaint().setAntiAlias(true);
        // The original price is shown struck through beside the current one, for example "￥299"
        // crossed out next to "￥199".
        priceTvOrgin.setText("￥" + bean.getOriginalPrice());

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @InjectView field stays null until this call, and setView writes to all of them.
        ButterKnife.inject(this);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, which matches the empty eventComming handler below.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_package_detail;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View view) {
        // Only the pay button is handled. Its count request sends an empty string as body and
        // reads projectcount from the BeanResult. A count of 1 or more goes to payment; 0 shows
        // the prompt dialog.
        if (view.getId() == R.id.pay_btn) {
            //检测用户发布项目个数，如果不少于1，则跳到选择支付方式，否则，提示用户发布项目
            HttpUtils.postJson("http://app-server.example/api/projectlib/getEmpCreateProjectCount", "", new BaseStringCallback(context) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        BeanResult data = JSON.parseObject(response, BeanResult.class);
                        if (data.projectcount >= 1) {
                            // The payment screen gets the same package id and tier index this
                            // screen received. This screen then finishes, so going back from
                            // payment skips it.
                            Intent it = new Intent(context,SelectPaymentActivity.class);
                            it.putExtra("package_id", packageId);
                        it.putExtra("index", index);
                        startActivity(it);
                        finish();
                    } else {
                        // The dialog is kept in a field because both button listeners dismiss it
                        // through that field; they can only fire after create() has assigned it.
                        // The negative "暂不报名" (not now) button only dismisses. The positive "上传项目"
                        // (upload project) button also opens EditProjectActivityv3 without
                        // finishing this screen, so leaving the editor returns here.
                        tipsDialogNew = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle(R.string.dialog_title_create_tip)
                                .setNegativeButton("暂不报名", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialogNew.dismiss();
                                    }
                                })
                                .setPositiveButton("上传项目", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialogNew.dismiss();
                                        Intent it = new Intent(context, EditProjectActivityv3.class);
                                        startActivity(it);
                                    }
                                })
                                .create();
                        tipsDialogNew.show();
                    }
                }
            }, context);

        }
    }
}
