/*
 * Shows a read-only list of investors, each row with a logo, name, company and position, rounds,
 * fields, a visit count, hot and week flags, a search banner and a divider. Rows are bound purely
 * from bean fields, and no network calls are made. The intentType fixed at construction decides
 * whether the search banner and the week flag can appear, and matchedProject, set by the caller,
 * picks which row carries the banner. Data enters through the constructor, setData or addData and
 * is read by position in onBindViewHolder.
 */
package com.ralvatra.adapter;

import android.content.Context;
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
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.utils.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

//投资人列表-Adapter
public class InvestorRecyclerAdapter extends RecyclerView.Adapter<InvestorRecyclerAdapter.ViewHolder> {
    //上下文对象
    private Context context;
    //机构信息集合
    private List<BeanInvestorV275> list;
    /**
     * 查询请求类型
     * investor_filter 查询--投资人筛选
     * investor_list 查询--投资人列表
     * investor_search 查询--搜索
     */
    private String intentType;

    /**
     * intentType must be non-null, because onBindViewHolder calls equals and switches on it, and
     * both throw on null.
     */
    public InvestorRecyclerAdapter(Context context, List<BeanInvestorV275> list, String intentType) {
        this.context = context;
        this.list = list;
        this.intentType = intentType;
    }

    /**
     * In search mode, values 0 to 3 put the recommendation banner on that row position and any
     * other value hides it. The default of 0 puts the banner on the first row.
     */
    private int matchedProject = 0;

    private int getMatchedProject() {
        return matchedProject;
    }

    /**
     * Takes effect only when rows are next bound; rows already on screen need a notify call.
     */
    public void setMatchedProject(int matchedProject) {
        this.matchedProject = matchedProject;
    }

