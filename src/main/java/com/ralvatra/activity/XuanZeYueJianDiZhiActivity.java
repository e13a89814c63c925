/*
 * Lists the user's saved addresses and lets them pick one, add one in a header form, or edit or
 * delete a row; picking posts a SelectAddressEvent through EventBus and closes the screen. On
 * start it requests the address list and the province/city/area tree from the server, and the list
 * callback marks the row whose id matches the intent's addressid. The header form and the row
 * editors share beanProvince, beanCity and beanArea as the pending region. AreaPopupWindow
 * receives these beans, the two @Subscribe handlers replace them, and baoCun sends them. A
 * successful save or delete reloads the list and clears the pending region, and row edit clicks
 * leave at most one row flagged isBianJi.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanProvince;
import com.ralvatra.bean.BeanProvinceCity;
import com.ralvatra.bean.BeanSaveAddress;
import com.ralvatra.bean.BeanXuanZeYueJianDiZhi;
import com.ralvatra.events.AddSelectAddressSuccessEvent;
import com.ralvatra.events.EditSelectAddressSuccessEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectAddressEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.AreaPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 约见地址选择页面
 */
public class XuanZeYueJianDiZhiActivity extends BaseActivity {
    private static final String TAG = "XuanZeYueJianDiZhiActivity";

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_xin_zeng_di_zhi)
    TextView tv_xin_zeng_di_zhi;
    /**
     * Its list is replaced as a whole on each successful reload, and the add button reads it for
     * the 20-entry limit.
     */
    private XuanZeYueJianDiZhiAdapter xuanZeYueJianDiZhiAdapter;
    /**
     * Inflated in initHeadView and added as the list's header; ll_headview inside it is the add
     * form, switched between VISIBLE and GONE.
     */
    private View head;
    private LinearLayout ll_headview;
    private TextView tv_xuan_ze_cheng_shi;
    private EditText et_xiang_xi_di_zhi;
    /**
     * Read from the intent extra "addressid". On each reload, the row with an equal id gets
     * isXuanZhong, which shows the selected icon and blocks its deletion.
     */
    private String addressid;
    @InjectView(R.id.ll_layout)
    LinearLayout ll_layout;
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Starts empty and is replaced only when the region request returns resultcode 1, so a popup
     * opened before then receives the empty list.
     */
    List<BeanProvince> provinces = new ArrayList<>();
    /**
     * Pending region shared by the header form and the row editors. Editing a row copies the row's
     * values into these instances in place, while cleraAddress and both event handlers swap in new
     * objects.
     */
    private BeanProvince beanProvince = new BeanProvince();
    private BeanCity beanCity = new BeanCity();
    private BeanArea beanArea = new BeanArea();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xuan_ze_yue_jian_di_zhi;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must be set before initData's callback runs, because that callback compares each row id
        // against it.
        addressid = getIntent().getStringExtra("addressid");
        ctitle.setTitle("选择约见地址");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                finish();
            }
        });
        // The header view must exist before addHeaderView is called below.
        initHeadView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list so getItemCount and the 20-entry check work before the first
        // response arrives.
        xuanZeYueJianDiZhiAdapter = new XuanZeYueJianDiZhiAdapter(context, new ArrayList<BeanXuanZeYueJianDiZhi.ResultListBean>());
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(xuanZeYueJianDiZhiAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mHeaderAndFooterRecyclerViewAdapter.addHeaderView(head);

        tv_xin_zeng_di_zhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the loaded count: with 20 rows the form stays closed and a toast
                // is shown, with 19 rows it opens.
                if (xuanZeYueJianDiZhiAdapter.getList().size() >= 20) {
                    toast("最多可增加20个地址，您的地址个数已达上限！");
                } else {
                    // Only a closed form is cleared. Pressing the button while the form is already
                    // open keeps the typed text and the chosen region.
                    if (ll_headview.getVisibility() == View.GONE) {
                        cleraAddress();
                        hideInputMethod();
                    }
                    ll_headview.setVisibility(View.VISIBLE);

                    // Closing every row editor leaves the header form as the only open editor.
                    for (BeanXuanZeYueJianDiZhi.ResultListBean resultListBean : xuanZeYueJianDiZhiAdapter.getList()) {
                        resultListBean.isBianJi = false;
                    }

                    xuanZeYueJianDiZhiAdapter.notifyDataSetChanged();

                    // The scroll is posted 10 ms later so it runs after the data change above;
                    // position 0 is the top of the list, where the header was added.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }, 10);
                }
            }
        });

        // The two requests run side by side, and only initCityData shows the progress dialog.
        initData();
        initCityData();

        // Focus is put on the list when the screen opens, rather than on a text field.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    /**
     * 初始化HeadView
     */
    @SuppressLint("InflateParams")
    private void initHeadView() {
        // Inflated without a parent; addHeaderView places it in the list later. Its views are
        // looked up once and kept, unlike row views, which are rebound on each
        // notifyDataSetChanged.
        head = LayoutInflater.from(context).inflate(R.layout.headview_xuan_ze_di_zhi, null);
        ll_headview = (LinearLayout) head.findViewById(R.id.ll_headview);

        LinearLayout ll_xuan_ze_cheng_shi = (LinearLayout) head.findViewById(R.id.ll_xuan_ze_cheng_shi);
        tv_xuan_ze_cheng_shi = (TextView) head.findViewById(R.id.tv_xuan_ze_cheng_shi);
        et_xiang_xi_di_zhi = (EditText) head.findViewById(R.id.et_xiang_xi_di_zhi);
        TextView tv_qu_xiao = (TextView) head.findViewById(R.id.tv_qu_xiao);
        TextView tv_bao_cun = (TextView) head.findViewById(R.id.tv_bao_cun);

        ll_xuan_ze_cheng_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();

                // Moving focus to ll_layout takes it off the detail EditText before the popup
                // opens.
                ll_layout.setFocusable(true);
                ll_layout.setFocusableInTouchMode(true);
                ll_layout.requestFocus();
                // The popup receives the shared bean instances and the mode value 1; the row
                // editor passes 2.
                AreaPopupWindow areaPopupWindow = new AreaPopupWindow(context, provinces, beanProvince,
                        beanCity, beanArea, 1);
                areaPopupWindow.showAtLocation(v);
            }
        });

        tv_qu_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only hides the form. The text and region stay until the add button
                // reopens the form from GONE, which clears them.
                ll_headview.setVisibility(View.GONE);
                hideInputMethod();
            }
        });

        tv_bao_cun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-1" marks a new address, so baoCun sends no id; false means no selection event
                // is posted after the save.
                baoCun("-1", et_xiang_xi_di_zhi.getText().toString().trim(), false);
            }
        });
    }

    /**
     * Sends an empty body, and ProjectXuanZeYueJianDiZhiListCallback handles the reply. It is
     * called again after each successful save or delete to refresh the rows.
     */
    private void initData() {
        Map<String, Object> mMap = new HashMap<>();
        HttpUtils.postJson("http://api.example/api/appointment/myaddress", mMap, new ProjectXuanZeYueJianDiZhiListCallback(context), context);
    }

    private void initCityData() {
        // The dialog is dismissed on both the response and the error path of this request.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> cityMap = new HashMap<>();
        HttpUtils.postJson("http://api.example/api/commons/getProvinceCityTownList", cityMap, new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                // A response that arrives after the screen has started finishing is dropped.
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                // continueFlag comes from BaseStringCallback; when it is false the body is not
                // parsed.
                if (!continueFlag) {
                    return;
                }

                BeanProvinceCity beanProvinceCity = JSON.parseObject(response, BeanProvinceCity.class);
                // For any other resultcode, provinces keeps its current value.
                if (beanProvinceCity.resultcode == 1) {
                    provinces = beanProvinceCity.resultList;
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                super.onError(request, e, id);
                showRoundProcessDialogCancel();
            }
        }, context);
    }

    /**
     * Validates, then posts the pending region and the detail text. The addressid parameter
     * shadows the field: it is "-1" for a new address from the header, otherwise the row's id.
     * isXuanZhong is true when the edited row is the chosen address, so listeners receive its new
     * text.
     */
    private void baoCun(final String addressid, final String address, final boolean isXuanZhong) {

        // The region is checked before the text: with no province and an empty text, only the
        // region toast appears.
        if (TextUtils.isEmpty(beanProvince.name)) {
            toast("请选择城市");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            toast("请输入地址");
            return;
        }

        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> baoCunMap = new HashMap<>();
        // City and area are sent as they are; only the province name is checked above.
        baoCunMap.put("provence", beanProvince.name);
        baoCunMap.put("provence_code", beanProvince.code);
        baoCunMap.put("city", beanCity.name);
        baoCunMap.put("city_code", beanCity.code);
        baoCunMap.put("town", beanArea.name);
        baoCunMap.put("town_code", beanArea.code);
        baoCunMap.put("address", address);
        // Only edits carry an "id" key; a new address leaves it out.
        if (!addressid.equals("-1")) {
            baoCunMap.put("id", addressid);
        }

        HttpUtils.postJson("http://api.example/api/appointment/saveAddress", baoCunMap, new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }

                BeanSaveAddress beanSaveAddress = JSON.parseObject(response, BeanSaveAddress.class);
                // Success closes the header form, reloads the list and clears the region. Other
                // codes leave the form open with its input.
                if (beanSaveAddress.resultcode == 1) {
                    ll_headview.setVisibility(View.GONE);
                    hideInputMethod();
                    initData();
                    // Posted before cleraAddress replaces the beans, so the event text uses the
                    // region just saved; for example, province A, city B, area C and text D give
                    // "ABCD".
                    if (isXuanZhong)
                        EventBus.getDefault().post(new SelectAddressEvent(addressid, beanProvince.name + beanCity.name + beanArea.name + address));
                    cleraAddress();
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                super.onError(request, e, id);
                showRoundProcessDialogCancel();
            }
        }, context);
    }

    /**
     * Fills the adapter from the list response. Both the error and the response path set the
     * footer back to Normal, unless the activity is finishing.
     */
    private class ProjectXuanZeYueJianDiZhiListCallback extends BaseStringCallback {

        ProjectXuanZeYueJianDiZhiListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call request, Exception e, int id) {
            super.onError(request, e, id);
            if (isFinishing()) {
                return;
            }

            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }

            // The footer is reset before the JSON checks, so it returns to Normal even when the
            // body is rejected below.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }

            BeanXuanZeYueJianDiZhi beanXuanZeYueJianDiZhi = JSON.parseObject(response, BeanXuanZeYueJianDiZhi.class);
            if (beanXuanZeYueJianDiZhi.resultcode == 1) {
                // A null or empty result becomes a new empty list, because setData ignores null
                // and would keep the old rows.
                if (beanXuanZeYueJianDiZhi.resultList != null && beanXuanZeYueJianDiZhi.resultList.size() > 0) {
                    for (BeanXuanZeYueJianDiZhi.ResultListBean resultListBean : beanXuanZeYueJianDiZhi.resultList) {
                        // Precondition: the "addressid" extra is set, because equals is called on
                        // the field.
                        if (addressid.equals(resultListBean.id)) {
                            resultListBean.isXuanZhong = true;
                        }
                    }
                    xuanZeYueJianDiZhiAdapter.setData(beanXuanZeYueJianDiZhi.resultList);
                } else {
                    xuanZeYueJianDiZhiAdapter.setData(new ArrayList<BeanXuanZeYueJianDiZhi.ResultListBean>());
                }
            }
        }
    }

    /**
     * An inner, non-static class, so its listeners can use the activity's shared region, header
     * views, dialogs and finish.
     */
    public class XuanZeYueJianDiZhiAdapter extends RecyclerView.Adapter<XuanZeYueJianDiZhiAdapter.ViewHolder> {
        private Context context;
        private List<BeanXuanZeYueJianDiZhi.ResultListBean> list;

        XuanZeYueJianDiZhiAdapter(Context context, List<BeanXuanZeYueJianDiZhi.ResultListBean> data) {
            this.context = context;
            this.list = data;
        }

        /**
         * Keeps the given list itself rather than a copy, so later changes to that list show up
         * here. A null argument is ignored.
         */
        public void setData(List<BeanXuanZeYueJianDiZhi.ResultListBean> data) {
            if (data == null) {
                return;
            }
            this.list = data;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current list, creating one first if it is null.
         */
        public void addData(List<BeanXuanZeYueJianDiZhi.ResultListBean> data) {
            if (data == null) {
                return;
            }
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public XuanZeYueJianDiZhiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new XuanZeYueJianDiZhiAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xuan_ze_yue_jian_di_zhi, parent, false));
        }

        @SuppressLint({"RecyclerView", "SetTextI18n"})
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The listeners below capture position as it was at bind time; each
            // notifyDataSetChanged rebinds the rows and refreshes it.
            final BeanXuanZeYueJianDiZhi.ResultListBean resultListBean = list.get(position);

            if (resultListBean.isXuanZhong) {
                holder.iv_dui_hao.setImageResource(R.mipmap.address_select_s);
            } else {
                holder.iv_dui_hao.setImageResource(R.mipmap.address_select_u);
            }

            // Region and detail are joined with no separator, in the same format that
            // SelectAddressEvent carries.
            holder.tv_di_zhi.setText(resultListBean.provence + resultListBean.city + resultListBean.town + resultListBean.address);

            holder.tv_bian_ji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_headview.setVisibility(View.GONE);

                    // Toggle. On the open row, edit closes all rows and clears the region. On
                    // another row, with rows 0 to 2 and position 1, the flags become false, true,
                    // false, and the row's region is copied into the shared beans.
                    if (resultListBean.isBianJi) {
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).isBianJi = false;
                        }
                        cleraAddress();
                    } else {
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).isBianJi = j == position;
                        }
                        // Copied into the existing instances, not new ones, so the popup and this
                        // row's label read the row's saved region until a new pick replaces them.
                        beanProvince.name = resultListBean.provence;
                        beanProvince.code = resultListBean.provence_code;
                        beanCity.name = resultListBean.city;
                        beanCity.code = resultListBean.city_code;
                        beanArea.name = resultListBean.town;
                        beanArea.code = resultListBean.town_code;
                    }

                    notifyDataSetChanged();
                }
            });

            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends this row's id and joined text, then closes the screen without saving
                    // any edit in progress.
                    EventBus.getDefault().post(new SelectAddressEvent(resultListBean.id, resultListBean.provence + resultListBean.city + resultListBean.town + resultListBean.address));
                    finish();
                }
            });

            if (resultListBean.isBianJi) {
                holder.ll_xin_zeng_di_zhi.setVisibility(View.VISIBLE);
                holder.tv_bian_ji.setText("取消");
                // An editing row shows the shared region, which edit mode filled from the row. The
                // row's own region is used when the shared province name is empty.
                if (TextUtils.isEmpty(beanProvince.name)) {
                    holder.tv_xuan_ze_cheng_shi.setText(resultListBean.provence + resultListBean.city + resultListBean.town);
                } else {
                    holder.tv_xuan_ze_cheng_shi.setText(beanProvince.name + beanCity.name + beanArea.name);
                }
            } else {
                holder.ll_xin_zeng_di_zhi.setVisibility(View.GONE);
                holder.tv_bian_ji.setText("编辑");
                holder.tv_xuan_ze_cheng_shi.setText(resultListBean.provence + resultListBean.city + resultListBean.town);
            }

            // Each bind rewrites the detail field from the stored address, so text typed in a row
            // lasts only until the next rebind.
            holder.et_xiang_xi_di_zhi.setText(resultListBean.address);

            holder.ll_xuan_ze_cheng_shi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputMethod();

                    ll_layout.setFocusable(true);
                    ll_layout.setFocusableInTouchMode(true);
                    ll_layout.requestFocus();
                    // Same popup as the header form, but with the activity as context and the mode
                    // value 2.
                    AreaPopupWindow areaPopupWindow = new AreaPopupWindow(XuanZeYueJianDiZhiActivity.this,
                            provinces, beanProvince, beanCity, beanArea, 2);
                    areaPopupWindow.showAtLocation(v);
                }
            });

            holder.tv_shan_chu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen address cannot be deleted; for any other row, a confirmation
                    // dialog calls shanchu with this row's id.
                    if (resultListBean.isXuanZhong) {
                        toast("当前选中的地址不能删除");
                    } else {
                        // Kept in a field so both button listeners can dismiss it.
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("确定要删除约见地址吗？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View btn) {
                                        tipsDialog.dismiss();
                                        shanchu(resultListBean.id);
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .create();
                        tipsDialog.show();
                    }
                }
            });

            holder.tv_bao_cun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves with this row's id and trimmed text; passing isXuanZhong lets a change
                    // to the chosen address reach listeners.
                    baoCun(resultListBean.id, holder.et_xiang_xi_di_zhi.getText().toString().trim(), resultListBean.isXuanZhong);
                }
            });
        }

        /**
         * 删除
         */
        private void shanchu(String addressid) {
            // Posts the id. On resultcode 1 it closes the header form, clears the region and
            // reloads; -12 gets its own toast, and other codes change nothing.
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
            Map<String, Object> shanchuMap = new HashMap<>();
            shanchuMap.put("id", addressid);

            HttpUtils.postJson("http://api.example/api/appointment/deleteAddress", shanchuMap, new BaseStringCallback(context) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    showRoundProcessDialogCancel();
                    if (isFinishing()) {
                        return;
                    }
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return;
                    }
                    if (!continueFlag) {
                        return;
                    }

                    BeanSaveAddress beanSaveAddress = JSON.parseObject(response, BeanSaveAddress.class);
                    if (beanSaveAddress.resultcode == 1) {
                        ll_headview.setVisibility(View.GONE);
                        cleraAddress();
                        initData();
                    } else if (beanSaveAddress.resultcode == -12) {
                        toast("地址正在使用中，不能删除");
                    }
                }

                @Override
                public void onError(Call request, Exception e, int id) {
                    super.onError(request, e, id);
                    showRoundProcessDialogCancel();
                }
            }, context);
        }

        /**
         * Read by the add button for the 20-entry limit and to close all row editors.
         */
        public List<BeanXuanZeYueJianDiZhi.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.iv_dui_hao)
            ImageView iv_dui_hao;
            @InjectView(R.id.tv_di_zhi)
            TextView tv_di_zhi;
            @InjectView(R.id.tv_bian_ji)
            TextView tv_bian_ji;
            @InjectView(R.id.ll_xin_zeng_di_zhi)
            LinearLayout ll_xin_zeng_di_zhi;
            @InjectView(R.id.ll_xuan_ze_cheng_shi)
            LinearLayout ll_xuan_ze_cheng_shi;
            @InjectView(R.id.tv_xuan_ze_cheng_shi)
            TextView tv_xuan_ze_cheng_shi;
            @InjectView(R.id.ll_xiang_xi_di_zhi)
            LinearLayout ll_xiang_xi_di_zhi;
            @InjectView(R.id.et_xiang_xi_di_zhi)
            EditText et_xiang_xi_di_zhi;
            @InjectView(R.id.tv_shan_chu)
            TextView tv_shan_chu;
            @InjectView(R.id.tv_bao_cun)
            TextView tv_bao_cun;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }
    }

    /**
     * 注册订阅者
     */
    @Override
    protected boolean isBindEventBusHere() {
        // The two @Subscribe handlers below depend on this returning true.
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Replaces the shared region with the event's beans and shows it in the header label; an empty
     * province name blanks the label.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void ProjectFinancingSuccess(AddSelectAddressSuccessEvent event) {
        beanProvince = event.beanProvince;
        beanCity = event.beanCity;
        beanArea = event.beanArea;
        if (TextUtils.isEmpty(beanProvince.name)) {
            tv_xuan_ze_cheng_shi.setText("");
        } else {
            tv_xuan_ze_cheng_shi.setText(beanProvince.name + beanCity.name + beanArea.name);
        }
    }

    /**
     * Replaces the shared region and rebinds the rows, so the row in edit mode shows the new
     * region through onBindViewHolder.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void ProjectFinancingSuccess(EditSelectAddressSuccessEvent event) {
        beanProvince = event.beanProvince;
        beanCity = event.beanCity;
        beanArea = event.beanArea;
        xuanZeYueJianDiZhiAdapter.notifyDataSetChanged();
    }

    /**
     * 清除当前选择 省 市 县
     */
    @SuppressLint("SetTextI18n")
    public void cleraAddress() {
        // New bean objects drop any reference to the previous region, and the header's text field
        // and label are then reset.
        beanProvince = new BeanProvince();
        beanCity = new BeanCity();
        beanArea = new BeanArea();

        et_xiang_xi_di_zhi.setText("");
        if (TextUtils.isEmpty(beanProvince.name)) {
            tv_xuan_ze_cheng_shi.setText("");
        } else {
            tv_xuan_ze_cheng_shi.setText(beanProvince.name + beanCity.name + beanArea.name);
        }
    }

    /**
     * Network changes are not handled; data loads only at start and after a save or delete.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 如果你需要修改掉Activity的退出动画，这里通过返回值定义你的效果
     *
     * @return the transition mode
     */
    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    /**
     * The "addressid" extra is read in initViewsAndEvents through getIntent, so nothing is taken
     * from the bundle here.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Is apply status bar translucency boolean.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }
}
