/*
 * Renders a chat row for an aggregated message whose dataType attribute is "3", a shared project,
 * with a received or sent layout chosen by message direction. onSetUpView parses the "data" JSON
 * into BeanDeliverProjectMsg, fills name, description, logo, round, funding and address, and
 * always hides the contact block and its divider. Tapping the bubble posts the projectzj to a
 * basic-project endpoint. The BeanProject in a successful response decides the destination: owners
 * or role 200 go to a manager detail or preview page by fstatus, while other users get an offline
 * dialog or the H5 project detail page. The two createH5Intent helpers build these intents by
 * copying a params map into string extras next to a page file name and a JS plugin class.
 */
package com.ralvatra.view.chatrow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.library.bubbleview.BubbleLinearLayout;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.R;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectManagerDetailActivityV300;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatProejctDetail;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.chatrow.EaseChatRow;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

/**
 * 聊天-分享项目
 */
@SuppressLint("ViewConstructor")
public class ChatRowShareProject extends EaseChatRow {
    /**
     * Bubble container for the card; it holds the click listener that starts the network lookup.
     */
    private BubbleLinearLayout bll_project;
    private LinearLayout ll_title;
    private TextView tv_title;
    private SimpleDraweeView pro_logo;
    private TextView pro_name;
    private TextView pro_memo;
    private TextView layout_turn;
    private TextView layout_fund;
    private TextView layout_address;
    private LinearLayout ll_contact;
    private View divide_line_h;
    private View v_turn;
    private View v_fund;

    /**
     * Kept in a field so the close button's listener can dismiss the same instance; it is replaced
     * each time the offline case is hit.
     */
    private UniversalTipsDialogNew tipsDialog;

    public ChatRowShareProject(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Both layouts must define every id looked up in onFindViewById, since the lookups are not
        // null-checked.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.msg_pro_item_project_recv : R.layout.msg_pro_item_project_send, this);
    }

