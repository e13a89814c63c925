/*
 * Lists recommended projects in a RecyclerView, one item_project_recommend row per
 * BeanRecommend.ResultListBean. Each bind fills the project name, creation time, employee name and
 * mobile, blanking any empty field. It then turns the status string into a display text and a
 * status icon through an intermediate code. setData replaces the held list and addData appends to
 * it, each followed by a full redraw.
 */
package com.ralvatra.adapter;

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

import com.ralvatra.R;
import com.ralvatra.bean.BeanRecommend;
import com.ralvatra.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendProjectAdapter extends RecyclerView.Adapter<RecommendProjectAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so addData grows the caller's own list; null counts as no rows.
     */
    private List<BeanRecommend.ResultListBean> list;

    public RecommendProjectAdapter(Context c, List<BeanRecommend.ResultListBean> list) {
        context = c;
        this.list = list;
    }

    /**
     * Ignores null, so passing null keeps the current rows.
     */
    public void setData(List<BeanRecommend.ResultListBean> data) {
        if (data == null) return;
        this.list = data;
        notifyDataSetChanged();
    }

    public void addData(List<BeanRecommend.ResultListBean> data) {
        if (data==null) return;
        if (list==null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_project_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BeanRecommend.ResultListBean departmentBean = list.get(position);

        // Each field writes an empty string when blank instead of skipping it, so a recycled row
        // never keeps the previous project's text.
        if(!TextUtils.isEmpty(departmentBean.projectname)){
            holder.tv_projectname.setText(departmentBean.projectname);
        }else{
            holder.tv_projectname.setText("");
        }


        if(!TextUtils.isEmpty(departmentBean.createtime)){
            // createtime is parsed as a long, so a non-numeric value throws NumberFormatException
            // here. The string from the first TimeUtils call is then passed to formatDisplayTime
            // with the pattern yyyy-MM-dd HH:mm.
            String date = TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(departmentBean.createtime));
            String s = TimeUtils.formatDisplayTime(date, "yyyy-MM-dd HH:mm");
            holder.tv_createtime.setText(s);
        }else{
            holder.tv_createtime.setText("");
        }


        if(!TextUtils.isEmpty(departmentBean.empname)){
            holder.tv_empname.setText(departmentBean.empname);
        }else{
            holder.tv_empname.setText("");
        }


        if(!TextUtils.isEmpty(departmentBean.mobile)){
            holder.tv_mobile.setText(departmentBean.mobile);
        }else{
            holder.tv_mobile.setText("");
        }

        if (!TextUtils.isEmpty(departmentBean.status)){
            holder.iv_status.setVisibility(View.VISIBLE);
            // The raw status is shown first. Codes 6 to 9 keep this text and only change the icon,
            // while the other cases overwrite it.
            holder.tv_status.setText(departmentBean.status);
            // Stays -1 when the status matches no case, which sends the second switch to its
            // default branch.
            int code = -1;
            // Maps the status, which is either a numeric code or a readable label, to a display
            // code. For example, 422 becomes 2 and shows 审核未通过 with the red icon, while the label
            // 审核中 becomes 6 and keeps its text with the in-audit icon.
            switch (departmentBean.status) {
                case "100":
                     code = 0;
                    break;
                case "200":
                     code = 1;
                    break;
                case "300":
                     code =3;
                    break;
                case "422":
                     code = 2;
                    break;
                case "510":
                   code = 4 ;
                    break;
                case "511":
                   code = 5 ;
                    break;
                case "审核未通过":
                    code =7;
                    break;
                case "审核中":
                    code =6;
                    break;
                case "已发布":
                    code =8;
                    break;
                case "已下线":
                    code =9;
                    break;
                default:

                    break;
            }
            switch (code) {
                case 0:
                    holder.tv_status.setText("待提交");
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_inaudit);
                    break;
                case 1:
                    holder.tv_status.setText("审核中");
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_inaudit);
                    break;
                case 2:
                    holder.tv_status.setText("审核未通过");
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_oval_red);
                    break;
                case 3:
                    holder.tv_status.setText("审核通过");
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_oval_green2);
                    break;
                case 4:
                    holder.tv_status.setText("已发布");
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_already_released);
                    break;
                case 5:
                    holder.tv_status.setText("已下线");
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_off_the_assembly);
                    break;
                case 6:
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_inaudit);
                    break;
                case 7:
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_oval_red);
                    break;
                case 8:
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_already_released);
                    break;
                case 9:
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_off_the_assembly);
                    break;

                default:
                    // An unmatched status such as 999 shows 未知状态999 with the notpass icon.
                    holder.tv_status.setText("未知状态"+departmentBean.status);
                    holder.iv_status.setBackgroundResource(R.mipmap.icon_notpass);
                    break;


            }
        }else{
            // Hides the icon and blanks the text so a recycled row shows no old status.
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_status.setText("");
        }
    }


    public List<BeanRecommend.ResultListBean> getList() {
        return list;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not asked for any position.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_projectname)
        TextView tv_projectname;
        @InjectView(R.id.tv_createtime)
        TextView tv_createtime;
        @InjectView(R.id.tv_empname)
        TextView tv_empname;
        @InjectView(R.id.tv_mobile)
        TextView tv_mobile;
        @InjectView(R.id.iv_status)
        ImageView iv_status;
        @InjectView(R.id.tv_status)
        TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once per holder, so each bind only sets
            // their contents.
            ButterKnife.inject(this, itemView);

        }
    }
}
