/*
 * Creates a new fundraising project or edits an existing one. On start it loads the region tree
 * and the project's current values from the server, keeps every section's data in activity fields,
 * and shows a short summary in each row. Tapping a row opens a sub-editor with the current values
 * as extras, and its result comes back through the @Subscribe handlers, which update the fields
 * and rows and set isEdit. A draft save (go1) or a formal submit (go2) builds one request map in
 * createMap and posts it to the insert endpoint when proZj is empty, or to the update endpoint
 * when it is set. A formal submit then chains the audit request, the chat group lookup or
 * creation, and finally the preview page.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.mine.HelpTypeActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.bean.BeanChatFind;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanCity2;
import com.ralvatra.bean.BeanCountoryProvinceCity;
import com.ralvatra.bean.BeanCountry;
import com.ralvatra.bean.BeanEditProject;
import com.ralvatra.bean.BeanEditProjectV460;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanFinancingHistory;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.bean.BeanMilepost;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProject2;
import com.ralvatra.bean.BeanProjectBp;
import com.ralvatra.bean.BeanProvince;
import com.ralvatra.bean.BeanProvince2;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanTeams;
import com.ralvatra.bean.BeanTianyanchaCompany;
import com.ralvatra.bean.UpdateEditProjectBpInfoEvent;
import com.ralvatra.bean.UpdateEditProjectBusinessModelInfoEvent;
import com.ralvatra.bean.UpdateEditProjectCompanyInfoEvent;
import com.ralvatra.bean.UpdateEditProjectFinancingEvent;
import com.ralvatra.bean.UpdateEditProjectFundInfoEvent;
import com.ralvatra.bean.UpdateEditProjectIntroduceInfoEvent;
import com.ralvatra.bean.UpdateEditProjectMarkInfoEvent;
import com.ralvatra.bean.UpdateEditProjectMarketInfoEvent;
import com.ralvatra.bean.UpdateEditProjectMilepostEvent;
import com.ralvatra.bean.UpdateEditProjectNameInfoEvent;
import com.ralvatra.bean.UpdateEditProjectOperationalDataEvent;
import com.ralvatra.bean.UpdateEditProjectOriginatorInfoEvent;
import com.ralvatra.bean.UpdateEditProjectProductEvent;
import com.ralvatra.bean.UpdateEditProjectTeamEvent;
import com.ralvatra.bean.UpdateEditProjectTransferRatioInfoEvent;
import com.ralvatra.events.AddSelectAddressSuccessEvent4;
import com.ralvatra.events.CurrencySelectSuccessEvent;
import com.ralvatra.events.EditSelectAddressSuccessEvent4;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.FiltIndustryEvent;
import com.ralvatra.events.RefershProjectEvent;
import com.ralvatra.events.RefershProjectUpdateEvent;
import com.ralvatra.events.TurnSelectSuccessEvent;
import com.ralvatra.events.UploadHeadImgFailureEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.utils.imagepicker.ImagePickerConfig;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.CreateEditProjectUniversalLayout;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.AreaPopupWindow4;
import com.ralvatra.view.custompopupwindow.CurrencyPopupWindow;
import com.ralvatra.view.custompopupwindow.TurnsPopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditProjectActivityv3 extends BaseActivity {

    private static final String TAG = "EditProjectActivityv3";
    /**
     * Intent extra key and request parameter name for the project key. The same string is sent to
     * initEditProject_v460, findChat and chat/create, so renaming it changes all three requests.
     */
    public static final String PROJECT_ZJ = "projectzj";
    /**
     * This intent extra is only tested for emptiness. When it is absent or empty, comment() calls
     * submitAudit and the preview gets preview=true. Any non-empty value skips the audit request
     * and marks the preview as an update with updatePreview=true and updatestate "200".
     */
    public static final String IS_UPDATE = "isUpdate";
    @InjectView(R.id.layout_pro_name)
    CreateEditProjectUniversalLayout proNameLayout;
    @InjectView(R.id.layout_compnay_industry)
    CreateEditProjectUniversalLayout compnayIndustryLayout;
    @InjectView(R.id.layout_compnay_countory)
    CreateEditProjectUniversalLayout compnayCountoryLayout;
    @InjectView(R.id.layout_compnay_profile)
    CreateEditProjectUniversalLayout compnayProfileLayout;
    @InjectView(R.id.layout_originator_profile)
    CreateEditProjectUniversalLayout originatorProfileLayout;
    /**
     * Row for the financing turn. It shows currentTurn.name and is filled either from the server
     * load or from TurnSelectSuccessEvent.
     */
    @InjectView(R.id.layout_pro_turn)
    CreateEditProjectUniversalLayout proTurnLayout2;
    /**
     * Row for the currency picked in CurrencyPopupWindow. It shows beanFieldChildItem.name, not an
     * amount.
     */
    @InjectView(R.id.layout_pro_amount2)
    CreateEditProjectUniversalLayout proAmountLayout2;
    /**
     * Row for the amount to raise. Its value text is raiseFunds with a 万 suffix appended.
     */
    @InjectView(R.id.layout_pro_amount)
    CreateEditProjectUniversalLayout proAmountLayout;
    @InjectView(R.id.layout_pro_ratio)
    CreateEditProjectUniversalLayout proRatioLayout;
    @InjectView(R.id.layout_pro_bp)
    CreateEditProjectUniversalLayout proBpLayout;
    /**
     * Partner row. initEvent marks it as required in the UI, and it shows partnerName once set.
     */
    @InjectView(R.id.layout_pro_mark)
    CreateEditProjectUniversalLayout layout_pro_mark;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    /**
     * Shows either the server logo loaded through Fresco or, after a successful upload, the
     * locally picked file.
     */
    @InjectView(R.id.simpleDraweeView)
    SimpleDraweeView proLogo;
    @InjectView(R.id.layout_pro_introduce)
    CreateEditProjectUniversalLayout layout_pro_introduce;
    @InjectView(R.id.layout_pro_businessModel)
    CreateEditProjectUniversalLayout layout_pro_businessModel;
    /**
     * Product, operating data, market, financing and milestone sections are icon-only entries.
     * Their drawable switches to an editing variant once content exists, instead of showing value
     * text.
     */
    @InjectView(R.id.iv_product)
    ImageView iv_product;
    @InjectView(R.id.iv_operationData)
    ImageView iv_operationData;
    @InjectView(R.id.iv_market)
    ImageView iv_market;
    @InjectView(R.id.layout_pro_team)
    CreateEditProjectUniversalLayout layout_pro_team;
    @InjectView(R.id.iv_financing)
    ImageView iv_financing;
    @InjectView(R.id.iv_milepost)
    ImageView iv_milepost;
    /**
     * Saves a draft through go1(false).
     */
    @InjectView(R.id.tv_go1)
    TextView tv_go1;
    /**
     * Starts the validated formal submit through go2().
     */
    @InjectView(R.id.tv_go2)
    TextView tv_go2;

    /**
     * Container for the activity choice list. It is made visible only when the server load returns
     * a non-empty activityList.
     */
    @InjectView(R.id.ll_can_yu_huo_dong)
    LinearLayout ll_can_yu_huo_dong;
    @InjectView(R.id.rv_can_yu_huo_dong)
    RecyclerView rv_can_yu_huo_dong;
    @InjectView(R.id.tv_txsm)
    TextView tv_txsm;
    /**
     * Created in initEvent. The preview builder, createMap and GetProjectInfoCallback all call its
     * getList or setData, so none of them may run before initEvent has executed.
     */
    private HuoDongAdapter huoDongAdapter;

    @InjectView(R.id.ll_logo)
    RelativeLayout ll_logo;
    /**
     * Project key. It is empty for a new project, read from the intent in initViewsAndEvents, and
     * set by EditProjectCallback3 after a formal insert. Whether it is empty chooses insert or
     * update in go1 and go2.
     */
    private String proZj;
    /**
     * Filled from the submitAudit response. It is used as the only invited member of the chat
     * group and as servicezj when the group is registered.
     */
    private String pmZj;

    /**
     * Server-side logo path. It comes from the initial load or from the upload response as
     * uploadpath plus "/" plus file name. go2 refuses to submit while it is empty.
     */
    private String uploadfileName;
    /**
     * Local file URI of the picked image. It is shown in proLogo only after the upload response
     * reports success.
     */
    private Uri logoUri;

    private String proName;

    /**
     * Full industry list carrying isSeleccted flags, not just the chosen items. getData joins the
     * values of the selected entries, and the preview keeps only selected ones.
     */
    private List<BeanFieldChildItem> industryList = new ArrayList<>();

    private String compnayName;
    private String compnayProfile;

    /**
     * Founder fields are edited only through originatorProfileLayout, which is made visible only
     * for role 300. go2 requires originatorName only for that role.
     */
    public String originatorName;
    public String originatorPosition;
    public String originatorPhone;
    public String originatorWX;

    /**
     * Selected financing turn. Its name is displayed, and its value is sent as turn. go2 requires
     * a non-empty value, and the server load resets both parts to "" when no turn name is
     * returned.
     */
    private BeanFieldChildItem currentTurn = new BeanFieldChildItem();

    /**
     * Selected currency. Its name is displayed and its value is sent as currencytype. go2 requires
     * the value.
     */
    private BeanFieldChildItem beanFieldChildItem = new BeanFieldChildItem();


    /**
     * Amount text as entered, shown with a 万 suffix. The switch next to it is sent as
     * raisefundstatus 1 or 0.
     */
    private String raiseFunds;
    private boolean isRaiseFundsSwitch = false;
    /**
     * Share ratio text, shown with a % suffix. The switch next to it is sent as stockratiostatus 1
     * or 0.
     */
    private String transferRatio;
    private boolean isTransferRatioSwitch = false;

    /**
     * Business plan files. go2 requires at least one entry, the preview uses only the first, and
     * the list is passed to EditProjectBpActivity as a Serializable extra.
     */
    private ArrayList<BeanProjectBp> bpList = new ArrayList<>();
    private String partnerPhone;
    private String partnerName;
    /**
     * Partner region. Only beanCity.code reaches the request as partner_city, while both objects
     * are passed to the partner editor as JSON.
     */
    private BeanProvince2 beanProvince = new BeanProvince2();
    private BeanCity2 beanCity = new BeanCity2();


    private String recommendedReason;         //推荐理由
    private String functionDescription;       //功能描述
    private String jianJie;                   //简介
    private String liangDian;                 //亮点
    private String businessModel;             //商业模式


    //产品服务
    public List<String> imageNames = new ArrayList<>();          //产品截图
    /**
     * The product fields are replaced as a group by UpdateEditProjectProductEvent. imageNames is
     * appended to during the server load, but the product event replaces it with the event's list.
     */
    private String videoLink; //视频链接
    private String officialLink;  //官方链接
    private String iPhoneLink;  //iPhone App链接
    private String AndroidLink; //Android App链接
    private String name; //产品名称
    private String introduce; //一句话介绍
    private String coreValue; //产品核心价值
    private String situation; //与相关产品的比较

    //运营数据
    private String operationalData;

    //市场空间
    private String chance; //市场机会
    private String scale; //市场规模
    private String barrier; //进入壁垒
    private String analysis; //竞争对手分析
    private String youshi; //竞争优势
    private String project; //发展规划

    //团队
    private String introduction; //团队介绍
    /**
     * Team members. The server load appends to this list and UpdateEditProjectTeamEvent replaces
     * it. go2 needs at least one member together with a non-empty introduction.
     */
    private List<BeanTeams> teams = new ArrayList<>(); //团队成员

    /**
     * Financing records. raisetime is treated as a year-month string, and raisefunds as a numeric
     * string produced with DecimalFormat during the load.
     */
    private List<BeanFinancingHistory> financingHistoryList = new ArrayList<>(); //融资历史

    private List<BeanMilepost> milepostList = new ArrayList<>(); //大事件

    /**
     * Set only by the server load and read only by the preview builder. No editor on this screen
     * changes it.
     */
    private String updatememo;//变更说明


    //提示对话框
    private UniversalTipsDialogNew tipsDialog;
    //标识是否是正式提交,用于区分提交与保存草稿
    private boolean isSubmit = false;
    /**
     * Handed to the preview page. intentToProjectPreview fills fstatus, projectlibzj, name and
     * sometimes updatestate. EditProjectCallback3 sets projectlibzj first when a new project is
     * inserted.
     */
    private BeanProject beanProject = new BeanProject();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_activityv3;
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true tells the base class to register this activity on EventBus. Without it,
        // the @Subscribe handlers that receive sub-editor results would never be called.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Extras are not read here. initViewsAndEvents reads PROJECT_ZJ directly from getIntent().
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Sets the title from whether a key was passed, starts the region and project requests, wires
     * the title bar, then calls initEvent last. GetProjectInfoCallback calls
     * huoDongAdapter.setData, so it relies on initEvent having created the adapter by the time the
     * response is handled.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    protected void initViewsAndEvents() {
        proZj = getIntent().getStringExtra(PROJECT_ZJ);
        if (!TextUtils.isEmpty(proZj)) {
            ctitle.setTitle("编辑项目");
        } else {
            ctitle.setTitle("创建项目");
        }

        initCityData();

        // Called even when proZj is empty, so a new project also goes through
        // GetProjectInfoCallback. That is where the activity list is obtained.
        initData(proZj);

        //设置标题事件
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the back key in onKeyDown. With no edits the screen closes at once.
                // Otherwise 取消 discards the changes and finishes, and 保存 calls go1(true). If
                // proName is empty, go1 only shows a toast and the screen stays open.
                if (isEdit) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(false)
                            .setTitle("内容已被编辑，是否要将此信息保存至草稿箱，可在【我的项目】-【待提交】中继续编辑此项目")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                    finish();
                                }
                            })
                            .setPositiveButton("保存", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                    go1(true);
                                }
                            })
                            .create();
                    tipsDialog.show();
                } else {
                    finish();
                }
            }
        });
        // Preview builds a BeanTianyanchaCompany from the in-memory fields, not from the server.
        // It fills the project and basic sections with the same values and opens the H5 detail
        // page with the whole object as JSON in projectContent. Nothing is saved by this path.
        ctitle.setRightText("预览", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                BeanTianyanchaCompany beanTianyanchaCompany = new BeanTianyanchaCompany();

                // The company registration block receives fixed literal values. Only corporatename
                // below comes from what the user entered.
                beanTianyanchaCompany.tianyanchaCompany.regNumber = "000000000000000";
                beanTianyanchaCompany.tianyanchaCompany.estiblishTime = 1459353600000L;
                beanTianyanchaCompany.tianyanchaCompany.regCapital = "500万元";
                beanTianyanchaCompany.tianyanchaCompany.name = "示例科技有限公司";
                beanTianyanchaCompany.tianyanchaCompany.regLocation = "示例市示例区示例路1号";
                beanTianyanchaCompany.tianyanchaCompany.url = "https://company.example/1";
                beanTianyanchaCompany.tianyanchaCompany.legalPersonName = "张三";

                BeanTianyanchaCompany.ProductBean product = new BeanTianyanchaCompany.ProductBean();
                product.id = 4208;
                product.prosername = name;
                product.proserintroduce = introduce;
                // Empty or null links become "" so the serialized JSON keeps each key as an empty
                // string. By default fastjson leaves out fields whose value is null.
                if (TextUtils.isEmpty(videoLink)) {
                    product.videolink = "";
                } else {
                    product.videolink = videoLink;
                }
                if (TextUtils.isEmpty(officialLink)) {
                    product.officialurl = "";
                } else {
                    product.officialurl = officialLink;
                }
                if (TextUtils.isEmpty(AndroidLink)) {
                    product.androidurl = "";
                } else {
                    product.androidurl = AndroidLink;
                }
                if (TextUtils.isEmpty(iPhoneLink)) {
                    product.iosurl = "";
                } else {
                    product.iosurl = iPhoneLink;
                }
                for (String imageName : imageNames) {
                    BeanTianyanchaCompany.ProductBean.ArchivesListBean archivesListBean = new BeanTianyanchaCompany.ProductBean.ArchivesListBean();
                    archivesListBean.filename = imageName;
                    product.archivesList.add(archivesListBean);
                }
                beanTianyanchaCompany.product.add(product);

                beanTianyanchaCompany.project.comparablememo = situation;
                beanTianyanchaCompany.project.corevaluememo = coreValue;
                beanTianyanchaCompany.project.keyfactormemo = barrier;
                beanTianyanchaCompany.project.stockratio1 = transferRatio;
                // The boolean switch maps to 1 or 0. The same mapping is repeated for the basic
                // section and in createMap.
                if (isTransferRatioSwitch) {
                    beanTianyanchaCompany.project.stockratiostatus = 1;
                } else {
                    beanTianyanchaCompany.project.stockratiostatus = 0;
                }
                beanTianyanchaCompany.project.marketchancememo = chance;
                beanTianyanchaCompany.project.turn = currentTurn.name;
                beanTianyanchaCompany.project.recommendmemo = recommendedReason;
                beanTianyanchaCompany.project.descriptionmemo = jianJie;
                beanTianyanchaCompany.project.highlightsmemo = liangDian;
                beanTianyanchaCompany.project.summarymemo = compnayProfile;
                beanTianyanchaCompany.project.fstatus = 100;
                beanTianyanchaCompany.project.opponentmemo = analysis;
                beanTianyanchaCompany.project.competepowermemo = youshi;
                beanTianyanchaCompany.project.logo = uploadfileName;
                beanTianyanchaCompany.project.pmzj = "";
                beanTianyanchaCompany.project.publishstatus = 100;
                beanTianyanchaCompany.project.strategicplanning = project;
                beanTianyanchaCompany.project.marketpotentialmemo = scale;
                beanTianyanchaCompany.project.bizdescmemo = functionDescription;
                // raisefundstatus is first set to 0 and raised to 1 below only when
                // isRaiseFundsSwitch is on. The basic section repeats the same two steps.
                beanTianyanchaCompany.project.raisefundstatus = 0;
                beanTianyanchaCompany.project.zj = "";
                beanTianyanchaCompany.project.currencytype = beanFieldChildItem.name;
                beanTianyanchaCompany.project.bizmodelmemo = businessModel;
                beanTianyanchaCompany.project.creatorzj = "";
                beanTianyanchaCompany.project.name = proName;
                // Only the city name is used as the address. An unselected region gives the
                // default BeanCity's name.
                beanTianyanchaCompany.project.address = beanCity4.name;
                beanTianyanchaCompany.project.raisefunds = raiseFunds;
                if (isRaiseFundsSwitch) {
                    beanTianyanchaCompany.project.raisefundstatus = 1;
                }
                beanTianyanchaCompany.project.empzj = "";
                beanTianyanchaCompany.project.teamfeaturememo = introduction;
                beanTianyanchaCompany.project.corporatename = compnayName;
                beanTianyanchaCompany.project.founder = originatorName;
                beanTianyanchaCompany.project.foundertel = originatorPhone;
                beanTianyanchaCompany.project.position = originatorPosition;
                beanTianyanchaCompany.project.founderwechat = originatorWX;
                beanTianyanchaCompany.project.updatememo = updatememo;
                beanTianyanchaCompany.project.operatedata = operationalData;
                // If several entries were checked, the last one would win. HuoDongAdapter's click
                // handler keeps at most one checked, so this picks that entry or leaves the
                // activity fields unset.
                for (int i = 0; i < huoDongAdapter.getList().size(); i++) {
                    if (huoDongAdapter.getList().get(i).check) {
                        beanTianyanchaCompany.project.activityname = huoDongAdapter.getList().get(i).name;
                        beanTianyanchaCompany.project.activitycode = huoDongAdapter.getList().get(i).value;
                    }
                }
                //文件
                BeanTianyanchaCompany.FileBean fileBean = new BeanTianyanchaCompany.FileBean();
                // The file entry is added even when bpList is empty, in which case its fields stay
                // at their defaults. With files present, only the first one is previewed.
                if (bpList != null && bpList.size() > 0) {
                    fileBean.filename = bpList.get(0).filename;
                    fileBean.name = bpList.get(0).name;
                    fileBean.suffix = "xls";
                }
                beanTianyanchaCompany.file.add(fileBean);
                //融资历史
                for (BeanFinancingHistory item : financingHistoryList) {
                    // Each financing record is converted for the preview. turnzjname and
                    // currencytypename are the display names resolved during the server load.
                    BeanTianyanchaCompany.HistroyListBean histroyListBean = new BeanTianyanchaCompany.HistroyListBean();
                    histroyListBean.currencytype = item.currencytypename;
                    histroyListBean.financingside = item.financingside;
                    // raisetime is expected as year-month. Appending "-01" turns for example
                    // "2019-06" into "2019-06-01" for the yyyy-MM-dd parser. Any parse failure
                    // falls back to the current time instead of failing the preview.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        histroyListBean.raisetime = simpleDateFormat.parse(item.raisetime + "-01").getTime();
                    } catch (ParseException e) {
                        histroyListBean.raisetime = System.currentTimeMillis();
                    }
                    histroyListBean.turnzj = item.turnzjname;
                    // item.raisefunds must hold a plain number. The load formats it with
                    // DecimalFormat, so for example 1200.5 arrives as "1200.5". A null or
                    // non-numeric value throws NumberFormatException here and the preview is not
                    // opened.
                    histroyListBean.raisefunds = Double.parseDouble(item.raisefunds);
                    histroyListBean.id = 21479;
                    beanTianyanchaCompany.histroyList.add(histroyListBean);
                }
                //所属行业
                for (BeanFieldChildItem item : industryList) {
                    // Only industries whose isSeleccted flag is true go into the field list, using
                    // each item's name and value.
                    if (item.isSeleccted) {
                        BeanTianyanchaCompany.FieldBean fieldBean = new BeanTianyanchaCompany.FieldBean();
                        fieldBean.fieldname = item.name;
                        fieldBean.fieldcode = item.value;
                        fieldBean.id = 21479;
                        beanTianyanchaCompany.field.add(fieldBean);
                    }
                }
                beanTianyanchaCompany.resultcode = 1;
                beanTianyanchaCompany.position = "project_preview";
                // The basic section repeats the project section field for field, so a change to
                // one mapping has to be made in both places.
                beanTianyanchaCompany.basic.comparablememo = situation;
                beanTianyanchaCompany.basic.corevaluememo = coreValue;
                beanTianyanchaCompany.basic.keyfactormemo = barrier;

                beanTianyanchaCompany.basic.stockratio1 = transferRatio;
                if (isTransferRatioSwitch) {
                    beanTianyanchaCompany.basic.stockratiostatus = 1;
                } else {
                    beanTianyanchaCompany.basic.stockratiostatus = 0;
                }
                beanTianyanchaCompany.basic.marketchancememo = chance;
                beanTianyanchaCompany.basic.turn = currentTurn.name;
                beanTianyanchaCompany.basic.recommendmemo = recommendedReason;
                beanTianyanchaCompany.basic.descriptionmemo = jianJie;
                beanTianyanchaCompany.basic.highlightsmemo = liangDian;
                beanTianyanchaCompany.basic.summarymemo = compnayProfile;
                beanTianyanchaCompany.basic.fstatus = 100;
                beanTianyanchaCompany.basic.opponentmemo = analysis;
                beanTianyanchaCompany.basic.competepowermemo = youshi;
                beanTianyanchaCompany.basic.logo = uploadfileName;
                beanTianyanchaCompany.basic.pmzj = "";
                beanTianyanchaCompany.basic.publishstatus = 100;
                beanTianyanchaCompany.basic.strategicplanning = project;
                beanTianyanchaCompany.basic.marketpotentialmemo = scale;
                beanTianyanchaCompany.basic.bizdescmemo = functionDescription;
                beanTianyanchaCompany.basic.raisefundstatus = 0;
                beanTianyanchaCompany.basic.zj = "";
                beanTianyanchaCompany.basic.currencytype = beanFieldChildItem.name;
                beanTianyanchaCompany.basic.bizmodelmemo = businessModel;
                beanTianyanchaCompany.basic.creatorzj = "";
                beanTianyanchaCompany.basic.name = proName;
                beanTianyanchaCompany.basic.address = beanCity4.name;
                beanTianyanchaCompany.basic.raisefunds = raiseFunds;
                if (isRaiseFundsSwitch) {
                    beanTianyanchaCompany.basic.raisefundstatus = 1;
                }
                beanTianyanchaCompany.basic.empzj = "";
                beanTianyanchaCompany.basic.teamfeaturememo = introduction;
                beanTianyanchaCompany.basic.corporatename = compnayName;
                beanTianyanchaCompany.basic.founder = originatorName;
                beanTianyanchaCompany.basic.foundertel = originatorPhone;
                beanTianyanchaCompany.basic.position = originatorPosition;
                beanTianyanchaCompany.basic.founderwechat = originatorWX;
                beanTianyanchaCompany.basic.updatememo = updatememo;
                beanTianyanchaCompany.basic.operatedata = operationalData;
                for (int i = 0; i < huoDongAdapter.getList().size(); i++) {
                    if (huoDongAdapter.getList().get(i).check) {
                        beanTianyanchaCompany.basic.activityname = huoDongAdapter.getList().get(i).name;
                        beanTianyanchaCompany.basic.activitycode = huoDongAdapter.getList().get(i).value;
                    }
                }

                //大事件
                for (BeanMilepost item : milepostList) {
                    // Milestones use the same year-month plus "-01" parse and the same
                    // current-time fallback as the financing history.
                    BeanTianyanchaCompany.EventBean eventBean = new BeanTianyanchaCompany.EventBean();
                    eventBean.projectmemo = item.eventcontent;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        eventBean.starttime = simpleDateFormat.parse(item.eventtime + "-01").getTime();
                    } catch (ParseException e) {
                        eventBean.starttime = System.currentTimeMillis();
                    }
                    beanTianyanchaCompany.event.add(eventBean);
                }
                //团队
                for (BeanTeams item : teams) {
                    // Team members are mapped one to one. staffmemo becomes highlightmemo and
                    // stafflogo becomes logo.
                    BeanTianyanchaCompany.StaffsBean staffsBean = new BeanTianyanchaCompany.StaffsBean();
                    staffsBean.highlightmemo = item.staffmemo;
                    staffsBean.name = item.staffname;
                    staffsBean.id = 11806;
                    staffsBean.position = item.staffposition;
                    staffsBean.logo = item.stafflogo;
                    beanTianyanchaCompany.staffs.add(staffsBean);
                }
                beanTianyanchaCompany.attitude = 0;

                // The page receives the full content instead of a project key, together with
                // preview=true. This is what lets an unsaved or never-inserted project be
                // previewed.
                map.put("projectContent", JSON.toJSONString(beanTianyanchaCompany));
                map.put("preview", "true");
                Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class, "project_owndetails.html",
                        map, JsPluginForProjectDetaillocality.class);
                // This local BeanProject hides the field of the same name, so the preview carries
                // only the name and leaves the activity's beanProject untouched.
                BeanProject beanProject = new BeanProject();
                beanProject.name = proName;
                intent.putExtra("project", beanProject);
                startActivity(intent);
                MobclickAgent.onEvent(context, "wd_wdxm_08_3");
            }
        });

        // The founder row is shown only when the stored role equals 300, and go2 checks
        // originatorName only under the same condition.
        if (SharedPreferencesUtils.getRole(context) == 300) {
            originatorProfileLayout.setVisibility(View.VISIBLE);
        }

        initEvent();
    }

    private void initEvent() {
        //项目Logo 设置事件
        ll_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the camera permission with code 10001. requestTakePhotoSuccess and
                // requestTakePhotoFailed both open the picker with request code 1001, so the image
                // flow continues whether or not the permission is granted.
                MPermissions.requestPermissions(context, 10001, "android.permission.CAMERA");
            }
        });
        //项目名称 设置事件
        proNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectInfoActivity.class);
                intent.putExtra("content", proName);
                startActivity(intent);
            }
        });
        //行业
        compnayIndustryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FiltIndustryActivity.class);
                // Sends the whole list with its selection flags so the editor can show the current
                // choice. FiltIndustryActivity's answer is accepted only when its tag matches, in
                // IndustrySuccess.
                intent.putExtra("content", JSON.toJSONString(industryList));
                startActivity(intent);
            }
        });
        //地区 设置事件
        compnayCountoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the loaded country list and the current selection. If
                // initCityData has not returned yet, or returned a non-1 resultcode, countries is
                // still the empty list it started as.
                AreaPopupWindow4 popupWindow4 = new AreaPopupWindow4(context, countries, beanCountry4, beanProvince4, beanCity4, beanArea4, 1);
                popupWindow4.showAtLocation(v);
            }
        });
        //公司简介
        compnayProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectInfoActivity2.class);
                intent.putExtra("name", compnayName);
                intent.putExtra("content", compnayProfile);
                startActivity(intent);
            }
        });

        //创始人信息
        originatorProfileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditOriginatorProfileActivity.class);
                intent.putExtra("name", originatorName);
                intent.putExtra("phone", originatorPhone);
                intent.putExtra("position", originatorPosition);
                intent.putExtra("wx", originatorWX);
                startActivity(intent);
            }
        });
        //本轮融资
        proTurnLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current turn object so it can show the selection. The chosen
                // turn arrives through turnSelectSuccess, which replaces currentTurn with the
                // event's object.
                TurnsPopupWindow turnsPopupWindow = new TurnsPopupWindow(context, currentTurn);
                turnsPopupWindow.showAtLocation(v);
            }
        });
        //融资币种
        proAmountLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrencyPopupWindow currencyPopupWindow = new CurrencyPopupWindow(context, beanFieldChildItem);
                currencyPopupWindow.showAtLocation(v);
            }
        });
        //融资金额
        proAmountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectFundActivity.class);
                intent.putExtra("raisefunds", raiseFunds);
                intent.putExtra("isRaiseFundsSwitch", isRaiseFundsSwitch);
                startActivity(intent);
            }
        });
        //拟出让比例和估值
        proRatioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectTransferRatioActivity.class);
                intent.putExtra("content", transferRatio);
                intent.putExtra("isTransferRatioSwitch", isTransferRatioSwitch);
                startActivity(intent);
            }
        });
        //项目文件(BP)
        proBpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectBpActivity.class);
                // bpList is put as a Serializable extra, so BeanProjectBp has to stay serializable
                // for this call to work.
                intent.putExtra("bp_list", bpList);
                startActivity(intent);
            }
        });
        //合作伙伴
        layout_pro_mark.setIsMust();
        layout_pro_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectMarkActivity.class);
                // Province and city are sent as JSON so the editor can restore both name and code.
                String province = JSON.toJSONString(beanProvince);
                String city = JSON.toJSONString(beanCity);
                intent.putExtra("partner_phone", partnerPhone);
                intent.putExtra("partner_name", partnerName);
                intent.putExtra("recommend_province", province);
                intent.putExtra("recommend_city", city);
                startActivity(intent);
            }
        });
        //参与活动
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_can_yu_huo_dong.setHasFixedSize(true);
        rv_can_yu_huo_dong.setLayoutManager(layoutManager);
        // Starts with an empty list so getList() is never null. GetProjectInfoCallback replaces
        // the list only when the server sends activities.
        huoDongAdapter = new HuoDongAdapter(context, new ArrayList<BeanEditProjectV460.ActivityListBean>());
        rv_can_yu_huo_dong.setAdapter(huoDongAdapter);

        //项目介绍
        layout_pro_introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectIntroduceActivity.class);
                intent.putExtra("recommended_reason", recommendedReason);
                intent.putExtra("function_description", functionDescription);
                intent.putExtra("jian_jie", jianJie);
                intent.putExtra("liang_dian", liangDian);
                startActivity(intent);
            }
        });

        //商业模式
        layout_pro_businessModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectBusinessModelActivity.class);
                intent.putExtra("businessModel", businessModel);
                startActivity(intent);
            }
        });

        //产品服务
        iv_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectProductActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("introduce", introduce);
                intent.putExtra("coreValue", coreValue);
                intent.putExtra("situation", situation);
                intent.putExtra("videoLink", videoLink);
                intent.putExtra("officialLink", officialLink);
                intent.putExtra("iPhoneLink", iPhoneLink);
                intent.putExtra("AndroidLink", AndroidLink);
                // Screenshot file names are sent as a JSON array string.
                intent.putExtra("imageNames", JSON.toJSONString(imageNames));
                startActivity(intent);
            }
        });

        //运营数据
        iv_operationData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectOperationalDataActivity.class);
                intent.putExtra("operationalData", operationalData);
                startActivity(intent);
            }
        });

        //市场空间
        iv_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectMarketActivity.class);
                intent.putExtra("chance", chance);
                intent.putExtra("scale", scale);
                intent.putExtra("barrier", barrier);
                intent.putExtra("analysis", analysis);
                intent.putExtra("youshi", youshi);
                intent.putExtra("project", project);
                startActivity(intent);
            }
        });

        //团队
        layout_pro_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectTeamActivity.class);
                intent.putExtra("introduction", introduction);
                // Members travel as JSON and come back as a new list in
                // UpdateEditProjectTeamEvent.
                intent.putExtra("teams", JSON.toJSONString(teams));
                startActivity(intent);
            }
        });

        //融资历史
        iv_financing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectFinancingActivity.class);
                intent.putExtra("financingHistory", JSON.toJSONString(financingHistoryList));
                startActivity(intent);
            }
        });

        //大事记
        iv_milepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectMilepostActivity.class);
                intent.putExtra("milepost", JSON.toJSONString(milepostList));
                startActivity(intent);
            }
        });

        // A draft save here is manual, so on success the user sees a confirmation dialog instead
        // of a toast followed by finish.
        tv_go1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go1(false);
            }
        });

        tv_go2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2();
            }
        });
        // The description link opens HelpTypeActivity.
        tv_txsm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HelpTypeActivity.class));
            }
        });

    }

    /**
     * 地区数据
     */
    List<BeanCountry> countries = new ArrayList<>();
    /**
     * Current region selection. These start as empty objects, so name and code reads work before
     * any choice is made. They are replaced wholesale by the two address handlers and filled field
     * by field by the server load.
     */
    private BeanCountry beanCountry4 = new BeanCountry();
    private BeanProvince beanProvince4 = new BeanProvince();
    private BeanCity beanCity4 = new BeanCity();
    private BeanArea beanArea4 = new BeanArea();

    /**
     * Fetches the country, province, city and town tree behind a progress dialog. The dialog is
     * dismissed in both onResponse and onError before any other check, so a failed or ignored
     * response still closes it. countries changes only when resultcode is 1.
     */
    private void initCityData() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        String url = "http://server.example/api/commons/getCountryProvinceCityTownList";
        Map<String, Object> map = new HashMap<>();
        HttpUtils.postJson(url, map, new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                BeanCountoryProvinceCity beanAllCity = JSON.parseObject(response, BeanCountoryProvinceCity.class);
                if (beanAllCity.resultcode == 1) {
                    countries = beanAllCity.resultList;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }
        }, context);
    }

    //内容被编辑后置为 true
    private boolean isEdit = false;

    /**
     * Every handler in this group stores the editor's result, refreshes its row or icon and sets
     * isEdit. Nothing else sets isEdit except a successful logo upload, so data from the server
     * load alone never triggers the save-draft prompt.
     */
    @Subscribe
    public void nameSuccess(UpdateEditProjectNameInfoEvent event) {
        proName = event.name;
        proNameLayout.setValueText(proName);
        isEdit = true;
    }

    @Subscribe
    public void IndustrySuccess(FiltIndustryEvent event) {
        // FiltIndustryEvent carries a tag, and only results tagged FiltIndustryActivity are
        // applied. Events with any other tag leave the industry list unchanged.
        if (event.tag.equals("FiltIndustryActivity")) {
            industryList = event.industryList;
            compnayIndustryLayout.setValueText(event.industryData);
            isEdit = true;
        }
    }

    @Subscribe
    public void bpSuccess(UpdateEditProjectBpInfoEvent event) {
        bpList = event.bplist;
        proBpLayout.setTagsData(bpList);
        isEdit = true;
    }

    @Subscribe
    public void companySuccess(UpdateEditProjectCompanyInfoEvent event) {
        compnayName = event.compnayName;
        compnayProfile = event.summarymemo;
        // The company row displays the company name only. The profile text is kept in
        // compnayProfile and sent as summarymemo.
        compnayProfileLayout.setValueText(compnayName);
        isEdit = true;
    }

    @Subscribe
    public void originatorSuccess(UpdateEditProjectOriginatorInfoEvent event) {
        originatorName = event.originatorName;
        originatorPhone = event.originatorPhone;
        originatorPosition = event.originatorPosition;
        originatorWX = event.originatorWX;
        originatorProfileLayout.setValueText(originatorName);
        isEdit = true;
    }

    @Subscribe
    public void onFieldSelectSuccessEvent(CurrencySelectSuccessEvent event) {
        beanFieldChildItem = event.beanFieldChildItem;
        proAmountLayout2.setValueText(beanFieldChildItem.name);
        isEdit = true;
    }

    @Subscribe
    public void fundSuccess(UpdateEditProjectFundInfoEvent event) {
        raiseFunds = event.raisefunds;
        isRaiseFundsSwitch = event.isRaiseFundsSwitch;
        // The amount is shown with 万 appended, so a raisefunds of "500" is displayed as 500万.
        proAmountLayout.setValueText(raiseFunds + "万");
        isEdit = true;
    }

    @Subscribe
    public void turnSelectSuccess(TurnSelectSuccessEvent event) {
        currentTurn = event.beanFieldChildItem;
        proTurnLayout2.setValueText(currentTurn.name);
        isEdit = true;
    }

    @Subscribe
    public void transferRatioSuccess(UpdateEditProjectTransferRatioInfoEvent event) {
        transferRatio = event.transferRatio;
        isTransferRatioSwitch = event.isTransferRatioSwitch;
        // The ratio is shown with % appended, so "10" becomes 10%.
        proRatioLayout.setValueText(transferRatio + "%");
        isEdit = true;
    }

    @Subscribe
    public void projectIntroduceSuccess(UpdateEditProjectIntroduceInfoEvent event) {
        recommendedReason = event.recommendedReason;
        functionDescription = event.functionDescription;
        jianJie = event.jianJie;
        liangDian = event.liangDian;
        // The introduction row picks its summary in priority order: jianJie if non-empty, else
        // recommendedReason, else functionDescription, otherwise it is cleared. For example, an
        // empty reason with function "A" and jianJie "B" ends up showing B. The same order is used
        // by the server load.
        if (TextUtils.isEmpty(recommendedReason)) {
            if (TextUtils.isEmpty(functionDescription)) {
                layout_pro_introduce.clearValueText();
            } else {
                layout_pro_introduce.setValueText(functionDescription);
            }
        } else {
            layout_pro_introduce.setValueText(recommendedReason);
        }
        if (!TextUtils.isEmpty(jianJie)) {
            layout_pro_introduce.setValueText(jianJie);
        }

        toast("保存成功");
        isEdit = true;
    }

    @Subscribe
    public void projectMarkSuccess(UpdateEditProjectMarkInfoEvent event) {
        partnerPhone = event.partnerPhone;
        partnerName = event.partnerName;
        // The province and city objects from the event replace the fields. Only beanCity.code is
        // later sent as partner_city.
        beanProvince = event.beanProvince;
        beanCity = event.beanCity;
        layout_pro_mark.setValueText(partnerName);

        toast("保存成功");
        isEdit = true;
    }

    @Subscribe
    public void projectBusinessModelSuccess(UpdateEditProjectBusinessModelInfoEvent event) {
        businessModel = event.businessModel;
        layout_pro_businessModel.setValueText(businessModel);

        toast("保存成功");
        isEdit = true;
    }

    @Subscribe
    public void projectProductSuccess(UpdateEditProjectProductEvent event) {
        name = event.name;
        introduce = event.introduce;
        coreValue = event.coreValue;
        situation = event.situation;
        videoLink = event.videoLink;
        officialLink = event.officialLink;
        iPhoneLink = event.iPhoneLink;
        AndroidLink = event.AndroidLink;
        // The event's list replaces imageNames outright, so later screenshot edits start from the
        // editor's result and not from the loaded list.
        imageNames = event.imageNames;

        // The product section has no value text. Its icon switches to the editing drawable on
        // every save, even when all product fields come back empty.
        iv_product.setImageResource(R.mipmap.icon_product_post_editing);

        toast("保存成功");
        isEdit = true;
    }

    @Subscribe
    public void projectOperationalDataSuccess(UpdateEditProjectOperationalDataEvent event) {
        operationalData = event.operationalData;
        iv_operationData.setImageResource(R.mipmap.icon_operational_data_edit);

        toast("保存成功");
        isEdit = true;
    }

    @Subscribe
    public void projectMarketSuccess(UpdateEditProjectMarketInfoEvent event) {
        chance = event.chance;
        scale = event.scale;
        barrier = event.barrier;
        analysis = event.analysis;
        youshi = event.youshi;
        project = event.project;

        iv_market.setImageResource(R.mipmap.icon_market_post_editing);

        toast("保存成功");
        isEdit = true;
    }

    @Subscribe
    public void projectTeamSuccess(UpdateEditProjectTeamEvent event) {
        introduction = event.introduction;
        teams = event.teams;
        // The hint is shown only when the introduction is empty and there are no members. With
        // members but no introduction, the row gets the empty introduction as its value, and the
        // toast appears in both non-empty cases.
        if (TextUtils.isEmpty(introduction)) {
            if (teams == null || teams.size() <= 0) {
                layout_pro_team.setHintText("请填写团队信息");
            } else {
                layout_pro_team.setValueText(introduction);
                toast("保存成功");
            }
        } else {
            layout_pro_team.setValueText(introduction);
            toast("保存成功");
        }

        isEdit = true;
    }

    @Subscribe
    public void ProjectFinancingSuccess(UpdateEditProjectFinancingEvent event) {
        financingHistoryList = event.financingHistoryList;
        // An empty result switches the icon back to the not-editing drawable without a toast.
        // isEdit is still set, because clearing the list is also an edit.
        if (financingHistoryList != null && financingHistoryList.size() > 0) {
            iv_financing.setImageResource(R.mipmap.icon_financing_post_editing);
            toast("保存成功");
        } else {
            iv_financing.setImageResource(R.mipmap.icon_financing_not_editing);
        }

        isEdit = true;
    }

    @Subscribe
    public void ProjectMilepostSuccess(UpdateEditProjectMilepostEvent event) {
        milepostList = event.milepostList;
        if (milepostList != null && milepostList.size() > 0) {
            iv_milepost.setImageResource(R.mipmap.icon_milepost_post_editing);
            toast("保存成功");
        } else {
            iv_milepost.setImageResource(R.mipmap.icon_milepost_notediting);
        }

        isEdit = true;
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    public void ProjectFinancingSuccess(AddSelectAddressSuccessEvent4 event) {
        beanCountry4 = event.beanCountry;
        beanProvince4 = event.beanProvince;
        beanCity4 = event.beanCity;
        beanArea4 = event.beanArea;
        if (TextUtils.isEmpty(beanCountry4.name)) {
            compnayCountoryLayout.setValueText("");
        } else {
            if ("海外".equals(beanCountry4.name)) {
                compnayCountoryLayout.setValueText("海外");
            } else {
                compnayCountoryLayout.setValueText(beanProvince4.name + beanCity4.name + beanArea4.name);
            }
        }
        isEdit = true;
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    public void ProjectFinancingSuccess(EditSelectAddressSuccessEvent4 event) {
        beanCountry4 = event.beanCountry;
        beanProvince4 = event.beanProvince;
        beanCity4 = event.beanCity;
        beanArea4 = event.beanArea;
        if (TextUtils.isEmpty(beanCountry4.name)) {
            compnayCountoryLayout.setValueText("");
        } else {
            if ("海外".equals(beanCountry4.name)) {
                compnayCountoryLayout.setValueText("海外");
            } else {
                compnayCountoryLayout.setValueText(beanProvince4.name + beanCity4.name + beanArea4.name);
            }
        }
        isEdit = true;
    }

    /**
     * Loads the editable state for projectzj. The response is applied by GetProjectInfoCallback
     * only when resultcode is 1, and no progress dialog is tied to this request.
     */
    private void initData(String projectzj) {
        Map<String, Object> params = new HashMap<>();
        params.put(PROJECT_ZJ, projectzj);
        HttpUtils.postJson("http://server.example/api/projectlib/initEditProject_v460", params, new GetProjectInfoCallback(context), context);
    }

    @PermissionGrant(10001)
    public void requestTakePhotoSuccess() {
        // Both branches open the same picker with request code 1001. They differ only in the flag
        // passed to initSingleModeSquareConfig, which is whether CommonUtils reports the camera as
        // usable.
        if (CommonUtils.cameraIsCanUse()) {
            ImagePickerConfig.initSingleModeSquareConfig(true);
            startActivityForResult(new Intent(context, ImageGridActivity.class), 1001);
        } else {
            ImagePickerConfig.initSingleModeSquareConfig(false);
            startActivityForResult(new Intent(context, ImageGridActivity.class), 1001);
        }
    }

    @PermissionDenied(10001)
    public void requestTakePhotoFailed() {
        // Permission denied still opens the picker, with the flag set to false.
        ImagePickerConfig.initSingleModeSquareConfig(false);
        startActivityForResult(new Intent(context, ImageGridActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //项目 logo 设置事件
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1001) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Only the first selected image is used, which assumes the picker returned at least
            // one item. logoUri is stored now but shown only after the upload succeeds.
            logoUri = Uri.parse("file://" + images.get(0).path);
            uploadImmage(images.get(0).path);
        }
    }

    private void uploadImmage(String path) {
        // The upload result comes back in UploadProjectLogoCallback, which sets uploadfileName on
        // success.
        HttpUtils.postFile(context, "http://server.example/api/commons/uploadImg", new File(path), new UploadProjectLogoCallback(context));
    }

    /**
     * These base-class hooks do nothing on this screen. Network changes and EventCenter events do
     * not affect the form.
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


    /**
     * Draft save. Only the project name is required. With no key it inserts through update,
     * otherwise it updates through update2, both marked isdraft 1. isAuto is true when the save
     * comes from the leave prompt, and then success ends with a toast and finish instead of a
     * dialog. isSubmit is cleared so a later preview reports a save.
     */
    private void go1(boolean isAuto) {
        MobclickAgent.onEvent(context, "wd_wdxm_05_3");
        if (TextUtils.isEmpty(proName)) {
            toast("请输入项目名称");
            return;
        }
        isSubmit = false;
        if (TextUtils.isEmpty(proZj)) {
            update(isAuto);
        } else {
            update2(isAuto);
        }
        // The saving dialog is shown after the request is started. Every draft callback closes it
        // on error and on a resultcode other than success.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_saving);
    }

    /**
     * Formal submit. Each check shows its toast and returns at the first failure, in the order of
     * the form. Only after all pass is the confirmation dialog shown, and only 立即提交 sends update3
     * or update4. isSubmit is set before the dialog, and go1 resets it if a draft is saved
     * afterwards.
     */
    private void go2() {

        if (TextUtils.isEmpty(uploadfileName)) {
            toast("请上传项目Logo");
            return;
        }

        if (TextUtils.isEmpty(proName)) {
            toast("请输入项目名称");
            return;
        }

        // getData returns "" when no industry is selected, which blocks the submit here.
        if (TextUtils.isEmpty(getData())) {
            toast("请选择所属行业");
            return;
        }

        // The region check looks only at the country name, so choosing 海外 with no province or city
        // passes.
        if (TextUtils.isEmpty(beanCountry4.name)) {
            toast("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(compnayName)) {
            toast("请输入公司信息");
            return;
        }

        if (SharedPreferencesUtils.getRole(context) == 300 && TextUtils.isEmpty(originatorName)) {
            toast("请输入创始人信息");
            return;
        }

        // The profile text is checked separately from the company name but uses the same toast. A
        // company name without profile text still stops here.
        if (TextUtils.isEmpty(compnayProfile)) {
            toast("请输入公司信息");
            return;
        }


        if (TextUtils.isEmpty(currentTurn.value)) {
            toast("请选择融资轮次");
            return;
        }

        if (TextUtils.isEmpty(beanFieldChildItem.value)) {
            toast("请选择融资币种");
            return;
        }

        if (TextUtils.isEmpty(raiseFunds)) {
            toast("请输入融资金额");
            return;
        }

        if (TextUtils.isEmpty(transferRatio)) {
            toast("请输入出让比例");
            return;
        }

        if (TextUtils.isEmpty(jianJie)) {
            toast("请输入项目介绍");
            return;
        }

        if (TextUtils.isEmpty(businessModel)) {
            toast("请输入商业模式");
            return;
        }

        // Both a non-empty team introduction and at least one member are required.
        if (TextUtils.isEmpty(introduction) || teams.size() <= 0) {
            toast("请输入团队");
            return;
        }
        if (bpList.size() < 1) {
            toast("请上传项目文件");
            return;
        }
        isSubmit = true;
        tipsDialog = new UniversalTipsDialogNew.Builder(this).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_apply_edit_append_tips).setSecondaryMessage(R.string.dialog_apply_edit_tips).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
            }
        }).setPositiveButton("立即提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
                // A new project is inserted by update3 and an existing one is updated by update4.
                // Each path sends its own analytics events before the submitting dialog is shown.
                if (TextUtils.isEmpty(proZj)) {
                    MobclickAgent.onEvent(context, "wd_wdxm_02_3");
                    update3();
                } else {
                    MobclickAgent.onEvent(context, "wd_wdxm_03_3");
                    MobclickAgent.onEvent(context, "wd_wdxm_06_3");
                    update4();
                }
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_submiting);
            }
        }).setCanceledOnTouchOutside(false).create();
        tipsDialog.show();

    }

    /**
     * Builds the body shared by all four save requests. Flat project fields come first, then
     * nested maps for projectInfo, productservice, market and teams, with lists passed as objects
     * for HttpUtils.postJson to serialize. The callers add the extra keys that tell draft from
     * submit and insert from update.
     */
    private Map<String, Object> createMap() {
        Map<String, Object> map = new HashMap<>();

        map.put("logo", uploadfileName);
        map.put("projectname", proName);
        map.put("country", beanCountry4.code);
        map.put("province", beanProvince4.code);
        map.put("city", beanCity4.code);
        map.put("area", beanArea4.code);
        map.put("archives", bpList);
        map.put("summarymemo", compnayProfile);
        map.put("turn", currentTurn.value);
        map.put("raisefunds", raiseFunds);
        map.put("currencytype", beanFieldChildItem.value);
        map.put("stockratio", transferRatio);
        map.put("projectfield", getData());
        map.put("projectcompany", compnayName);
        map.put("founder", originatorName);
        map.put("foundertel", originatorPhone);
        map.put("position", originatorPosition);
        map.put("founderwechat", originatorWX);

        Map<String, Object> child2 = new HashMap<>();
        child2.put("recommend", recommendedReason);
        child2.put("bizdescmemo", functionDescription);
        child2.put("descriptionmemo", jianJie);
        child2.put("highlightsmemo", liangDian);
        map.put("projectInfo", child2);

        Map<String, Object> child3 = new HashMap<>();
        child3.put("productname", name);
        child3.put("productintroduce", introduce);
        child3.put("productcorevalue", coreValue);
        child3.put("comparablememo", situation);
        child3.put("videourl", videoLink);
        child3.put("officialurl", officialLink);
        child3.put("androidurl", AndroidLink);
        child3.put("iosurl", iPhoneLink);
        child3.put("productpic", imageNames);
        map.put("productservice", child3);

        Map<String, Object> child4 = new HashMap<>();
        child4.put("marketchancememo", chance);
        child4.put("marketpotentialmemo", scale);
        child4.put("keyfactormemo", barrier);
        child4.put("opponentmemo", analysis);
        child4.put("competepowermemo", youshi);
        child4.put("strategicplanning", project);
        map.put("market", child4);

        Map<String, Object> child5 = new HashMap<>();
        child5.put("teamfeaturememo", introduction);
        child5.put("teammembers", teams);
        map.put("teams", child5);

        map.put("tradinghistory", financingHistoryList);

        map.put("events", milepostList);

        //活动code
        String activityCode = "0";
        // activitycode defaults to "0" when no activity is checked. Otherwise it takes the value
        // of the checked entry, and the adapter allows at most one.
        for (int i = 0; i < huoDongAdapter.getList().size(); i++) {
            if (huoDongAdapter.getList().get(i).check) {
                activityCode = huoDongAdapter.getList().get(i).value;
            }
        }
        map.put("activitycode", activityCode);

        if (isRaiseFundsSwitch) {
            map.put("raisefundstatus", 1);
        } else {
            map.put("raisefundstatus", 0);
        }
        if (isTransferRatioSwitch) {
            map.put("stockratiostatus", 1);
        } else {
            map.put("stockratiostatus", 0);
        }

        map.put("operatedata", operationalData);
        map.put("bizmodelmemo", businessModel);

        map.put("partner_phone", partnerPhone);
        map.put("partner_name", partnerName);
        // Only the partner city code is sent. The province chosen in the partner editor is not
        // part of the request.
        map.put("partner_city", beanCity.code);
        return map;
    }

    /**
     * Draft insert, sent with isdraft 1 and the app version code. EditProjectCallback reads the
     * result.
     */
    private void update(boolean isAuto) {
        Map<String, Object> map = createMap();
        map.put("isdraft", "1");
        map.put("version", CommonUtils.getVersionCode(context));

        String url = "http://server.example/api/projectlib/insertProject_v300";
        HttpUtils.postJson(url, map, new EditProjectCallback(context, isAuto), context);
    }

    /**
     * Draft update of the existing key, sent with submitType 1 and isdraft 1. No version code is
     * added on this path.
     */
    private void update2(boolean isAuto) {
        Map<String, Object> map = createMap();
        map.put("zj", proZj);
        map.put("submitType", "1");
        map.put("isdraft", "1");

        String url = "http://server.example/api/projectlib/updateProject_v300";
        HttpUtils.postJson(url, map, new EditProjectCallback2(context, isAuto), context);
    }

    /**
     * Formal insert: no isdraft key, plus the version code. On success EditProjectCallback3 stores
     * the new key and continues with comment().
     */
    private void update3() {
        Map<String, Object> map = createMap();
        map.put("version", CommonUtils.getVersionCode(context));

        String url = "http://server.example/api/projectlib/insertProject_v300";
        HttpUtils.postJson(url, map, new EditProjectCallback3(context), context);
    }

    /**
     * Formal update of the existing key with submitType 2. On success EditProjectCallback4
     * continues with comment().
     */
    private void update4() {
        Map<String, Object> map = createMap();
        map.put("zj", proZj);
        map.put("submitType", "2");

        String url = "http://server.example/api/projectlib/updateProject_v300";
        HttpUtils.postJson(url, map, new EditProjectCallback4(context), context);
    }

    /**
     * Joins the values of the selected industries with commas and drops the trailing comma. For
     * example, selected values A and C give "A,C", and no selection gives "". go2 uses this to
     * test for a missing industry.
     */
    private String getData() {
        StringBuilder data = new StringBuilder();
        BeanFieldChildItem child;
        for (int j = 0; j < industryList.size(); j++) {
            child = industryList.get(j);
            if (child.isSeleccted) {
                data.append(child.value);
                data.append(",");
            }
        }
        if (data.length() > 0) {
            return data.substring(0, data.length() - 1);
        } else {
            return data.toString();
        }
    }

    /**
     * Runs after a formal save succeeds. Without IS_UPDATE the project is sent for audit and
     * commentProjectCallback continues the chain. With IS_UPDATE the project list is told to
     * refresh and the preview opens directly, without audit or chat setup.
     */
    private void comment() {
        if (TextUtils.isEmpty(getIntent().getStringExtra(IS_UPDATE))) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectzj", proZj);
            HttpUtils.postJson("http://server.example/api/projectlib/submitAudit", params, new commentProjectCallback(context), context);
        } else {
            EventBus.getDefault().post(new RefershProjectEvent());
            intentToProjectPreview();
        }

    }

    /**
     * Final step of both the submit and the update flows. It closes the progress dialog, shows the
     * submit or save toast, sets fstatus to 200 or 100 from isSubmit, opens the H5 detail page for
     * proZj and finishes this screen. The intent is started before finish.
     */
    private void intentToProjectPreview() {
        showRoundProcessDialogCancel();
        if (isSubmit) {
            toast("提交成功，工作人员会在1~3个工作日内为您审核");
            beanProject.fstatus = 200;
        } else {
            toast("保存成功");
            beanProject.fstatus = 100;
        }
        beanProject.projectlibzj = proZj;
        Map<String, String> map = new HashMap<>();
        map.put("projectzj", proZj);
        if (TextUtils.isEmpty(getIntent().getStringExtra(IS_UPDATE))) {
            map.put("preview", "true");
        } else {
            beanProject.updatestate = "200";
            map.put("updatePreview", "true");
        }

        Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class, "project_owndetails.html",
                map, JsPluginForProjectDetail.class);

        beanProject.name = proName;
        intent.putExtra("project", beanProject);
        startActivity(intent);
        finish();
    }

    /**
     * Asks the server for an existing chat between the logged-in IM user and this project. A
     * returned group id is cached locally and the preview opens. A missing chat or a resultcode
     * other than 1 leads to createGroup. A network error only closes the dialog, leaving the user
     * on this screen.
     */
    private void getChatScene() {
        Map<String, Object> params = new HashMap<>();
        params.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        params.put(PROJECT_ZJ, proZj);
        String url = "http://server.example/api/chat/findChat";
        HttpUtils.postJson(url, params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (!isFinishing()) {
                    showRoundProcessDialogCancel();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    showRoundProcessDialogCancel();
                    return;
                }
                if (!continueFlag) {
                    showRoundProcessDialogCancel();
                    return;
                }
                BeanChatFind beanChatFind = JSON.parseObject(response, BeanChatFind.class);
                if (beanChatFind.resultcode == 1) {
                    if (beanChatFind.chatInfo != null && !TextUtils.isEmpty(beanChatFind.chatInfo.getGroupid())) {
                        localCheckChatSceneExist(beanChatFind.chatInfo.getGroupid());
                        intentToProjectPreview();
                    } else {
                        createGroup();
                    }
                } else {
                    createGroup();
                }
            }
        }, context);
    }

    /**
     * The Hyphenate createGroup call is synchronous and throws HyphenateException, so it runs on a
     * new thread. pmZj is the only invited member, and the group description holds proZj and the
     * logo path joined by a comma. On failure the dialog is closed and no preview is opened.
     */
    private void createGroup() {
        // 调用环信Sdk 创建群组
        new Thread(new Runnable() {
            @Override
            public void run() {
                String groupName = EditProjectActivityv3.this.proName;
                String[] members = new String[]{pmZj};// 邀请成员
                try {
                    EMGroupOptions option = new EMGroupOptions();
                    option.inviteNeedConfirm = false;
                    option.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;// 创建公开群此群允许任何人加入
                    String logo = TextUtils.isEmpty(uploadfileName) ? "" : uploadfileName;
                    String reason = proZj + "," + logo;
                    EMGroup group = EMClient.getInstance().groupManager().createGroup(groupName, reason, members, "", option);
                    submitGroupInfo(group.getGroupId());
                    // This local insert runs on the background thread, right after submitGroupInfo
                    // has started the registration request whose ACallback opens the preview.
                    localCheckChatSceneExist(group.getGroupId());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showRoundProcessDialogCancel();
                        }
                    });
                } catch (HyphenateException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showRoundProcessDialogCancel();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Registers the new group id with the server against the project, using the project name, the
     * logo path and pmZj. ACallback opens the preview only for resultcode 1.
     */
    private void submitGroupInfo(String gid) {
        Map<String, Object> params = new HashMap<>();
        params.put(PROJECT_ZJ, proZj);
        params.put("groupname", proName);
        params.put("groupid", gid);
        params.put("grouplogo", uploadfileName);
        params.put("servicezj", pmZj);
        String url = "http://server.example/api/chat/create";
        HttpUtils.postJson(url, params, new ACallback(context, gid), context);
    }

    /**
     * Last step after group creation. Only resultcode 1 leads to intentToProjectPreview, and every
     * other outcome just closes the progress dialog.
     */
    private class ACallback extends BaseStringCallback {
        private String gid;

        ACallback(Context context, String id) {
            super(context);
            gid = id;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                showRoundProcessDialogCancel();
                return;
            }
            if (!continueFlag) {
                showRoundProcessDialogCancel();
                return;
            }
            BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
            if (beanResult.resultcode == 1) {
                intentToProjectPreview();
            } else {
                showRoundProcessDialogCancel();
            }
        }
    }

    /**
     * Inserts a local chat record only when none exists for this IM user and project. An existing
     * record is left as it is, even if groupId is different.
     */
    private void localCheckChatSceneExist(String groupId) {
        if (DaoUtils.getjMessageChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), proZj) == null) {
            BeanChat chat = new BeanChat();
            chat.setGroupid(groupId);
            chat.setGrouplogo(uploadfileName);
            chat.setGroupname(proName);
            chat.setUserzj(SharedPreferencesUtils.getImLoginUsername(context));
            chat.setProjectzj(proZj);
            chat.setCreateTime("" + System.currentTimeMillis());
            chat.setLastMsgDate(System.currentTimeMillis());
            DaoUtils.getjMessageChatSceneManager().insertObject(chat);
        }

    }

    /**
     * Single-choice list of activities the project can join. The check flag lives in each
     * ActivityListBean, so the selection is read back through getList() by createMap and the
     * preview, with no separate state.
     */
    public class HuoDongAdapter extends RecyclerView.Adapter<HuoDongAdapter.ViewHolder> {
        private Context context;
        private List<BeanEditProjectV460.ActivityListBean> list;

        HuoDongAdapter(Context context, List<BeanEditProjectV460.ActivityListBean> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * A null list is ignored so the adapter never holds null, which getItemCount depends on.
         * Otherwise the list reference is replaced and every row is redrawn.
         */
        public void setData(List<BeanEditProjectV460.ActivityListBean> home) {
            if (home == null) {
                return;
            }
            this.list = home;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current list, creating one if needed, and redraws every row.
         */
        public void addData(List<BeanEditProjectV460.ActivityListBean> addition) {
            if (addition == null) {
                return;
            }
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(addition);
            notifyDataSetChanged();
        }

        @Override
        public HuoDongAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_huo_hong, parent, false));
        }

        /**
         * position is captured when the row is bound. notifyDataSetChanged rebinds every row after
         * each click, so the captured positions stay current.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            BeanEditProjectV460.ActivityListBean bean = list.get(position);
            holder.tv_huo_dong_ming_zi.setText(bean.name);
            if (bean.check) {
                holder.iv_xuan_zhong.setImageResource(R.mipmap.huodong_select);
            } else {
                holder.iv_xuan_zhong.setImageResource(R.mipmap.huodong_un_select);
            }
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 单选，再次点击已选中项则取消选中
                    for (int i = 0; i < list.size(); i++) {
                        // Tapping a row toggles it and unchecks every other row, so at most one
                        // stays checked. For example, with A checked, tapping B gives only B
                        // checked, and tapping B again leaves none checked.
                        if (i == position) {
                            if (list.get(i).check) {
                                list.get(i).check = false;
                            } else {
                                list.get(i).check = true;
                            }
                        } else {
                            list.get(i).check = false;
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        public List<BeanEditProjectV460.ActivityListBean> getList() {
            return list;
        }

        /**
         * Assumes list is non-null. The constructor receives an empty list and setData ignores
         * null, so this holds on this screen.
         */
        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_huo_dong_ming_zi)
            TextView tv_huo_dong_ming_zi;
            @InjectView(R.id.iv_xuan_zhong)
            ImageView iv_xuan_zhong;
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;

            public ViewHolder(View view) {
                super(view);
                // ButterKnife binds the three item views declared above from the inflated
                // item_huo_hong layout.
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * 网络相关
     */

    private class GetProjectInfoCallback extends BaseStringCallback {

        GetProjectInfoCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        /**
         * Applies the loaded project only when resultcode is 1. Network errors and other codes
         * leave the empty form as it is. Most fields change only when the server value is
         * non-empty, while rows with an explicit else branch are cleared. Lists such as teams,
         * financing history, milestones and screenshots are appended to, not replaced.
         */
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            BeanEditProjectV460 bean = JSON.parseObject(response, BeanEditProjectV460.class);
            if (bean.resultcode == 1) {
                if (!TextUtils.isEmpty(bean.logo)) {
                    FrescoImageLoader.getInstance().dispaly(bean.logo, proLogo);
                    uploadfileName = bean.logo;
                }
                if (!TextUtils.isEmpty(bean.projectname)) {
                    proNameLayout.setValueText(bean.projectname);
                    proName = bean.projectname;
                } else {
                    proNameLayout.clearValueText();
                }

                // The stored field is a comma-separated list of industry codes. Each code that
                // matches an entry in the full list marks it selected and adds its name, and names
                // are joined with 、 without a trailing separator. For example "A,B" becomes
                // "NameA、NameB". Unknown codes are skipped.
                if (!TextUtils.isEmpty(bean.projectfield)) {
                    industryList = InvestorListService.getIndustrylList(context);
                    List<String> findIndustry = Arrays.asList(bean.projectfield.split(","));
                    StringBuilder builder = new StringBuilder();
                    for (String code : findIndustry) {
                        for (BeanFieldChildItem child : industryList) {
                            if (code.equals(child.value)) {
                                builder.append(child.name);
                                builder.append("、");
                                child.isSeleccted = true;
                            }
                        }
                    }
                    compnayIndustryLayout.setValueText(builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder.toString());

                }

                // Each region level is copied only when its code is non-empty, so a missing level
                // keeps the default object's values. The display rule that follows is the same as
                // in the address handlers.
                if (!TextUtils.isEmpty(bean.country)) {
                    beanCountry4.code = bean.country;
                    beanCountry4.name = bean.countryName;
                }
                if (!TextUtils.isEmpty(bean.province)) {
                    beanProvince4.code = bean.province;
                    beanProvince4.name = bean.provinceName;
                }
                if (!TextUtils.isEmpty(bean.city)) {
                    beanCity4.code = bean.city;
                    beanCity4.name = bean.cityName;
                }
                if (!TextUtils.isEmpty(bean.town)) {
                    beanArea4.code = bean.town;
                    beanArea4.name = bean.townName;
                }
                if (TextUtils.isEmpty(beanCountry4.name)) {
                    compnayCountoryLayout.setValueText("");
                } else {
                    if ("海外".equals(beanCountry4.name)) {
                        compnayCountoryLayout.setValueText("海外");
                    } else {
                        compnayCountoryLayout.setValueText(beanProvince4.name + beanCity4.name + beanArea4.name);
                    }
                }

                if (!TextUtils.isEmpty(bean.projectcompany)) {
                    compnayProfileLayout.setValueText(bean.projectcompany);
                    compnayName = bean.projectcompany;
                } else {
                    compnayProfileLayout.clearValueText();
                }

                if (!TextUtils.isEmpty(bean.founder)) {
                    originatorProfileLayout.setValueText(bean.founder);
                    originatorName = bean.founder;
                    originatorPhone = bean.foundertel;
                    originatorPosition = bean.position;
                    originatorWX = bean.founderwechat;
                } else {
                    originatorProfileLayout.clearValueText();
                }

                if (!TextUtils.isEmpty(bean.summarymemo)) {
                    compnayProfile = bean.summarymemo;
                }

                if (!TextUtils.isEmpty(bean.turnname)) {
                    proTurnLayout2.setValueText(bean.turnname);
                    currentTurn.name = bean.turnname;
                    currentTurn.value = bean.turn;
                } else {
                    proTurnLayout2.clearValueText();
                    currentTurn.name = "";
                    currentTurn.value = "";
                }

                // The currency value comes from currency. The displayed name comes from
                // currencyname, and it is set only when currencytype is non-empty.
                if (!TextUtils.isEmpty(bean.currency)) {
                    beanFieldChildItem.value = bean.currency;
                }
                if (!TextUtils.isEmpty(bean.currencytype)) {
                    beanFieldChildItem.name = bean.currencyname;
                    proAmountLayout2.setValueText(beanFieldChildItem.name);
                } else {
                    proAmountLayout2.clearValueText();
                }

                if (!TextUtils.isEmpty(bean.raisefunds)) {
                    raiseFunds = bean.raisefunds;
                    proAmountLayout.setValueText(raiseFunds + "万");
                } else {
                    raiseFunds = "";
                    proAmountLayout.clearValueText();
                }
                // Only the exact string "1" turns a switch on. null, "0" or any other value leave
                // it off.
                isRaiseFundsSwitch = "1".equals(bean.raisefundstatus);
                if (!TextUtils.isEmpty(bean.stockratio)) {
                    proRatioLayout.setValueText(bean.stockratio + "%");
                    transferRatio = bean.stockratio;
                } else {
                    proRatioLayout.clearValueText();
                }
                isTransferRatioSwitch = "1".equals(bean.stockratiostatus);


                // projectInfo is read without a null check, so the server is expected to always
                // include it when resultcode is 1.
                if (!TextUtils.isEmpty(bean.projectInfo.recommend)) {
                    recommendedReason = bean.projectInfo.recommend;
                }
                if (!TextUtils.isEmpty(bean.projectInfo.bizdescmemo)) {
                    functionDescription = bean.projectInfo.bizdescmemo;
                }
                if (!TextUtils.isEmpty(bean.projectInfo.descriptionmemo)) {
                    jianJie = bean.projectInfo.descriptionmemo;
                }
                if (!TextUtils.isEmpty(bean.projectInfo.highlightsmemo)) {
                    liangDian = bean.projectInfo.highlightsmemo;
                }
                if (TextUtils.isEmpty(recommendedReason)) {
                    if (TextUtils.isEmpty(functionDescription)) {
                        layout_pro_introduce.clearValueText();
                    } else {
                        layout_pro_introduce.setValueText(functionDescription);
                    }
                } else {
                    layout_pro_introduce.setValueText(recommendedReason);
                }
                if (!TextUtils.isEmpty(jianJie)) {
                    layout_pro_introduce.setValueText(jianJie);
                }

                if (!TextUtils.isEmpty(bean.bizmodelmemo)) {
                    layout_pro_businessModel.setValueText(bean.bizmodelmemo);
                    businessModel = bean.bizmodelmemo;
                } else {
                    layout_pro_businessModel.clearValueText();
                }

                // Team data is appended to teams. The row shows the hint only when both the
                // introduction and the member list are empty.
                if (bean.teams != null) {
                    introduction = bean.teams.teamfeaturememo;
                    if (bean.teams.teammembers != null) {
                        BeanTeams beanTeams = null;
                        List<BeanEditProjectV460.TeamsBean.TeammembersBean> list = bean.teams.teammembers;
                        for (BeanEditProjectV460.TeamsBean.TeammembersBean tBean : list) {
                            beanTeams = new BeanTeams();
                            beanTeams.stafflogo = tBean.stafflogo;
                            beanTeams.staffname = tBean.staffname;
                            beanTeams.staffposition = tBean.staffposition;
                            beanTeams.staffmemo = tBean.staffmemo;
                            teams.add(beanTeams);
                        }
                    }
                    if (TextUtils.isEmpty(introduction) && (teams == null || teams.size() <= 0)) {
                        layout_pro_team.setHintText("请填写团队信息");
                    } else {
                        layout_pro_team.setValueText(introduction);
                    }

                }

                // Without archives, bpList is reset to a new empty list and the row's tags are
                // left as they are.
                if (bean.archives != null && bean.archives.size() > 0) {
                    bpList = bean.archives;
                    proBpLayout.setTagsData(bpList);
                } else {
                    bpList = new ArrayList<>();
                }

                if (!TextUtils.isEmpty(bean.partner_name)) {
                    layout_pro_mark.setValueText(bean.partner_name);
                    partnerPhone = bean.partner_phone;
                    partnerName = bean.partner_name;
                    beanProvince.name = bean.partner_province;
                    beanProvince.code = bean.partner_province_code;
                    beanCity.name = bean.partner_city;
                    beanCity.code = bean.partner_city_code;
                } else {
                    layout_pro_mark.clearValueText();
                }


                // Product fields are copied as they are, nulls included. The product icon switches
                // only when a product name exists, and screenshots are added to imageNames.
                if (bean.productservice != null) {
                    name = bean.productservice.productname;
                    introduce = bean.productservice.productintroduce;
                    coreValue = bean.productservice.productcorevalue;
                    situation = bean.productservice.comparablememo;
                    videoLink = bean.productservice.videourl;
                    officialLink = bean.productservice.officialurl;
                    iPhoneLink = bean.productservice.iosurl;
                    AndroidLink = bean.productservice.androidurl;
                    List<String> productpic = bean.productservice.productpic;
                    if (productpic != null) {
                        imageNames.addAll(productpic);
                    }

                    if (!TextUtils.isEmpty(name)) {
                        iv_product.setImageResource(R.mipmap.icon_product_post_editing);
                    }
                }
                if (!TextUtils.isEmpty(bean.operatedata)) {
                    iv_operationData.setImageResource(R.mipmap.icon_operational_data_edit);
                    operationalData = bean.operatedata;
                }
                if (bean.market != null) {
                    chance = bean.market.marketchancememo;
                    scale = bean.market.marketpotentialmemo;
                    barrier = bean.market.keyfactormemo;
                    analysis = bean.market.opponentmemo;
                    youshi = bean.market.competepowermemo;
                    project = bean.market.strategicplanning;

                    // The market icon switches when any one of the six market texts is non-empty.
                    if (!TextUtils.isEmpty(chance) || !TextUtils.isEmpty(scale)
                            || !TextUtils.isEmpty(barrier) || !TextUtils.isEmpty(analysis)
                            || !TextUtils.isEmpty(youshi) || !TextUtils.isEmpty(project)) {
                        iv_market.setImageResource(R.mipmap.icon_market_post_editing);
                    }
                }

                List<BeanEditProjectV460.TradinghistoryBean> tradinghistory = bean.tradinghistory;
                if (tradinghistory != null) {
                    BeanFinancingHistory beanFinancingHistory;
                    for (BeanEditProjectV460.TradinghistoryBean tradinghistoryBean : tradinghistory) {
                        beanFinancingHistory = new BeanFinancingHistory();
                        beanFinancingHistory.raisetime = tradinghistoryBean.raisetime;
                        beanFinancingHistory.turnzj = tradinghistoryBean.turnzj;
                        // The turn list is looked up again for every record to resolve turnzjname.
                        // If no value matches, the name stays unset.
                        List<BeanFieldChildItem> turnList = InvestorListService.getTurnlList(context);
                        for (BeanFieldChildItem child : turnList) {
                            if (child.value.equals(beanFinancingHistory.turnzj)) {
                                beanFinancingHistory.turnzjname = child.name;
                            }
                        }
                        beanFinancingHistory.currencytype = tradinghistoryBean.currencytype;
                        // Currency code "100" is shown as ¥, and every other code, including null,
                        // as $.
                        if ("100".equals(beanFinancingHistory.currencytype)) {
                            beanFinancingHistory.currencytypename = "¥";
                        } else {
                            beanFinancingHistory.currencytypename = "$";
                        }
                        // This pattern prints plain digits with no grouping and no trailing
                        // fractional zeros. For example, 1200.50 becomes "1200.5" and 3000.0
                        // becomes "3000". That keeps the string parseable by Double.parseDouble in
                        // the preview.
                        DecimalFormat df = new DecimalFormat("###################.###########");
                        beanFinancingHistory.raisefunds = df.format(tradinghistoryBean.raisefunds);
                        beanFinancingHistory.financingside = tradinghistoryBean.financingside;
                        financingHistoryList.add(beanFinancingHistory);
                    }
                }
                if (financingHistoryList != null && financingHistoryList.size() > 0) {
                    iv_financing.setImageResource(R.mipmap.icon_financing_post_editing);
                }

                List<BeanEditProjectV460.EventsBean> events = bean.events;
                if (events != null) {
                    BeanMilepost beanMilepost;
                    for (BeanEditProjectV460.EventsBean eventsBean : events) {
                        beanMilepost = new BeanMilepost();
                        beanMilepost.eventtime = eventsBean.eventtime;
                        beanMilepost.eventcontent = eventsBean.eventcontent;
                        milepostList.add(beanMilepost);
                    }
                }
                if (milepostList != null && milepostList.size() > 0) {
                    iv_milepost.setImageResource(R.mipmap.icon_milepost_post_editing);
                }

                updatememo = bean.updatememo;
                // The activity section is hidden when the server offers no activities. Its adapter
                // then keeps its empty list, so activitycode falls back to "0".
                if (bean.activityList != null && bean.activityList.size() > 0) {
                    ll_can_yu_huo_dong.setVisibility(View.VISIBLE);
                    huoDongAdapter.setData(bean.activityList);
                } else {
                    ll_can_yu_huo_dong.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, with the same save-draft prompt as the title bar's
        // back button. Returning true stops the default handling, which would otherwise close the
        // screen without asking. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEdit) {
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("内容已被编辑，是否要将此信息保存至草稿箱，可在【我的项目】-【待提交】中继续编辑此项目")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                                finish();
                            }
                        })
                        .setPositiveButton("保存", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                                go1(true);
                            }
                        })
                        .create();
                tipsDialog.show();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handles the logo upload. A network error posts UploadHeadImgFailureEvent. Result codes
     * arrive as strings: "1" stores the server path and shows the picked file, and -11, -12 and
     * -13 each show their own toast and post the failure event. Any other code is ignored without
     * a message.
     */
    private class UploadProjectLogoCallback extends BaseStringCallback {

        UploadProjectLogoCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            e.printStackTrace();
            EventBus.getDefault().post(new UploadHeadImgFailureEvent());
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            BeanImgInfo imgInfo = JSON.parseObject(response, BeanImgInfo.class);
            if ("1".equals(imgInfo.resultcode)) {
                proLogo.setImageURI(logoUri);
                // The stored path is the upload directory and the file name joined by "/". For
                // example, uploadpath "logo" and uploadfileName "a.png" give "logo/a.png", which
                // is what createMap sends as logo.
                uploadfileName = imgInfo.uploadpath + "/" + imgInfo.uploadfileName;
                isEdit = true;
            } else if ("-11".equals(imgInfo.resultcode)) {
                toastInCallback("请上传小于2M的图片！”");
                EventBus.getDefault().post(new UploadHeadImgFailureEvent());
            } else if ("-12".equals(imgInfo.resultcode)) {
                toastInCallback("文件太小，请重新上传！");
                EventBus.getDefault().post(new UploadHeadImgFailureEvent());
            } else if ("-13".equals(imgInfo.resultcode)) {
                toastInCallback("文件格式有误，请重新上传！");
                EventBus.getDefault().post(new UploadHeadImgFailureEvent());
            }
        }

    }

    /**
     * Handles the submitAudit response. Only resultcode 1 continues. Any other code shows the
     * server message and closes the progress dialog.
     */
    private class commentProjectCallback extends BaseStringCallback {

        commentProjectCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanEditProject bean = JSON.parseObject(response, BeanEditProject.class);
            if (bean.resultcode == 1) {
                // pmZj must be stored before getChatScene or createGroup runs, since group
                // creation invites that user and registers it as servicezj. The two refresh events
                // are posted before the chat step, so they go out even if that step fails.
                pmZj = bean.pmzj;
                EventBus.getDefault().post(new RefershProjectEvent());
                EventBus.getDefault().post(new RefershProjectUpdateEvent());
                // A chat record already stored on the device skips the server lookup and goes
                // straight to the preview.
                if (DaoUtils.getjMessageChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), proZj) == null) {
                    getChatScene();
                } else {
                    intentToProjectPreview();
                }
            } else {
                toast(bean.resultmsg);
                showRoundProcessDialogCancel();
            }
        }
    }

    /**
     * Handles the formal update of an existing project. resultcode is an int in BeanEditProject.
     * Success continues with comment() while the submitting dialog stays open, and failure shows
     * the server message.
     */
    private class EditProjectCallback4 extends BaseStringCallback {

        EditProjectCallback4(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanEditProject bean = JSON.parseObject(response, BeanEditProject.class);
            if (bean.resultcode == 1) {
                comment();
            } else {
                toast(bean.resultmsg);
                showRoundProcessDialogCancel();
            }
        }
    }

    /**
     * Handles the formal-submit insert. Only "1" continues. Any other code closes the progress
     * dialog. resultcode is a string in BeanProject2.
     */
    private class EditProjectCallback3 extends BaseStringCallback {
        /**
         * Handles the formal insert of a new project.
         */
        EditProjectCallback3(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanProject2 bean = JSON.parseObject(response, BeanProject2.class);
            if (bean.resultcode.equals("1")) {
                // The new key has to be stored before comment(), because the audit request, the
                // chat lookup, the group info and the preview all read proZj.
                proZj = bean.projectzj;
                beanProject.projectlibzj = bean.projectzj;
                comment();
            } else {
                showRoundProcessDialogCancel();
            }
        }
    }

    /**
     * Handles the draft update of an existing project. On success it closes the dialog and asks
     * the project list to refresh. An automatic save finishes with a toast, and a manual save
     * shows a dialog whose button finishes the screen. A resultcode other than 1 only closes the
     * progress dialog.
     */
    private class EditProjectCallback2 extends BaseStringCallback {
        private boolean isAuto;

        EditProjectCallback2(Context context, boolean isAuto) {
            super(context);
            this.isAuto = isAuto;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanEditProject bean = JSON.parseObject(response, BeanEditProject.class);
            if (bean.resultcode == 1) {
                showRoundProcessDialogCancel();
                EventBus.getDefault().post(new RefershProjectEvent());
                if (isAuto) {
                    toast("保存成功");
                    finish();
                } else {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(false)
                            .setTitle("已成功保存草稿，可再次进行编辑")
                            .setPositiveButton("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                    finish();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
            } else {
                showRoundProcessDialogCancel();
            }
        }
    }

    /**
     * Handles the draft insert of a new project, with resultcode read as a string from
     * BeanProject2. The returned projectzj is not stored, because both success branches end by
     * finishing the screen, so no later save from this instance reuses the key.
     */
    private class EditProjectCallback extends BaseStringCallback {
        private boolean isAuto;

        EditProjectCallback(Context context, boolean isAuto) {
            super(context);
            this.isAuto = isAuto;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanProject2 bean = JSON.parseObject(response, BeanProject2.class);
            if (bean.resultcode.equals("1")) {
                showRoundProcessDialogCancel();
                EventBus.getDefault().post(new RefershProjectEvent());

                if (isAuto) {
                    toast("保存成功");
                    finish();
                } else {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(false)
                            .setTitle("已成功保存草稿，可再次进行编辑")
                            .setPositiveButton("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                    finish();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
            } else {
                showRoundProcessDialogCancel();
            }
        }
    }

}
