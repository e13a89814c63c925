/*
 * Shows one message whose id arrives in the intent extra "zj". It posts that id to the detail
 * endpoint, lets the user delete the message after a confirm dialog, and makes the body tappable
 * to open a related screen. initView drives everything; with no id the screen finishes at once,
 * and neither the request nor the body listener is set up. updateMessageDetail fills the text
 * views and stores objType, which the body click handler reads later, so a tap before any detail
 * arrives finds objType 0 and does nothing.
 */
package com.ralvatra.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.AppManager;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanMessageDetail;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.activity.mine.MyLikeProjectActivity;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.network.ResponseCallback;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleHidden() {
        return false;
    }


    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.tv_title)
    TextView msgTitle;
    @InjectView(R.id.tv_body)
    TextView msgBody;
    @InjectView(R.id.tv_thank)
    TextView msgThank;
    @InjectView(R.id.tv_time)
    TextView msgTime;

    /**
     * Set only in initView from the intent; deleteMessage receives it when the user confirms.
     */
    String messageId;
    /**
     * Defaults to -1 when the intent carries no "position" extra.
     */
    int position;
    /**
     * Written by updateMessageDetail; 3, 4 and 5 each select a destination on a body tap, and any
     * other value means the tap does nothing.
     */
    int objType;

    @Override
    protected void initView() {
        ctitle.setTitle(R.string.activity_message_detail);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightImage(R.mipmap.icon_detete_red, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm callback acts, deleting the current messageId; the cancel
                // callback is empty, so dismissing leaves the message as it is.
                new ConfirmDialog(mContext, "您确定要删除这条消息吗？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteMessage(messageId);
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                });
            }
        });
        // A missing or empty id finishes the screen; the delete icon is already wired by then, but
        // no detail request is sent.
        if(TextUtils.isEmpty(getIntent().getStringExtra("zj"))){
            finish();
        }else{
            messageId = getIntent().getStringExtra("zj");
            position = getIntent().getIntExtra("position",-1);
            requestDetail();
            setListeners();
        }
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void loadData() {

    }

    private void requestDetail(){
        Map<String,Object> params = new HashMap<>();
        params.put("zj",messageId);
        // The endpoint gets a JSON body with the single key "zj"; nothing here reads a response,
        // so handling is left to the callback.
        HttpUtils.postJson(ApiUrls.MESSAGE_DETAIL, params, new ResponseCallback(mContext), mContext);
    }

    public void updateMessageDetail(BeanMessageDetail detail){
        msgTitle.setText(detail.startStr);
        // The body is parsed as HTML, so markup from the server renders as styled text instead of
        // raw tags.
        msgBody.setText(Html.fromHtml(detail.body));
        msgThank.setText(detail.endStr);
        msgTime.setText(detail.date);
        objType = detail.objtype;
    }

    private void setListeners(){
        // Opens the page the message refers to, chosen by its object type
        msgBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 returns to the main tabs at index 0, finishes this screen, then calls
                // AppManager's clear; types 4 and 5 open MyLikeProjectActivity with different list
                // keys.
                if(objType==3){
                    startActivity(MainTabActivity.newIntent(mContext, 0));
                    finish();
                    AppManager.getInstance().clear();
                }else if(objType==4){
                    startActivity(MyLikeProjectActivity.newIntent(mContext, "apply_project"));
                }else if(objType==5){
                    startActivity(MyLikeProjectActivity.newIntent(mContext, "deliver_project"));
                }
            }
        });
    }

    private void deleteMessage(String messageId){
        Map<String,Object> params = new HashMap<>();
        params.put("zj", messageId);
        // Unlike requestDetail, the result goes to DeleteMessageCallback, which receives this
        // activity as well as the context.
        HttpUtils.postJson(ApiUrls.MESSAGE_DELETE, params, new DeleteMessageCallback(this,mContext), mContext);
    }

    @Override
    protected void onEvent(ActivityEvent event) {

    }
}
