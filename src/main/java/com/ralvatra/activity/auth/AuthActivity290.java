/*
 * Runs an identity-verification form whose fields, required marks and photo sections depend on an
 * integer role taken from the intent or, failing that, from saved preferences. initViewsAndEvents
 * wires the form, then loadAuthInfo fetches earlier data, which initAuthInfo copies in and uses to
 * lock the form while a review is pending or passed. Photos go through camera then storage
 * permission requests, the picker and an upload, and their server paths come back through upload
 * events routed by pickTarget. submit validates, then either hands everything to
 * NewInvestPreferActivity or posts it to one of four endpoints, and its success broadcasts
 * AuthOkEvent, which onAuthOk answers by finishing.
 */
package com.ralvatra.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.mine.EduExAddActivity;
import com.ralvatra.activity.mine.IndividualResumeAddActivity;
import com.ralvatra.activity.mine.WorkExAddActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanEduEx;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanWorkEx;
import com.ralvatra.events.AuthEduExEvent;
import com.ralvatra.events.AuthJianJieEvent;
import com.ralvatra.events.AuthOkEvent;
import com.ralvatra.events.AuthWorkExEvent;
import com.ralvatra.events.RefreshUserInfoEvent;
import com.ralvatra.events.UpdateAuthInfoEvent;
import com.ralvatra.events.UploadHeadImgFailureEvent;
import com.ralvatra.events.UploadHeadImgSuccessEvent;
import com.ralvatra.network.UploadFileOrImgCallback;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.imagepicker.ImagePickerConfig;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.AuthUniversalLayoutV29;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 身份认证（投资人 100 / 创业者 200 / FA 300 / 游客 50）。
 * 角色取 intent 的 "Role"（SelectIdentityActivity 选的），没有就用已保存的角色。
 * 名片、身份证正反面先上传，拿到服务器路径后随资料一起提交；投资人/FA 首次认证（还没设投资偏好）
 * 带着资料去 NewInvestPreferActivity，由它一起提交。
 */
public class AuthActivity290 extends BaseActivity {

    /**
     * None of these views is assigned in this class, yet initViewsAndEvents dereferences them at
     * once, so they have to be set before it runs.
     */
    CustomTitle ctitle;
    ScrollView sv;
    RelativeLayout ll_auth_tips;
    ImageView iv_auth_status;
    TextView tv_auth_status;
    TextView tv_auth_tips;
    TextView tv_title;
    TextView tv_content;
    LinearLayout ll_content;
    LinearLayout ll_ji_ben_zi_liao;
    LinearLayout ll_jianjie_lvli_jingli;
    TextView tv_edit;
    TextView tv_bian_ji_jian_jie;
    TextView tv_tian_jia_lv_li;
    SwipeMenuListView lsmlv_lv_li;
    TextView tv_tian_jia_jing_li;
    SwipeMenuListView lsmlv_jing_li;
    FrameLayout fl_card;
    SimpleDraweeView iv_cardimg;
    LinearLayout ll_upload_card;
    RelativeLayout rl_upload_card;
    LinearLayout ll_info;
    AuthUniversalLayoutV29 layout_name;
    AuthUniversalLayoutV29 layout_position;
    AuthUniversalLayoutV29 layout_corpname;
    AuthUniversalLayoutV29 layout_email;
    AuthUniversalLayoutV29 layout_wxid;
    AuthUniversalLayoutV29 layout_phone;
    AuthUniversalLayoutV29 layout_address;
    TextView tv_card_info;
    TextView tv_id_card_info;
    FrameLayout fl_id_card;
    SimpleDraweeView iv_id_cardimg;
    ImageView iv_watermark;
    LinearLayout ll_upload_id_card;
    RelativeLayout rl_upload_id_card;
    FrameLayout fl_id_card2;
    SimpleDraweeView iv_id_cardimg2;
    ImageView iv_watermark2;
    LinearLayout ll_upload_id_card2;
    RelativeLayout rl_upload_id_card2;
    LinearLayout ll_id_info;
    AuthUniversalLayoutV29 layout_id_name;
    AuthUniversalLayoutV29 layout_id_number;
    AuthUniversalLayoutV29 layout_id_address;
    LinearLayout layout_bottom;
    TextView tv_submit;
    TextView tv_submit_company;
    LinearLayout ll_refuse_flag;
    TextView tv_refuse_flag;

