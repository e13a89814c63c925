package com.ralvatra.view.chatrow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;

/**
 * 聊天列表的一行。Subclasses inflate their layout (onInflateView), find their views
 * (onFindViewById), fill them from the message (onSetUpView) and refresh them when a sent
 * message's status changes (onUpdateView). A tap on the row goes to the list's
 * MessageListItemClickListener first and, unless it handled it, to onBubbleClick.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        onInflateView();
        onFindViewById();
    }

    /** Shows the message in this row; called by the list for every (re)use of the row. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener listener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(EaseChatRow.this.message)) {
                    onBubbleClick();
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(EaseChatRow.this.message);
                }
                return true;
            }
        });
        if (message.direct() == EMMessage.Direct.SEND) {
            final EMMessage shown = message;
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    update(shown);
                }

                @Override
                public void onError(int code, String error) {
                    update(shown);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
        onSetUpView();
    }

    private void update(final EMMessage shown) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The row may show another message by now.
                if (shown == message) {
                    onUpdateView();
                }
            }
        });
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
