/*
 * Shows one page of a welcome sequence, and the position passed to newInstance picks the image for
 * positions 0 to 2. Only position 2 reveals the next button. Its click calls the app manager's
 * clearToTop and then opens MainTabActivity. The base class drives the lifecycle and binding
 * hooks. Most of them are left empty here, and this fragment does not bind to the event bus.
 */
package com.ralvatra.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.events.EventCenter;

public class WelcomeFragment extends BaseLazyFragment {
    private static final String ARG_POSITION = "position";

    private int index;
    @InjectView(R.id.simpleDraweeView)
    ImageView simpleDraweeView;
    @InjectView(R.id.next)
    TextView next;

    /**
     * Position goes into the arguments bundle rather than a field, so initViewsAndEvents can still
     * read it after the system recreates the fragment through its empty constructor.
     */
    public static WelcomeFragment newInstance(int position) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Any position other than 0, 1 or 2 sets no image and leaves next as the layout defines
        // it.
        index = getArguments().getInt(ARG_POSITION);
        if (index == 0) {
            simpleDraweeView.setImageResource(R.mipmap.welcome_0);
        } else if (index == 1) {
            simpleDraweeView.setImageResource(R.mipmap.welcome_1);
        } else if (index == 2) {
            simpleDraweeView.setImageResource(R.mipmap.welcome_2);
            next.setVisibility(View.VISIBLE);
            // The listener is attached only on the last page, so next has no click handling on the
            // other pages.
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseAppManager.getInstance().clearToTop();
                    readyGo(MainTabActivity.class);
                }
            });
        }
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