    /** 认证信息（/myinvest/checkPrefer 的返回）。status：0 未提交、1 审核中、2 已通过、3 未通过（refuse 为原因）。 */
    public static class AuthInfo {
        public int resultcode;
        public int status;
        public String refuse;
        public boolean preferFalg;//已设置投资偏好
        public String name;
        public String tel;
        public String email;
        public String corpname;
        public String position;
        public String weixinid;
        public String address;
        /**
         * cardlogo, cardup and carddown are server-relative image paths; serverUri prefixes them
         * with the image host for display, and submit sends them back unchanged.
         */
        public String cardlogo;
        public String cardup;
        public String carddown;
        public String cardname;
        public String cardnumber;
        public String cardaddress;
        public String summary;
        /**
         * Either list may be null in a response; initAuthInfo then keeps whatever entries are
         * already on screen.
         */
        public List<BeanWorkEx> workList;
        public List<BeanEduEx> eduList;
    }

    /**
     * Expected to be 100, 200, 300 or 50; any other value, including 0 when neither the intent nor
     * preferences supply one, takes the investor title, the investor-like visibility of the card
     * section and the updateInvest endpoint.
     */
    private int role;
    /**
     * Last checkPrefer result; null until the first response arrives, and while null submit never
     * detours to the preference page.
     */
    private AuthInfo info;
    /**
     * Starts false; requestTakePhotoSuccess sets it from CommonUtils.cameraIsCanUse, and
     * requestRWSSuccess feeds it into the picker config to decide whether taking a photo is
     * offered.
     */
    private boolean isTakePhotoAvailable = false;
    /**
     * Set by PickClick before the permission chain starts, because neither the permission
     * callbacks nor the picker result carry the slot; onActivityResult and updateImgSuccess read
     * it.
     */
    private int pickTarget;//0 名片，1 身份证正面，2 身份证反面
    /**
     * Image paths are server paths, not local files; they come from initAuthInfo or
     * updateImgSuccess, summary from initAuthInfo or onJianJie, and submit sends all four as they
     * stand, possibly null.
     */
    private String cardlogo, cardup, carddown, summary;
    /**
     * Final and only changed in place: the same list objects go to the adapters and to setUpList's
     * delete handler, and every change is followed by notifyDataSetChanged.
     */
    private final ArrayList<BeanWorkEx> workList = new ArrayList<>();
    private final ArrayList<BeanEduEx> eduList = new ArrayList<>();
    private ZTAdapter<BeanWorkEx> workAdapter;
    private ZTAdapter<BeanEduEx> eduAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_auth290;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing or zero extra falls back to the saved role.
        role = getIntent().getIntExtra("Role", 0);
        if (role == 0) role = SharedPreferencesUtils.getRole(context);
        // Title chain: 300 is FA, 200 founder, 50 the visitor profile, and everything else, 100
        // included, the investor title.
        ctitle.setTitle(role == 300 ? "FA认证" : role == 200 ? "创业者认证" : role == 50 ? "完善资料" : "投资人认证");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        label(layout_name, "姓名", true);
        label(layout_phone, "手机", true);
        // The asterisk on email appears only for roles 100 and 300, matching the email check in
        // submit; the other required marks match submit's unconditional checks.
        label(layout_email, "邮箱", role == 100 || role == 300);
        label(layout_corpname, "公司", true);
        label(layout_position, "职位", true);
        label(layout_wxid, "微信号", false);
        label(layout_address, "地址", false);
        label(layout_id_name, "身份证姓名", true);
        label(layout_id_number, "身份证号", true);
        label(layout_id_address, "身份证地址", false);
        tv_card_info.setText("请上传本人名片，名片信息需与填写的资料一致");
        tv_id_card_info.setText("请上传身份证正反面，仅用于身份核实");

