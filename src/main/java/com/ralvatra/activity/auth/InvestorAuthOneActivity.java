/*
 * Lets a user load, edit and submit investor authentication details: a business-card image, chosen
 * industries, phases and rounds, an investment range, and in one mode a position and company.
 * initAuthInfo applies the loaded details, and its resultcode picks the mode. It restores values
 * by posting the same FieldSelectedEvent and FundRangeEvent that the @Subscribe handlers process,
 * so those handlers fill the value lists and fund strings. Card images are picked after a CAMERA
 * permission request and uploaded. submitAuthInfo validates everything before posting. authParams
 * gathers a draft that onDestroy saves to UserPrefs and a later start reads back.
 */
package com.ralvatra.activity.auth;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.SinglePhotoViewActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanInvestAuthInfo;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.FieldSelectedEvent;
import com.ralvatra.event.FundRangeEvent;
import com.ralvatra.event.SubmitAuthEvent;
import com.ralvatra.event.UploadImageFailureEvent;
import com.ralvatra.event.UploadImageSuccessEvent;
import com.ralvatra.network.UploadFileCallback;
import com.ralvatra.network.callback.InitAuthInfoCallback;
import com.ralvatra.network.callback.UpdateAuthInfoCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.FieldDataHolder;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ImagePickerUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitGridView;
import com.ralvatra.view.combinelayout.ExUniversalLayout;
import com.ralvatra.view.customdialog.ConfirmDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestorAuthOneActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_authinfo)
    LinearLayout ll_authinfo;
    @InjectView(R.id.layout_name)
    ExUniversalLayout layout_name;
    @InjectView(R.id.layout_position)
    ExUniversalLayout layout_position;
    @InjectView(R.id.layout_corpname)
    ExUniversalLayout layout_corpname;
    @InjectView(R.id.ll_upload_card)
    LinearLayout ll_upload_card;
    @InjectView(R.id.btn_upload_card)
    TextView btn_upload_card;
    @InjectView(R.id.iv_cardimg)
    SimpleDraweeView iv_cardimg;
    @InjectView(R.id.iv_upload_card)
    ImageView iv_upload_card;
    @InjectView(R.id.iv_preview_card)
    ImageView iv_preview_card;

    @InjectView(R.id.gv_focusdomain)
    LimitGridView gv_focusdomain;
    @InjectView(R.id.gv_focusphase)
    LimitGridView gv_focusphase;
    @InjectView(R.id.gv_focusturns)
    LimitGridView gv_focusturns;

    @InjectView(R.id.ll_add_fund)
    LinearLayout ll_add_fund;
    @InjectView(R.id.iv_add_image)
    ImageView iv_add_image;
    @InjectView(R.id.tv_add_label)
    TextView tv_add_label;
    @InjectView(R.id.tv_update_fund)
    TextView tv_update_fund;

    /**
     * Each adapter wraps the matching item list below. The lists are changed in place and then
     * notifyDataSetChanged is called, so the adapters are never recreated.
     */
    private com.universallist.adapter.BaseListAdapter<BeanFieldChildItem> domainAdapter;
    private com.universallist.adapter.BaseListAdapter<BeanFieldChildItem> phaseAdapter;
    private com.universallist.adapter.BaseListAdapter<BeanFieldChildItem> turnAdapter;

    /**
     * Grid contents: the chosen items followed by one blank BeanFieldChildItem. The blank is added
     * in initData and added again after every update.
     */
    List<BeanFieldChildItem> domainItems = new ArrayList<>();
    List<BeanFieldChildItem> phaseItems = new ArrayList<>();
    List<BeanFieldChildItem> turnItems = new ArrayList<>();

    /**
     * Value codes (item.value) of the current selections, sent on submit. Each FieldSelectedEvent
     * of the matching type replaces them wholesale.
     */
    ArrayList<String> fieldValues = new ArrayList<>();
    ArrayList<String> phaseValues = new ArrayList<>();
    ArrayList<String> turnValues = new ArrayList<>();

    /**
     * Set only by onFundSaveSuccessEvent and null until then. submitAuthInfo refuses to post while
     * minFund, maxFund or currencyZj is empty.
     */
    private String minFund = null;
    private String maxFund = null;
    private String currencyZj = null;
    private String currencyName = null;

    private boolean needsCorpInfo = false; //需要提交职位和公司名称
    /**
     * Server-side file name of the card image, taken from the loaded details or from a finished
     * upload. Submit stops while it is empty.
     */
    String cardLogo;
    /**
     * Local file URI of the picked image, shown once the upload succeeds.
     */
    private Uri cardUri;

    //已填写的认证资料，退出时保存为JSON
    private HashMap<String, Object> authParams = new HashMap<>();
    /**
     * Holds the cached draft read at start and the JSON written on exit.
     */
    private String authInfoJson = null;


    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onInitBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investorauth_one;
    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        // Network checks are off, so onNetworkChanged is left empty.
        return false;
    }

    @Override
    protected void onNetworkChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void onEventReceived(ActivityEvent event) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected void initViews() {
        // Configures the picker up front. The permission callbacks configure it again, with true
        // or false, just before they open the picker.
        ImagePickerUtils.initSingleModeConfig(true);
        initData();
        bindClickListeners();
    }

    private void initData() {
        // Keeps a draft from an earlier exit. initAuthInfo reads the preference again itself
        // rather than using this field.
        if (!TextUtils.isEmpty(UserPrefs.getAuthInfoLoaction(context))) {
            authInfoJson = UserPrefs.getAuthInfoLoaction(context);
        }

        // Each grid starts with one blank item, so none is empty before any selection arrives.
        domainItems.add(new BeanFieldChildItem());
        phaseItems.add(new BeanFieldChildItem());
        turnItems.add(new BeanFieldChildItem());
        // The adapters must exist before the details load, because restoring them calls
        // notifyDataSetChanged on these adapters.
        setupAdapters();

        ctitle.setTitle(R.string.activity_investorauth_title);

        loadAuthInfo();
    }

    private void loadAuthInfo() {
        // Posts an empty JSON body. InitAuthInfoCallback handles the reply.
        HttpUtils.postJson("http://server.example/api/myinvest/initUpdateMyinvest", new HashMap<String, Object>(), new InitAuthInfoCallback(context), context);
    }

    private void setupAdapters() {
        // All three grids share the item_focus_field row layout. Each gets its own click listener
        // that holds this activity.
        domainAdapter = new DomainAdapter(this, context, domainItems, R.layout.item_focus_field);
        gv_focusdomain.setAdapter(domainAdapter);
        gv_focusdomain.setOnItemClickListener(new DomainItemClickListener(this));

        phaseAdapter = new PhaseAdapter(this, context, phaseItems, R.layout.item_focus_field);
        gv_focusphase.setAdapter(phaseAdapter);
        gv_focusphase.setOnItemClickListener(new PhaseItemClickListener(this));

        turnAdapter = new TurnAdapter(this, context, turnItems, R.layout.item_focus_field);
        gv_focusturns.setAdapter(turnAdapter);
        gv_focusturns.setOnItemClickListener(new TurnItemClickListener(this));
    }


    /**
     * Saves email to UserPrefs when it is present. authInfo starts as the loaded data and may be
     * replaced by the cached draft before the shared display steps after the switch.
     */
    public void initAuthInfo(BeanInvestAuthInfo getAuthInfo){
        if(!TextUtils.isEmpty(getAuthInfo.email)){
            UserPrefs.setUseremail(context,getAuthInfo.email);
        }

        BeanInvestAuthInfo authInfo = getAuthInfo;

        // Codes 1 and 3 share one branch and code 2 has its own. Any other code runs only the
        // steps after the switch and leaves the title's back and right-hand actions unset.
        switch(getAuthInfo.resultcode){
            case 3:
            case 1: {
                //本地有缓存时，从缓存中取认证资料
                if (!TextUtils.isEmpty(UserPrefs.getAuthInfoLoaction(context))) {
                    // The draft fully replaces the loaded data for every step below. A field
                    // missing from the draft counts as absent even if the server sent it. Example:
                    // a draft holding only myfieldsList, with minfund and maxfund sent by the
                    // server, restores no fund range.
                    authInfo = JSON.parseObject(UserPrefs.getAuthInfoLoaction(context), BeanInvestAuthInfo.class);

                    if (!TextUtils.isEmpty(authInfo.cardlogo)){
                        String cardStrLogo = authInfo.cardlogo;
                        // Putting the card name back into authParams means a later save of the
                        // draft still contains it, even without a new upload.
                        authParams.put("cardlogo", authInfo.cardlogo);
                        authInfo.cardlogo = cardStrLogo;
                    }
                }

                // In these codes the name, position and company block stays hidden and
                // needsCorpInfo stays false, so submit skips those fields.
                ll_authinfo.setVisibility(View.GONE);

                // If PemApplication.investorAuthFlag is set, it is cleared and no screen is opened; otherwise
                // SelectIdentityActivity is started. This screen finishes either way. The code-2
                // back button and the back key follow the same rule.
                ctitle.setBackRed(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PemApplication.investorAuthFlag){
                            PemApplication.investorAuthFlag = false;
                        } else {
                            startActivity(SelectIdentityActivity.class);
                        }
                        finish();
                    }
                });

                // Here the right-hand action submits at once, with no confirmation dialog.
                ctitle.setRightText("下一步", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitAuthInfo();
                    }
                });
                break;
            }
            case 2: {
                // Makes submitAuthInfo require and send position and company, and ask for
                // confirmation before posting.
                needsCorpInfo = true;

                ll_authinfo.setVisibility(View.VISIBLE);
                layout_name.getNameText().setText(R.string.personal_info_name);
                layout_name.getValueText().setHint(R.string.personal_info_name_input);

                layout_position.getNameText().setText(R.string.personal_info_position);
                layout_position.getValueText().setHint(R.string.personal_info_position_input);
                // Position is capped at 50 characters and company at 100. setFilters replaces any
                // filters the view already had.
                layout_position.getValueText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

                layout_corpname.getNameText().setText(R.string.personal_info_corpname);
                layout_corpname.getValueText().setHint(R.string.personal_info_corpname_input);
                layout_corpname.getValueText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

                //姓名不可修改
                layout_name.getValueText().setEnabled(false);
                layout_name.getValueText().setText(authInfo.name);
                // The grey colour marks the name as locked. submitAuthInfo never reads the name
                // back.
                layout_name.getValueText().setTextColor(getResources().getColor(R.color.default_text_color_999999));
                layout_position.getValueText().setText(authInfo.position);
                layout_corpname.getValueText().setText(authInfo.corpname);

                // Only code 2 hides ll_back.
                ctitle.ll_back.setVisibility(View.GONE);

                ctitle.setBackRed(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PemApplication.investorAuthFlag){
                            PemApplication.investorAuthFlag = false;
                        } else {
                            startActivity(SelectIdentityActivity.class);
                        }
                        finish();
                    }
                });

                ctitle.setRightText("提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitAuthInfo();
                    }
                });

                break;
            }
            default:
                break;
        }


        // A non-empty card name swaps the upload prompt for the image and its replace and preview
        // buttons. The image loads from the server by name. cardLogo is set, so submit accepts it
        // without a new upload.
        if (!TextUtils.isEmpty(authInfo.cardlogo)) {
            ll_upload_card.setVisibility(View.GONE);
            iv_cardimg.setVisibility(View.VISIBLE);
            iv_upload_card.setVisibility(View.VISIBLE);
            iv_preview_card.setVisibility(View.VISIBLE);
            // updateImgSuccess applies the same 1.67f ratio, so both ways of showing the card keep
            // one shape.
            iv_cardimg.setAspectRatio(1.67f);
            iv_cardimg.setImageURI(Uri.parse("http://server.example/api/commons/reloadImg" + "?name=" + authInfo.cardlogo));

            cardLogo = authInfo.cardlogo;
        }

        if (authInfo.myfieldsList != null && authInfo.myfieldsList.size() > 0) {
            List<BeanFieldChildItem> childFieldItems = new ArrayList<>();
            for (BeanFieldChildItem item : authInfo.myfieldsList) {
                // Each stored value is mapped back to a full BeanFieldChildItem through
                // FieldDataHolder's field lookup. Phases and rounds use their own lookups below.
                childFieldItems.add(FieldDataHolder.getFieldChildItem(item.value));
            }
            // "Filed", "Phase" and "Turn" must match the cases in onFieldSelectSuccessEvent
            // exactly, or the event is ignored. That handler also sets the submit-status flag, so
            // restored selections are saved again on exit.
            EventBus.getDefault().post(new FieldSelectedEvent("Filed", childFieldItems));
        }

        if (authInfo.myphasesList != null && authInfo.myphasesList.size() > 0) {
            List<BeanFieldChildItem> childFieldItems = new ArrayList<>();
            for (BeanFieldChildItem item : authInfo.myphasesList) {
                childFieldItems.add(FieldDataHolder.getPhaseChildItem(item.value));
            }
            EventBus.getDefault().post(new FieldSelectedEvent("Phase", childFieldItems));
        }

        if (authInfo.myturnsList != null && authInfo.myturnsList.size() > 0) {
            List<BeanFieldChildItem> childFieldItems = new ArrayList<>();
            for (BeanFieldChildItem item : authInfo.myturnsList) {
                childFieldItems.add(FieldDataHolder.getTurnChildItem(item.value));
            }
            EventBus.getDefault().post(new FieldSelectedEvent("Turn", childFieldItems));
        }

        // A range is restored only when both bounds are present. The currency is rebuilt from its
        // name and code, and onFundSaveSuccessEvent then sets the strings and the label.
        if (!TextUtils.isEmpty(authInfo.minfund) && !TextUtils.isEmpty(authInfo.maxfund)) {
            BeanFieldChildItem fundItem = new BeanFieldChildItem(authInfo.currencyname, authInfo.currencyzj);
            EventBus.getDefault().post(new FundRangeEvent(authInfo.minfund, authInfo.maxfund, fundItem));
        }

    }

    private void bindClickListeners() {
        ll_upload_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both upload controls request CAMERA with code 10001. The outcome reaches the
                // methods annotated with 10001 below.
                MPermissions.requestPermissions(context, 10001, Manifest.permission.CAMERA);
            }
        });

        iv_upload_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPermissions.requestPermissions(context, 10001, Manifest.permission.CAMERA);
            }
        });

        iv_preview_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews the card by its server name, not by the local file.
                startActivity(new Intent(SinglePhotoViewActivity.newIntent(context, cardLogo)));
            }
        });

        iv_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a range opens the fund screen with no extras. tv_update_fund passes the
                // current values instead.
                startActivity(InvestorAuthFundActivity.class);
            }
        });

        tv_update_fund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFundActivity();
            }
        });

    }

    /**
     * Passes the current range and currency. Each extra is null until onFundSaveSuccessEvent has
     * run once.
     */
    final void startFundActivity() {
        Intent intent = new Intent(context, InvestorAuthFundActivity.class);
        intent.putExtra("minfund", minFund);
        intent.putExtra("maxfund", maxFund);
        intent.putExtra("currencyzj", currencyZj);
        intent.putExtra("currencyname", currencyName);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: position and company
     * (code 2 only), card, industries, phases, rounds, minimum, maximum, currency. Example: with a
     * card uploaded but no phase chosen, the phase toast shows and nothing is sent.
     */
    final void submitAuthInfo() {
        final Map<String, Object> params = new HashMap<>();

        if (needsCorpInfo) {
            if (TextUtils.isEmpty(layout_position.getValueText().getText().toString())) {
                toast("请输入职位名称！");
                return;
            } else if (TextUtils.isEmpty(layout_corpname.getValueText().getText().toString())) {
                toast("请输入公司名称！");
                return;
            }

            params.put("position", layout_position.getValueText().getText().toString());
            params.put("corpname", layout_corpname.getValueText().getText().toString());
        }


        if (TextUtils.isEmpty(cardLogo)) {
            toast("请上传您的名片！");
            return;
        } else {
            params.put("cardlogo", cardLogo);
        }

        // The lists are sent as the collected value codes, not as item objects.
        if (fieldValues == null || fieldValues.size() == 0) {
            toast("请选择关注行业！");
            return;
        } else {
            params.put("myfieldsList", fieldValues);
        }

        if (phaseValues == null || phaseValues.size() == 0) {
            toast("请选择关注阶段！");
            return;
        } else {
            params.put("myphasesList", phaseValues);
        }

        if (turnValues == null || turnValues.size() == 0) {
            toast("请选择关注轮次！");
            return;
        } else {
            params.put("myturnsList", turnValues);
        }

        if (TextUtils.isEmpty(minFund)) {
            toast("请输入单笔投资额度！");
            return;
        } else if (TextUtils.isEmpty(maxFund)) {
            toast("请输入单笔投资额度！");
            return;
        } else if (TextUtils.isEmpty(currencyZj)) {
            toast("请选择投资币种！");
            return;
        }

        //投资金额和币种
        params.put("minfund", minFund);
        params.put("maxfund", maxFund);
        // Only the currency code is sent. currencyName serves the label and the draft.
        params.put("currencyzj", currencyZj);

        // In code 2 the params are handed to a ConfirmDialog through ConfirmUpdateListener.
        // Otherwise they are posted at once.
        if (needsCorpInfo) {
            //二次确认
            new ConfirmDialog(context, "更新认证资料后，您的身份将被重新审核，确定更新吗？", new ConfirmUpdateListener(this, params),
                    new CancelListener(this));
        } else {
            postUpdate(params);
        }

    }

    void postUpdate(Map<String, Object> params) {
        // The progress dialog stays up until submitAuthInfoEvent closes it when a SubmitAuthEvent
        // arrives.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_submiting);
        HttpUtils.postJson("http://server.example/api/myinvest/updateMyinvest", params, new UpdateAuthInfoCallback(context), context);
    }

    @Subscribe
    public void submitAuthInfoEvent(SubmitAuthEvent event) {
        // Only closes the submit progress dialog. The event's contents are not read.
        showRoundProcessDialogCancel();
    }

    @Subscribe
    public void onFieldSelectSuccessEvent(FieldSelectedEvent event) {
        // Each branch replaces rather than merges. It clears and refills the value list,
        // overwrites the draft entry, and sets the submit-status flag so onDestroy saves the
        // draft.
        switch (event.type) {
            case "Filed":
                fieldValues.clear();
                for (BeanFieldChildItem item : event.items) {
                    fieldValues.add(item.value);
                }
                authParams.put("myfieldsList", event.items);
                UserPrefs.setInvestAuthSubmitStatus(context, true);

                domainItems.clear();
                domainItems.add(new BeanFieldChildItem());
                // Inserting at index 0 puts the chosen items before the blank. Example: items [A,
                // B] give domainItems [A, B, blank].
                domainItems.addAll(0, event.items);
                domainAdapter.notifyDataSetChanged();
                break;

            case "Phase":
                phaseValues.clear();
                for (BeanFieldChildItem item : event.items) {
                    phaseValues.add(item.value);
                }
                authParams.put("myphasesList", event.items);
                UserPrefs.setInvestAuthSubmitStatus(context, true);

                phaseItems.clear();
                phaseItems.add(new BeanFieldChildItem());
                phaseItems.addAll(0, event.items);
                phaseAdapter.notifyDataSetChanged();
                break;

            case "Turn":
                turnValues.clear();
                for (BeanFieldChildItem item : event.items) {
                    turnValues.add(item.value);
                }
                authParams.put("myturnsList", event.items);
                UserPrefs.setInvestAuthSubmitStatus(context, true);

                turnItems.clear();
                turnItems.add(new BeanFieldChildItem());
                turnItems.addAll(0, event.items);
                turnAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe
    public void onFundSaveSuccessEvent(FundRangeEvent event) {
        // toPlainString writes the number without an exponent, so "1E+3" becomes "1000". A
        // non-numeric string throws NumberFormatException here.
        minFund = new BigDecimal(event.minFund).toPlainString();
        maxFund = new BigDecimal(event.maxFund).toPlainString();
        currencyZj = event.currency.value;
        currencyName = event.currency.name;

        authParams.put("minfund", minFund);
        authParams.put("maxfund", maxFund);
        authParams.put("currencyzj", currencyZj);
        authParams.put("currencyname", currencyName);
        UserPrefs.setInvestAuthSubmitStatus(context, true);

        iv_add_image.setVisibility(View.GONE);
        tv_update_fund.setVisibility(View.VISIBLE);
        tv_add_label.setText(event.currency.name + minFund + "万 ~ " + event.currency.name + maxFund + "万");
        tv_add_label.setTextColor(getResources().getColor(R.color.default_text_color_eb3a13));

        // The font shrinks as the combined length of both bounds grows: over 20 gives 14sp, 13 to
        // 20 gives 16sp, 9 to 12 gives 18sp, and anything shorter gives 20sp. Example: "500" and
        // "10000" total 8, giving 20sp; "50000" and "100000" total 11, giving 18sp.
        if (minFund.length() + maxFund.length() > 20) {
            tv_add_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (minFund.length() + maxFund.length() > 12) {
            tv_add_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (minFund.length() + maxFund.length() > 8) {
            tv_add_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            tv_add_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result carrying items for request 1001 with a non-null intent is handled. Any
        // other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null && requestCode == 1001) {
                // Only the first picked image is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");

                LogUtils.pLog("InvestorAuthOneActivity", "path = " + images.get(0).path);

                // cardUri keeps the local file, so updateImgSuccess can show it without
                // downloading. The views switch now, before the upload finishes.
                cardUri = Uri.parse("file://" + images.get(0).path);
                ll_upload_card.setVisibility(View.GONE);
                iv_upload_card.setVisibility(View.VISIBLE);
                iv_preview_card.setVisibility(View.VISIBLE);
                iv_cardimg.setVisibility(View.VISIBLE);

                uploadCardImage(images.get(0).path);

            }
        }
    }

    private void uploadCardImage(String path) {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_uploading);
        // The "updatecard" tag travels with the upload result, so the success handler can tell
        // this upload's events apart.
        HttpUtils.postFile(context, "http://server.example/api/commons/uploadImg", new File(path), new UploadFileCallback(context, "updatecard"));
    }

    //上传图片成功回调
    @Subscribe
    public void updateImgSuccess(UploadImageSuccessEvent event) {
        // The dialog closes for every success event, whatever its tag.
        showRoundProcessDialogCancel();
        if (event.tag == "updatecard") {
            // The server-side name replaces cardLogo. This is what submitAuthInfo sends and what
            // the draft stores.
            cardLogo = event.result.uploadfileName;

            authParams.put("cardlogo", cardLogo);
            UserPrefs.setInvestAuthSubmitStatus(context, true);

            iv_cardimg.setAspectRatio(1.67f);
            iv_cardimg.setImageURI(cardUri);
            LogUtils.pLog("--InvestorAuthOneActivity--", "名片上传成功--uploadfileName = " + cardLogo);
        }
    }

    //上传图片失败回调
    @Subscribe
    public void updateImgFailure(UploadImageFailureEvent event) {
        // Only the dialog closes. The card views stay as set in onActivityResult, and cardLogo
        // keeps its earlier value, so submit still uses any card uploaded before.
        showRoundProcessDialogCancel();
    }

    //请求Camera权限 成功
    @PermissionGrant(10001)
    public void requestTakePhotoSuccess() {
        // The granted and denied paths both open the picker for request 1001. They differ only in
        // the flag passed to initSingleModeConfig.
        ImagePickerUtils.initSingleModeConfig(true);
        startActivityForResult(new Intent(context, ImageGridActivity.class), 1001);
    }

    //请求Camera权限 失败
    @PermissionDenied(10001)
    public void requestTakePhotoFailed() {
        ImagePickerUtils.initSingleModeConfig(false);
        startActivityForResult(new Intent(context, ImageGridActivity.class), 1001);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The draft is written only after some handler has set the submit-status flag. The
        // authParams keys must stay equal to BeanInvestAuthInfo field names so initAuthInfo can
        // parse the draft back. Position and company are never put into it.
        if (UserPrefs.getInvestAuthSubmitStatus(context)) {
            authInfoJson = JSONObject.toJSONString(authParams);
            UserPrefs.setAuthInfoLoaction(context, authInfoJson);
            LogUtils.pLog("jsonLocationAuthinfoStr", authInfoJson);
        }
    }

    @Override
    protected View getCustomView() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false once back is handled. Any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PemApplication.investorAuthFlag){
                PemApplication.investorAuthFlag = false;
            } else {
                startActivity(SelectIdentityActivity.class);
            }
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }
}
