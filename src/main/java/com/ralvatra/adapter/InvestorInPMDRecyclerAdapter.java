/*
 * Shows the investors linked to one project in a RecyclerView, and the integer type given to the
 * constructor picks the row look for the whole screen. onBindViewHolder fills the logo, name and
 * company/position line for each row, then switches on type to show times, read state or tick
 * boxes. It then calls onChildItemClick, which makes a row tap open InvestorDetailActivityV490
 * with an intent_from tag for that type. In type 2 the adapter keeps a running count of ticked
 * investors in number, capped by batchnum, and posts a RefershNumberEvent on each change. number
 * starts at 0, so a caller with existing selections passes them through setNumber for the cap to
 * hold.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.RefershNumberEvent;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目管理者投递的项目详情
 *
 */
public class InvestorInPMDRecyclerAdapter extends RecyclerView.Adapter<InvestorInPMDRecyclerAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list object itself, so setData, addData and getList all
     * work on whatever list was last handed in, not on a copy.
     */
    private List<BeanInvestorV275> list = new ArrayList<BeanInvestorV275>();
    private Context context;

    //页面标识，确定显示哪个ui
    private int type = 0;
    //最多投递的投资人
    private int batchnum = 10;
    /**
     * Count of ticked investors in type 2; set by setNumber, moved up or down by the ll_2_4 tick
     * handler, and compared against batchnum before each new tick.
     */
    private int number = 0;


    /**
     * Passed unchanged as the "project" extra to every detail screen opened from a row.
     */
    private BeanProject myProject;

    /**
     * type drives both the visibility branches in onBindViewHolder and the intent_from tag in
     * onChildItemClick, and no setter changes it after construction.
     */
    public InvestorInPMDRecyclerAdapter(Context context, List<BeanInvestorV275> list, int type, BeanProject myProject) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.myProject = myProject;
    }

    //define interface
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Optional; while it is null, onBindViewHolder sets no whole-row click or long-click listeners
     * on itemView.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * @param number 已选择的投资人数量
     */
    public void setNumber(int number) {
        // Refreshes no rows and posts no event; it only seeds the counter that the next tick
        // compares against batchnum.
        this.number = number;
    }

    /**
     * @param batchnum 最多选择多少个
     */
    public void setBatchnum(int batchnum) {
        // Lowering it below number unticks nothing; it only blocks further ticks until unticking
        // brings number below it.
        this.batchnum = batchnum;
    }

    /**
     * 设置数据
     */
    public void setData(List<BeanInvestorV275> list) {
        // A null argument is ignored and the current rows stay; otherwise the list reference is
        // replaced and every row rebinds.
        if (list == null)
            return;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<BeanInvestorV275> list) {
        if (list == null)
            return;
        // Covers the case where the constructor was given null, so addAll has a list to append to.
        if (this.list == null) {
            this.list = new ArrayList<BeanInvestorV275>();
        }
        // Appends into the current list object, which may be the caller's own list from the
        // constructor or setData.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same layout; rows differ only through the visibility changes made
        // in onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_investor_project_manager_detail, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //此处进行监听事件的设置
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the bind,
                    // so the callback gets the row's current place even if items moved after
                    // binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press not marked as handled.
                    return false;
                }
            });
        }
        final BeanInvestorV275 investor = list.get(position);

        //投资人头像
        FrescoImageLoader.getInstance().dispalyInvestorImg(investor.logo, holder.investor_logo, investor.zj);
        //投资人名字
        if (!TextUtils.isEmpty(investor.name)) {
            holder.investor_name.setText(investor.name);
        } else {
            // Set explicitly because holders are reused, and a recycled row would otherwise keep
            // the previous investor's name.
            holder.investor_name.setText("");
        }
        //投资人公司和职位
        StringBuilder stringBuilder = new StringBuilder();
        // Example: corpname "A" and position "B" give "A | B"; if only one is present, just that
        // value shows; if neither is, the text is empty.
        if (!TextUtils.isEmpty(investor.corpname)) {
            stringBuilder.append(investor.corpname);
            if (!TextUtils.isEmpty(investor.position)) {
                stringBuilder.append(" | ").append(investor.position);
            }
        } else {
            if (!TextUtils.isEmpty(investor.position)) {
                stringBuilder.append(investor.position);
            }
        }
        holder.investor_postion.setText(stringBuilder.toString());
        // Each branch sets the visibility of the views it uses, because a reused holder keeps
        // whatever visibility the row bound to it before had.
        switch (type) {
            case 0:
                //匹配投资人,无显示时间和已读未读
                holder.ll_2_4.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.GONE);
                holder.deliver_time.setVisibility(View.GONE);

                break;
            case 1:
                //投递过的投资人：投递时间和已读状态
                holder.ll_2_4.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.GONE);

                // A createtime of zero or less hides the time. Otherwise createtime is parsed and then
                // reformatted for display.
                if (investor.createtime > 0) {
                    holder.deliver_time.setVisibility(View.VISIBLE);
                    String date = TimeUtils.parseDateyyyy_MM_dd_HH_mm(investor.createtime);
                    String format = TimeUtils.formatDisplayTime(date, "yyyy-MM-dd HH:mm");
                    holder.deliver_time.setText(format);
                } else {
                    holder.deliver_time.setVisibility(View.GONE);
                }
                //状态（100未读）
                if ("100".equals(investor.status)) {
                    holder.looked_status.setVisibility(View.GONE);
                } else {
                    holder.looked_status.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // 投递给投资人：勾选或已投递
                holder.deliver_time.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.GONE);

                holder.ll_2_4.setVisibility(View.VISIBLE);
                holder.ll_status_4_read.setVisibility(View.GONE);
                holder.ll_status_4_no_read.setVisibility(View.GONE);
                // A row counts as already delivered when isDeliver is true or deliverflag is
                // non-empty. Such rows show the delivered text and disable ll_2_4, so a tap on it
                // does not reach the tick handler.
                if (!investor.isDeliver && TextUtils.isEmpty(investor.deliverflag)) {
                    //没投递
                    holder.ll_2_4.setEnabled(true);
                    //勾选按钮是否被选中
                    if (investor.isSelected) {
                        holder.tv_status_2_delivered.setVisibility(View.GONE);
                        holder.iv_status_2_selector_false.setVisibility(View.GONE);
                        holder.iv_status_2_selector_true.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_status_2_delivered.setVisibility(View.GONE);
                        holder.iv_status_2_selector_false.setVisibility(View.VISIBLE);
                        holder.iv_status_2_selector_true.setVisibility(View.GONE);
                    }
                } else {
                    //已经投递过
                    holder.ll_2_4.setEnabled(false);
                    holder.tv_status_2_delivered.setVisibility(View.VISIBLE);
                    holder.iv_status_2_selector_false.setVisibility(View.GONE);
                    holder.iv_status_2_selector_true.setVisibility(View.GONE);
                }
                break;
            case 3:
                //浏览过项目的投资人：浏览次数和最后浏览时间
                holder.deliver_time.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.ll_2_4.setVisibility(View.GONE);

                // Example: count 3 with a positive createtime shows the count and the time on one
                // line; a createtime of 0 hides the whole line, count included.
                if (investor.createtime > 0) {
                    //最后浏览时间
                    String format = TimeUtils.parseDateyyyy_MM_dd_HH_mm(investor.createtime);
                    holder.tv_content.setText("浏览次数：" + investor.count + "    最后浏览时间：" + format);
                } else {
                    holder.tv_content.setVisibility(View.GONE);
                }

                break;
            case 4:
                //投递过项目的投资人：已读未读和投递时间
                holder.deliver_time.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);
                // In type 4, ll_2_4 only hosts the read or unread layout, so its three type 2
                // children are hidden below.
                holder.ll_2_4.setVisibility(View.VISIBLE);

                holder.iv_status_2_selector_false.setVisibility(View.GONE);
                holder.iv_status_2_selector_true.setVisibility(View.GONE);
                holder.tv_status_2_delivered.setVisibility(View.GONE);

                // Status "100" shows the unread layout; any other value, null included, shows the
                // read layout.
                if ("100".equals(investor.status)) {
                    //未读
                    holder.ll_status_4_no_read.setVisibility(View.VISIBLE);
                    holder.ll_status_4_read.setVisibility(View.GONE);
                } else {
                    holder.ll_status_4_no_read.setVisibility(View.GONE);
                    holder.ll_status_4_read.setVisibility(View.VISIBLE);
                }

                //容错 加一个投递的时间是不是大于0
                if (investor.createtime > 0) {
                    //投递时间
                    String format = TimeUtils.parseDateyyyy_MM_dd_HH_mm(investor.createtime);
                    holder.tv_content.setText("投递时间：" + format);
                } else {
                    holder.tv_content.setVisibility(View.GONE);
                }

                break;
            // A type outside 0 to 4 hides the time, content and ll_2_4 views, leaving the logo,
            // name and company line.
            default:
                holder.deliver_time.setVisibility(View.GONE);
                holder.deliver_time.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.GONE);
                holder.ll_2_4.setVisibility(View.GONE);
                break;
        }
        //子view的点击事件
        onChildItemClick(holder, investor, position);
    }

    /**
     * A fresh listener replaces ll_item's previous one on every bind, so the captured investor and
     * position always belong to the row now shown. The tick listener on ll_2_4 is attached only
     * when type is 2.
     */
    private void onChildItemClick(final ViewHolder holder, final BeanInvestorV275 investor, final int position) {
        //根据type判断
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                        intentToInvestorDetail(position, "match_investor_list");
                        break;
                    case 1:
                        intentToInvestorDetail(position, "delivered_investor_list");
                        break;
                    case 2:
                        intentToInvestorDetail(position, "delivered_investor_list2");
                        break;
                    case 3:
                        // Type 3 opens details only when publishstatus is 200 and corpapplystatus
                        // is 200 or 500. For example, publishstatus 200 with corpapplystatus 100
                        // shows a toast instead.
                        if (investor.publishstatus == 200 && (investor.corpapplystatus == 200 || investor.corpapplystatus == 500)) {
                            intentToInvestorDetail(position, "delivered_investor_list3");
                        } else {
                            ToastUtil.toast(context, "此人未认证通过，不能查看详情");
                        }
                        break;
                    case 4:
                        intentToInvestorDetail(position, "delivered_investor_list4");
                        break;
                    default:
                        break;
                }
            }
        });

        if (type == 2) {
            //投递给投资人：勾选
            holder.ll_2_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择状态
                    if (investor.isSelected) {
                        holder.iv_status_2_selector_false.setVisibility(View.VISIBLE);
                        holder.iv_status_2_selector_true.setVisibility(View.GONE);
                        investor.isSelected = false;
                        number--;
                        // Each change posts the new total on the default EventBus, so anything
                        // subscribed to RefershNumberEvent can show the count.
                        EventBus.getDefault().post(new RefershNumberEvent(number));

                    } else {
                        // The cap is checked only when adding. Example: with batchnum 10 and
                        // number 10, tapping an unticked row shows the toast and changes nothing,
                        // while unticking a row is still allowed.
                        if (number >= batchnum) {
                            ToastUtil.toast(context, "最多选择" + batchnum + "个投资人");
                            return;
                        }
                        holder.iv_status_2_selector_false.setVisibility(View.GONE);
                        holder.iv_status_2_selector_true.setVisibility(View.VISIBLE);
                        investor.isSelected = true;
                        number++;
                        EventBus.getDefault().post(new RefershNumberEvent(number));

                    }

                }
            });
        }

    }

    /**
     * Reads zj from getList at call time, using the position captured when the row was bound, and
     * sends it with intent_from and the project.
     */
    private void intentToInvestorDetail(int position, String from) {
        Intent intent = new Intent(context, InvestorDetailActivityV490.class);
        intent.putExtra("corpzj", getList().get(position).zj);
        intent.putExtra("intent_from", from);
        intent.putExtra("project", myProject);
        context.startActivity(intent);
    }

    public List<BeanInvestorV275> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so the count follows setData and addData.
        return list.size();
    }

    /**
     * The annotated fields are filled when the constructor calls ButterKnife.inject, which fails
     * if any listed id is missing from the row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.ll_item)
        LinearLayout ll_item;
        //投资人头像
        @InjectView(R.id.investor_logo)
        SimpleDraweeView investor_logo;
        //投资人名字
        @InjectView(R.id.investor_name)
        TextView investor_name;
        //投资人公司和职位
        @InjectView(R.id.investor_postion)
        TextView investor_postion;
        //投递时间
        @InjectView(R.id.deliver_time)
        TextView deliver_time;
        //已读未读状态
        @InjectView(R.id.looked_status)
        TextView looked_status;
        //显示勾选按钮的整个容器
        @InjectView(R.id.ll_2_4)
        LinearLayout ll_2_4;
        //勾选按钮的背景，当它没被选中时
        @InjectView(R.id.iv_status_2_selector_false)
        ImageView iv_status_2_selector_false;
        //勾选按钮的背景，当它被选中时
        @InjectView(R.id.iv_status_2_selector_true)
        ImageView iv_status_2_selector_true;
        //已投递的文字
        @InjectView(R.id.tv_status_2_delivered)
        TextView tv_status_2_delivered;
        //已读
        @InjectView(R.id.ll_status_4_read)
        LinearLayout ll_status_4_read;
        //未读
        @InjectView(R.id.ll_status_4_no_read)
        LinearLayout ll_status_4_no_read;
        /**
         * Used by types 3 and 4 for the browse summary and the delivery time; hidden in other
         * types.
         */
        @InjectView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.inject(this, view);
        }
    }

}