        boolean investorLike = role == 100 || role == 300;
        // Role 50 hides the business-card section, and submit skips the card check for that role
        // only.
        int cardVisible = role == 50 ? View.GONE : View.VISIBLE;
        fl_card.setVisibility(cardVisible);
        rl_upload_card.setVisibility(cardVisible);
        tv_card_info.setVisibility(cardVisible);
        // ID-card photos and fields appear only for role 300, the one role whose submit validates
        // and sends them.
        int idVisible = role == 300 ? View.VISIBLE : View.GONE;
        for (View v : new View[]{tv_id_card_info, fl_id_card, rl_upload_id_card, fl_id_card2, rl_upload_id_card2, ll_id_info}) {
            v.setVisibility(idVisible);
        }
        // Summary, work and education sections appear only for roles 100 and 300, though their
        // data is still sent for every role.
        ll_jianjie_lvli_jingli.setVisibility(investorLike ? View.VISIBLE : View.GONE);
        // The organisation submit button is offered only to role 100; pressing it sends the data
        // to submitEmp instead of the investor endpoint.
        tv_submit_company.setVisibility(role == 100 ? View.VISIBLE : View.GONE);
        ll_auth_tips.setVisibility(View.GONE);
        ll_refuse_flag.setVisibility(View.GONE);
        // Every image slot starts on its upload prompt; initAuthInfo and successful uploads switch
        // slots to their images.
        showImage(iv_cardimg, null, null, ll_upload_card);
        showImage(iv_id_cardimg, iv_watermark, null, ll_upload_id_card);
        showImage(iv_id_cardimg2, iv_watermark2, null, ll_upload_id_card2);

        // Both the prompt area and the image frame of a slot open the picker with the same target,
        // so an image already shown can be replaced by tapping it.
        rl_upload_card.setOnClickListener(new PickClick(0));
        fl_card.setOnClickListener(new PickClick(0));
        rl_upload_id_card.setOnClickListener(new PickClick(1));
        fl_id_card.setOnClickListener(new PickClick(1));
        rl_upload_id_card2.setOnClickListener(new PickClick(2));
        fl_id_card2.setOnClickListener(new PickClick(2));

