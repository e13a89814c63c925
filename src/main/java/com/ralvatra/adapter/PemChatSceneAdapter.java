package com.ralvatra.adapter;

import android.net.Uri;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.R;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.utils.Constants;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.chatrow.EaseCommonUtils;
import com.universallist.adapter.ViewHolder;

import java.util.List;

public class PemChatSceneAdapter extends PemBaseAdapter<BeanChat> {


    public PemChatSceneAdapter(Context context, List<BeanChat> datas,
                               int layoutId) {
        super(context, datas, layoutId);
    }

    public void setToTop(BeanChat child) {
        if (list != null && list.size() > 0) {
            for (BeanChat beanCh : list) {
                // Puts child in place of the entry with the same group id, at the front. It
                // returns at once because continuing the for-each after changing the list risks
                // ConcurrentModificationException. If no entry matches, the list is unchanged.
                if (TextUtils.equals(child.getGroupid(), beanCh.getGroupid())) {
                    list.remove(beanCh);
                    list.add(0, child);
                    return;
                }
            }
        } else {
            // An empty list just gets child at the front.
            list.add(0, child);
        }
        notifyToRefresh();
    }

    public void addNewConversation(BeanChat child) {
        list.add(0, child);
        notifyToRefresh();
    }

    public void deleteConversation(BeanChat child) {
        list.remove(child);
        notifyToRefresh();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, BeanChat beanChat, int index) {
        TextView nameText = holder.getView(R.id.msg_name);
        TextView timeText = holder.getView(R.id.msg_time);
        TextView msgText = holder.getView(R.id.msg_text);
        ImageView typeImg = holder.getView(R.id.iv_message_red_dot);
        TextView numberText = holder.getView(R.id.tv_message_red_dot);
        SimpleDraweeView draweeView = holder.getView(R.id.headview);
        PemLog.pLog("hx-groupid", " groupid = " + beanChat.getGroupid());
        // A non-empty group id is shown from its chat conversation. An empty one is shown from the
        // bean alone as an automatic message with a fixed count of "1".
        if (!TextUtils.isEmpty(beanChat.getGroupid())) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(beanChat.getGroupid(), EaseCommonUtils.getConversationType(2), true);
            // Every visible field is reset here because the row may be recycled from a live
            // conversation.
            if (null == conversation) {
                draweeView.setImageURI((Uri) null);
                nameText.setText("该会话已失效");
                typeImg.setVisibility(View.GONE);
                msgText.setText("");
                timeText.setText("");
            } else {
                if (!TextUtils.isEmpty(beanChat.getGroupname())) {
                    nameText.setText(beanChat.getGroupname());
                } else {
                    nameText.setText("");
                }
                FrescoImageLoader.getInstance().dispaly(beanChat.getGrouplogo(), draweeView);
                if (conversation.getUnreadMsgCount() > 0) {
                    typeImg.setVisibility(View.VISIBLE);
                } else {
                    typeImg.setVisibility(View.GONE);
                }
                // Over 99 unread uses a separate badge with no number: 120 shows the badge only,
                // while 5 shows "5". Zero still writes "0", but the badge is hidden above.
                if (conversation.getUnreadMsgCount() > 99) {
                    typeImg.setImageResource(R.mipmap.message_reminder3);
                    numberText.setText("");
                } else {
                    typeImg.setImageResource(R.mipmap.message_reminder);
                    numberText.setText(conversation.getUnreadMsgCount() + "");
                }
                final EMMessage lastMessage = conversation.getLastMessage();
                if (null != lastMessage) {
                    String time =
                            TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(lastMessage.getMsgTime()), "yyyy-MM-dd HH:mm");
                    timeText.setText(time);
                    StringBuffer msgStr = new StringBuffer();
                    // With 5 unread, the text reads " [5条]  " followed by the last message digest.
                    if (conversation.getUnreadMsgCount() > 0) {
                        msgStr.append(" [" + conversation.getUnreadMsgCount() + "条]  ");
                    }
                    msgText.setText(msgStr.append(EaseCommonUtils.getMessageDigest(lastMessage, context)));
                } else {
                    // createTime must parse as a long, since a non-numeric value throws
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(beanChat.getCreateTime())) {
                        timeText.setText(TimeUtils.formatDisplayTime(
                                TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(beanChat.getCreateTime())),
                                "yyyy-MM-dd HH:mm"));
                    } else {
                        timeText.setText("");
                    }
                    msgText.setText("");
                }
            }
        } else {
            if (!TextUtils.isEmpty(beanChat.getGroupname())) {
                nameText.setText(beanChat.getGroupname());
            } else {
                nameText.setText("");
            }
            // An unread bean shows the badge and gets the " [1条]  " prefix.
            if (!beanChat.getReadFlag()) {
                typeImg.setVisibility(View.VISIBLE);
                msgText.setText(" [1条]  " + Constants.getAutoChatMessageTips(context,
                        beanChat.getProjectzj(), beanChat.getGroupname()));
            } else {
                typeImg.setVisibility(View.GONE);
                msgText.setText(Constants.getAutoChatMessageTips(context,
                        beanChat.getProjectzj(), beanChat.getGroupname()));
            }
            numberText.setText("1");
            FrescoImageLoader.getInstance().dispaly(beanChat.getGrouplogo(), draweeView);
            if (!TextUtils.isEmpty(beanChat.getCreateTime())) {
                timeText.setText(TimeUtils.formatDisplayTime(
                        TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(beanChat.getCreateTime())),
                        "yyyy-MM-dd HH:mm"));
            } else {
                timeText.setText("");
            }
        }
    }

}
