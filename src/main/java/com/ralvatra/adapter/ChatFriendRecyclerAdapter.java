package com.ralvatra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.R;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.chatrow.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊会话列表：对方的头像、昵称，以及和对方会话的未读数、最后一条消息和时间。
 */
public class ChatFriendRecyclerAdapter extends RecyclerView.Adapter<ChatFriendRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<BeanChatFriend> list;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public ChatFriendRecyclerAdapter(Context context, List<BeanChatFriend> list) {
        this.context = context;
        this.list = list != null ? list : new ArrayList<BeanChatFriend>();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * A null list is ignored and the current rows are kept.
     */
    public void setData(List<BeanChatFriend> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public List<BeanChatFriend> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_im_chat_scene, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    return false;
                }
            });
        }

        BeanChatFriend friend = list.get(position);
        holder.msg_name.setText(TextUtils.isEmpty(friend.getUserNickName()) ? "" : friend.getUserNickName());
        FrescoImageLoader.getInstance().dispaly(friend.getUserLogo(), holder.headview);

        EMConversation conversation = TextUtils.isEmpty(friend.getOtherUserZj()) ? null
                : EMClient.getInstance().chatManager().getConversation(friend.getOtherUserZj(), EaseCommonUtils.getConversationType(1), true);
        int unread = conversation != null ? conversation.getUnreadMsgCount() : 0;
        holder.msg_remind.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        if (unread > 99) {
            holder.msg_remind.setImageResource(R.mipmap.message_reminder3);
            holder.tv_message_red_dot.setText("");
        } else {
            holder.msg_remind.setImageResource(R.mipmap.message_reminder);
            holder.tv_message_red_dot.setText(String.valueOf(unread));
        }

        EMMessage lastMessage = conversation != null ? conversation.getLastMessage() : null;
        long time;
        if (lastMessage != null) {
            time = lastMessage.getMsgTime();
            StringBuilder sb = new StringBuilder();
            if (unread > 0) {
                sb.append(" [").append(unread).append("条]  ");
            }
            sb.append(EaseCommonUtils.getMessageDigest(lastMessage, context));
            holder.msg_text.setText(sb);
        } else {
            time = friend.getLastMsgDate() > 0 ? friend.getLastMsgDate() : friend.getCreateTime();
            holder.msg_text.setText("");
        }
        holder.msg_time.setText(time > 0
                ? TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(time), "yyyy-MM-dd HH:mm") : "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headview;
        TextView msg_name;
        TextView msg_time;
        TextView msg_text;
        ImageView msg_remind;
        TextView tv_message_red_dot;

        ViewHolder(View itemView) {
            super(itemView);
            headview = (SimpleDraweeView) itemView.findViewById(R.id.headview);
            msg_name = (TextView) itemView.findViewById(R.id.msg_name);
            msg_time = (TextView) itemView.findViewById(R.id.msg_time);
            msg_text = (TextView) itemView.findViewById(R.id.msg_text);
            msg_remind = (ImageView) itemView.findViewById(R.id.iv_message_red_dot);
            tv_message_red_dot = (TextView) itemView.findViewById(R.id.tv_message_red_dot);
        }
    }
}
