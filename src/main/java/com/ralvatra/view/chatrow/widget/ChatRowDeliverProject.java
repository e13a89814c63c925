/*
 * Renders a chat row for an aggregated message whose dataType attribute is "1", a project
 * delivered to the user. Once the layout is inflated and its views are looked up, onSetUpView
 * parses the message's "data" attribute into BeanDeliverProjectMsg. It fills in name, description,
 * logo, round, funding, address, contact and position, and hides each optional field and its
 * divider when the value is empty. A tap on the project block posts a ChatOnProjectItemClickEvent
 * carrying the deliverid on the default EventBus, so navigation is left to its subscribers. The
 * bubble-click hook does nothing.
 */
package com.ralvatra.view.chatrow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.R;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.events.ChatOnProjectItemClickEvent;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.view.chatrow.EaseChatRow;

import org.greenrobot.eventbus.EventBus;

/**
 * 投递项目的消息聚合
 */
@SuppressLint("ViewConstructor")
public class ChatRowDeliverProject extends EaseChatRow {

    /**
     * Card container: shown only for dataType "1", and it carries the click listener that posts
     * the deliver event.
     */
    private LinearLayout ll_project;
    private LinearLayout ll_title;
    private TextView tv_title;
    private SimpleDraweeView pro_logo;
    private TextView pro_name;
    private TextView pro_memo;
    private TextView layout_turn;
    private TextView layout_fund;
    private TextView layout_address;
    private TextView tv_lian_xi_ren;
    private TextView tv_zhi_wei;
    /**
     * Divider next to the contact text; visible only when the position string is non-empty.
     */
    private View v_lian_xi;
    /**
     * Dividers toggled together with their round and funding texts so no stray separator remains.
     */
    private View v_turn;
    private View v_fund;

    public ChatRowDeliverProject(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The same layout is used for sent and received messages; direction is not checked here.
        inflater.inflate(R.layout.msg_pro_item_project, this);
    }

    @Override
    protected void onFindViewById() {
        // Every field must be assigned here before onSetUpView runs, because that method
        // dereferences them without null checks.
        ll_project = (LinearLayout) findViewById(R.id.ll_project);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        pro_logo = (SimpleDraweeView) findViewById(R.id.pro_logo);
        pro_name = (TextView) findViewById(R.id.pro_name);
        layout_turn = (TextView) findViewById(R.id.layout_turn);
        v_turn = findViewById(R.id.v_turn);
        layout_fund = (TextView) findViewById(R.id.layout_fund);
        v_fund = findViewById(R.id.v_fund);
        layout_address = (TextView) findViewById(R.id.layout_address);
        pro_memo = (TextView) findViewById(R.id.desc);
        tv_lian_xi_ren = (TextView) findViewById(R.id.tv_lian_xi_ren);
        v_lian_xi = findViewById(R.id.v_lian_xi);
        tv_zhi_wei = (TextView) findViewById(R.id.tv_zhi_wei);
    }

    /**
     * No refresh work is needed for this row.
     */
    @Override
    protected void onUpdateView() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onSetUpView() {
        //聚合消息的类型
        String dataType = message.getStringAttribute("dataType", "");
        // An empty dataType matches neither branch, so ll_project and ll_title keep whatever
        // visibility they already had.
        if (!TextUtils.isEmpty(dataType)) {
            // Only "1" fills the card; any other non-empty value hides both the card and the
            // title.
            if ("1".equals(dataType)) {
                ll_project.setVisibility(View.VISIBLE);
                ll_title.setVisibility(View.VISIBLE);
                tv_title.setText("投递给您的项目");
                String strJson = message.getStringAttribute("data", "");
                // With empty data the title still shows, but no field is filled and no click
                // listener is set.
                if (!TextUtils.isEmpty(strJson)) {
                    //定义好和json所对应的bean
                    final BeanDeliverProjectMsg projectMsg = JSON.parseObject(message.getStringAttribute("data", ""), BeanDeliverProjectMsg.class);
                    String pro_name_content = projectMsg.name;
                    String logo_url = projectMsg.logo;
                    String turn_content = projectMsg.turn;
                    String fund_currencytype = projectMsg.currencytype;
                    String fund = projectMsg.raisefunds;
                    String address_content = projectMsg.address;
                    String memo_content = projectMsg.descriptionmemo;
                    int raisefundstatus = projectMsg.raisefundstatus;
                    String contacts = projectMsg.contacts;
                    String position = projectMsg.position;
                    // Final because the anonymous click listener captures it.
                    final String deliverid = projectMsg.deliverid;

                    FrescoImageLoader.getInstance().dispaly(logo_url, pro_logo);

                    if (!TextUtils.isEmpty(pro_name_content)) {
                        pro_name.setVisibility(View.VISIBLE);
                        pro_name.setText(pro_name_content);
                    } else {
                        pro_name.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(memo_content)) {
                        pro_memo.setVisibility(View.VISIBLE);
                        pro_memo.setText(memo_content);
                    } else {
                        pro_memo.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(turn_content)) {
                        layout_turn.setVisibility(View.VISIBLE);
                        v_turn.setVisibility(View.VISIBLE);
                        layout_turn.setText(turn_content);
                    } else {
                        layout_turn.setVisibility(View.GONE);
                        v_turn.setVisibility(View.GONE);
                        layout_turn.setText("");
                    }

                    // A status of 1 shows the fixed placeholder text whatever the amount is; any
                    // other status falls through to the amount check.
                    if (raisefundstatus == 1) {
                        layout_fund.setVisibility(View.VISIBLE);
                        v_fund.setVisibility(View.VISIBLE);
                        layout_fund.setText("暂不透露");
                    } else {
                        // A zero or empty amount hides the field. Otherwise the currency type, the
                        // amount and "万" are joined, so type "¥" and amount "500" give "¥500万".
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
                        // An empty address hides the funding divider, while layout_address stays
                        // visible with empty text.
                        v_fund.setVisibility(View.GONE);
                        layout_address.setText("");
                    }
                    // Contact and position are set even when empty; only the divider depends on
                    // position.
                    tv_lian_xi_ren.setText(contacts);
                    tv_zhi_wei.setText(position);
                    if (TextUtils.isEmpty(position)) {
                        v_lian_xi.setVisibility(View.GONE);
                    } else {
                        v_lian_xi.setVisibility(View.VISIBLE);
                    }
                    // A new listener is set on each setup, so it always posts the deliverid of the
                    // message currently bound.
                    ll_project.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new ChatOnProjectItemClickEvent(deliverid));
                        }
                    });
                }
            } else {
                ll_project.setVisibility(View.GONE);
                ll_title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onBubbleClick() {

    }
}
