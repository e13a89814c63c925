/*
 * Shows a list of projects in a RecyclerView, one item_project_manager row per BeanProject, with
 * status badges, logo, name, round, funding and address, and lets some users delete a project by
 * long press. The list is held by reference and is replaced or extended through setData and
 * addData, and each of these refreshes the whole view. Rows are only filled in once an
 * OnItemClickLitener has been set, so setOnItemClickLitener must come before binding. A confirmed
 * delete goes out as an HTTP post, and DeleteCallbak posts a RefershProjectEvent on success
 * without changing the list, so reloading is left to whatever handles that event.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectEvaluate;
import com.ralvatra.events.RefershProjectEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ProjectManagerRecyclerAdapter extends RecyclerView.Adapter<ProjectManagerRecyclerAdapter.ViewHolder> {
    /**
     * Shared by reference with whoever passed it in: addData appends to this same object and
     * getList hands it back out.
     */
    private List<BeanProject> list;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Used to inflate rows, build the dialogs, read the role from SharedPreferencesUtils and
     * construct the HTTP callback.
     */
    private Context context;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ProjectManagerRecyclerAdapter(Context context, List<BeanProject> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * A null list is ignored and the current list is kept; otherwise the reference is swapped and
     * every row is rebound.
     */
    public void setData(List<BeanProject> list) {
        if (list == null)
            return;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, creating an empty one first if none is held; null input is
     * ignored. Because the held list may be the caller's own object, the caller sees the new items
     * too.
     */
    public void addData(List<BeanProject> list) {
        if (list == null)
            return;
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to
        // parent, while parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_project_manager, parent, false));
    }

    /**
     * Branches set views both visible and gone, and text both filled and empty, because holders
     * are recycled and would otherwise keep the previous project's state.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // All binding sits inside this check, so when no listener is set, rows keep whatever the
        // layout or a previous bind left in them.
        if (mOnItemClickLitener != null) {
            final BeanProject myProject = list.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so it reflects moves that happen after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            // Only role 200 may delete projects that are pending, rejected or offline
            if ((myProject.fstatus == 100 || myProject.fstatus == 422 || myProject.fstatus == 511) && SharedPreferencesUtils.getRole(context) == 200) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press first opens a small dialog whose tv_shan_chu view leads to
                        // a second confirm dialog; only the positive button there calls shanchu.
                        final Dialog dia = new Dialog(ProjectManagerRecyclerAdapter.this.context, R.style.commonDialog);
                        dia.setContentView(R.layout.dialog_shan_chu);
                        TextView tv_shan_chu = (TextView) dia.findViewById(R.id.tv_shan_chu);
                        tv_shan_chu.setOnClickListener(new View.OnClickListener() {
                            // Held in a field so the button handlers, built in the same
                            // expression, can dismiss the dialog that create() returns afterwards.
                            private UniversalTipsDialogNew tipsDialog;
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                                tipsDialog = new UniversalTipsDialogNew.Builder(ProjectManagerRecyclerAdapter.this
                                        .context).setCanceledOnTouchOutside(true).setTitle("确定删除该项目吗？删除后不可恢复").setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Deletes by the projectlibzj of the project captured when
                                        // this row was bound.
                                        shanchu(myProject.projectlibzj);
                                        tipsDialog.dismiss();
                                    }
                                }).setNegativeButton("考虑一下", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                                tipsDialog.show();
                            }
                        });
                        dia.show();
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            } else {
                // A listener that returns false replaces any delete handler left on a recycled
                // holder, so ineligible projects never get the delete dialog.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
            }
            // Reset to visible first because the default case hides it and the holder may be
            // reused.
            holder.pro_status.setVisibility(View.VISIBLE);
            // Each known status picks a badge for pro_status and a picture for iv_status, and the
            // picture differs for role 300. iv_application shows only for status 510, and for
            // status 300 when the role is not 300. Status 250 uses the same picture for all roles,
            // and unknown statuses hide the badge.
            switch (myProject.fstatus) {
                case 100://待提交
                    holder.pro_status.setImageResource(R.mipmap.label_daiti);
                    holder.iv_application.setVisibility(View.GONE);
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        holder.iv_status.setImageResource(R.mipmap.image_downline);
                    } else {
                        holder.iv_status.setImageResource(R.mipmap.image_downline2);
                    }
                    break;
                case 200://审核中
                    holder.pro_status.setImageResource(R.mipmap.label_check);
                    holder.iv_application.setVisibility(View.GONE);
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        holder.iv_status.setImageResource(R.mipmap.image_audit);
                    } else {
                        holder.iv_status.setImageResource(R.mipmap.image_audit2);
                    }
                    break;
                case 300://审核通过
                    holder.pro_status.setImageResource(R.mipmap.label_pass);
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        holder.iv_application.setVisibility(View.GONE);
                        holder.iv_status.setImageResource(R.mipmap.image_adopt);
                    } else {
                        holder.iv_application.setVisibility(View.VISIBLE);
                        holder.iv_status.setImageResource(R.mipmap.image_adopt2);
                    }
                    break;
                case 422://审核未通过
                    holder.pro_status.setImageResource(R.mipmap.label_fail);
                    holder.iv_application.setVisibility(View.GONE);
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        holder.iv_status.setImageResource(R.mipmap.image_not_through);
                    } else {
                        holder.iv_status.setImageResource(R.mipmap.image_not_through2);
                    }
                    break;
                case 510://在线
                    holder.pro_status.setImageResource(R.mipmap.label_putout);
                    holder.iv_application.setVisibility(View.VISIBLE);
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        holder.iv_status.setImageResource(R.mipmap.image_release);
                    } else {
                        holder.iv_status.setImageResource(R.mipmap.image_release2);
                    }
                    break;
                case 511://下线
                    holder.pro_status.setImageResource(R.mipmap.label_downline);
                    holder.iv_application.setVisibility(View.GONE);
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        holder.iv_status.setImageResource(R.mipmap.image_downline);
                    } else {
                        holder.iv_status.setImageResource(R.mipmap.image_downline2);
                    }
                    break;
                case 250://待补充
                    holder.pro_status.setImageResource(R.mipmap.label_daibuchong);
                    holder.iv_application.setVisibility(View.GONE);
                    holder.iv_status.setImageResource(R.mipmap.image_daibuchong2);
                    break;
                default:
                    holder.pro_status.setVisibility(View.GONE);
                    holder.iv_application.setVisibility(View.GONE);
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        holder.iv_status.setImageResource(R.mipmap.image_downline);
                    } else {
                        holder.iv_status.setImageResource(R.mipmap.image_downline2);
                    }
                    break;
            }
            FrescoImageLoader.getInstance().dispaly(myProject.logo, holder.pro_logo);
            // A null or empty name clears the text instead of leaving the recycled one.
            if (!TextUtils.isEmpty(myProject.name)) {
                holder.pro_name.setText(myProject.name);
            } else {
                holder.pro_name.setText("");
            }
            if (!TextUtils.isEmpty(myProject.turn)) {
                holder.tv_turn.setVisibility(View.VISIBLE);
                // v_turn shows only when a funding amount is present: raisefunds that is null,
                // empty or "0" hides it. For example, a turn with raisefunds "0" shows the round
                // text without v_turn.
                if (TextUtils.isEmpty(myProject.raisefunds) || "0".equals(myProject.raisefunds)) {
                    holder.v_turn.setVisibility(View.GONE);
                } else {
                    holder.v_turn.setVisibility(View.VISIBLE);
                }
                holder.tv_turn.setText(myProject.turn);
            } else {
                holder.tv_turn.setVisibility(View.GONE);
                holder.v_turn.setVisibility(View.GONE);
                holder.tv_turn.setText("");
            }
            // A raisefundstatus of 1 takes precedence over any amount and shows the fixed 暂不透露
            // text.
            if (myProject.raisefundstatus == 1) {//暂不透露
                holder.tv_fund.setVisibility(View.VISIBLE);
                holder.v_fund.setVisibility(View.VISIBLE);
                holder.tv_fund.setText("暂不透露");
            } else if (!TextUtils.isEmpty(myProject.raisefunds) && !"0".equals(myProject.raisefunds)) {
                holder.tv_fund.setVisibility(View.VISIBLE);
                holder.v_fund.setVisibility(View.VISIBLE);
                // The amount is built as currencytype, then raisefunds, then 万; raisefunds "500"
                // gives currencytype followed by 500万.
                holder.tv_fund.setText(myProject.currencytype + myProject.raisefunds + "万");
            } else {
                holder.tv_fund.setVisibility(View.GONE);
                holder.v_fund.setVisibility(View.GONE);
                holder.tv_fund.setText("");
            }
            if (!TextUtils.isEmpty(myProject.address)) {
                holder.tv_address.setText(myProject.address);
            } else {
                holder.v_fund.setVisibility(View.GONE);
                holder.tv_address.setText("");
            }
            // The image for iv_application is set on every bound row according to role, whether or
            // not the view is visible.
            if (SharedPreferencesUtils.getRole(context) == 300) {
                holder.iv_application.setImageResource(R.mipmap.label_ling);
            } else {
                holder.iv_application.setImageResource(R.mipmap.label_tou);
            }
        }
    }

    /**
     * Posts the key projectzj with the given id as JSON to the delete endpoint, and DeleteCallbak
     * handles the result asynchronously.
     */
    private void shanchu(String projectzj) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", projectzj);
        HttpUtils.postJson("http://projects.example/api/projectlib/delete", map, new DeleteCallbak(context), context);
    }

    /**
     * The fields are package-private so the ViewInjector class in this package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.pro_logo)
        SimpleDraweeView pro_logo;
        @InjectView(R.id.iv_red_dot)
        ImageView iv_red_dot;
        @InjectView(R.id.pro_name)
        TextView pro_name;
        @InjectView(R.id.pro_status)
        ImageView pro_status;
        @InjectView(R.id.tv_turn)
        TextView tv_turn;
        @InjectView(R.id.v_turn)
        View v_turn;
        @InjectView(R.id.tv_fund)
        TextView tv_fund;
        @InjectView(R.id.v_fund)
        View v_fund;
        @InjectView(R.id.tv_address)
        TextView tv_address;
        @InjectView(R.id.iv_application)
        ImageView iv_application;
        @InjectView(R.id.iv_status)
        ImageView iv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @InjectView field from itemView, so a layout missing one of the ids
            // makes this throw.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the row view and the holder's layout position taken at click time.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private class DeleteCallbak extends BaseStringCallback {
        DeleteCallbak(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        /**
         * super.onResponse runs first. The response is then dropped if CommonUtils does not accept
         * it as JSON, or if the inherited continueFlag is false.
         */
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if (!continueFlag)
                return;
            BeanProjectEvaluate beanShanChu = JSON.parseObject(response,
                    BeanProjectEvaluate.class);
            // Only resultcode 1 acts; any other code falls through with nothing done here.
            int code = beanShanChu.resultcode;
            switch (code) {
                case 1:// 返回成功
                    // Announces the change instead of removing the row, so the list shown stays as
                    // it is until something handling RefershProjectEvent reloads it.
                    EventBus.getDefault().post(new RefershProjectEvent());
                    break;
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it by the caller do not trigger
     * notifyDataSetChanged.
     */
    public List<BeanProject> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Size of the held list, which addData grows in place.
        return list.size();
    }
}
