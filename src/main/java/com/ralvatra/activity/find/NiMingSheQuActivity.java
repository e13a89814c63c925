/*
 * Shows one anonymous post, passed in through the launching Intent, as a header above a list of
 * its comments. From this screen the user can comment, reply, like or dislike, share, report, and
 * open a linked project. initViewsAndEvents reads the post, builds the header in initHead, wraps
 * NiMingSheQuPingLunAdapter in a header/footer adapter and calls initData, whose
 * ProjectNiMingSheQuListCallback fills the list. Write actions (fabiao, like, cai, like2) post to
 * the server and, on resultcode 1, update the post bean and views in place and post
 * NiMingSheQuNotifyDataSetChangedEvent over EventBus. parentId and parentzj carry a reply target
 * from a comment tap to the next send.
 */
package com.ralvatra.activity.find;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.adapter.ProjectLabelRecyclerAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHuanHuaMing;
import com.ralvatra.bean.BeanNiMingSheQu;
import com.ralvatra.bean.BeanNiMingSheQuPingLun;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectLabel;
import com.ralvatra.bean.EaseDefaultEmojiconDatas;
import com.ralvatra.bean.EaseEmojicon;
import com.ralvatra.bean.EaseEmojiconGroupEntity;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.ChuanDiResultListBeanEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.NiMingSheQuActivityRefreshEvent;
import com.ralvatra.events.NiMingSheQuNotifyDataSetChangedEvent;
import com.ralvatra.events.ShareOkEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.EaseSmileUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.chatrow.emojicon.EaseEmojiconMenu;
import com.ralvatra.view.chatrow.emojicon.EaseEmojiconMenuBase;
import com.ralvatra.view.customdialog.JuBaoDialog;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.ShanChuPingLunWindow;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class NiMingSheQuActivity extends BaseActivity {

    private static final String TAG = "NiMingSheQuActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    /**
     * The post on display. It is read from the Intent extra and replaced whole by a
     * ChuanDiResultListBeanEvent. Its counters and like flags are changed in place after
     * successful server calls and then re-rendered from it.
     */
    private BeanNiMingSheQu.ResultListBean beanNiMingSheQuresultListBean;

    private NiMingSheQuPingLunAdapter niMingSheQuPingLunAdapter;
    @InjectView(R.id.rv_ping_lun)
    RecyclerView rv_ping_lun;
    /**
     * Comment id from the "id" extra. When set, the first comment load scrolls to and highlights
     * the matching comment and then clears this value, so later reloads do not repeat the jump.
     */
    private String itemId;
    /**
     * Index in the comment list of the comment matched by itemId. The delayed highlight reset in
     * onBindViewHolder reads it too, so it must still point at the highlighted entry three seconds
     * later.
     */
    private int itemPostion;

    //头布局
    private View head;
    /**
     * Share and comment counters are kept as fields because fabiao and the EventBus handlers
     * rewrite them after the header is built.
     */
    private TextView tv_zhuan;
    private TextView tv_ping;
    /**
     * Shared by the project-role notice and the offline notice. Each button listener dismisses
     * whatever dialog the field holds at click time.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Like and dislike icons and counts, redrawn by like() and cai() from the server's reply.
     */
    private ImageView iv_zan,iv_cai;
    private TextView tv_zan,tv_cai;
    /**
     * Single-image view, used only when the post has exactly one image. Its drawing cache also
     * supplies the share thumbnail in that case.
     */
    private SimpleDraweeView sdv_tu_pian0;
    /**
     * ll_tu_pian1 to ll_tu_pian3 are rows of three grid cells each, holding sdv_tu_pian1 to
     * sdv_tu_pian9 in reading order. xianshitupian shows only the rows needed for the image count.
     */
    private LinearLayout ll_tu_pian1;
    private SimpleDraweeView sdv_tu_pian1;
    private SimpleDraweeView sdv_tu_pian2;
    private SimpleDraweeView sdv_tu_pian3;
    private LinearLayout ll_tu_pian2;
    private SimpleDraweeView sdv_tu_pian4;
    private SimpleDraweeView sdv_tu_pian5;
    private SimpleDraweeView sdv_tu_pian6;
    private LinearLayout ll_tu_pian3;
    private SimpleDraweeView sdv_tu_pian7;
    private SimpleDraweeView sdv_tu_pian8;
    private SimpleDraweeView sdv_tu_pian9;
    /**
     * Placeholder inside the header, shown when the comment list comes back empty.
     */
    private LinearLayout ll_empty_view;
    @InjectView(R.id.tv_fa_biao)
    TextView tv_fa_biao;
    @InjectView(R.id.et_ping_lun)
    EditText et_ping_lun;
    @InjectView(R.id.ll_jia_zai)
    LinearLayout ll_jia_zai;
    @InjectView(R.id.eem_icon)
    EaseEmojiconMenuBase eem_icon;
    @InjectView(R.id.iv_biao_qing)
    ImageView iv_biao_qing;
    /**
     * Reply target set by tapping someone else's comment: the parent comment id and that author's
     * userzj. fabiao sends both only when parentId is non-empty. Both are reset to "" after a
     * successful send and when the comment counter is tapped, so the next send is a top-level
     * comment.
     */
    String parentId;
    String parentzj;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ni_ming_she_qu;
    }

    /**
     * Returns null, so the base class gets no view to use as a loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Order matters here: the post bean must be read first because initHead and initData
     * dereference it, and head must exist before addHeaderView is called on the wrapping adapter.
     */
    @Override
    protected void initViewsAndEvents() {
        // Precondition: the caller must put the post under exactly this extra key. initHead and
        // initData use the bean with no null check.
        beanNiMingSheQuresultListBean = (BeanNiMingSheQu.ResultListBean) getIntent().getSerializableExtra("BeanNiMingSheQu.ResultListBean");
        itemId = getIntent().getStringExtra("id");

        //自定义标题
        ctitle.setTitle("吐槽");
        // The keyboard is hidden before finish so it does not stay up over the previous screen.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NiMingSheQuActivity.this.hideInputMethod();
                NiMingSheQuActivity.this.finish();
            }
        });
        // The "more" icon opens a small dialog with one report entry. When signed in, that entry
        // closes the dialog and opens JuBaoDialog with the post's id and name. When signed out it
        // opens registration and leaves the small dialog showing.
        ctitle.setRightImage(R.mipmap.tucao_gengduo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dia = new Dialog(context, R.style.commonDialog);
                dia.setContentView(R.layout.dialog_tou_su);
                TextView textView = (TextView) dia.findViewById(R.id.tv_tou_su);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                            startActivity(new Intent(context, RegisterActivity.class));
                        } else {
                            dia.dismiss();
                            JuBaoDialog juBaoDialog = new JuBaoDialog(context, R.style.edittextdialog, beanNiMingSheQuresultListBean.id,beanNiMingSheQuresultListBean.name);
                            juBaoDialog.show();
                        }
                    }
                });
                dia.show();
            }
        });
        ctitle.getRightImage().setContentDescription("更多");

        initHead();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Nested scrolling is off, so the comment list scrolls on its own rather than passing
        // scroll to a parent.
        rv_ping_lun.setHasFixedSize(true);
        rv_ping_lun.setNestedScrollingEnabled(false);
        rv_ping_lun.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so the list shows only the header until the first
        // load returns.
        niMingSheQuPingLunAdapter = new NiMingSheQuPingLunAdapter(context, new ArrayList<BeanNiMingSheQuPingLun.ResultListBean>());
        // The wrapper adds header support around the comment adapter, which is why every scroll
        // target later adds one for the header.
        HeaderAndFooterRecyclerViewAdapter lRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(niMingSheQuPingLunAdapter);
        rv_ping_lun.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.addHeaderView(head);

        // Only afterTextChanged does work. It colours the send button highlighted when the trimmed
        // text is non-empty and grey otherwise. Whitespace-only input counts as empty, matching
        // the check in fabiao.
        et_ping_lun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    tv_fa_biao.setTextColor(getResources().getColor(R.color.default_text_color_F7CE13));
                } else {
                    tv_fa_biao.setTextColor(getResources().getColor(R.color.default_text_color_D4D4D4));
                }
            }
        });
        // Tapping the input closes the emoji panel and resets the toggle icon to the smiley,
        // keeping the panel, icon and keyboard in step.
        et_ping_lun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eem_icon.setVisibility(View.GONE);
                iv_biao_qing.setImageResource(R.mipmap.icon_xiaolian);
            }
        });
        // Sending requires a stored IM login name. Without one the user is sent to registration
        // and nothing is posted.
        tv_fa_biao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    startActivity(new Intent(context, RegisterActivity.class));
                } else {
                    fabiao();
                }
            }
        });
        iv_biao_qing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleEmojicon();
            }
        });
        // The emoji menu gets a single group built from EaseDefaultEmojiconDatas. The cast
        // requires the injected view to be an EaseEmojiconMenu.
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity(R.drawable.ee_1, Arrays.asList(EaseDefaultEmojiconDatas.getData()));
        emojiconGroupList.add(emojiconGroupEntity);
        ((EaseEmojiconMenu) eem_icon).init(emojiconGroupList);
        eem_icon.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Emoji without text are ignored. Others are appended at the end of the input, not
                // at the cursor, after EaseSmileUtils turns the text into smiley spans.
                if (emojicon.getEmojiText() != null) {
                    et_ping_lun.append(EaseSmileUtils.getSmiledText(context,
                            emojicon.getEmojiText()));
                }
            }

            @Override
            public void onDeleteImageClicked() {
                if (!TextUtils.isEmpty(et_ping_lun.getText())) {
                    // Delete is simulated by dispatching a key-down event (action 0) for
                    // KEYCODE_DEL, so the EditText runs its own backspace handling. An empty field
                    // skips it.
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
                    et_ping_lun.dispatchKeyEvent(event);
                }

            }

        });

        // First load, with isBottom false so the list stays at the top.
        initData(false);
    }

    /**
     * Showing the panel hides the keyboard first and makes the panel visible 50 ms later, so it
     * appears after the keyboard has started to close. The icon switches to a keyboard glyph.
     * Hiding the panel reopens the keyboard through showSoftInputFromWindow, which also resets the
     * icon.
     */
    protected void toggleEmojicon() {
        if (eem_icon.getVisibility() == View.GONE) {
            hideInputMethod();//隐藏软键盘，并显示表情
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    eem_icon.setVisibility(View.VISIBLE);
                }
            }, 50);
            iv_biao_qing.setImageResource(R.mipmap.icon_jianpan);
        } else {
            eem_icon.setVisibility(View.GONE);
            showSoftInputFromWindow(et_ping_lun);
            iv_biao_qing.setImageResource(R.mipmap.icon_xiaolian);
        }
    }

    /**
     * Posts the input as a comment on this post, or as a reply when parentId is set. Empty or
     * whitespace-only text shows a toast and sends nothing. On success it clears the reply state
     * and input, reloads the list scrolled to the end, bumps the local comment count and notifies
     * other screens.
     */
    private void fabiao() {
        if (TextUtils.isEmpty(et_ping_lun.getText().toString().trim())) {
            toast("请输入");
            return;
        }
        // The progress dialog opened here is closed in both onResponse and onError.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment", et_ping_lun.getText().toString().trim());
        params.put("anonymous_id", beanNiMingSheQuresultListBean.id + "");
        if (!TextUtils.isEmpty(parentId)) {
            params.put("parent_comment_id", parentId);
            params.put("parentzj", parentzj);
        }
        HttpUtils.postJson("http://service.example/api/anonymous/comment/create", params, new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (isFinishing())
                    return;
                // A response that is not normal JSON, or arriving while continueFlag is false, is
                // dropped. The input text and reply target stay as they were.
                if (!CommonUtils.isNormalJsonString(response))
                    return;
                if (!continueFlag)
                    return;
                // The reply is read only for resultcode. Any code other than 1 keeps the typed
                // text so the user can send again.
                BeanHuanHuaMing beanHuanHuaMing = JSON.parseObject(response, BeanHuanHuaMing.class);
                if (beanHuanHuaMing.resultcode == 1) {
                    parentId = "";
                    parentzj = "";
                    et_ping_lun.setHint("评论");
                    et_ping_lun.setText("");
                    hideInputMethod();
                    // isBottom is true so the reloaded list scrolls down to the newest comment.
                    initData(true);
                    // The count is raised locally rather than re-read, because the list reload
                    // does not touch commentcount. Example: 4 becomes 5 and the header shows "5".
                    beanNiMingSheQuresultListBean.commentcount++;
                    tv_ping.setText(beanNiMingSheQuresultListBean.commentcount + "");
                    EventBus.getDefault().post(new NiMingSheQuNotifyDataSetChangedEvent());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isFinishing())
                    return;
                showRoundProcessDialogCancel();
            }
        }, context);
    }

    /**
     * Fetches every comment in one request: page 1 with a page size of 9999, so there is no
     * further paging. ProjectNiMingSheQuListCallback replaces the adapter data, and isBottom is
     * passed through to decide whether to scroll to the end.
     */
    private void initData(boolean isBottom) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "1");
        params.put("pageSize", "9999");
        params.put("anonymous_id", beanNiMingSheQuresultListBean.id + "");
        HttpUtils.postJson("http://service.example/api/anonymous/comment/list", params, new ProjectNiMingSheQuListCallback(context, isBottom), context);
    }

    /**
     * Inflates the header with no parent (hence the InflateParams suppression), keeps the views
     * later methods update as fields, binds the post once and wires the header's click handlers.
     * Later changes to the bean reach the header only through explicit setText calls elsewhere.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void initHead() {
        head = LayoutInflater.from(context).inflate(R.layout.head_ni_ming_she_qu, null);
        TextView tv_fa_bu_ren = (TextView) head.findViewById(R.id.tv_fa_bu_ren);
        RecyclerView rv_icon = (RecyclerView) head.findViewById(R.id.rv_icon);
        TextView tv_zheng_wen = (TextView) head.findViewById(R.id.tv_zheng_wen);
        sdv_tu_pian0 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian0);
        ll_tu_pian1 = (LinearLayout) head.findViewById(R.id.ll_tu_pian1);
        sdv_tu_pian1 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian1);
        sdv_tu_pian2 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian2);
        sdv_tu_pian3 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian3);
        ll_tu_pian2 = (LinearLayout) head.findViewById(R.id.ll_tu_pian2);
        sdv_tu_pian4 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian4);
        sdv_tu_pian5 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian5);
        sdv_tu_pian6 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian6);
        ll_tu_pian3 = (LinearLayout) head.findViewById(R.id.ll_tu_pian3);
        sdv_tu_pian7 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian7);
        sdv_tu_pian8 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian8);
        sdv_tu_pian9 = (SimpleDraweeView) head.findViewById(R.id.sdv_tu_pian9);
        TextView tv_shi_jian = (TextView) head.findViewById(R.id.tv_shi_jian);
        LinearLayout ll_zan = (LinearLayout) head.findViewById(R.id.ll_zan);
        iv_zan = (ImageView) head.findViewById(R.id.iv_zan);
        tv_zan = (TextView) head.findViewById(R.id.tv_zan);
        LinearLayout ll_cai = (LinearLayout) head.findViewById(R.id.ll_cai);
        iv_cai = (ImageView) head.findViewById(R.id.iv_cai);
        tv_cai = (TextView) head.findViewById(R.id.tv_cai);
        LinearLayout ll_zhuan = (LinearLayout) head.findViewById(R.id.ll_zhuan);
        tv_zhuan = (TextView) head.findViewById(R.id.tv_zhuan);
        LinearLayout ll_ping = (LinearLayout) head.findViewById(R.id.ll_ping);
        tv_ping = (TextView) head.findViewById(R.id.tv_ping);
        ll_empty_view = (LinearLayout) head.findViewById(R.id.ll_empty_view);

        //头布局数据
        LinearLayout ll_project_item = (LinearLayout) head.findViewById(R.id.ll_project_item);
        TextView tv_pro_name = (TextView) head.findViewById(R.id.tv_pro_name);
        TextView tv_turn = (TextView) head.findViewById(R.id.tv_turn);
        View v_turn = head.findViewById(R.id.v_turn);
        TextView tv_fund = (TextView) head.findViewById(R.id.tv_fund);
        View v_fund = head.findViewById(R.id.v_fund);
        TextView tv_address = (TextView) head.findViewById(R.id.tv_address);
        SimpleDraweeView sdv_pro_logo = (SimpleDraweeView) head.findViewById(R.id.sdv_pro_logo);

        tv_fa_bu_ren.setText(beanNiMingSheQuresultListBean.name);

        // The badge strip is sized by hand. Width is the sum of each label width plus 10, and
        // height is the tallest label. Example: labels 40x20 and 30x24 give width 40+10+30+10 = 90
        // and height 24.
        List<BeanProjectLabel> iconList = beanNiMingSheQuresultListBean.iconList;
        if (iconList != null && beanNiMingSheQuresultListBean.iconList.size() > 0) {
            rv_icon.setVisibility(View.VISIBLE);
            int width = 0;
            int height = 0;
            for (BeanProjectLabel label : beanNiMingSheQuresultListBean.iconList) {
                width = width + label.width + 10;
                height = Math.max(height, label.height);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_icon.getLayoutParams();
            int densityDpi = DisplayUtils.getDensityDpi(context);
            // On screens above 325 dpi both sizes are scaled by 3/2 with integer division.
            // Example: 90x24 becomes 135x36, and an odd 91 would become 136.
            if (densityDpi > 325) {
                layoutParams.width = width * 3 / 2;
                layoutParams.height = height * 3 / 2;
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
            }
            rv_icon.setLayoutParams(layoutParams);

            ProjectLabelRecyclerAdapter projectLabelRecyclerAdapter;
            // On API 17 and above a reversed copy of the labels is shown. The bean's own iconList
            // keeps its order. Older versions use the original list directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                List<BeanProjectLabel> reverse = new ArrayList<>(beanNiMingSheQuresultListBean.iconList);
                Collections.reverse(reverse);
                projectLabelRecyclerAdapter = new ProjectLabelRecyclerAdapter(context, reverse);
            } else {
                projectLabelRecyclerAdapter = new ProjectLabelRecyclerAdapter(context, beanNiMingSheQuresultListBean.iconList);
            }
            rv_icon.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_icon.setLayoutManager(linearLayoutManager);
            rv_icon.setAdapter(projectLabelRecyclerAdapter);
        } else {
            rv_icon.setVisibility(View.GONE);
        }


        // Empty content hides the text view. Otherwise emoji codes in the text are rendered as
        // smiley spans.
        if (TextUtils.isEmpty(beanNiMingSheQuresultListBean.content)) {
            tv_zheng_wen.setVisibility(View.GONE);
        } else {
            tv_zheng_wen.setVisibility(View.VISIBLE);
            tv_zheng_wen.setText(EaseSmileUtils.getSmiledText(context, beanNiMingSheQuresultListBean.content));
        }

        // The project card shows only when a project is attached and has a non-empty name. That
        // makes the inner empty-name branch unreachable here.
        if (beanNiMingSheQuresultListBean.project == null ||
                TextUtils.isEmpty(beanNiMingSheQuresultListBean.project.name)) {
            ll_project_item.setVisibility(View.GONE);
        } else {
            ll_project_item.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(beanNiMingSheQuresultListBean.project.name)) {
                tv_pro_name.setText(beanNiMingSheQuresultListBean.project.name);
            } else {
                tv_pro_name.setText("");
            }

            FrescoImageLoader.getInstance().dispaly(beanNiMingSheQuresultListBean.project.logo, sdv_pro_logo);

            // The round label and its divider are shown only for a non-empty turn.
            if (!TextUtils.isEmpty(beanNiMingSheQuresultListBean.project.turn)) {
                tv_turn.setVisibility(View.VISIBLE);
                v_turn.setVisibility(View.VISIBLE);
                tv_turn.setText(beanNiMingSheQuresultListBean.project.turn);
            } else {
                tv_turn.setVisibility(View.GONE);
                v_turn.setVisibility(View.GONE);
                tv_turn.setText("");
            }

            // The funds label and its divider are hidden when raisefunds is empty or exactly the
            // string "0".
            if (!TextUtils.isEmpty(beanNiMingSheQuresultListBean.project.raisefunds) && !"0".equals(beanNiMingSheQuresultListBean.project.raisefunds)) {
                tv_fund.setVisibility(View.VISIBLE);
                v_fund.setVisibility(View.VISIBLE);
                tv_fund.setText(beanNiMingSheQuresultListBean.project.raisefunds);
            } else {
                tv_fund.setVisibility(View.GONE);
                v_fund.setVisibility(View.GONE);
                tv_fund.setText("");
            }

            // An empty city clears the address and also hides the funds divider v_fund, whatever
            // the funds branch set.
            if (!TextUtils.isEmpty(beanNiMingSheQuresultListBean.project.city)) {
                tv_address.setText(beanNiMingSheQuresultListBean.project.city);
            } else {
                v_fund.setVisibility(View.GONE);
                tv_address.setText("");
            }

            // Routing for a project tap. Signed out or userflag 0 opens registration. For userflag
            // 1, role 300 goes through investorAuthSuccessCheckNew and every other role goes to
            // the owner preview keyed by zj. For other userflag values: role 1000 opens identity
            // selection, roles 100, 50 and 300 go through investorAuthSuccessCheckNew, role 200
            // gets a notice dialog, and anything else goes to registration. Example: userflag 2
            // with role 50 opens details, or the offline notice.
            ll_project_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                        context.startActivity(new Intent(context, RegisterActivity.class));
                    } else {
                        if (beanNiMingSheQuresultListBean.project.userflag == 0) {
                            context.startActivity(new Intent(context, RegisterActivity.class));
                        } else if (beanNiMingSheQuresultListBean.project.userflag == 1) {
                            //跳转到项目详情或项目预览
                            if (SharedPreferencesUtils.getRole(context) == 300) {
                                investorAuthSuccessCheckNew(beanNiMingSheQuresultListBean.project);
                            } else {
                                // projectlibzj is filled from zj before the preview because
                                // intentToProjectPreview is handed that field as the project key.
                                beanNiMingSheQuresultListBean.project.projectlibzj = beanNiMingSheQuresultListBean.project.zj;
                                intentToProjectPreview(beanNiMingSheQuresultListBean.project.projectlibzj, beanNiMingSheQuresultListBean.project);
                            }
                        } else {
                            if (SharedPreferencesUtils.getRole(context) == 1000) {

                                context.startActivity(SelectIdentityActivity.newIntent(context, true));

                            } else if (SharedPreferencesUtils.getRole(context) == 100) {
                                investorAuthSuccessCheckNew(beanNiMingSheQuresultListBean.project);
                            } else if (SharedPreferencesUtils.getRole(context) == 50 || SharedPreferencesUtils.getRole(context) == 300) {
                                investorAuthSuccessCheckNew(beanNiMingSheQuresultListBean.project);

                            } else if (SharedPreferencesUtils.getRole(context) == 200) {

                                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                        .setCanceledOnTouchOutside(true)
                                        .setTitle(R.string.dialog_title_string37)
                                        .setPositiveButton("我知道了", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tipsDialog.dismiss();
                                            }
                                        })
                                        .create();
                                tipsDialog.show();

                            } else {
                                context.startActivity(new Intent(context, RegisterActivity.class));
                            }
                        }
                    }
                }
            });
        }

        // Image layout depends only on the list size; see xianshitupian.
        xianshitupian(beanNiMingSheQuresultListBean.image);

        tv_shi_jian.setText(beanNiMingSheQuresultListBean.createtime);

        // The analytics event is recorded before the login check, so it also counts taps from
        // signed-out users.
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "fx_nmsq_07_1");
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    startActivity(new Intent(context, RegisterActivity.class));
                } else {
                    like();
                }
            }
        });
        // islike 0 shows the unselected icon and any other value shows the selected one. The same
        // rule is used after like() and cai() respond.
        if (beanNiMingSheQuresultListBean.islike == 0) {
            iv_zan.setImageResource(R.mipmap.icon_zan_u);
        } else {
            iv_zan.setImageResource(R.mipmap.icon_zan_s);
        }
        tv_zan.setText(beanNiMingSheQuresultListBean.likecount + "");

        ll_cai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    startActivity(new Intent(context, RegisterActivity.class));
                } else {
                    cai();
                }
            }
        });
        if (beanNiMingSheQuresultListBean.isunlike == 0) {
            iv_cai.setImageResource(R.mipmap.icon_cai_u);
        } else {
            iv_cai.setImageResource(R.mipmap.icon_cai_s);
        }
        tv_cai.setText(beanNiMingSheQuresultListBean.unlikecount + "");

        tv_zhuan.setText(beanNiMingSheQuresultListBean.sharecount + "");

        tv_ping.setText(beanNiMingSheQuresultListBean.commentcount + "");

        // Builds the share payload. The thumbnail is the drawing cache of sdv_tu_pian0 for one
        // image, or of sdv_tu_pian1 for more, passed through BitmapUtils.changeColor; no image
        // means no bitmap. The title is the post content or a fixed teaser. The body quotes the
        // first embedded comment or uses a fixed line. After opening the popup, the post id is
        // stored in shared preferences.
        ll_zhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "fx_nmsq_08_1");
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    startActivity(new Intent(context, RegisterActivity.class));
                } else {
                    ShareContent shareContent = new ShareContent();
                    if (beanNiMingSheQuresultListBean.image != null) {
                        if (beanNiMingSheQuresultListBean.image.size() == 1) {
                            // Reading the cache depends on xianshitupian having enabled drawing
                            // cache on these two views.
                            Bitmap bitmap = sdv_tu_pian0.getDrawingCache();
                            shareContent.shareBitmap = BitmapUtils.changeColor(bitmap);
                        } else if (beanNiMingSheQuresultListBean.image.size() > 1) {
                            Bitmap bitmap = sdv_tu_pian1.getDrawingCache();
                            shareContent.shareBitmap = BitmapUtils.changeColor(bitmap);
                        }
                    }
                    if (TextUtils.isEmpty(beanNiMingSheQuresultListBean.content)) {
                        shareContent.title = "快看！竟然还有这种事，有图有真相啊";
                    } else {
                        shareContent.title = beanNiMingSheQuresultListBean.content;
                    }
                    if (beanNiMingSheQuresultListBean.comment != null && beanNiMingSheQuresultListBean.comment.size() > 0) {
                        shareContent.content = "热评：" + beanNiMingSheQuresultListBean.comment.get(0).comment;
                    } else {
                        shareContent.content = "这条吐槽有点意思！";
                    }
                    shareContent.url = beanNiMingSheQuresultListBean.url;
                    shareContent.id = beanNiMingSheQuresultListBean.id + "";
                    new SharePopupWindow(NiMingSheQuActivity.this, shareContent, 600).showAtLocation(view);
                    SharedPreferencesUtils.setShareNiMingId(context, beanNiMingSheQuresultListBean.id + "");
                }
            }
        });

        // Tapping the comment counter clears any reply target and restores the plain hint before
        // opening the keyboard, so the next send is a top-level comment.
        ll_ping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "fx_nmsq_06_1");
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    startActivity(new Intent(context, RegisterActivity.class));
                } else {
                    parentId = "";
                    parentzj = "";
                    et_ping_lun.setHint("评论");
                    showSoftInputFromWindow(et_ping_lun);
                }
            }
        });
        // Every image tap opens FindPhotoViewActivity with a copy of the full image list and the
        // tapped index. sdv_tu_pian0 and sdv_tu_pian1 both open index 0 because each shows the
        // first image, and grid cell n opens index n - 1. Cells without an image are kept hidden
        // or invisible, so taps reach only indexes that exist.
        sdv_tu_pian0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy is a real ArrayList, which the cast below needs for the Serializable
                // list extra.
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 1);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 2);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 3);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 4);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 5);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 6);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 7);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
        sdv_tu_pian9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>(beanNiMingSheQuresultListBean.image);
                Intent intent = new Intent(context, FindPhotoViewActivity.class);
                intent.putExtra("selected_image_position", 8);
                intent.putExtra("extra_image_items", (ArrayList<String>) strings);
                context.startActivity(intent);
            }
        });
    }
    /**
     * 项目已下线时弹出提示，否则跳转项目详情
     */
    private void investorAuthSuccessCheckNew(BeanProject project) {
        // This writes projectlibzj on the caller's bean, because intentProjectDetailNew sends that
        // field as the project key.
        project.projectlibzj = project.zj;
        // Only the string "300" counts as offline. Any other value, including null, goes straight
        // to details.
        if ("300".equals(project.publishstatus)) {
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_universal_offline_tips)
                    .setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    })
                    .create();
            tipsDialog.show();
        } else {
            intentProjectDetailNew(project);
        }
    }
    /**
     * 跳转到项目H5详情
     */
    private void intentProjectDetailNew(BeanProject data) {
        // These custom extras are copied onto the Intent after the fixed ones in createH5Intent2,
        // so a key that matched a fixed extra would replace it.
        Map<String, String> customParams = new HashMap<>();
        customParams.put("projectzj", data.projectlibzj);
        customParams.put("position","Type_TuCao");
        customParams.put("layoutprojectid",data.layoutprojectid);
        Intent intent = createH5Intent2(customParams, data, JsPluginForProjectDetail.class);
        context.startActivity(intent);
    }
    /**
     * 构建跳转 ProjectDetailActivityV530 的 H5 Intent
     *
     * @return H5 Intent
     */
    private Intent createH5Intent2(Map<String, String> customParams, BeanProject project, Class<?> cls) {
        // The target is always ProjectDetailActivityV530. cls is passed only as the JS plugin
        // class extra. The page name, project bean, entry type, preview false and list position -1
        // are fixed for this screen.
        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", "project_details.html");
        intent.putExtra("__jspluginclass__",cls);
        intent.putExtra("project_detail", project);
        intent.putExtra("project_detail_intent_type","Type_TuCao");
        intent.putExtra(ProjectDetailActivityV530.PREVIEW,false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION,-1);
        intent.putExtra("deliverid",project.deliverid);
        // A null map adds nothing. Otherwise each entry becomes a String extra, overriding any
        // fixed extra with the same key.
        if (customParams != null) {
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }
    /**
     * Opens the owner-side unreleased-project page with preview "true" and the project key, then
     * attaches the full project bean under "project".
     */
    private void intentToProjectPreview(String projectzj, BeanProject data) {
        Map<String, String> customParams = new HashMap<>();
        customParams.put("projectzj",projectzj);
        customParams.put("preview","true");
        Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class,"project_owndetails.html",customParams, JsPluginForProjectDetail.class);
        intent.putExtra("project",data);
        startActivity(intent);
    }
    /**
     * Asks the server to toggle the like on this post. The reply carries both counts and both
     * flags, and all four are copied onto the bean and redrawn, so like and dislike stay
     * consistent with the server whichever was clicked. Other screens are then notified through
     * NiMingSheQuNotifyDataSetChangedEvent.
     */
    private void like() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", beanNiMingSheQuresultListBean.id + "");
        HttpUtils.postJson("http://service.example/api/anonymous/like", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isFinishing())
                    return;
                showRoundProcessDialogCancel();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // If the screen is finishing, the reply is ignored before any view is touched.
                if (isFinishing())
                    return;
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response))
                    return;
                if (!continueFlag)
                    return;
                // The like reply reuses BeanNiMingSheQu, whose top-level likecount, unlikecount,
                // islike and isunlike fields carry the new state.
                BeanNiMingSheQu beanNiMingSheQu = JSON.parseObject(response, BeanNiMingSheQu.class);
                if (beanNiMingSheQu.resultcode == 1) {
                    beanNiMingSheQuresultListBean.likecount = beanNiMingSheQu.likecount;
                    beanNiMingSheQuresultListBean.unlikecount = beanNiMingSheQu.unlikecount;
                    beanNiMingSheQuresultListBean.islike = beanNiMingSheQu.islike;
                    beanNiMingSheQuresultListBean.isunlike = beanNiMingSheQu.isunlike;
                    tv_zan.setText(beanNiMingSheQuresultListBean.likecount + "");
                    tv_cai.setText(beanNiMingSheQuresultListBean.unlikecount + "");
                    if (beanNiMingSheQu.islike == 0) {
                        iv_zan.setImageResource(R.mipmap.icon_zan_u);
                    } else {
                        iv_zan.setImageResource(R.mipmap.icon_zan_s);
                    }
                    if (beanNiMingSheQu.isunlike == 0) {
                        iv_cai.setImageResource(R.mipmap.icon_cai_u);
                    } else {
                        iv_cai.setImageResource(R.mipmap.icon_cai_s);
                    }
                    EventBus.getDefault().post(new NiMingSheQuNotifyDataSetChangedEvent());
                }
            }
        }, context);
    }

    /**
     * Dislike counterpart of like(). It posts to a different endpoint but handles the reply the
     * same way, copying all four values so a dislike that changes the like state is shown too.
     */
    private void cai() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", beanNiMingSheQuresultListBean.id + "");
        HttpUtils.postJson("http://service.example/api/anonymous/unlike", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isFinishing())
                    return;
                showRoundProcessDialogCancel();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing())
                    return;
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response))
                    return;
                if (!continueFlag)
                    return;
                BeanNiMingSheQu beanNiMingSheQu = JSON.parseObject(response, BeanNiMingSheQu.class);
                if (beanNiMingSheQu.resultcode == 1) {
                    beanNiMingSheQuresultListBean.likecount = beanNiMingSheQu.likecount;
                    beanNiMingSheQuresultListBean.unlikecount = beanNiMingSheQu.unlikecount;
                    beanNiMingSheQuresultListBean.islike = beanNiMingSheQu.islike;
                    beanNiMingSheQuresultListBean.isunlike = beanNiMingSheQu.isunlike;
                    tv_zan.setText(beanNiMingSheQuresultListBean.likecount + "");
                    tv_cai.setText(beanNiMingSheQuresultListBean.unlikecount + "");
                    if (beanNiMingSheQu.islike == 0) {
                        iv_zan.setImageResource(R.mipmap.icon_zan_u);
                    } else {
                        iv_zan.setImageResource(R.mipmap.icon_zan_s);
                    }
                    if (beanNiMingSheQu.isunlike == 0) {
                        iv_cai.setImageResource(R.mipmap.icon_cai_u);
                    } else {
                        iv_cai.setImageResource(R.mipmap.icon_cai_s);
                    }
                    EventBus.getDefault().post(new NiMingSheQuNotifyDataSetChangedEvent());
                }
            }
        }, context);
    }

    /**
     * Lays out the post's images. With none, everything is hidden. With one, only sdv_tu_pian0 is
     * shown, sized by the post's aspect ratio. With two to nine, ceil(n/3) rows are shown and the
     * first n cells are loaded in order, with leftover cells INVISIBLE so the images keep their
     * grid slots. More than nine is treated like none.
     */
    private void xianshitupian(List<String> image) {
        // Drawing cache is enabled on the two views the share handler reads its thumbnail from.
        sdv_tu_pian0.setDrawingCacheEnabled(true);
        sdv_tu_pian1.setDrawingCacheEnabled(true);
        if (image == null || image.size() == 0) {
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.GONE);
            ll_tu_pian2.setVisibility(View.GONE);
            ll_tu_pian3.setVisibility(View.GONE);
            // Rows are GONE so they take no space. Cells are set INVISIBLE so they are in a known
            // state when a later layout shows their row.
            sdv_tu_pian1.setVisibility(View.INVISIBLE);
            sdv_tu_pian2.setVisibility(View.INVISIBLE);
            sdv_tu_pian3.setVisibility(View.INVISIBLE);
            sdv_tu_pian4.setVisibility(View.INVISIBLE);
            sdv_tu_pian5.setVisibility(View.INVISIBLE);
            sdv_tu_pian6.setVisibility(View.INVISIBLE);
            sdv_tu_pian7.setVisibility(View.INVISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 1) {
            sdv_tu_pian0.setVisibility(View.VISIBLE);
            ll_tu_pian1.setVisibility(View.GONE);
            ll_tu_pian2.setVisibility(View.GONE);
            ll_tu_pian3.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sdv_tu_pian0.getLayoutParams();
            // Width in dp comes from the post's width/height ratio at a fixed 144 dp height. Float
            // division keeps the fraction before the int cast. Example: 800x600 gives 800/600*144
            // = 192 dp, and both sizes then go through dip2px.
            int width = (int) ((float) beanNiMingSheQuresultListBean.width / beanNiMingSheQuresultListBean.height * 144);
            layoutParams.width =  DisplayUtils.dip2px(context, width);
            layoutParams.height = DisplayUtils.dip2px(context, 144);
            sdv_tu_pian0.setLayoutParams(layoutParams);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian0);
            sdv_tu_pian1.setVisibility(View.INVISIBLE);
            sdv_tu_pian2.setVisibility(View.INVISIBLE);
            sdv_tu_pian3.setVisibility(View.INVISIBLE);
            sdv_tu_pian4.setVisibility(View.INVISIBLE);
            sdv_tu_pian5.setVisibility(View.INVISIBLE);
            sdv_tu_pian6.setVisibility(View.INVISIBLE);
            sdv_tu_pian7.setVisibility(View.INVISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 2) {
            // Two images use only the first row. The third cell stays invisible so the pair keeps
            // the positions of the first two grid slots.
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.VISIBLE);
            ll_tu_pian2.setVisibility(View.GONE);
            ll_tu_pian3.setVisibility(View.GONE);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian1);
            FrescoImageLoader.getInstance().dispaly(image.get(1), sdv_tu_pian2);
            sdv_tu_pian1.setVisibility(View.VISIBLE);
            sdv_tu_pian2.setVisibility(View.VISIBLE);
            sdv_tu_pian3.setVisibility(View.INVISIBLE);
            sdv_tu_pian4.setVisibility(View.INVISIBLE);
            sdv_tu_pian5.setVisibility(View.INVISIBLE);
            sdv_tu_pian6.setVisibility(View.INVISIBLE);
            sdv_tu_pian7.setVisibility(View.INVISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 3) {
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.VISIBLE);
            ll_tu_pian2.setVisibility(View.GONE);
            ll_tu_pian3.setVisibility(View.GONE);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian1);
            FrescoImageLoader.getInstance().dispaly(image.get(1), sdv_tu_pian2);
            FrescoImageLoader.getInstance().dispaly(image.get(2), sdv_tu_pian3);
            sdv_tu_pian1.setVisibility(View.VISIBLE);
            sdv_tu_pian2.setVisibility(View.VISIBLE);
            sdv_tu_pian3.setVisibility(View.VISIBLE);
            sdv_tu_pian4.setVisibility(View.INVISIBLE);
            sdv_tu_pian5.setVisibility(View.INVISIBLE);
            sdv_tu_pian6.setVisibility(View.INVISIBLE);
            sdv_tu_pian7.setVisibility(View.INVISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 4) {
            // Four to six images use rows one and two and leave the unused cells of row two
            // invisible.
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.VISIBLE);
            ll_tu_pian2.setVisibility(View.VISIBLE);
            ll_tu_pian3.setVisibility(View.GONE);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian1);
            FrescoImageLoader.getInstance().dispaly(image.get(1), sdv_tu_pian2);
            FrescoImageLoader.getInstance().dispaly(image.get(2), sdv_tu_pian3);
            FrescoImageLoader.getInstance().dispaly(image.get(3), sdv_tu_pian4);
            sdv_tu_pian1.setVisibility(View.VISIBLE);
            sdv_tu_pian2.setVisibility(View.VISIBLE);
            sdv_tu_pian3.setVisibility(View.VISIBLE);
            sdv_tu_pian4.setVisibility(View.VISIBLE);
            sdv_tu_pian5.setVisibility(View.INVISIBLE);
            sdv_tu_pian6.setVisibility(View.INVISIBLE);
            sdv_tu_pian7.setVisibility(View.INVISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 5) {
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.VISIBLE);
            ll_tu_pian2.setVisibility(View.VISIBLE);
            ll_tu_pian3.setVisibility(View.GONE);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian1);
            FrescoImageLoader.getInstance().dispaly(image.get(1), sdv_tu_pian2);
            FrescoImageLoader.getInstance().dispaly(image.get(2), sdv_tu_pian3);
            FrescoImageLoader.getInstance().dispaly(image.get(3), sdv_tu_pian4);
            FrescoImageLoader.getInstance().dispaly(image.get(4), sdv_tu_pian5);
            sdv_tu_pian1.setVisibility(View.VISIBLE);
            sdv_tu_pian2.setVisibility(View.VISIBLE);
            sdv_tu_pian3.setVisibility(View.VISIBLE);
            sdv_tu_pian4.setVisibility(View.VISIBLE);
            sdv_tu_pian5.setVisibility(View.VISIBLE);
            sdv_tu_pian6.setVisibility(View.INVISIBLE);
            sdv_tu_pian7.setVisibility(View.INVISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 6) {
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.VISIBLE);
            ll_tu_pian2.setVisibility(View.VISIBLE);
            ll_tu_pian3.setVisibility(View.GONE);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian1);
            FrescoImageLoader.getInstance().dispaly(image.get(1), sdv_tu_pian2);
            FrescoImageLoader.getInstance().dispaly(image.get(2), sdv_tu_pian3);
            FrescoImageLoader.getInstance().dispaly(image.get(3), sdv_tu_pian4);
            FrescoImageLoader.getInstance().dispaly(image.get(4), sdv_tu_pian5);
            FrescoImageLoader.getInstance().dispaly(image.get(5), sdv_tu_pian6);
            sdv_tu_pian1.setVisibility(View.VISIBLE);
            sdv_tu_pian2.setVisibility(View.VISIBLE);
            sdv_tu_pian3.setVisibility(View.VISIBLE);
            sdv_tu_pian4.setVisibility(View.VISIBLE);
            sdv_tu_pian5.setVisibility(View.VISIBLE);
            sdv_tu_pian6.setVisibility(View.VISIBLE);
            sdv_tu_pian7.setVisibility(View.INVISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 7) {
            // Seven to nine images use all three rows.
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.VISIBLE);
            ll_tu_pian2.setVisibility(View.VISIBLE);
            ll_tu_pian3.setVisibility(View.VISIBLE);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian1);
            FrescoImageLoader.getInstance().dispaly(image.get(1), sdv_tu_pian2);
            FrescoImageLoader.getInstance().dispaly(image.get(2), sdv_tu_pian3);
            FrescoImageLoader.getInstance().dispaly(image.get(3), sdv_tu_pian4);
            FrescoImageLoader.getInstance().dispaly(image.get(4), sdv_tu_pian5);
            FrescoImageLoader.getInstance().dispaly(image.get(5), sdv_tu_pian6);
            FrescoImageLoader.getInstance().dispaly(image.get(6), sdv_tu_pian7);
            sdv_tu_pian1.setVisibility(View.VISIBLE);
            sdv_tu_pian2.setVisibility(View.VISIBLE);
            sdv_tu_pian3.setVisibility(View.VISIBLE);
            sdv_tu_pian4.setVisibility(View.VISIBLE);
            sdv_tu_pian5.setVisibility(View.VISIBLE);
            sdv_tu_pian6.setVisibility(View.VISIBLE);
            sdv_tu_pian7.setVisibility(View.VISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 8) {
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.VISIBLE);
            ll_tu_pian2.setVisibility(View.VISIBLE);
            ll_tu_pian3.setVisibility(View.VISIBLE);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian1);
            FrescoImageLoader.getInstance().dispaly(image.get(1), sdv_tu_pian2);
            FrescoImageLoader.getInstance().dispaly(image.get(2), sdv_tu_pian3);
            FrescoImageLoader.getInstance().dispaly(image.get(3), sdv_tu_pian4);
            FrescoImageLoader.getInstance().dispaly(image.get(4), sdv_tu_pian5);
            FrescoImageLoader.getInstance().dispaly(image.get(5), sdv_tu_pian6);
            FrescoImageLoader.getInstance().dispaly(image.get(6), sdv_tu_pian7);
            FrescoImageLoader.getInstance().dispaly(image.get(7), sdv_tu_pian8);
            sdv_tu_pian1.setVisibility(View.VISIBLE);
            sdv_tu_pian2.setVisibility(View.VISIBLE);
            sdv_tu_pian3.setVisibility(View.VISIBLE);
            sdv_tu_pian4.setVisibility(View.VISIBLE);
            sdv_tu_pian5.setVisibility(View.VISIBLE);
            sdv_tu_pian6.setVisibility(View.VISIBLE);
            sdv_tu_pian7.setVisibility(View.VISIBLE);
            sdv_tu_pian8.setVisibility(View.VISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        } else if (image.size() == 9) {
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.VISIBLE);
            ll_tu_pian2.setVisibility(View.VISIBLE);
            ll_tu_pian3.setVisibility(View.VISIBLE);
            FrescoImageLoader.getInstance().dispaly(image.get(0), sdv_tu_pian1);
            FrescoImageLoader.getInstance().dispaly(image.get(1), sdv_tu_pian2);
            FrescoImageLoader.getInstance().dispaly(image.get(2), sdv_tu_pian3);
            FrescoImageLoader.getInstance().dispaly(image.get(3), sdv_tu_pian4);
            FrescoImageLoader.getInstance().dispaly(image.get(4), sdv_tu_pian5);
            FrescoImageLoader.getInstance().dispaly(image.get(5), sdv_tu_pian6);
            FrescoImageLoader.getInstance().dispaly(image.get(6), sdv_tu_pian7);
            FrescoImageLoader.getInstance().dispaly(image.get(7), sdv_tu_pian8);
            FrescoImageLoader.getInstance().dispaly(image.get(8), sdv_tu_pian9);
            sdv_tu_pian1.setVisibility(View.VISIBLE);
            sdv_tu_pian2.setVisibility(View.VISIBLE);
            sdv_tu_pian3.setVisibility(View.VISIBLE);
            sdv_tu_pian4.setVisibility(View.VISIBLE);
            sdv_tu_pian5.setVisibility(View.VISIBLE);
            sdv_tu_pian6.setVisibility(View.VISIBLE);
            sdv_tu_pian7.setVisibility(View.VISIBLE);
            sdv_tu_pian8.setVisibility(View.VISIBLE);
            sdv_tu_pian9.setVisibility(View.VISIBLE);
        } else {
            // More than nine images shows nothing, the same as an empty list.
            sdv_tu_pian0.setVisibility(View.GONE);
            ll_tu_pian1.setVisibility(View.GONE);
            ll_tu_pian2.setVisibility(View.GONE);
            ll_tu_pian3.setVisibility(View.GONE);
            sdv_tu_pian1.setVisibility(View.INVISIBLE);
            sdv_tu_pian2.setVisibility(View.INVISIBLE);
            sdv_tu_pian3.setVisibility(View.INVISIBLE);
            sdv_tu_pian4.setVisibility(View.INVISIBLE);
            sdv_tu_pian5.setVisibility(View.INVISIBLE);
            sdv_tu_pian6.setVisibility(View.INVISIBLE);
            sdv_tu_pian7.setVisibility(View.INVISIBLE);
            sdv_tu_pian8.setVisibility(View.INVISIBLE);
            sdv_tu_pian9.setVisibility(View.INVISIBLE);
        }
    }
    private void showEmptyView() {
        ll_empty_view.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        ll_empty_view.setVisibility(View.GONE);
    }

    /**
     * Network-state and generic event hooks from the base class do nothing on this screen.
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
     * Replaces the bean reference. The header views are not rebound, so the new object shows up
     * only through later reads such as counters, requests and the share payload.
     */
    @Subscribe
    public void NotifyDataSetChangedSuccess(ChuanDiResultListBeanEvent event) {
        beanNiMingSheQuresultListBean = event.resultListBean;
    }

    /**
     * Waits 300 ms, then shows whatever sharecount holds at that moment and notifies other
     * screens. Nothing in this class raises sharecount itself.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void shareOkSuccess(ShareOkEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_zhuan.setText(beanNiMingSheQuresultListBean.sharecount + "");
                EventBus.getDefault().post(new NiMingSheQuNotifyDataSetChangedEvent());
            }
        }, 300);
    }

    /**
     * The event is treated as one comment removed: the list is reloaded from the server, the local
     * count drops by one and other screens are told.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void NotifyNiMingSheQuDataSetChangedSuccess(NiMingSheQuActivityRefreshEvent event) {
        initData(false);
        beanNiMingSheQuresultListBean.commentcount--;
        tv_ping.setText(beanNiMingSheQuresultListBean.commentcount + "");
        EventBus.getDefault().post(new NiMingSheQuNotifyDataSetChangedEvent());
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Applies a comment-list reply. isBottom, fixed per request, decides whether to scroll to the
     * newest comment.
     */
    private class ProjectNiMingSheQuListCallback extends BaseStringCallback {
        private boolean isBottom;

        ProjectNiMingSheQuListCallback(Context context, boolean isBottom) {
            super(context);
            this.isBottom = isBottom;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // The footer is reset before the isFinishing check, and the loading view is hidden
            // only while the screen is alive.
            RecyclerViewStateUtils.setFooterViewState(rv_ping_lun, LoadingFooter.State.Normal);
            if (isFinishing())
                return;
            ll_jia_zai.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing())
                return;
            // Invalid JSON or a false continueFlag returns before ll_jia_zai is hidden, so the
            // loading view stays visible in those cases.
            RecyclerViewStateUtils.setFooterViewState(rv_ping_lun, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if (!continueFlag)
                return;
            BeanNiMingSheQuPingLun beanNiMingSheQuPingLun = JSON.parseObject(response, BeanNiMingSheQuPingLun.class);
            // Only resultcode 1 changes the list. Other codes leave the old data and just hide the
            // loading view.
            if (beanNiMingSheQuPingLun.resultcode == 1) {
                if (beanNiMingSheQuPingLun.resultList != null && beanNiMingSheQuPingLun.resultList.size() > 0) {
                    hideEmptyView();
                    niMingSheQuPingLunAdapter.setData(beanNiMingSheQuPingLun.resultList);
                    // The search keeps the last index whose id matches. The scroll is posted 200
                    // ms later, after the new data is bound, to itemPostion + 1 to skip the
                    // header; for example, index 4 scrolls to position 5. The entry is flagged for
                    // the highlight and itemId is cleared so only this load does it.
                    if (!TextUtils.isEmpty(itemId)) {
                        for (int i = 0; i < beanNiMingSheQuPingLun.resultList.size(); i++) {
                            if ((beanNiMingSheQuPingLun.resultList.get(i).id + "").equals(itemId)) {
                                itemPostion = i;
                            }
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rv_ping_lun.smoothScrollToPosition(itemPostion + 1);
                            }
                        }, 200);
                        niMingSheQuPingLunAdapter.getList().get(itemPostion).isShan = true;
                        niMingSheQuPingLunAdapter.notifyDataSetChanged();
                        itemId = "";
                    }
                    // After a post, scrolling to resultList.size() lands on the last comment,
                    // because the header takes position 0. Example: 5 comments sit at positions 1
                    // to 5, so the target is 5.
                    if (isBottom) {
                        rv_ping_lun.smoothScrollToPosition(beanNiMingSheQuPingLun.resultList.size());
                    }
                } else {
                    // An empty list shows the placeholder and still replaces the data, so old
                    // comments disappear. A null list keeps whatever was shown before.
                    showEmptyView();
                    if (beanNiMingSheQuPingLun.resultList != null) {
                        niMingSheQuPingLunAdapter.setData(beanNiMingSheQuPingLun.resultList);
                    }
                }
            }
            ll_jia_zai.setVisibility(View.GONE);
        }
    }

    /**
     * Inner, non-static adapter, so its click handlers can reach the activity's reply fields,
     * input box, progress dialog and itemPostion directly.
     */
    public class NiMingSheQuPingLunAdapter extends RecyclerView.Adapter<NiMingSheQuPingLunAdapter.ViewHolder> {

        private Context context;
        private List<BeanNiMingSheQuPingLun.ResultListBean> list;

        NiMingSheQuPingLunAdapter(Context context, List<BeanNiMingSheQuPingLun.ResultListBean> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * Keeps the given list itself rather than a copy and refreshes every row. null is ignored,
         * so the list field never becomes null this way.
         */
        public void setData(List<BeanNiMingSheQuPingLun.ResultListBean> data) {
            if (data == null) {
                return;
            }
            this.list = data;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current list, creating one first if needed. null is ignored.
         */
        public void addData(List<BeanNiMingSheQuPingLun.ResultListBean> data) {
            if (data == null) {
                return;
            }
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(data);
            notifyDataSetChanged();
        }

        public List<BeanNiMingSheQuPingLun.ResultListBean> getList() {
            return list;
        }


        @NotNull
        @Override
        public NiMingSheQuPingLunAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            return new NiMingSheQuPingLunAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ni_ming_she_qu_ping_lun, parent, false));
        }

        @SuppressLint({"RecyclerView", "SetTextI18n"})
        @Override
        public void onBindViewHolder(@NotNull final NiMingSheQuPingLunAdapter.ViewHolder holder, int position) {
            // Row tap, when signed in: your own comment opens the delete popup anchored to the
            // title, with the comment id and post id. Anyone else's sets the reply target, changes
            // the hint to name the author and opens the keyboard.
            final BeanNiMingSheQuPingLun.ResultListBean pingLunItem = list.get(position);
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                        startActivity(new Intent(context, RegisterActivity.class));
                    } else {
                        if (pingLunItem.isSamePerson) {
                            //删除
                            new ShanChuPingLunWindow(NiMingSheQuActivity.this, pingLunItem.id + "", pingLunItem.anonymous_id + "").showAtLocation(ctitle);
                        } else {
                            //回复
                            parentId = pingLunItem.id + "";
                            parentzj = pingLunItem.userzj;
                            et_ping_lun.setHint("回复" + pingLunItem.name);
                            showSoftInputFromWindow(et_ping_lun);
                        }
                    }
                }
            });
            FrescoImageLoader.getInstance().dispaly(pingLunItem.logo, holder.sdv_logo);
            holder.tv_ming_zi.setText(pingLunItem.name);
            // Badges are sized exactly as in the header: the sum of label widths plus 10 each, and
            // the tallest height, scaled by 3/2 above 325 dpi. A new label adapter is built on
            // every bind.
            if (pingLunItem.iconList != null && pingLunItem.iconList.size() > 0) {
                holder.rv_icon.setVisibility(View.VISIBLE);
                int width = 0;
                int height = 0;
                for (BeanProjectLabel label : pingLunItem.iconList) {
                    width = width + label.width + 10;
                    height = Math.max(height, label.height);
                }

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rv_icon.getLayoutParams();
                int densityDpi = DisplayUtils.getDensityDpi(context);
                if (densityDpi > 325) {
                    layoutParams.width = width * 3 / 2;
                    layoutParams.height = height * 3 / 2;
                } else {
                    layoutParams.width = width;
                    layoutParams.height = height;
                }
                holder.rv_icon.setLayoutParams(layoutParams);

                ProjectLabelRecyclerAdapter projectLabelRecyclerAdapter;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    List<BeanProjectLabel> reverse = new ArrayList<>(pingLunItem.iconList);
                    Collections.reverse(reverse);
                    projectLabelRecyclerAdapter = new ProjectLabelRecyclerAdapter(context, reverse);
                } else {
                    projectLabelRecyclerAdapter = new ProjectLabelRecyclerAdapter(context, pingLunItem.iconList);
                }
                holder.rv_icon.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rv_icon.setLayoutManager(linearLayoutManager);
                holder.rv_icon.setAdapter(projectLabelRecyclerAdapter);
            } else {
                holder.rv_icon.setVisibility(View.GONE);
            }
            // A reply is rendered as a two-character prefix, the parent's name, a full-width colon
            // and the comment. The grey span covers 0 to parentName.length() + 3, which is the
            // prefix, name and colon. Example: a 3-character name greys characters 0 to 5.
            if (TextUtils.isEmpty(pingLunItem.parentName)) {
                Spannable span = EaseSmileUtils.getSmiledText(context, pingLunItem.comment);
                holder.tv_ping_lun.setText(span);
            } else {
                Spannable span = EaseSmileUtils.getSmiledText(context, "回复" + pingLunItem.parentName + "：" + pingLunItem.comment);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#a1a1a1")), 0, pingLunItem.parentName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_ping_lun.setText(span);
            }
            // The comment's like icon follows islike: 0 shows unselected and any other value shows
            // selected.
            if (pingLunItem.islike == 0) {
                holder.iv_zan.setImageResource(R.mipmap.icon_zan_u);
            } else {
                holder.iv_zan.setImageResource(R.mipmap.icon_zan_s);
            }
            holder.tv_zan.setText(pingLunItem.likecount + "");
            holder.ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                        startActivity(new Intent(context, RegisterActivity.class));
                    } else {
                        like2(pingLunItem);
                    }
                }
            });
            // A flagged row turns grey. Three seconds later the entry at itemPostion is unflagged
            // and this holder's background is reset, so the highlight happens once per flag.
            if (pingLunItem.isShan) {
                holder.ll_item.setBackgroundColor(getResources().getColor(R.color.default_text_color_e3e3e3));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        niMingSheQuPingLunAdapter.getList().get(itemPostion).isShan = false;
                        holder.ll_item.setBackgroundColor(getResources().getColor(R.color.default_bg));
                    }
                }, 3000);
            } else {
                holder.ll_item.setBackgroundColor(getResources().getColor(R.color.default_bg));
            }
        }
        /**
         * Toggles the like on one comment. The reply gives only the new islike, so the count is
         * moved by one locally: down when islike is 0, up otherwise. Example: 3 becomes 4 on a
         * like. All rows are then rebound.
         */
        private void like2(final BeanNiMingSheQuPingLun.ResultListBean beanNiMingSheQuPingLunItem) {
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
            Map<String, String> params = new HashMap<String, String>();
            params.put("anonymous_id", beanNiMingSheQuPingLunItem.anonymous_id + "");
            params.put("comment_id", beanNiMingSheQuPingLunItem.id + "");
            HttpUtils.postJson("http://service.example/api/anonymous/comment/like", params, new BaseStringCallback(context) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    if (isFinishing())
                        return;
                    showRoundProcessDialogCancel();
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    if (isFinishing())
                        return;
                    showRoundProcessDialogCancel();
                    if (!CommonUtils.isNormalJsonString(response))
                        return;
                    if (!continueFlag)
                        return;
                    BeanNiMingSheQu beanNiMingSheQu = JSON.parseObject(response, BeanNiMingSheQu.class);
                    if (beanNiMingSheQu.resultcode == 1) {
                        if (beanNiMingSheQu.islike == 0) {
                            beanNiMingSheQuPingLunItem.likecount--;
                        } else {
                            beanNiMingSheQuPingLunItem.likecount++;
                        }
                        beanNiMingSheQuPingLunItem.islike = beanNiMingSheQu.islike;
                        notifyDataSetChanged();
                    }
                }
            }, context);
        }

        /**
         * Counts only comments; the header is counted by the wrapping adapter.
         */
        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Views are bound by ButterKnife from the row layout's ids in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.sdv_logo)
            SimpleDraweeView sdv_logo;
            @InjectView(R.id.tv_ming_zi)
            TextView tv_ming_zi;
            @InjectView(R.id.rv_icon)
            RecyclerView rv_icon;
            @InjectView(R.id.tv_ping_lun)
            TextView tv_ping_lun;
            @InjectView(R.id.iv_zan)
            ImageView iv_zan;
            @InjectView(R.id.tv_zan)
            TextView tv_zan;
            @InjectView(R.id.ll_zan)
            LinearLayout ll_zan;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }


    /**
     * Makes the field focusable and focused, then asks the input method to show the keyboard only
     * when it is active and the window has a focused view. In every case it closes the emoji panel
     * and resets the toggle icon, so the panel and keyboard are not shown together.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive() && getCurrentFocus() != null) {
                imm.showSoftInput(editText, 0);
            }
        }
        eem_icon.setVisibility(View.GONE);
        iv_biao_qing.setImageResource(R.mipmap.icon_xiaolian);
    }

    /**
     * Back first closes an open emoji panel and consumes the key. Only when the panel is already
     * hidden does back reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (eem_icon.getVisibility() == View.VISIBLE) {
                eem_icon.setVisibility(View.GONE);
                iv_biao_qing.setImageResource(R.mipmap.icon_xiaolian);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * No custom transition mode is given, and toggleOverridePendingTransition below returns false.
     */
    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * The status bar is not made translucent on this screen.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Extras are read straight from getIntent in initViewsAndEvents, so nothing is taken from the
     * bundle here.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

}
