/*
 * Shows group chat entries in a RecyclerView, one row per BeanChat. Rows with a group id read the
 * live EMClient conversation for the unread count, the last message time and the message digest.
 * Rows without a group id show the group name, an automatic tip text and the entry's creation
 * time. setData and addData replace or extend the held list, and each redraws all rows. Clicks go
 * to an optional OnItemClickLitener, which only takes effect for rows bound after it is set.
 */
package com.ralvatra.adapter;

import android.net.Uri;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.R;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.utils.Constants;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.chatrow.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatProjectRecyclerAdapter extends RecyclerView.Adapter<ChatProjectRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<BeanChat> list;
    /**
     * When this is null at bind time, that row gets no click listeners.
     */
    private OnItemClickLitener mOnItemClickLitener;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public ChatProjectRecyclerAdapter(Context context, List<BeanChat> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Null input is ignored and the previous list stays. Otherwise the given list object itself is
     * kept, not a copy.
     */
    public void setData(List<BeanChat> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which may be the caller's own list, creating an empty
     * list first if none is held. Null input is ignored.
     */
    public void addData(List<BeanChat> list) {
        if (list == null) {
            return;
        }
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_im_chat_scene, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listeners read getLayoutPosition at click time, not the bound position, so a row
        // that has moved since binding reports its current index.
        if (null != mOnItemClickLitener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the plain click
                    // listener can still fire when the finger lifts.
                    return false;
                }
            });

        }

        BeanChat beanChat = list.get(position);
        // A non-empty group id selects the live-conversation branch. The true argument to
        // getConversation lets the SDK create a conversation that does not yet exist locally.
        if (!TextUtils.isEmpty(beanChat.getGroupid())) {
            //获取与此用户的会话记录
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(beanChat.getGroupid(), EaseCommonUtils.getConversationType(2), true);
            if (conversation != null) {
                if (!TextUtils.isEmpty(beanChat.getGroupname())) {
                    holder.msg_name.setText(beanChat.getGroupname());
                } else {
                    holder.msg_name.setText("");
                }

                FrescoImageLoader.getInstance().dispaly(beanChat.getGrouplogo(), holder.headview);

                // For example, 5 unread shows the dot with "5", 120 unread switches to
                // message_reminder3 with a blank number, and 0 hides the dot image.
                if (conversation.getUnreadMsgCount() > 0) {
                    holder.msg_remind.setVisibility(View.VISIBLE);
                } else {
                    holder.msg_remind.setVisibility(View.GONE);
                }

                if (conversation.getUnreadMsgCount() > 99) {
                    holder.msg_remind.setImageResource(R.mipmap.message_reminder3);
                    holder.tv_message_red_dot.setText("");
                } else {
                    holder.msg_remind.setImageResource(R.mipmap.message_reminder);
                    holder.tv_message_red_dot.setText("" + conversation.getUnreadMsgCount());
                }


                //获取此会话的最新一条聊天记录
                EMMessage conversationlastMessage = conversation.getLastMessage();
                if (conversationlastMessage != null) {
                    String time = TimeUtils.parseDateyyyy_MM_dd_HH_mm(conversationlastMessage.getMsgTime());
                    holder.msg_time.setText(TimeUtils.formatDisplayTime(time, "yyyy-MM-dd HH:mm"));
                    StringBuffer sb = new StringBuffer();
                    // With 3 unread the text becomes " [3条]  " followed by the digest. With none,
                    // only the digest shows.
                    if (conversation.getUnreadMsgCount() > 0) {
                        sb.append(" [");
                        sb.append(conversation.getUnreadMsgCount());
                        sb.append("条]  ");
                    }

                    sb.append(EaseCommonUtils.getMessageDigest(conversationlastMessage, context));

                    holder.msg_text.setText(sb);
                } else {
                    if (!TextUtils.isEmpty(beanChat.getCreateTime())) {
                        // createTime must hold a numeric string, because Long.parseLong throws on
                        // anything else.
                        String time = TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(beanChat.getCreateTime()));
                        holder.msg_time.setText(TimeUtils.formatDisplayTime(time, "yyyy-MM-dd HH:mm"));
                    } else {
                        holder.msg_time.setText("");
                    }
                    holder.msg_text.setText("");
                }
            } else {
                // Holders are recycled, so these fields are blanked here so the row does not keep
                // the previous entry's avatar, name and text.
                holder.headview.setImageURI((Uri) null);
                holder.msg_name.setText("该会话已失效");
                holder.msg_remind.setVisibility(View.GONE);
                holder.msg_text.setText("");
                holder.msg_time.setText("");
            }
        } else {
            // This branch makes no conversation lookup. The dot image is hidden while the count
            // text is set to "1", and the message line comes from getAutoChatMessageTips for the
            // entry's getProjectzj value and group name.
            if (!TextUtils.isEmpty(beanChat.getGroupname())) {
                holder.msg_name.setText(beanChat.getGroupname());
            } else {
                holder.msg_name.setText("");
            }
            holder.msg_remind.setVisibility(View.GONE);
            holder.msg_text.setText(Constants.getAutoChatMessageTips(context, beanChat.getProjectzj(), beanChat.getGroupname()));
            holder.tv_message_red_dot.setText("1");

            FrescoImageLoader.getInstance().dispaly(beanChat.getGrouplogo(), holder.headview);

            if (!TextUtils.isEmpty(beanChat.getCreateTime())) {
                String time = TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(beanChat.getCreateTime()));
                holder.msg_time.setText(TimeUtils.formatDisplayTime(time, "yyyy-MM-dd HH:mm"));
            } else {
                holder.msg_time.setText("");
            }
        }

    }

    /**
     * Returns the held list itself, so changes made through it do not trigger
     * notifyDataSetChanged.
     */
    public List<BeanChat> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null by the first layout pass. A null list from the constructor is
        // only replaced by addData.
        return list.size();
    }


    /**
     * Row views from item_im_chat_scene, filled by ButterKnife.inject in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.headview)
        SimpleDraweeView headview;

        @InjectView(R.id.msg_name)
        TextView msg_name;

        @InjectView(R.id.msg_time)
        TextView msg_time;
        @InjectView(R.id.msg_text)
        TextView msg_text;

        @InjectView(R.id.label)
        ImageView label;

        @InjectView(R.id.iv_message_red_dot)
        ImageView msg_remind;

        @InjectView(R.id.tv_message_red_dot)
        TextView tv_message_red_dot;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


}
