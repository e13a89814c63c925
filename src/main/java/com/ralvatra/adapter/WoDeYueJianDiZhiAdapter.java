/*
 * Shows one row per appointment, taken from a list of BeanWoDeYueJian.ResultListBean. The row's
 * title, status label, time, address or remark and feedback button follow the bean's role, state,
 * type and feedbackstatus fields. An expandable record section keeps its open state in the bean's
 * isOpen field. Opening that section posts the bean id to a server and stores the returned records
 * on the bean. A full refresh then rebinds, and the nested XiuGaiJiLuAdapter shows the records.
 * mContext must be a BaseActivity, because the click path casts it to show and close a progress
 * dialog.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.mine.YueJianFanKuiActivity;
import com.ralvatra.activity.mine.YueJianFanKuiYiTiJiaoActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanWoDeYueJian;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WoDeYueJianDiZhiAdapter extends RecyclerView.Adapter<WoDeYueJianDiZhiAdapter.ViewHolder> {
    /**
     * Held by reference: addData appends into whatever list was passed to the constructor or to
     * setData.
     */
    private List<BeanWoDeYueJian.ResultListBean> list;
    private Context mContext;

    public WoDeYueJianDiZhiAdapter(Context context, List<BeanWoDeYueJian.ResultListBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * A null result is ignored and keeps the old rows; otherwise the list reference is swapped and
     * every row is rebound.
     */
    public void setData(List<BeanWoDeYueJian.ResultListBean> result) {
        if (result == null) {
            return;
        }

        list = result;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list object, creating an empty one first if it is null; a null result
     * is ignored.
     */
    public void addData(List<BeanWoDeYueJian.ResultListBean> result) {
        if (result == null) {
            return;
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        list.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * The view type is the bean's state. onCreateViewHolder ignores it and inflates the same
     * layout, so the only effect is that holders are reused only between rows with the same state.
     */
    @Override
    public int getItemViewType(int position) {
        return getList().get(position).state;//根据state确定viewtype
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wo_de_yue_jian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.rv_ji_lu.setFocusableInTouchMode(false);
        viewHolder.rv_ji_lu.requestFocus();

        final BeanWoDeYueJian.ResultListBean resultListBean = list.get(position);
        // Role 100 uses the bean name as the title and hides the project row. Other roles build a
        // title from the other party's details. For example, an empty nickname, position "CEO" and
        // corname "X" give "CEO | X 约见您", and the name moves to the project row.
        if (SharedPreferencesUtils.getRole(mContext) == 100) {//用户角色
            viewHolder.ll_cyz_xmmc.setVisibility(View.GONE);
            viewHolder.tv_ming_cheng.setText(resultListBean.name);
        } else {
            viewHolder.tv_ming_cheng.setText((TextUtils.isEmpty(resultListBean.investfirmnickname) ? "" : resultListBean.investfirmnickname + " | ") + resultListBean.position + " | " + resultListBean.corname + " 约见您");
            viewHolder.ll_cyz_xmmc.setVisibility(View.VISIBLE);
            viewHolder.tv_cyz_xmmc.setText(resultListBean.name);
        }

        // Maps state to a status label: 100, 200, 250, 300 and 400 each get their own text, and
        // 500 shares the 300 label. Any other state hides the label.
        if (resultListBean.state == 100) {
            viewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
            viewHolder.tv_zhuang_tai.setText("待确认");
        } else if (resultListBean.state == 200) {
            viewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
            viewHolder.tv_zhuang_tai.setText("已确认");
        } else if (resultListBean.state == 300) {
            viewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
            viewHolder.tv_zhuang_tai.setText("已完成");
        } else if (resultListBean.state == 400) {
            viewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
            viewHolder.tv_zhuang_tai.setText("已取消");
        } else if (resultListBean.state == 250) {
            viewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
            viewHolder.tv_zhuang_tai.setText("未开始");
        } else if (resultListBean.state == 500) {
            viewHolder.tv_zhuang_tai.setVisibility(View.VISIBLE);
            viewHolder.tv_zhuang_tai.setText("已完成");
        } else {
            viewHolder.tv_zhuang_tai.setVisibility(View.GONE);
        }

        viewHolder.tv_shi_jian.setText(resultListBean.date + "  " + resultListBean.week + "  " + resultListBean.time);
        // type is compared as the string "100". A match shows the address row and hides the
        // remark. Otherwise the address text goes into the remark view, which is hidden when that
        // text is empty.
        if ("100".equals(resultListBean.type)) {
            viewHolder.ll_di_zhi.setVisibility(View.VISIBLE);
            viewHolder.tv_bei_zhu.setVisibility(View.GONE);
            viewHolder.tv_di_zhi.setText(resultListBean.address);
        } else {
            viewHolder.ll_di_zhi.setVisibility(View.GONE);
            if (TextUtils.isEmpty(resultListBean.address)) {
                viewHolder.tv_bei_zhu.setVisibility(View.GONE);
                viewHolder.tv_bei_zhu.setText(resultListBean.address);
            } else {
                viewHolder.tv_bei_zhu.setVisibility(View.VISIBLE);
                viewHolder.tv_bei_zhu.setText(resultListBean.address);
            }
        }

        // The record toggle row appears only when isedit is 1; for other values it is hidden, but
        // its click listener is still set below.
        if (resultListBean.isedit == 1) {
            viewHolder.ll_ji_lu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_ji_lu.setVisibility(View.GONE);
        }
        // Because isOpen lives on the bean in the adapter's list, the open state survives
        // recycling and rebinds. Opening sets isOpen to 1 before the request, so the section opens
        // at once even if the request then fails. Closing only sets isOpen to 0 and rebinds.
        viewHolder.ll_ji_lu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultListBean.isOpen == 0) {
                    resultListBean.isOpen = 1;

                    Map<String, String> map = new HashMap<>();
                    map.put("id", "" + resultListBean.id);

                    ((BaseActivity) mContext).showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                    // Sends the bean id as the only parameter; the reply is parsed below.
                    HttpUtils.postJson("http://appointments.example/api/appointment/updaterecord", map, new BaseStringCallback(mContext) {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // On failure, only the dialog is closed; isOpen stays 1 and the
                            // records stay as they were.
                            super.onError(call, e, i);
                            ((BaseActivity) mContext).showRoundProcessDialogCancel();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            super.onResponse(response, i);
                            // The progress dialog is closed first, so the early returns below
                            // leave no dialog on screen.
                            ((BaseActivity) mContext).showRoundProcessDialogCancel();
                            // A response that isn't normal JSON returns here.
                            if (!CommonUtils.isNormalJsonString(response)) {
                                return;
                            }

                            // Stops when the inherited continueFlag is false, so no records are
                            // stored.
                            if (!continueFlag) {
                                return;
                            }

                            // The whole response is parsed as a ResultListBean, and only its
                            // resultList is copied onto this row's bean.
                            BeanWoDeYueJian.ResultListBean bean = JSON.parseObject(response, BeanWoDeYueJian.ResultListBean.class);
                            resultListBean.resultList = bean.resultList;

                            // A full refresh rebinds this row, which hands the new records to a
                            // fresh nested adapter.
                            notifyDataSetChanged();
                        }
                    }, mContext);
                } else {
                    resultListBean.isOpen = 0;
                    notifyDataSetChanged();
                }
            }
        });
        // The arrow image and the record list's visibility both follow isOpen, so they always
        // match.
        if (resultListBean.isOpen == 1) {
            viewHolder.iv_ji_lu.setImageResource(R.mipmap.xiugai_low2);
            viewHolder.rv_ji_lu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_ji_lu.setImageResource(R.mipmap.xiugai_more2);
            viewHolder.rv_ji_lu.setVisibility(View.GONE);
        }
        // A new layout manager and nested adapter are created on every bind. Records are handed
        // over only when resultList is non-null and non-empty; otherwise the nested list stays
        // empty.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        viewHolder.rv_ji_lu.setLayoutManager(manager);
        viewHolder.rv_ji_lu.setHasFixedSize(true);
        XiuGaiJiLuAdapter adapter = new XiuGaiJiLuAdapter(mContext, new ArrayList<BeanWoDeYueJian.ResultListBean.ResultListBean2>());
        viewHolder.rv_ji_lu.setAdapter(adapter);
        if (resultListBean.resultList != null && resultListBean.resultList.size() > 0) {
            adapter.setData(resultListBean.resultList);
        }

        // Status 1 opens YueJianFanKuiYiTiJiaoActivity and status 2 opens YueJianFanKuiActivity.
        // Both send projectzj and the id as a string, and both log the same analytics event. Any
        // other status hides the button and its companion view.
        if (resultListBean.feedbackstatus == 1) {//1:查看已提交的反馈；2.去填写反馈
            viewHolder.tv_fan_kui.setVisibility(View.VISIBLE);
            viewHolder.v_fan_kui.setVisibility(View.VISIBLE);
            viewHolder.tv_fan_kui.setBackgroundResource(R.mipmap.icon_yuejian_yifankui);
            viewHolder.tv_fan_kui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "wd_wdyj_03_2");
                    Intent intent = new Intent(mContext, YueJianFanKuiYiTiJiaoActivity.class);
                    intent.putExtra("projectzj", resultListBean.projectzj);
                    intent.putExtra("id", "" + resultListBean.id);
                    mContext.startActivity(intent);
                }
            });
        } else if (resultListBean.feedbackstatus == 2) {
            viewHolder.tv_fan_kui.setVisibility(View.VISIBLE);
            viewHolder.v_fan_kui.setVisibility(View.VISIBLE);
            viewHolder.tv_fan_kui.setBackgroundResource(R.mipmap.icon_yuejian_qufankui);
            viewHolder.tv_fan_kui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "wd_wdyj_03_2");
                    Intent intent = new Intent(mContext, YueJianFanKuiActivity.class);
                    intent.putExtra("projectzj", resultListBean.projectzj);
                    intent.putExtra("id", "" + resultListBean.id);
                    mContext.startActivity(intent);
                }
            });
        } else {
            viewHolder.tv_fan_kui.setVisibility(View.GONE);
            viewHolder.v_fan_kui.setVisibility(View.GONE);
        }
    }

    public List<BeanWoDeYueJian.ResultListBean> getList() {
        return list;
    }

    /**
     * Calls size() on list, so list must be non-null by the time the RecyclerView asks for a
     * count.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by WoDeYueJianDiZhiAdapter$ViewHolder$$ViewInjector when the
     * constructor calls ButterKnife.inject.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_ming_cheng)
        TextView tv_ming_cheng;
        @InjectView(R.id.tv_zhuang_tai)
        TextView tv_zhuang_tai;
        @InjectView(R.id.tv_shi_jian)
        TextView tv_shi_jian;
        @InjectView(R.id.ll_di_zhi)
        LinearLayout ll_di_zhi;
        @InjectView(R.id.tv_di_zhi)
        TextView tv_di_zhi;
        @InjectView(R.id.tv_bei_zhu)
        TextView tv_bei_zhu;
        @InjectView(R.id.ll_cyz_xmmc)
        LinearLayout ll_cyz_xmmc;
        @InjectView(R.id.tv_cyz_xmmc)
        TextView tv_cyz_xmmc;
        @InjectView(R.id.ll_ji_lu)
        LinearLayout ll_ji_lu;
        @InjectView(R.id.tv_ji_lu)
        TextView tv_ji_lu;
        @InjectView(R.id.iv_ji_lu)
        ImageView iv_ji_lu;
        @InjectView(R.id.rv_ji_lu)
        RecyclerView rv_ji_lu;
        @InjectView(R.id.tv_fan_kui)
        TextView tv_fan_kui;
        @InjectView(R.id.v_fan_kui)
        View v_fan_kui;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