    //定义接口
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * While no listener is set, binding attaches no row click handlers.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * A null argument is ignored; otherwise the list is adopted by reference and every row is
     * rebound.
     */
    public void setData(List<BeanInvestorV275> list) {
        if (list == null) {
            return;
        }

        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list first when there is none; otherwise appends in place, so the existing
     * list must be mutable.
     */
    public void addData(List<BeanInvestorV275> list) {
        if (list == null) {
            return;
        }

        if (this.list == null) {
            this.list = new ArrayList<>();
        }

        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passes the parent for layout params but leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_investor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, final int position) {
        /**
         * 设置了条目监听
         */
        if (mOnItemClickLitener != null) {
            // Reads getLayoutPosition at click time, so the reported index follows the row's
            // current place rather than its bind position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }

        // Entries must be non-null, because the fields below are read without a check.
        BeanInvestorV275 investor = list.get(position);

        //赋值
        FrescoImageLoader.getInstance().dispalyInvestorImg(investor.logo, holder.investor_logo, investor.zj);

        // A null or empty name is cleared so that a recycled row does not keep stale text.
        if (!TextUtils.isEmpty(investor.name)) {
            holder.investor_name.setText(investor.name);
        } else {
            holder.investor_name.setText("");
        }

        // Joins company and position with " | " when both are present, otherwise shows whichever
        // exists. For example, "Fund A" and "Partner" give "Fund A | Partner", and position alone
        // gives "Partner".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(investor.corpname)) {
            stringBuilder.append(investor.corpname);
            if (!TextUtils.isEmpty(investor.position)) {
                stringBuilder.append(" | ");
                stringBuilder.append(investor.position);
            }
        } else {
            if (!TextUtils.isEmpty(investor.position)) {
                stringBuilder.append(investor.position);
            }
        }

        holder.investor_postion.setText(stringBuilder.toString());

        // A null or empty turnsname clears the text; otherwise "A,B" displays as "A，B".
        if (!TextUtils.isEmpty(investor.turnsname)) {
            holder.investor_trun.setText(investor.turnsname.replace(",", "，"));  //替换轮次里的逗号
        } else {
            holder.investor_trun.setText("");
        }

        // Fields are treated like rounds: cleared when empty, with commas shown full-width
        // otherwise.
        if (!TextUtils.isEmpty(investor.fieldscontent)) {
            holder.investor_field.setText(investor.fieldscontent.replace(",", "，"));  //替换行业里的逗号
        } else {
            holder.investor_field.setText("");
        }


        // A null, empty or "0" count shows "0"; any other string is shown as given, even if it is
        // not numeric.
        if (!TextUtils.isEmpty(investor.visitcount) && !investor.visitcount.equals("0")) {
            holder.tv_liu_lan_xiang_mu.setText("" + investor.visitcount);
        } else {
            holder.tv_liu_lan_xiang_mu.setText("0");
        }

        //在投资人查询显示还没查到全部投资人
        boolean isSearch = intentType.equals("investor_search") ? true : false;
        // Only search mode can show the banner. matchedProject 0 puts it on row 0 with the
        // nothing-found message and no top divider, and 1 to 3 put it on that row with the divider
        // and the recommendation message. Every other row hides it; for example, matchedProject 2
        // shows the banner only on the third row.
        if (isSearch) {
            if (getMatchedProject() == 0) { //没有匹配到相关内容
                if (position == 0) {
                    holder.ll_search_all.setVisibility(View.VISIBLE);
                    holder.divide_line_search_all_top.setVisibility(View.GONE);
                    holder.tv_tips_search_all.setText("暂未找到相关内容，以下是为您推荐内容");
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }
            } else if (getMatchedProject() == 1) {
                if (position == 1) {
                    holder.ll_search_all.setVisibility(View.VISIBLE);
                    holder.divide_line_search_all_top.setVisibility(View.VISIBLE);
                    holder.tv_tips_search_all.setText("以下是为您推荐内容");
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }
            } else if (getMatchedProject() == 2) {
                if (position == 2) {
                    holder.ll_search_all.setVisibility(View.VISIBLE);
                    holder.divide_line_search_all_top.setVisibility(View.VISIBLE);
                    holder.tv_tips_search_all.setText("以下是为您推荐内容");
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }
            } else if (getMatchedProject() == 3) {
                if (position == 3) {
                    holder.ll_search_all.setVisibility(View.VISIBLE);
                    holder.divide_line_search_all_top.setVisibility(View.VISIBLE);
                    holder.tv_tips_search_all.setText("以下是为您推荐内容");
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }
            } else {
                holder.ll_search_all.setVisibility(View.GONE);
            }
        } else {
            holder.ll_search_all.setVisibility(View.GONE);
        }

        // Each of the three listed intent types shows the week flag when weekflag is set, and any
        // other type hides it.
        switch (intentType) {
            case "investor_search":
            case "investor_list":
            case "investor_filter":
                if (investor.weekflag) {
                    holder.iv_week_flag.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_week_flag.setVisibility(View.GONE);
                }
                break;

            default:
                holder.iv_week_flag.setVisibility(View.GONE);
                break;
        }

		//根据服务器返回的是否热门显示icon
        if (investor.ishot == 1) {
            // Only an ishot of exactly 1 shows the hot icon; 0 or any other value hides it.
            holder.iv_investor_logo_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_investor_logo_hot.setVisibility(View.GONE);
        }

        //最后一个条目隐藏分割线
        if (position == list.size() - 1) {
            // Because setData and addData call notifyDataSetChanged, the former last row is
            // rebound after rows are appended and gets its divider back.
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the live backing list; a caller that changes it must call a notify method.
     */
    public List<BeanInvestorV275> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Throws when the list is null; only addData creates a list by itself.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_week_flag)
        ImageView iv_week_flag;
        @InjectView(R.id.ll_search_all)
        LinearLayout ll_search_all;
        @InjectView(R.id.tv_tips_search_all)
        TextView tv_tips_search_all;
        @InjectView(R.id.investor_logo)
        SimpleDraweeView investor_logo;
        @InjectView(R.id.investor_name)
        TextView investor_name;
        @InjectView(R.id.investor_postion)
        TextView investor_postion;
        @InjectView(R.id.investor_trun)
        TextView investor_trun;
        @InjectView(R.id.investor_field)
        TextView investor_field;
        @InjectView(R.id.iv_investor_logo_hot)
        ImageView iv_investor_logo_hot;
        @InjectView(R.id.tv_liu_lan_xiang_mu)
        TextView tv_liu_lan_xiang_mu;

        @InjectView(R.id.v_line)
        View v_line;
        @InjectView(R.id.divide_line_search_all_top)
        View divide_line_search_all_top;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
