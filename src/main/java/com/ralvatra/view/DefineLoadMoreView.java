/*
 * Builds, in code, a centered horizontal row with a spinner and a message, hidden until the list
 * reports a state. Each of onLoading, onLoadFinish, onWaitToLoadMore and onLoadError sets which
 * parts are visible and what the text says. mLoadMoreListener is held from onWaitToLoadMore until
 * the next click or finish, and a click uses it once to start the next page.
 */
package com.ralvatra.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.loading.LoadingView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 加载更多的底部 View，供 SwipeMenuRecyclerView.setLoadMoreView 使用：加载中显示转圈，
 * 没有更多时显示提示，等待手动加载时点击即加载下一页。
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeMenuRecyclerView.LoadMoreView, View.OnClickListener {

    private final LoadingView mLoadingView;
    private final TextView mTvMessage;
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are in dp: at density 2 the padding is 24px, the spinner 48x48px and the text
        // margin 16px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setPadding(padding, padding, padding, padding);
        setVisibility(GONE);

        int size = (int) (24 * density);
        mLoadingView = new LoadingView(context);
        addView(mLoadingView, new LayoutParams(size, size));

        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMessage.setTextColor(0xff999999);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        addView(mTvMessage, textParams);

        setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(VISIBLE);
        mTvMessage.setText("正在加载...");
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // The stored listener is dropped on every finish, so a later click does nothing until
        // onWaitToLoadMore stores a new one.
        mLoadMoreListener = null;
        // With more pages left the footer hides; otherwise it stays visible with the empty-data or
        // no-more-data text.
        if (hasMore) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
        mTvMessage.setText(dataEmpty ? "暂时没有数据" : "没有更多数据啦");
    }

    @Override
    public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
        mTvMessage.setText("点击加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
        // mLoadMoreListener is left untouched here, so a listener stored earlier still answers a
        // click.
        mTvMessage.setText(TextUtils.isEmpty(errorMessage) ? "加载失败" : errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (mLoadMoreListener != null) {
            // The listener is copied and cleared before loading, so a second tap during the load
            // does not ask for the same page twice.
            SwipeMenuRecyclerView.LoadMoreListener listener = mLoadMoreListener;
            mLoadMoreListener = null;
            onLoading();
            listener.onLoadMore();
        }
    }
}
