/*
 * Lets an investor pick up to ten industries from a two-level list of parents and children held in
 * FieldDataHolder, with any industries passed in the intent preselected. Selection is stored as
 * the isSeleccted flag on each child item, which the adapter displays. Saving walks all parents
 * and children, collects the flagged ones and posts them in a FieldSelectedEvent before closing.
 */
package com.ralvatra.activity.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanFieldParentItem;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.FieldSelectedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.FieldDataHolder;
import com.ralvatra.view.CustomTitle;
import com.universallist.adapter.UniversalAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InvestorAuthFieldActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_investorauth_field;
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


    @Override
    protected void initView() {
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setTitle(R.string.activity_investorauth_focusdomain_trim);
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BeanFieldChildItem> temp = new ArrayList<BeanFieldChildItem>();
                // The walk goes parent by parent and then child by child, and that order is the
                // order of the posted list.
                for (BeanFieldParentItem itemParent : parentItems) {
                    for (BeanFieldChildItem itemChild : itemParent.childItems) {
                        if (itemChild.isSeleccted) {
                            temp.add(itemChild);
                        }
                    }
                }
                // Eleven or more picks keep the screen open with a toast; ten or fewer, including
                // none at all, are posted, so an empty list can be saved.
                if (temp.size() > 10) {
                    toast("您最多可关注10个行业！");
                }else {
                    EventBus.getDefault().post(new FieldSelectedEvent("Filed", temp));
                    finish();
                }
            }
        });
        initFieldList();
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
    protected void onEvent(ActivityEvent event) {

    }

    @Override
    protected void loadData() {

    }

    @InjectView(R.id.lv_field)
    ListView lv_field;
    private UniversalAdapter<BeanFieldParentItem> adapter;
    /**
     * This is the same list object as FieldDataHolder.fieldItems, so flags set here are seen by
     * anything else holding that list.
     */
    List<BeanFieldParentItem> parentItems;
    private List<String> myFields;
    List<String> selectedFields = new ArrayList<String>();

    private void initFieldList() {
        // Every child flag is cleared first, because the shared items can still carry flags set on
        // an earlier visit.
        parentItems = FieldDataHolder.fieldItems;
        for (BeanFieldParentItem itemParent : parentItems) {
            for (BeanFieldChildItem itemChild : itemParent.childItems) {
                itemChild.isSeleccted = false;
            }
        }
        // Preselects every child whose value appears in "myfieldsList". A null or empty list
        // leaves every flag cleared.
        if(getIntent().getStringArrayListExtra("myfieldsList")!=null&&getIntent().getStringArrayListExtra("myfieldsList").size()>0){
            myFields = getIntent().getStringArrayListExtra("myfieldsList");
            selectedFields.addAll(myFields);
            for (BeanFieldParentItem itemParent : parentItems) {
                for (BeanFieldChildItem itemChild : itemParent.childItems) {
                    // Matching uses List.contains, so an intent value equal to a child's value
                    // selects that child under every parent that has one; values with no match are
                    // ignored.
                    if (myFields.contains(itemChild.value)) {
                        itemChild.isSeleccted = true;
                    }
                }
            }
        }
        // The adapter receives this activity along with the shared items and the row layout.
        adapter = new FieldListAdapter(this, mContext, parentItems, R.layout.item_focus_field_item);
        lv_field.setAdapter(adapter);
    }
}
