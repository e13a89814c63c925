/*
 * Shows the member packages screen: the user's current package at the top, a swipeable pager of
 * available packages with each one's benefits, and a bottom bar that offers a purchase or an
 * upgrade. onSwipeRefresh loads the current package into the shared field bean and starts
 * getViewPagerData, which loads the list into beans and a new adapter. getPackageDetailFirst then
 * fills the benefit texts and picks the starting page, and later page changes go through
 * getPackageDetail. setBottom and setBottomFirst read both bean and beans at the pager's current
 * index and are called only from the detail callbacks. Tapping the bottom bar runs getCanPurchase,
 * which checks for a waiting order and for uploaded projects before it opens payment.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.adapter.MemberViewPagerAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.ClickViewCallBack;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.PackageBean;
import com.ralvatra.bean.PackageLeftBean;
import com.ralvatra.bean.PackageRequestBean;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.VipChangedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CheckDoubleClick;
import com.ralvatra.utils.DesUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.ChangeColorTransformer;
import com.ralvatra.view.WrapContentViewPager;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

//会员套餐activity

public class MemberPackageActivity extends BaseActivity implements View.OnClickListener, ClickViewCallBack {
    @InjectView(R.id.vp_package)
    WrapContentViewPager viewPager;
    @InjectView(R.id.package_name_tv)
    TextView packageNameTv;
    @InjectView(R.id.package_date_tv)
    TextView packageDateTv;
    @InjectView(R.id.post_name_num)
    TextView postNum;
    @InjectView(R.id.recommend_num)
    TextView recommendNum;
    @InjectView(R.id.report_num)
    TextView reportNum;
    @InjectView(R.id.univer_num)
    TextView univerNum;
    @InjectView(R.id.post_name_tv)
    TextView postNameTv;
    @InjectView(R.id.recommend_name_tv)
    TextView recommendNameTv;
    @InjectView(R.id.report_name_tv)
    TextView reportNameTv;
    @InjectView(R.id.univer_name_tv)
    TextView univerNameTv;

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
    @InjectView(R.id.nsv_mine)
    NestedScrollView nsvMine;
    @InjectView(R.id.gap_view)
    View gapView;
    @InjectView(R.id.package_none)
    TextView packageNone;
    @InjectView(R.id.no_pack_tip)
    TextView noPackTip;
    @InjectView(R.id.notice2)
    TextView notice2;

    /**
     * Replaced by a new instance each time getViewPagerData loads the list; the first instance,
     * made in initViewsAndEvents, wraps the empty list created in getBundleExtras.
     */
    private MemberViewPagerAdapter adapter;
    /**
     * Package list behind the pager, indexed by pager position, so
     * beans.get(viewPager.getCurrentItem()) is the package on screen. It starts empty and is
     * replaced by the server's resultList.
     */
    private List<PackageBean> beans;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.textView_title)
    TextView textViewTitle;
    @InjectView(R.id.toolbar)
    ConstraintLayout toolbar;
    @InjectView(R.id.pack_price)
    TextView packPrice;
    @InjectView(R.id.price_origin)
    TextView priceOrigin;
    @InjectView(R.id.price_buy)
    TextView priceBuy;
    @InjectView(R.id.price_ll)
    LinearLayout priceLl;
    @InjectView(R.id.update_layout)
    ConstraintLayout updateLayout;
    @InjectView(R.id.upgrade_tag)
    ImageView upgradeTag;
    /**
     * The user's current package from the request in onSwipeRefresh. It is null until that first
     * response arrives, and it supplies the status, member price, upgrade flag and name that the
     * bottom-bar methods and getPackageDetailFirst read.
     */
    private PackageLeftBean bean;
    /**
     * The last tips dialog built in getCanPurchase, kept in a field so that the button listeners
     * created with it can dismiss it.
     */
    private UniversalTipsDialogNew tipsDialogNew;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only creates the empty list; the extras bundle is never read.
        beans = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_black_363535), false);
        textViewTitle.setText("会员套餐");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Draws the original price struck through. Anti-aliasing is set again afterwards because
        // setFlags replaces every paint flag, including ANTI_ALIAS_FLAG.
        priceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        priceOrigin.getPaint().setAntiAlias(true);
        ViewGroup.LayoutParams para = viewPager.getLayoutParams();
        // For example, a 1080 px screen where dp_66 resolves to 198 px gives a pager 882 px wide;
        // getDimension returns pixels as a float, and the cast drops any fraction.
        para.width = (int) (DesUtils.getScreenWidth(this) - getResources().getDimension(R.dimen.dp_66));
        viewPager.setLayoutParams(para);
        adapter = new MemberViewPagerAdapter(this, beans, this);
        viewPager.setAdapter(adapter);
        onSwipeRefresh();
        viewPager.setPageMargin(30);
        viewPager.setPageTransformer(false, new ChangeColorTransformer(this, getResources().getDrawable(R.drawable.circle_background_package_select)));
        viewPager.setOffscreenPageLimit(beans != null ? beans.size() : 3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page the user settles on triggers a detail request for that package, and
                // its callback refreshes the benefit texts and the bottom bar through setBottom.
                if (beans != null) {
                    getPackageDetail(beans.get(i).getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Clicks on the bottom bar go to onClick; setBottom, setBottomFirst and onSwipeRefresh
        // switch its clickable state on and off.
        updateLayout.setOnClickListener(this);

    }

    /**
     * Sets up the bottom bar for the page now shown by comparing bean's status and upgrade flag
     * with that page's prices. Status 100 or 300 shows the struck original price and a buy button
     * with the current price. Status 200 shows the gap between the page's current price and the
     * member price bean.getPrice(). Any other status hides the price row and shows packPrice
     * without changing its text or clickability.
     */
    public void setBottom() {
        if (bean.getStatus() == (100) || bean.getStatus() == (300)) {
            priceLl.setVisibility(View.VISIBLE);
            packPrice.setVisibility(View.GONE);
            priceOrigin.setText("￥" + beans.get(viewPager.getCurrentItem()).getOriginalPrice());
            priceBuy.setText("￥" + beans.get(viewPager.getCurrentItem()).getCurrentPrice() + "立即购买");
            updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg));
            updateLayout.setClickable(true);
        } else {
            priceLl.setVisibility(View.INVISIBLE);
            packPrice.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 200) {
                String price = bean.getPrice();//会员价
                // Both prices are strings and must parse as numbers. For example, a page price of
                // "298" minus a member price of "198" gives 100.0, shown as ￥100.0 before the
                // upgrade label; equal prices give 0, which disables the bar.
                float currentVip = Float.parseFloat(beans.get(viewPager.getCurrentItem()).getCurrentPrice()) - Float.parseFloat(price);
                // With upgrade flag 1, upgrading is offered only for pages priced above the member
                // price; any other flag disables the bar on every page.
                if (bean.getUpgradeflag() == 1) {
                    if (currentVip <= 0) {
                        packPrice.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                        packPrice.setText("只能升级更高级套餐");
                        updateLayout.setClickable(false);
                        updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg_unclick));
                    } else {
                        updateLayout.setClickable(true);
                        packPrice.setText("￥" + currentVip + "立即升级");
                        packPrice.setTextColor(getResources().getColor(R.color.text_color_F0BE58));
                        updateLayout.setClickable(true);
                        updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg));

                    }
                } else {
                    packPrice.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                    updateLayout.setClickable(false);
                    packPrice.setText("已是最高级别套餐");
                    updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg_unclick));
                }

            }
        }
    }

    /**
     * Applies the same rules as setBottom and runs once per list load. It differs only when
     * upgrades are not allowed: in that case it also moves the pager to its last page.
     */
    public void setBottomFirst() {
        if (bean.getStatus() == (100) || bean.getStatus() == (300)) {
            priceLl.setVisibility(View.VISIBLE);
            packPrice.setVisibility(View.GONE);
            priceOrigin.setText("￥" + beans.get(viewPager.getCurrentItem()).getOriginalPrice());
            priceBuy.setText("￥" + beans.get(viewPager.getCurrentItem()).getCurrentPrice() + "立即购买");
            updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg));
            updateLayout.setClickable(true);

        } else {
            priceLl.setVisibility(View.INVISIBLE);
            packPrice.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 200) {
                String price = bean.getPrice();
                float currentVip = Float.parseFloat(beans.get(viewPager.getCurrentItem()).getCurrentPrice()) - Float.parseFloat(price);
                if (bean.getUpgradeflag() == 1) {
                    if (currentVip <= 0) {
                        packPrice.setText("只能升级更高级套餐");
                        updateLayout.setClickable(false);
                        updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg_unclick));
                        packPrice.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                    } else {
                        updateLayout.setClickable(false);
                        packPrice.setText("￥" + currentVip + "立即升级");
                        updateLayout.setClickable(true);
                        updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg));
                        packPrice.setTextColor(getResources().getColor(R.color.text_color_F0BE58));
                    }
                } else {
                    updateLayout.setClickable(false);
                    packPrice.setText("已是最高级别套餐");
                    // Jumps to the final position, adapter.getCount() - 1, which is position 7
                    // when there are eight packages. If the page changes, onPageSelected fires,
                    // requests that page's detail and runs setBottom again.
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                    updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg_unclick));
                    packPrice.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                }

            }
        }
    }

    /**
     * Reloads the whole page: the current package, then the list and the first detail. The
     * progress dialog opened here is closed when this request fails, or else by
     * getViewPagerData's callbacks.
     */
    public void onSwipeRefresh() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        String url = "https://service.example/api/vip/getMyNowVipPackage";
        HttpUtils.postJson(url, "", new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The list request is issued before bean is parsed. getPackageDetailFirst's
                // callback reads bean, and bean is assigned on the next line.
                getViewPagerData();
                bean = JSON.parseObject(response, PackageLeftBean.class);
                // Status 100 hides the package texts, shows the package_none and no_pack_tip
                // views, and leaves the bottom bar clickable.
                if (bean.getStatus() == (100)) {
                    setViewsVisiual(View.INVISIBLE);
                    noPackTip.setVisibility(View.VISIBLE);
                    packageNone.setVisibility(View.VISIBLE);
                    upgradeTag.setVisibility(View.INVISIBLE);
                    updateLayout.setClickable(true);
                    updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg));
                } else {
                    setViewsVisiual(View.VISIBLE);
                    noPackTip.setVisibility(View.INVISIBLE);
                    packageNone.setVisibility(View.INVISIBLE);
                    // Without upgrade flag 1, the bar is disabled here already, before any package
                    // detail has arrived.
                    if (bean.getUpgradeflag() != 1) {
                        upgradeTag.setVisibility(View.INVISIBLE);
                        updateLayout.setClickable(false);
                        packPrice.setText("已是最高级别套餐");
                        updateLayout.setBackground(getResources().getDrawable(R.drawable.update_layout_bg_unclick));
                        packPrice.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
                    }
                    setView(bean);
                }
            }
        }, context);
    }

    /**
     * Loads the package list, caches the raw response, installs a new adapter and requests the
     * detail of the current page. Both callbacks dismiss the progress dialog opened by
     * onSwipeRefresh. A null resultList skips the detail request, while an empty one fails at
     * beans.get.
     */
    public void getViewPagerData() {
        String url = "https://service.example/api/vip/getVipPackageList";
        HttpUtils.postJson(url, "", new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                SharedPreferencesUtils.setMemberPackageJson(context, response);//放入缓存Package。json
                PackageRequestBean bean = JSON.parseObject(response, PackageRequestBean.class);
                beans = bean.resultList;
                if (beans != null) {
                    adapter = new MemberViewPagerAdapter(MemberPackageActivity.this, beans, MemberPackageActivity.this);
                    viewPager.setAdapter(adapter);
                    getPackageDetailFirst(beans.get(viewPager.getCurrentItem()).getId());

                }
            }
        }, context);
    }

    /**
     * Applies one visibility to the package name, the date and the four count/label pairs.
     * onSwipeRefresh passes INVISIBLE, which keeps their space in the layout.
     */
    public void setViewsVisiual(int visiual) {
        packageNameTv.setVisibility(visiual);
        postNameTv.setVisibility(visiual);
        recommendNameTv.setVisibility(visiual);
        reportNameTv.setVisibility(visiual);
        univerNameTv.setVisibility(visiual);
        packageDateTv.setVisibility(visiual);
        postNum.setVisibility(visiual);
        recommendNum.setVisibility(visiual);
        reportNum.setVisibility(visiual);
        univerNum.setVisibility(visiual);

    }

    /**
     * Concatenating with "" turns every value into a String, so a numeric count is never passed to
     * the setText(int) overload, which would read it as a resource id; a null value shows as the
     * text null.
     */
    public void setView(PackageLeftBean bean) {
        packageNameTv.setText(bean.getName() + "");
        packageDateTv.setText(bean.getContent() + "");
        postNum.setText(bean.getDelivercount() + "");
        recommendNum.setText(bean.getInvestorcount() + "");
        reportNum.setText(bean.getProjectaging() + "");
        univerNum.setText(bean.getSqvipaging() + "");
        postNameTv.setText(bean.getDelivercountLabel() + "");
        reportNameTv.setText(bean.getProjectagingLabel() + "");
        recommendNameTv.setText(bean.getInvestorcountLabel() + "");
        univerNameTv.setText(bean.getSqvipagingLabel() + "");
    }

    /**
     * Fetches the detail of one package by id after a page selection, then fills the benefit texts
     * and redraws the bottom bar. On failure the previous texts stay in place.
     */
    public void getPackageDetail(String packageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", packageId);
        String url = "https://service.example/api/vip/getVipPackageDetail";
        HttpUtils.postJson(url, params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @SuppressLint("NewApi")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                PackageBean detailBean = JSON.parseObject(response, PackageBean.class);
                setRightView(detailBean);
                setBottom();

            }
        }, context);
    }

    /**
     * Works like getPackageDetail but runs once per list load: it also caches the raw detail
     * response and decides which page to start on.
     */
    public void getPackageDetailFirst(String packageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", packageId);
        String url = "https://service.example/api/vip/getVipPackageDetail";
        HttpUtils.postJson(url, params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @SuppressLint("NewApi")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                SharedPreferencesUtils.setMemberPackageDetailJson(context, response);
                PackageBean detailBean = JSON.parseObject(response, PackageBean.class);
                setRightView(detailBean);
                // When upgrades are allowed, the pager moves to the page after the one whose title
                // equals the current package name. For example, a match at index 1 moves the pager
                // to page 2 and redraws the bar. With no match the pager stays where it is and
                // setBottom is not called; with duplicate titles the last match wins.
                if (bean.getUpgradeflag() == 1) {
                    for (int i = 0; i < beans.size(); i++) {
                        if (bean.getName().equals(beans.get(i).getTitle())) {
                            viewPager.setCurrentItem(i + 1);
                            setBottom();

                        }
                    }

                } else {
                    setBottomFirst();
                }
            }
        }, context);

    }

    /**
     * Fills the four benefit rows and the notice from a detail; a null detail leaves them
     * unchanged. getIntroduce() must hold at least four entries, because indexes 0 to 3 are read
     * directly; any further entries are ignored.
     */
    @SuppressLint("NewApi")
    public void setRightView(PackageBean bean) {
        if (bean == null) {
            return;
        }
        right1.setText(bean.getIntroduce().get(0).name);
        right2.setText(bean.getIntroduce().get(1).name);
        right3.setText(bean.getIntroduce().get(2).name);
        right4.setText(bean.getIntroduce().get(3).name);
        right1desc.setText(bean.getIntroduce().get(0).description);
        right2desc.setText(bean.getIntroduce().get(1).description);
        right3desc.setText(bean.getIntroduce().get(2).description);
        right4desc.setText(bean.getIntroduce().get(3).description);
        notice1.setText(bean.getNotice());
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * This layout must contain every id bound in MemberPackageActivity$$ViewInjector.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_package;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields after the base onCreate has run; before this call those
        // fields are null.
        ButterKnife.inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Reloads the current package, the list and the detail each time a VipChangedEvent is
     * delivered to this subscriber.
     */
    @Subscribe
    public void updateVipStatus(VipChangedEvent e) {
        onSwipeRefresh();
    }

    /**
     * Called back by the adapter with a position. Moving the pager there fires onPageSelected when
     * the page changes, and that loads the package's detail.
     */
    @Override
    public void shareClick(View view, int positon, String projectId) {
        viewPager.setCurrentItem(positon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_layout:
                // The analytics event is logged before the double-click check, so a tap is counted
                // even when the check then drops it.
                MobclickAgent.onEvent(context, "wd_wdtc_02_3");//会员中心--立即升级按钮
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                getCanPurchase();
                break;
            default:
                break;
        }

    }

    /**
     * Result code -11 shows a dialog whose positive button opens PurchaseRecordsActivity. Code 1
     * leads to a second request for the user's project count. The progress dialog is dismissed on
     * errors, on -11, and in the second request's callbacks.
     */
    public void getCanPurchase() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        String url = "https://service.example/api/pay/getWaitingPayOrder";
        HttpUtils.postJson(url, "", new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BeanResult bean = JSON.parseObject(response, BeanResult.class);
                if (bean.resultcode == (-11)) {
                    showRoundProcessDialogCancel();
                    tipsDialogNew = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_waitting_create_tip)//title
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialogNew.dismiss();
                                }
                            })
                            .setPositiveButton("我的订单", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialogNew.dismiss();
                                    Intent intent = new Intent(context, PurchaseRecordsActivity.class);//跳转到机构订单
                                    startActivity(intent);
                                }
                            })
                            .create();
                    tipsDialogNew.show();
                } else if (bean.resultcode == 1) {//必须要先上传项目
                    // The page index is captured now, but package_id is read again when the count
                    // arrives, so if the pager moved in between, the two extras can refer to
                    // different pages.
                    final int index = viewPager.getCurrentItem();
                    HttpUtils.postJson("https://service.example/api/projectlib/getEmpCreateProjectCount", "", new BaseStringCallback(context) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            showRoundProcessDialogCancel();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            showRoundProcessDialogCancel();
                            BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                            // One or more projects opens SelectPaymentActivity; zero projects
                            // opens a dialog whose positive button leads to ProjectManagerActivity
                            // instead.
                            if (beanResult.projectcount >= 1) {
                                Intent intent = new Intent(context, SelectPaymentActivity.class);
                                intent.putExtra("package_id", beans.get(viewPager.getCurrentItem()).getId());
                                intent.putExtra("index", index);
                                startActivity(intent);
                            } else {
                                tipsDialogNew = new UniversalTipsDialogNew.Builder(context)
                                        .setCanceledOnTouchOutside(true)
                                        .setTitle(R.string.dialog_title_create_tip)//title
                                        .setNegativeButton("暂不购买", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tipsDialogNew.dismiss();
                                            }
                                        })
                                        .setPositiveButton("上传项目", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tipsDialogNew.dismiss();
                                                Intent intent = new Intent(context, ProjectManagerActivity.class);//跳转到机构项目管理
                                                startActivity(intent);
                                            }
                                        })
                                        .create();
                                tipsDialogNew.show();
                            }

                        }
                    }, context);

                }
            }
        }, context);


    }
}
