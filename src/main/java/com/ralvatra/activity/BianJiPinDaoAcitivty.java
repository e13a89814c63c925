/*
 * Shows a channel editor. It loads followed and unfollowed channels from the server into a
 * drag-and-add tag view, then opens that view. Picking a tag posts a selection event with the tag
 * and its position, then closes the screen. When the view hands back an edited list, getUpTips
 * flattens it and the result is saved to the server, and a result code of 1 posts a refresh event.
 * Each request shows a progress dialog that both of its callbacks dismiss, unless the activity is
 * already finishing.
 */
package com.ralvatra.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanPinDao;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.ShuaXinShouYePinDaoEvent;
import com.ralvatra.events.reddot.XuanZeShouYePinDaoEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.easytagdragview.EasyTipDragView;
import com.ralvatra.view.easytagdragview.bean.SimpleTitleTip;
import com.ralvatra.view.easytagdragview.bean.Tip;
import com.ralvatra.view.easytagdragview.widget.TipItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BianJiPinDaoAcitivty extends BaseActivity {

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.easy_tip_drag_view)
    EasyTipDragView easyTipDragView;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bian_ji_pin_dao_acitivty;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // getStringExtra returns null when the extra is absent, so searchCode may be null when it
        // is passed to the drag view.
        String searchCode = getIntent().getStringExtra("searchCode");
        ctitle.setTitle("编辑频道");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looks the view up again by the same id that the injector uses, so the field refers to
        // that view before any listener is attached.
        easyTipDragView = (EasyTipDragView) findViewById(R.id.easy_tip_drag_view);
        easyTipDragView.setSearchCode(searchCode);
        easyTipDragView.setSelectedListener(new TipItemView.OnSelectedListener() {
            @Override
            public void onTileSelected(Tip tip, int position, View view) {
                // The cast assumes every tip in the view is a SimpleTitleTip, which is the only
                // type the loader below creates.
                SimpleTitleTip simpleTitleTip = (SimpleTitleTip) tip;
                // The selection event carries the chosen tip and its position in the list, and the
                // screen closes right after posting it.
                EventBus.getDefault().post(new XuanZeShouYePinDaoEvent(simpleTitleTip, position));
                finish();
            }
        });
        easyTipDragView.setOnAddOneListener(new EasyTipDragView.OnAddOneListener() {
            @Override
            public void onAddOne(Tip tip, int position, View view) {

            }
        });
        easyTipDragView.setOnDeleteOneListener(new EasyTipDragView.OnDeleteOneListener() {
            @Override
            public void onDeleteOne(Tip tip, int position, View view) {

            }
        });
        easyTipDragView.setDataResultCallback(new EasyTipDragView.OnDataChangeResultCallback() {
            @Override
            public void onDataChangeResult(ArrayList<Tip> dataList) {
                // The dialog is opened once per save and is dismissed in whichever callback runs;
                // every change the view reports sends the whole edited list again.
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                Map<String, Object> params = new HashMap<>();
                String upTips = getUpTips(dataList);
                params.put("channels", upTips);
                HttpUtils.postJson("http://api.example/api/corpinvestor/saveMyChannel", params, new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Once the activity is finishing, the dialog is left alone and no other
                        // work is done.
                        if (isFinishing()) {
                            return;
                        }
                        showRoundProcessDialogCancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        if (isFinishing()) {
                            return;
                        }
                        showRoundProcessDialogCancel();
                        // The dialog is dismissed before this check, so a reply that is not normal
                        // JSON still clears it.
                        if (!CommonUtils.isNormalJsonString(response)) {
                            return;
                        }
                        // continueFlag comes from the base class, and when it is false the reply
                        // is ignored after the dialog is closed.
                        if (!continueFlag) {
                            return;
                        }
                        BeanResult result = JSON.parseObject(response, BeanResult.class);
                        // Only result code 1 posts the refresh event; any other code is dropped
                        // without notice.
                        if (result.resultcode == 1) {
                            EventBus.getDefault().post(new ShuaXinShouYePinDaoEvent());
                        }
                    }
                }, context);
            }
        });
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> params = new HashMap<>();
        // The channel list request sends an empty parameter map and uses the same dialog handling
        // as the save request.
        HttpUtils.postJson("http://api.example/api/corpinvestor/getChannelList", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                BeanPinDao beanPinDao = JSON.parseObject(response, BeanPinDao.class);
                // On any result code other than 1, the view is never filled or opened.
                if (beanPinDao.resultcode == 1) {
                    List<BeanFieldChildItem> followlist = beanPinDao.followlist;
                    // A fixed entry with empty code and type is inserted at index 0, so it always
                    // leads the followed list. Its empty type also makes getUpTips leave it out
                    // when saving.
                    BeanFieldChildItem item = new BeanFieldChildItem();
                    item.name = "全部";
                    item.code = "";
                    item.type = "";
                    followlist.add(0, item);
                    List<Tip> dataList = new ArrayList<>();
                    // Tip ids follow list order, so the fixed entry gets id 0 and the followed
                    // channels get ids 1 to n.
                    for (int i = 0; i < followlist.size(); i++) {
                        int sort = followlist.get(i).sort;
                        String code = followlist.get(i).code;
                        String name = followlist.get(i).name;
                        String type = followlist.get(i).type;
                        SimpleTitleTip tip = new SimpleTitleTip();
                        tip.setId(i);
                        tip.setSort(sort);
                        tip.setTip(name);
                        tip.setTipCode(code);
                        tip.setType(type);
                        dataList.add(tip);
                    }
                    List<BeanFieldChildItem> unfollowlist = beanPinDao.unfollowlist;
                    List<Tip> addList = new ArrayList<>();
                    for (int i = 0; i < unfollowlist.size(); i++) {
                        int sort = unfollowlist.get(i).sort;
                        String code = unfollowlist.get(i).code;
                        String name = unfollowlist.get(i).name;
                        String type = unfollowlist.get(i).type;
                        SimpleTitleTip tip = new SimpleTitleTip();
                        // Unfollowed ids continue after the followed ones, which keeps every id
                        // distinct. For example, 3 followed channels from the server make
                        // followlist size 4, so unfollowed ids start at 4.
                        tip.setId(i + followlist.size());
                        tip.setSort(sort);
                        tip.setTip(name);
                        tip.setTipCode(code);
                        tip.setType(type);
                        addList.add(tip);
                    }
                    // Both lists are set before open is called, so the view has all its data by
                    // the time it opens.
                    easyTipDragView.setDragData(dataList);
                    easyTipDragView.setAddData(addList);
                    easyTipDragView.open();
                }
            }
        }, context);

    }

    // Builds "name;code;type" entries joined by commas, skipping tips without a type
    private String getUpTips(ArrayList<Tip> dataResultList) {
        // The loop takes its entries in list order, so the saved order matches the order shown
        // after dragging.
        StringBuilder sb = new StringBuilder();
        for (Tip tip : dataResultList) {
            SimpleTitleTip simpleTitleTip = (SimpleTitleTip) tip;
            // Tips whose type is null or empty are skipped, and this always includes the fixed
            // first entry added by the loader.
            if (TextUtils.isEmpty(simpleTitleTip.getType())) {
                continue;
            }
            sb.append(simpleTitleTip.getTip());
            sb.append(";");
            sb.append(simpleTitleTip.getTipCode());
            sb.append(";");
            sb.append(simpleTitleTip.getType());
            sb.append(",");
        }
        // When every tip is skipped the builder is empty, and returning early avoids substring(0,
        // -1), which would throw.
        if (sb.length() == 0) {
            return "";
        }
        // Drops the trailing comma. For example, tips (A, a, x) and (B, b, y) give "A;a;x,B;b;y".
        return sb.substring(0, sb.length() - 1);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
