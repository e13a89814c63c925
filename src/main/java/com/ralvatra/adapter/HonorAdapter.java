/*
 * Shows a list of tasks, each with a title, content text and a go view whose background marks the
 * task as done or not. onBindViewHolder fills the row. For unfinished tasks only, it also installs
 * a click handler that picks its action by matching the task title against fixed strings: it
 * either opens a screen, or posts GoToOneTabEvent and finishes the hosting Activity. The bitmap
 * and username given at construction are used only as extras for HaoYouQuanActivity. setData and
 * addData replace or extend the shared task list and redraw every row.
 */
package com.ralvatra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.activity.auth.NewInvestPreferActivity;
import com.ralvatra.activity.mine.HaoYouQuanActivity;
import com.ralvatra.activity.mine.PersonalInfoActivityV300;
import com.ralvatra.activity.project.RecommendProjectActivity;
import com.ralvatra.bean.BeanHonor;
import com.ralvatra.events.reddot.GoToOneTabEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HonorAdapter extends RecyclerView.Adapter<HonorAdapter.ViewHolder> {

    private Context context;
    private List<BeanHonor.TaskListBean> taskList;
    private String username;
    private Bitmap bitmap;
    public HonorAdapter(Context context ,List<BeanHonor.TaskListBean> taskList , Bitmap bitmap,String username){
        this.context = context;
        this.taskList = taskList;
        this.bitmap = bitmap;
        this.username = username;
    }
    /**
     * Null is ignored; otherwise the list reference is stored directly and every row is redrawn.
     */
    public void setData(List<BeanHonor.TaskListBean> list) {
        if (list == null) return;
        this.taskList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list object, first creating an empty ArrayList if none is held, then
     * redraws all rows.
     */
    public void addData(List<BeanHonor.TaskListBean> list) {
        if (list == null) return;
        if (null == this.taskList)
            this.taskList = new ArrayList<>();
        this.taskList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_honor ,parent ,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click handler created below can still read this row's task after
        // the bind returns.
        final BeanHonor.TaskListBean taskListBean = taskList.get(position);
        if (!TextUtils.isEmpty(taskListBean.title)){
            holder.tv_name.setText(taskListBean.title);
        }else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(taskListBean.content)){
            holder.tv_content.setText(taskListBean.content);
        }else {
            holder.tv_content.setText("");
        }
        final boolean finishFlag = taskListBean.finishFlag;
        if (finishFlag){
            holder.tv_go.setBackgroundResource(R.mipmap.button_completed);
        }else {
            holder.tv_go.setBackgroundResource(R.mipmap.button_go_finish);
        }
        // Finished tasks get their listener cleared explicitly in the else branch, because a
        // recycled holder would otherwise keep the handler of the unfinished task it showed
        // before.
        if (!finishFlag){
            holder.tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the analytics event before any navigation, on every click of an
                    // unfinished task whatever its title.
                    MobclickAgent.onEvent(context , "wd_wdry_04_2");
                    Intent intent = new Intent();
                    // Matching uses the exact title text. A title with no case, or one of the two
                    // empty cases below, does nothing beyond the analytics event.
                    switch (taskListBean.title){
                        case "完善投资案例":
                            intent.setClass(context , PersonalInfoActivityV300.class);
                            context.startActivity(intent);
                            break;
                        case "设置个人投资偏好":
                            intent.setClass(context , NewInvestPreferActivity.class);
                            context.startActivity(intent);
                            break;
                        case "完善工作履历":
                            intent.setClass(context , PersonalInfoActivityV300.class);
                            context.startActivity(intent);
                            break;
                        // This branch and the others that finish the screen cast the context to
                        // Activity, so the adapter must be built with an Activity context or the
                        // cast throws ClassCastException.
                        case "分享项目":
                            //跳转到首页
                            EventBus.getDefault().post(new GoToOneTabEvent());
                            ((Activity)context).finish();
                            break;
                        case "绑定微信":
                            intent.setClass(context , PersonalInfoActivityV300.class);
                            context.startActivity(intent);
                            break;
                        case "给出TS":
                            //跳转到首页
                            EventBus.getDefault().post(new GoToOneTabEvent());
                            ((Activity)context).finish();
                            break;
                        case "推荐项目":
                            intent.setClass(context , RecommendProjectActivity.class);
                            context.startActivity(intent);
                            break;
                        case "注册成功":

                            break;
                        case "投资项目":
                            //跳转到首页
                            EventBus.getDefault().post(new GoToOneTabEvent());
                            ((Activity)context).finish();
                            break;
                        case "给项目点评":
                            //跳转到首页
                            EventBus.getDefault().post(new GoToOneTabEvent());
                            ((Activity)context).finish();
                            break;
                        case "成功邀请同事":
                            intent.setClass(context , HaoYouQuanActivity.class);
                            // The bitmap and username passed to the constructor reach
                            // HaoYouQuanActivity only through these two extras.
                            intent.putExtra("bitmap" ,bitmap);
                            intent.putExtra("username" ,username);
                            context.startActivity(intent);
                            break;
                        case "认证成为投资人":

                            break;
                    }
                }
            });
        } else {
            holder.tv_go.setOnClickListener(null);
        }
    }

    public List<BeanHonor.TaskListBean> getList() {
        return taskList;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null task list, set at construction or through setData.
        return taskList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_content)
        TextView tv_content;
        @InjectView(R.id.tv_go)
        TextView tv_go;

        /**
         * ButterKnife.inject fills the three fields from the item_honor views and fails at holder
         * creation if any id is missing.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this , itemView);
        }
    }

}
