/*
 * Shows one chat conversation. It reads a field value and a display name from the launching
 * intent, uses the name as the screen title, and adds a MessageFragment built from both values to
 * R.id.container. The fragment reloads through onSwipeRefresh on each resume and on each
 * NewMessageReceivedEvent, so messages stay current without a manual pull. initViewsAndEvents must
 * run before onResume or any event, because both of those dereference messageFragment.
 */
package com.ralvatra.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.fragment.MessageFragment;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.Subscribe;

public class ChatFieldActivity extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    /**
     * Intent extra keys that a caller fills before starting this screen. A missing extra reads as
     * null and is passed unchanged to the title and the fragment.
     */
    public static final String FieldValue = "field_value";
    public static final String FieldName = "field_name";
    private MessageFragment messageFragment;

    @Override
    protected void initViewsAndEvents() {
        String fieldValue = getIntent().getStringExtra(FieldValue);
        String fieldName = getIntent().getStringExtra(FieldName);

        ctitle.setTitle(fieldName);
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        messageFragment = MessageFragment.newInstance(fieldValue, fieldName);
        // add, unlike replace, stacks another MessageFragment in the container on each call. This
        // setup therefore has to run only once per activity instance.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, messageFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up messages that arrived while another screen was in
        // front.
        messageFragment.onSwipeRefresh();
    }

    @Subscribe
    public void onNewMessageReceived(NewMessageReceivedEvent event) {
        messageFragment.onSwipeRefresh();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat_field_project;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

}
