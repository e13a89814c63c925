/*
 * Renders a chat row for an aggregated message whose dataType attribute is "4", a shared featured
 * channel, with a received or sent layout chosen by message direction. onSetUpView parses the
 * "data" JSON into BeanDeliverProjectMsg, reads code, channelzj, name, logo and remark, shows the
 * name and remark, and loads the logo. Tapping the bubble opens ProjectListActivityV400 with a
 * Bundle holding the channel key, the code, the name, a fromtype of "2" and a recoloured bitmap
 * taken from the logo view.
 */
package com.ralvatra.view.chatrow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.ralvatra.activity.project.ProjectListActivityV400;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.view.chatrow.EaseChatRow;

/**
 * 分享特色专场消息
 */
@SuppressLint("ViewConstructor")
public class ChatRowShareZhuanChang extends EaseChatRow {

    private BubbleLinearLayout bll_project;
    private LinearLayout ll_title;
    private TextView tv_title;
    private SimpleDraweeView pro_logo;
    private TextView pro_name;
    private TextView pro_memo;

    public ChatRowShareZhuanChang(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Both layouts must contain the six ids looked up below.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.msg_pro_item_zhuanchang_recv : R.layout.msg_pro_item_zhuanchang_send, this);
    }

    @Override
    protected void onFindViewById() {
        bll_project = (BubbleLinearLayout) findViewById(R.id.bll_project);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        pro_name = (TextView) findViewById(R.id.pro_name);
        pro_memo = (TextView) findViewById(R.id.desc);
        pro_logo = (SimpleDraweeView) findViewById(R.id.pro_logo);
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetUpView() {
        //聚合消息的类型
        String dataType = message.getStringAttribute("dataType", "");
        if (!TextUtils.isEmpty(dataType)) {
            // Only "4" fills the card; other non-empty values hide the bubble and the title, and
            // an empty dataType changes nothing.
            if ("4".equals(dataType)) {
                bll_project.setVisibility(View.VISIBLE);
                ll_title.setVisibility(View.VISIBLE);
                tv_title.setText("分享给你的特色专场");
                String strJson = message.getStringAttribute("data", "");
                // With empty data the title shows, but the texts stay unfilled and no click
                // listener is set.
                if (!TextUtils.isEmpty(strJson)) {
                    //定义好和json所对应的bean
                    final BeanDeliverProjectMsg zhuanChangMsg = JSON.parseObject(message.getStringAttribute("data", ""), BeanDeliverProjectMsg.class);
                    // The message's code field is passed on as the list screen's intent_type.
                    final String intentType = zhuanChangMsg.code;
                    final String channelzj = zhuanChangMsg.channelzj;
                    final String name = zhuanChangMsg.name;
                    String logo_url = zhuanChangMsg.logo;
                    String memo_content = zhuanChangMsg.remark;

                    if (!TextUtils.isEmpty(name)) {
                        pro_name.setVisibility(View.VISIBLE);
                        pro_name.setText(name);
                    } else {
                        // An empty name or remark clears the text but does not hide the view.
                        pro_name.setText("");
                    }
                    if (!TextUtils.isEmpty(memo_content)) {
                        pro_memo.setVisibility(View.VISIBLE);
                        pro_memo.setText(memo_content);
                    } else {
                        pro_memo.setText("");
                    }

                    FrescoImageLoader.getInstance().dispaly(logo_url, pro_logo);
                    bll_project.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Bundle bd = new Bundle();
                            bd.putString("tab_zj", channelzj);
                            bd.putString("intent_type", intentType);
                            bd.putString("tab_name", name);
                            bd.putString("fromtype","2");
                            // The drawing cache must be enabled before getDrawingCache so the
                            // logo's rendered pixels can be read.
                            pro_logo.setDrawingCacheEnabled(true);
                            final Bitmap rawBitmap = BitmapUtils.changeColor(pro_logo.getDrawingCache());
                            // If the recoloured bitmap is already recycled, the cache is read and
                            // recoloured again, and that second result is sent.
                            bd.putParcelable("bitmap", rawBitmap.isRecycled() ? BitmapUtils.changeColor(pro_logo.getDrawingCache()) : rawBitmap);
                            Intent intent = new Intent(context, ProjectListActivityV400.class);
                            intent.putExtras(bd);
                            context.startActivity(intent);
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
}