        // Passes the current summary, possibly null, to the editor; new text is applied by
        // onJianJie when an AuthJianJieEvent arrives.
        View.OnClickListener editSummary = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IndividualResumeAddActivity.class);
                intent.putExtra("isRenZheng", "yes");
                intent.putExtra("individualResume", summary);
                startActivity(intent);
            }
        };
        tv_edit.setOnClickListener(editSummary);
        tv_bian_ji_jian_jie.setOnClickListener(editSummary);
        // Add screens are opened in add mode and no result is read; entries are appended by
        // onWorkEx and onEduEx when their events arrive.
        tv_tian_jia_lv_li.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, WorkExAddActivity.class).putExtra("isRenZheng", "yes").putExtra("intent_type", WorkExAddActivity.intentType_Add));
            }
        });
        tv_tian_jia_jing_li.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, EduExAddActivity.class).putExtra("isRenZheng", "yes").putExtra("intent_type", EduExAddActivity.intentType_Add));
            }
        });
        // Rows show name, a dash, role, then a period; for example a start of 2019-03-01 with an
        // empty end renders as 2019-03~至今.
        workAdapter = new ZTAdapter<BeanWorkEx>(context, workList, R.layout.item_work_or_edu) {
            @Override
            public void convert(ViewHolder helper, BeanWorkEx item, int position) {
                helper.setText(R.id.item_name, item.orgname + " - " + item.positionname);
                helper.setText(R.id.item_desc, period(item.starttime, item.endtime));
            }
        };
        eduAdapter = new ZTAdapter<BeanEduEx>(context, eduList, R.layout.item_work_or_edu) {
            @Override
            public void convert(ViewHolder helper, BeanEduEx item, int position) {
                helper.setText(R.id.item_name, item.school + " - " + item.subject);
                helper.setText(R.id.item_desc, period(item.begintime, item.endtime));
            }
        };
        setUpList(lsmlv_lv_li, workAdapter, workList);
        setUpList(lsmlv_jing_li, eduAdapter, eduList);
        // Renders the empty-summary state now, before any server data can arrive.
        showSummary();

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(false);
            }
        });
        tv_submit_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(true);
            }
        });
        // Fetched after both adapters exist, because initAuthInfo notifies them when filling the
        // lists.
        loadAuthInfo();
    }

    /** 推送收到"去认证"时，本页在最上面就不再打开一个 */
    @Override
    protected void onResume() {
        super.onResume();
        PemApplication.isAuthActivityTop = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so the flag reads false as soon as this page stops being in
        // front.
        PemApplication.isAuthActivityTop = false;
        super.onPause();
    }

    /**
     * INVISIBLE rather than GONE keeps the asterisk's space on optional fields, so every label
     * takes the same width.
     */
    private static void label(AuthUniversalLayoutV29 layout, String name, boolean required) {
        layout.getNameText().setText(name);
        layout.getRequired().setVisibility(required ? View.VISIBLE : View.INVISIBLE);
        layout.getRequired().setText("*");
    }

    /**
     * Trimmed, so whitespace-only input counts as empty in submit's checks and is sent as an empty
     * string.
     */
    private static String text(AuthUniversalLayoutV29 layout) {
        return layout.getValueText().getText().toString().trim();
    }

    /**
     * Empty server values leave whatever the field already holds, so a reload does not wipe text
     * the user typed.
     */
    private static void fill(AuthUniversalLayoutV29 layout, String value) {
        if (!TextUtils.isEmpty(value)) layout.getValueText().setText(value);
    }

    /** 时间是 yyyy-MM-dd（刚添加的）或毫秒数（服务器返回的）；没有结束时间显示"至今"。 */
    private static String period(String start, String end) {
        return date(start) + "~" + (TextUtils.isEmpty(end) ? "至今" : date(end));
    }

    /**
     * Digit-only strings are treated as millisecond timestamps and formatted by TimeUtils; other
     * strings are cut to seven characters, so 2019-03-15 becomes 2019-03 and shorter text passes
     * through; null or empty gives an empty string.
     */
    private static String date(String time) {
        if (TextUtils.isEmpty(time)) return "";
        if (TextUtils.isDigitsOnly(time)) return TimeUtils.parseDateyyyy_MM(Long.parseLong(time));
        return time.length() > 7 ? time.substring(0, 7) : time;
    }

    /**
     * Attaches the adapter, one delete swipe item per row, a delete handler that removes from
     * data, and swipe hooks for the enclosing ScrollView; it is called for both lists with their
     * own data.
     */
    private <T> void setUpList(SwipeMenuListView listView, ZTAdapter<T> adapter, final List<T> data) {
        listView.setAdapter(adapter);
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF4, 0x57, 0x57)));
                deleteItem.setWidth(DisplayUtils.dip2px(context, 66));
                deleteItem.setIcon(R.mipmap.icon_delete2);
                menu.addMenuItem(deleteItem);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes data directly; both adapters are notified because this handler
                // only holds the list, not which adapter shows it.
                data.remove(position);
                workAdapter.notifyDataSetChanged();
                eduAdapter.notifyDataSetChanged();
                return false;
            }
        });
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // While a row is being swiped the ScrollView is told not to intercept touches, so
                // the horizontal drag reaches the list; it is released when the swipe ends.
                sv.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onSwipeEnd(int position) {
                sv.requestDisallowInterceptTouchEvent(false);
            }
        });
    }

    /**
     * An empty summary hides the content block and tv_edit and shows tv_bian_ji_jian_jie; a
     * non-empty one does the reverse, so exactly one of the two edit triggers is visible.
     */
    private void showSummary() {
        boolean has = !TextUtils.isEmpty(summary);
        tv_title.setText("个人简介");
        tv_content.setText(has ? summary : "");
        ll_content.setVisibility(has ? View.VISIBLE : View.GONE);
        tv_edit.setVisibility(has ? View.VISIBLE : View.GONE);
        tv_bian_ji_jian_jie.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    /** 有图时显示图片（和水印），否则显示上传提示。 */
    private static void showImage(SimpleDraweeView image, ImageView watermark, Uri uri, View uploadTips) {
        // A null uri means no image: the image view and any watermark are hidden and uploadTips
        // shown; the card slot passes a null watermark, which is skipped.
        image.setVisibility(uri == null ? View.GONE : View.VISIBLE);
        if (uri != null) image.setImageURI(uri);
        if (watermark != null) watermark.setVisibility(uri == null ? View.GONE : View.VISIBLE);
        uploadTips.setVisibility(uri == null ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty path yields null, which showImage treats as no image; otherwise the relative
     * path is appended to the fixed image host.
     */
    private static Uri serverUri(String path) {
        return TextUtils.isEmpty(path) ? null : Uri.parse("http://203.0.113.10:6677/" + path);
    }

    /**
     * 加载认证信息
     */
    private void loadAuthInfo() {
        // Only the role is sent; the answer reaches the form through AuthInfoCallback and
        // initAuthInfo, and onUpdateAuthInfo reuses this to reload.
        Map<String, Object> map = new HashMap<>();
        map.put("role", role);
        HttpUtils.postJson("http://api.example/api/myinvest/checkPrefer", map, new AuthInfoCallback(context), context);
    }

    private class AuthInfoCallback extends BaseStringCallback {

        AuthInfoCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // The response may arrive after the page has started closing; nothing is touched then.
            if (isFinishing()) return;
            if (!CommonUtils.isNormalJsonString(response)) return;
            // continueFlag is read after super.onResponse has handled the response; when it is
            // false, the form is left as it is.
            if (!continueFlag) return;
            initAuthInfo(JSON.parseObject(response, AuthInfo.class));
        }
    }

    /**
     * Copies only non-empty server values onto the form, then shows the review status and sets
     * whether anything can be edited; it can run more than once through reloads.
     */
    void initAuthInfo(AuthInfo authInfo) {
        info = authInfo;
        fill(layout_name, authInfo.name);
        // When the server has no phone number, the saved user name is used as the phone value.
        fill(layout_phone, TextUtils.isEmpty(authInfo.tel) ? SharedPreferencesUtils.getUserName(context) : authInfo.tel);
        fill(layout_email, authInfo.email);
        fill(layout_corpname, authInfo.corpname);
        fill(layout_position, authInfo.position);
        fill(layout_wxid, authInfo.weixinid);
        fill(layout_address, authInfo.address);
        fill(layout_id_name, authInfo.cardname);
        fill(layout_id_number, authInfo.cardnumber);
        fill(layout_id_address, authInfo.cardaddress);
        // Each image path is replaced only when the server has one, so a path from an upload made
        // before this response survives an empty server value.
        if (!TextUtils.isEmpty(authInfo.cardlogo)) {
            cardlogo = authInfo.cardlogo;
            showImage(iv_cardimg, null, serverUri(cardlogo), ll_upload_card);
        }
        if (!TextUtils.isEmpty(authInfo.cardup)) {
            cardup = authInfo.cardup;
            showImage(iv_id_cardimg, iv_watermark, serverUri(cardup), ll_upload_id_card);
        }
        if (!TextUtils.isEmpty(authInfo.carddown)) {
            carddown = authInfo.carddown;
            showImage(iv_id_cardimg2, iv_watermark2, serverUri(carddown), ll_upload_id_card2);
        }
        if (!TextUtils.isEmpty(authInfo.summary)) summary = authInfo.summary;
        showSummary();
        // A null list leaves current entries alone; a non-null list, even an empty one, replaces
        // them entirely.
        if (authInfo.workList != null) {
            workList.clear();
            workList.addAll(authInfo.workList);
            workAdapter.notifyDataSetChanged();
        }
        if (authInfo.eduList != null) {
            eduList.clear();
            eduList.addAll(authInfo.eduList);
            eduAdapter.notifyDataSetChanged();
        }

        // 审核中、已通过：只看不改
        ll_auth_tips.setVisibility(authInfo.status == 0 ? View.GONE : View.VISIBLE);
        // Status 0 has no case because the banner is hidden for it just above.
        switch (authInfo.status) {
            case 1:
                iv_auth_status.setImageResource(R.mipmap.icon_applying);
                tv_auth_status.setText("审核中");
                tv_auth_tips.setText("您的认证资料已提交，我们会在1-3个工作日内完成审核");
                break;
            case 2:
                iv_auth_status.setImageResource(R.mipmap.label_pass);
                tv_auth_status.setText("已认证");
                tv_auth_tips.setText("您的认证已通过");
                break;
            case 3:
                iv_auth_status.setImageResource(R.mipmap.icon_notpass);
                tv_auth_status.setText("未通过");
                tv_auth_tips.setText("请修改资料后重新提交");
                break;
        }
        ll_refuse_flag.setVisibility(authInfo.status == 3 && !TextUtils.isEmpty(authInfo.refuse) ? View.VISIBLE : View.GONE);
        tv_refuse_flag.setText(authInfo.refuse);
        // Only statuses 1 and 2 lock the form; 0, 3 and any other value keep it editable with the
        // submit bar visible, so a refused application can be resubmitted.
        boolean editable = authInfo.status != 1 && authInfo.status != 2;
        layout_bottom.setVisibility(editable ? View.VISIBLE : View.GONE);
        for (AuthUniversalLayoutV29 l : new AuthUniversalLayoutV29[]{layout_name, layout_phone, layout_email, layout_corpname, layout_position,
                layout_wxid, layout_address, layout_id_name, layout_id_number, layout_id_address}) {
            l.getValueText().setEnabled(editable);
        }
        // Upload areas and edit or add triggers are disabled too, so no picker or editor can be
        // opened while the form is locked.
        for (View v : new View[]{rl_upload_card, fl_card, rl_upload_id_card, fl_id_card, rl_upload_id_card2, fl_id_card2,
                tv_edit, tv_bian_ji_jian_jie, tv_tian_jia_lv_li, tv_tian_jia_jing_li}) {
            v.setEnabled(editable);
        }
    }

    /**
     * 校验并提交。company：以机构身份提交（投资人）
     */
    private void submit(boolean company) {
        // Checks run in order and stop at the first failure with a toast; for example role 300
        // with a card and only the front ID photo stops at the ID-photo check before the ID name
        // is looked at.
        String name = text(layout_name), tel = text(layout_phone), email = text(layout_email);
        String corpname = text(layout_corpname), position = text(layout_position);
        if (TextUtils.isEmpty(name)) { toast("请填写姓名"); return; }
        if (TextUtils.isEmpty(tel)) { toast("请填写手机号"); return; }
        if ((role == 100 || role == 300) && TextUtils.isEmpty(email)) { toast("请填写邮箱"); return; }
        if (!TextUtils.isEmpty(email) && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) { toast("邮箱格式不正确"); return; }
        if (TextUtils.isEmpty(corpname)) { toast("请填写公司名称"); return; }
        if (TextUtils.isEmpty(position)) { toast("请填写职位"); return; }
        if (role != 50 && TextUtils.isEmpty(cardlogo)) { toast("请上传名片"); return; }
        if (role == 300) {
            if (TextUtils.isEmpty(cardup) || TextUtils.isEmpty(carddown)) { toast("请上传身份证正反面"); return; }
            if (TextUtils.isEmpty(text(layout_id_name))) { toast("请填写身份证姓名"); return; }
            if (TextUtils.isEmpty(text(layout_id_number))) { toast("请填写身份证号"); return; }
        }

        // Optional fields are sent as entered, possibly empty; cardlogo may be null for role 50,
        // and the ID-card values are added only for role 300.
        Map<String, String> values = new HashMap<>();
        values.put("name", name);
        values.put("tel", tel);
        values.put("email", email);
        values.put("corpname", corpname);
        values.put("position", position);
        values.put("weixinid", text(layout_wxid));
        values.put("address", text(layout_address));
        values.put("cardlogo", cardlogo);
        if (role == 300) {
            values.put("cardup", cardup);
            values.put("carddown", carddown);
            values.put("cardname", text(layout_id_name));
            values.put("cardnumber", text(layout_id_number));
            values.put("cardaddress", text(layout_id_address));
        }

        // 投资人/FA 首次认证：先去设置投资偏好，由偏好页一起提交
        if (!company && (role == 100 || role == 300) && info != null && !info.preferFalg) {
            // Each collected value becomes a string extra under its own key, and summary plus both
            // lists go along so the preference page has all the data; nothing is posted from here
            // on this path.
            Intent intent = new Intent(context, NewInvestPreferActivity.class);
            intent.putExtra(role == 100 ? "isInvestorFirst" : "isFAFirst", "yes");
            for (Map.Entry<String, String> e : values.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
            intent.putExtra("summary", summary);
            intent.putExtra("workList", workList);
            intent.putExtra("eduList", eduList);
            startActivity(intent);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.putAll(values);
        map.put("summary", summary);
        map.put("workList", workList);
        map.put("eduList", eduList);
        // First match wins: role 50 saves visitor info; the organisation button or role 200 goes
        // to submitEmp; role 300 to the FA update; anything else to the investor update. For
        // example role 100 pressing tv_submit_company ends at submitEmp.
        String url;
        if (role == 50) {
            url = "http://api.example/api/myinvest/saveVisitorInfo";
        } else if (company || role == 200) {
            url = "http://api.example/api/myinvest/submitEmp";
        } else if (role == 300) {
            url = "http://api.example/api/myinvest/460/updateFA";
        } else {
            url = "http://api.example/api/myinvest/420/updateInvest";
        }
        // The progress dialog is closed by SubmitCallback on both error and response.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_submiting);
        HttpUtils.postJson(url, map, new SubmitCallback(context, corpname, position), context);
    }

    /**
     * Holds corpname and position as they were at submit time, so the values saved to preferences
     * match what was sent even if the fields change while waiting.
     */
    private class SubmitCallback extends BaseStringCallback {
        private final String corpname, position;

        SubmitCallback(Context context, String corpname, String position) {
            super(context);
            this.corpname = corpname;
            this.position = position;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) return;
            // Only the dialog is closed on error; no preference is written and the form stays as
            // it was for another try.
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) return;
            showRoundProcessDialogCancel();
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;
            BeanResult result = JSON.parseObject(response, BeanResult.class);
            // A resultcode of zero or below is a failure: a toast is shown and nothing is saved
            // locally.
            if (result.resultcode <= 0) {
                toast("提交失败，请稍后重试");
                return;
            }
            // On success the role is saved and marked complete, and every role except 50 gets
            // apply status 300.
            SharedPreferencesUtils.setRole(context, role);
            SharedPreferencesUtils.setRoleAuthIsComplete(context);
            if (role != 50) SharedPreferencesUtils.setRoleApplyStatus(context, 300);//审核中
            SharedPreferencesUtils.setUserCompany(context, corpname);
            SharedPreferencesUtils.setUserPosition(context, position);
            toast(role == 50 ? "保存成功！" : "提交成功，请等待审核");
            EventBus.getDefault().post(new RefreshUserInfoEvent());
            EventBus.getDefault().post(new AuthOkEvent());//关闭选择身份页和本页
        }
    }

    /**
     * Remembers which image slot was tapped, because the permission and picker callbacks that
     * follow carry no target.
     */
    private class PickClick implements View.OnClickListener {
        private final int target;

        PickClick(int target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            pickTarget = target;
            // Camera permission comes first, request code 10001; whether granted or denied, the
            // flow continues to the storage request 10002.
            MPermissions.requestPermissions(AuthActivity290.this, 10001, "android.permission.CAMERA");
        }
    }

    @PermissionGrant(10001)
    public void requestTakePhotoSuccess() {
        // Permission alone is not enough: cameraIsCanUse decides whether the picker will offer the
        // camera.
        isTakePhotoAvailable = CommonUtils.cameraIsCanUse();
        MPermissions.requestPermissions(this, 10002, "android.permission.READ_EXTERNAL_STORAGE");
    }

    @PermissionDenied(10001)
    public void requestTakePhotoFailed() {
        // A denied camera still lets the user pick from storage; isTakePhotoAvailable keeps
        // whatever value it already had.
        MPermissions.requestPermissions(this, 10002, "android.permission.READ_EXTERNAL_STORAGE");
    }

    @PermissionGrant(10002)
    public void requestRWSSuccess() {
        ImagePickerConfig.initSingleModeConfig(isTakePhotoAvailable);
        // onActivityResult matches on the picker's result code, not on this request code.
        startActivityForResult(new Intent(context, ImageGridActivity.class), 1001);
    }

    @PermissionDenied(10002)
    public void requestRWSFailed() {
        toast("权限被禁止，无法选择本地图片！");
    }

    /**
     * Local file URI of the picked image, shown only once the upload succeeds; the path that gets
     * submitted comes from the upload event instead.
     */
    private Uri pickedUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected image is used; a missing or empty selection returns before any
        // dialog opens.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null || images.isEmpty()) return;
            pickedUri = Uri.parse("file://" + images.get(0).path);
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_uploading);
            // The card uses the image endpoint and both ID sides use the ID-card endpoint; the tag
            // strings match those updateImgSuccess compares with event.type, and sides 1 and 2 are
            // then told apart by pickTarget.
            if (pickTarget == 0) {
                HttpUtils.postFile(context, "http://api.example/api/commons/uploadImg", new File(images.get(0).path), new UploadFileOrImgCallback(context, "updatecard"));
            } else {
                HttpUtils.postFile(context, "http://api.example/api/commons/uploadIdCard", new File(images.get(0).path), new UploadFileOrImgCallback(context, "updateIdCard"));
            }
        }
    }

    @Subscribe
    public void updateImgSuccess(UploadHeadImgSuccessEvent event) {
        showRoundProcessDialogCancel();
        // The stored path is uploadpath and uploadfileName joined by a slash, for example img and
        // a.jpg give img/a.jpg, which serverUri later prefixes.
        String path = event.info.uploadpath + "/" + event.info.uploadfileName;
        // An event whose type does not fit the current pickTarget only closes the dialog and
        // changes no slot.
        if ("updatecard".equals(event.type) && pickTarget == 0) {
            cardlogo = path;
            showImage(iv_cardimg, null, pickedUri, ll_upload_card);
        } else if ("updateIdCard".equals(event.type) && pickTarget == 1) {
            cardup = path;
            showImage(iv_id_cardimg, iv_watermark, pickedUri, ll_upload_id_card);
        } else if ("updateIdCard".equals(event.type) && pickTarget == 2) {
            carddown = path;
            showImage(iv_id_cardimg2, iv_watermark2, pickedUri, ll_upload_id_card2);
        }
    }

    @Subscribe
    public void updateImgFailure(UploadHeadImgFailureEvent event) {
        // Only the dialog closes; the slot keeps its previous image and path.
        showRoundProcessDialogCancel();
    }

    @Subscribe
    public void onWorkEx(AuthWorkExEvent event) {
        // Each event adds a new entry, never replacing one; its times keep the form they arrived
        // in and are formatted later by period.
        BeanWorkEx ex = new BeanWorkEx();
        ex.orgname = event.orgname;
        ex.positionname = event.positionname;
        ex.starttime = event.starttime;
        ex.endtime = event.endtime;
        workList.add(ex);
        workAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEduEx(AuthEduExEvent event) {
        // Same as onWorkEx but for education, using begintime as the start of the period.
        BeanEduEx ex = new BeanEduEx();
        ex.school = event.school;
        ex.subject = event.subject;
        ex.begintime = event.begintime;
        ex.endtime = event.endtime;
        eduList.add(ex);
        eduAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onJianJie(AuthJianJieEvent event) {
        // Replaces summary even with an empty value, which showSummary then renders as no summary.
        summary = event.individualResume;
        showSummary();
    }

    /** 邮箱验证框关闭后重新加载认证信息 */
    @Subscribe
    public void onUpdateAuthInfo(UpdateAuthInfoEvent event) {
        loadAuthInfo();
    }

    /** 认证提交成功（本页或投资偏好页）后关闭 */
    @Subscribe
    public void onAuthOk(AuthOkEvent event) {
        finish();
    }
}