    @Override
    protected void onFindViewById() {
        bll_project = (BubbleLinearLayout) findViewById(R.id.bll_project);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        pro_name = (TextView) findViewById(R.id.pro_name);
        pro_memo = (TextView) findViewById(R.id.desc);
        layout_turn = (TextView) findViewById(R.id.layout_turn);
        layout_fund = (TextView) findViewById(R.id.layout_fund);
        layout_address = (TextView) findViewById(R.id.layout_address);
        pro_logo = (SimpleDraweeView) findViewById(R.id.pro_logo);
        divide_line_h = findViewById(R.id.divide_line_h);
        ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
        v_turn = findViewById(R.id.v_turn);
        v_fund = findViewById(R.id.v_fund);
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the adapter, not just this row.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onSetUpView() {
        //聚合消息的类型
        String dataType = message.getStringAttribute("dataType", "");
        if (!TextUtils.isEmpty(dataType)) {
            // Only "3" fills the card; any other non-empty value hides the bubble and the title.
            if ("3".equals(dataType)) {
                bll_project.setVisibility(View.VISIBLE);
                ll_title.setVisibility(View.VISIBLE);
                tv_title.setText("分享给你的项目");
                // Shared projects never show contact details, so the divider and the contact block
                // are always hidden.
                divide_line_h.setVisibility(View.GONE);
                ll_contact.setVisibility(View.GONE);
                String strJson = message.getStringAttribute("data", "");
                if (!TextUtils.isEmpty(strJson)) {
                    //定义好和json所对应的bean
                    final BeanDeliverProjectMsg deliverProjectMsg = JSON.parseObject(message.getStringAttribute("data", ""), BeanDeliverProjectMsg.class);
                    String pro_name_content = deliverProjectMsg.name;
                    String logo_url = deliverProjectMsg.logo;
                    String turn_content = deliverProjectMsg.turn;
                    String fund_currencytype = deliverProjectMsg.currencytype;
                    String fund = deliverProjectMsg.raisefunds;
                    String address_content = deliverProjectMsg.address;
                    String memo_content = deliverProjectMsg.descriptionmemo;
                    int raisefundstatus = deliverProjectMsg.raisefundstatus;

                    if (!TextUtils.isEmpty(pro_name_content)) {
                        pro_name.setVisibility(View.VISIBLE);
                        pro_name.setText(pro_name_content);
                    } else {
                        // An empty name clears the text but leaves visibility as it was.
                        pro_name.setText("");
                    }
                    if (!TextUtils.isEmpty(memo_content)) {
                        pro_memo.setVisibility(View.VISIBLE);
                        pro_memo.setText(memo_content);
                    } else {
                        pro_memo.setText("");
                    }

                    FrescoImageLoader.getInstance().dispaly(logo_url, pro_logo);

                    if (!TextUtils.isEmpty(turn_content)) {
                        layout_turn.setVisibility(View.VISIBLE);
                        v_turn.setVisibility(View.VISIBLE);
                        layout_turn.setText(turn_content);
                    } else {
                        layout_turn.setVisibility(View.GONE);
                        v_turn.setVisibility(View.GONE);
                        layout_turn.setText("");
                    }

                    if (raisefundstatus == 1) {
                        layout_fund.setVisibility(View.VISIBLE);
                        v_fund.setVisibility(View.VISIBLE);
                        layout_fund.setText("暂不透露");
                    } else {
                        // Same rule as the delivered row: with type "$" and amount "200" the field
                        // reads "$200万", and an amount of "0" hides it.
                        if (!TextUtils.isEmpty(fund) && !"0".equals(fund)) {
                            layout_fund.setVisibility(View.VISIBLE);
                            v_fund.setVisibility(View.VISIBLE);
                            layout_fund.setText(fund_currencytype + fund + "万");
                        } else {
                            layout_fund.setVisibility(View.GONE);
                            v_fund.setVisibility(View.GONE);
                            layout_fund.setText("");
                        }
                    }
                    if (!TextUtils.isEmpty(address_content)) {
                        layout_address.setText(address_content);
                    } else {
                        v_fund.setVisibility(View.GONE);
                        layout_address.setText("");
                    }
                    // Each tap sends a new request; nothing opens until the response arrives.
                    bll_project.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> params = new HashMap<>();
                            // The request uses projectzj from the message, while the later
                            // navigation uses projectlibzj from the response.
                            params.put("projectzj", deliverProjectMsg.projectzj);
                            HttpUtils.postJson("http://api.example/api/projectlib/getBasicProject", params, new BaseStringCallback(context) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    super.onError(call, e, id);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    super.onResponse(response, id);
                                    // A response that is not normal JSON is dropped silently, and
                                    // so is one that arrives while the inherited continueFlag is
                                    // false.
                                    if (!CommonUtils.isNormalJsonString(response)) return;
                                    if (!continueFlag) return;
                                    BeanChatProejctDetail chatProejctDetail = JSON.parseObject(response, BeanChatProejctDetail.class);
                                    // Any resultcode other than 1 ends the handling with no
                                    // feedback.
                                    if (chatProejctDetail.resultcode == 1) {
                                        final BeanProject pro = chatProejctDetail.data;
                                        if (null == pro) return;
                                        // Either condition is enough: userflag 0 with role 200
                                        // still takes the owner path.
                                        if (pro.userflag == 1 || SharedPreferencesUtils.getRole(context) == 200) {
                                            // Status 510 opens the manager detail with a flag
                                            // marking it as coming from the user's own list; every
                                            // other status, 511 included, opens the preview page.
                                            if (pro.fstatus == 510) {
                                                Intent intent = new Intent(context, ProjectManagerDetailActivityV300.class);
                                                intent.putExtra("project", pro);
                                                intent.putExtra("intent_from_my_pro_list", true);
                                                context.startActivity(intent);
                                            } else if (pro.fstatus == 511) {
                                                intentToProjectPreview(pro.projectlibzj, pro);
                                            } else {
                                                intentToProjectPreview(pro.projectlibzj, pro);
                                            }
                                        } else {
                                            // publishstatus is compared as a string; "300" shows
                                            // the offline dialog instead of navigating.
                                            if ("300".equals(pro.publishstatus)) {
                                                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                                        .setCanceledOnTouchOutside(true)
                                                        .setTitle(R.string.dialog_universal_offline_tips)
                                                        .setNegativeButton("关闭", new OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                tipsDialog.dismiss();
                                                            }
                                                        })
                                                        .create();
                                                tipsDialog.show();
                                            } else {
                                                // -1 is stored under LV_POSITION in the detail
                                                // intent.
                                                intentProjectDetail(pro, -1);
                                            }
                                        }
                                    }
                                }
                            }, context);
                        }
                    });
                }
            } else {
                bll_project.setVisibility(View.GONE);
                ll_title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onBubbleClick() {
    }

    /**
     * The preview flag goes in as the string "true" through params, not as a boolean extra.
     */
    private void intentToProjectPreview(String zj, BeanProject pro) {
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", zj);
        params.put("preview", "true");
        Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class,
                "project_owndetails.html", params, JsPluginForProjectDetail.class);
        intent.putExtra("project", pro);
        context.startActivity(intent);
    }

    /**
     * The "position" param is a scene label and is separate from the numeric list position
     * argument.
     */
    private void intentProjectDetail(BeanProject pro, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", pro.projectlibzj);
        params.put("position", "chatscene_project");
        Intent intent = createH5Intent("project_details.html", params, pro, JsPluginForProjectDetail.class, position);
        context.startActivity(intent);
    }

    /**
     * The target is always ProjectDetailActivityV530 with PREVIEW false. Params are written last,
     * so a param key equal to one of the fixed extra keys replaces that extra.
     */
    private Intent createH5Intent(String url, Map<String, String> params, BeanProject project, Class<?> jsPluginClass, int position) {
        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", url);
        intent.putExtra("__jspluginclass__", jsPluginClass);
        intent.putExtra("project_detail", project);
        intent.putExtra("project_detail_intent_type", "chatscene_project");
        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, position);
        if (params != null) {
            // Raw iterator with an unchecked cast; every value is a String, so each entry becomes
            // a string extra. A null map adds nothing.
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /**
     * General form of the helper: the caller picks the activity class, and only the URL, the
     * plugin class and the params are added.
     */
    public Intent createH5Intent(Class<?> cls, String url, Map<String, String> params, Class<?> jsPluginClass) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("__url__", url);
        intent.putExtra("__jspluginclass__", jsPluginClass);
        if (params != null) {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }
}
