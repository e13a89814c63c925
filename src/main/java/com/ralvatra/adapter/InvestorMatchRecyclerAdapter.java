/*
 * Shows matched investors, each row with a logo, name, company, follow button and dismiss icon,
 * and sends a request to the server when either control is tapped. The backing list is held by
 * reference: setData replaces it, addData appends to it, and onBindViewHolder reads it by
 * position. Tapping follow posts the investor key and, on a successful reply, updates that bean's
 * isFavorite, rebinds all rows and posts an UpdateCollectProjectOrInvestorEvent on EventBus.
 * Tapping dismiss posts the key to a delete endpoint and, on success, removes that row and appends
 * the investor returned in the reply.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ralvatra.bean.BeanInvestorCollect;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.events.UpdateCollectProjectOrInvestorEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

//匹配投资人-Adapter
public class InvestorMatchRecyclerAdapter extends RecyclerView.Adapter<InvestorMatchRecyclerAdapter.ViewHolder> {
    //上下文对象
    private Context context;
    //机构信息集合
    private List<BeanInvestorV275> list;

    //定义接口
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Null until setOnItemClickLitener is called; while it is null, onBindViewHolder attaches no
     * row click listeners.
     */
    private OnItemClickLitener mOnItemClickLitener;

    private UniversalTipsDialogNew tipsDialog;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up after a
     * notify call. A null list makes getItemCount throw until setData or addData supplies one.
     */
    public InvestorMatchRecyclerAdapter(Context context, List<BeanInvestorV275> list){
        this.context = context;
        this.list = list;
    }

    /**
     * A null argument is ignored and the current rows stay; otherwise the given list becomes the
     * backing list and every row is rebound.
     */
    public void setData(List<BeanInvestorV275> list) {
        if (list == null) {
            return;
        }

        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty ArrayList first when there is no list yet; otherwise appends in place, so a
     * list passed earlier must accept addAll.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout params with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_investor_match,parent,false);
        return new InvestorMatchRecyclerAdapter.ViewHolder(view);
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        /**
         * 设置了条目监听
         */
        if (mOnItemClickLitener != null) {
            // The listener reads getLayoutPosition at click time rather than the captured
            // position, so a row that has moved since it was bound reports where it is now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            // Returning false leaves the long click unconsumed, so other handlers on the view can
            // still see it.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    return false;
                }
            });
        }

        // A null entry returns here with the click listeners already attached, and the row keeps
        // the text and icons from its previous binding.
        final BeanInvestorV275 investor = list.get(position);
        if (investor == null) {
            return;
        }

        // The first row shows the left pair of edge views, the last row shows the right pair, and
        // middle rows hide all four. With a single row, position 0 matches first, so only the left
        // pair shows.
        if (position == 0) {
            holder.v_left.setVisibility(View.VISIBLE);
            holder.iv_left.setVisibility(View.VISIBLE);
            holder.v_right.setVisibility(View.GONE);
            holder.iv_right.setVisibility(View.GONE);
        } else if (position == list.size() - 1) {
            holder.v_left.setVisibility(View.GONE);
            holder.iv_left.setVisibility(View.GONE);
            holder.v_right.setVisibility(View.VISIBLE);
            holder.iv_right.setVisibility(View.VISIBLE);
        } else {
            holder.v_left.setVisibility(View.GONE);
            holder.iv_left.setVisibility(View.GONE);
            holder.v_right.setVisibility(View.GONE);
            holder.iv_right.setVisibility(View.GONE);
        }

        //赋值
        FrescoImageLoader.getInstance().dispalyInvestorImg(investor.logo, holder.investor_logo, investor.zj);

        // A null or empty name is cleared explicitly so that a recycled row does not keep the
        // previous investor's name.
        if (!TextUtils.isEmpty(investor.name)) {
            holder.investor_name.setText(investor.name);
        } else {
            holder.investor_name.setText("");
        }

        // Only corpname goes into the position field; a null or empty corpname leaves the field
        // blank.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(investor.corpname)) {
            stringBuilder.append(investor.corpname);
        }

        holder.investor_postion.setText(stringBuilder.toString());

        //设置关注按钮
        if (investor.isFavorite) {
            // Both branches set the text, background and left icon, so a recycled row never mixes
            // the followed look with the unfollowed one.
            holder.tv_guan_zhu.setText("已关注");
            holder.tv_guan_zhu.setBackgroundResource(R.drawable.circle_background_white2_gray979797_stroke);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_yiguanzhu);
            holder.tv_guan_zhu.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//只放左边
            // The compound drawable padding is given in pixels, not dp.
            holder.tv_guan_zhu.setCompoundDrawablePadding(4);
        } else {
            holder.tv_guan_zhu.setText("关注");
            holder.tv_guan_zhu.setBackgroundResource(R.drawable.circle_background_yellow2);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_jiaguanzhu);
            holder.tv_guan_zhu.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//只放左边
            holder.tv_guan_zhu.setCompoundDrawablePadding(4);
        }


        // Listeners are replaced on every bind and capture this row's bean, so a tap acts on the
        // investor shown at that moment.
        holder.tv_guan_zhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before the follow request is sent.
                MobclickAgent.onEvent(context, "sy_kngxx_02_2");
                collectInvestor(investor.zj, holder, investor);
            }
        });

        holder.iv_bu_xi_huan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before the dismiss request is sent.
                MobclickAgent.onEvent(context, "sy_kngxx_01_2");

                deleteInvestor(investor.zj, position);
            }
        });


    }

    /**
     * 关注投资人
     */
    private void collectInvestor(String objzj, final ViewHolder holder, final BeanInvestorV275 investor) {
        Map<String, Object> params = new HashMap<>();
        params.put("objzj", objzj);
        // The key travels as objzj; the reply is handled on the callback rather than inline.
        HttpUtils.postJson("http://api.example/api/favorites/addFavInvestor", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A malformed body stops here. continueFlag is a BaseStringCallback field read
                // after super.onResponse has run, and when it is false parsing is skipped as well.
                if (!CommonUtils.isNormalJsonString(response)) { //错误的json串，不进行解析
                    return;
                }
                if (!continueFlag) {
                    return;
                }

                BeanInvestorCollect collect = JSON.parseObject(response, BeanInvestorCollect.class);
                // Any resultcode other than 1 leaves the bean and the rows unchanged.
                if (collect.resultcode == 1) {
                    // Only favStatus "100" marks the investor as followed; null, empty or any
                    // other value clears the flag. For example, favStatus "200" gives false.
                    investor.isFavorite = TextUtils.isEmpty(collect.favStatus) ? false : "100".equals(collect.favStatus) ? true : false;
                    // Rebinds every row, which redraws this bean's button wherever it now sits in
                    // the list.
                    notifyDataSetChanged();
                    // Notifies other EventBus subscribers that a follow state changed; the event
                    // carries no data.
                    EventBus.getDefault().post(new UpdateCollectProjectOrInvestorEvent());
                }
            }
        }, context);
    }

    /**
     * 删除匹配的投资人
     */
    private void deleteInvestor(final String userzj, final int position) {
        // On success, removes the row whose key matches userzj, looked up when the reply arrives,
        // and appends the server-supplied next investor, so the row count stays the same.
        Map<String, Object> params = new HashMap<>();
        // The key is sent as userzj here, unlike objzj in the follow request.
        params.put("userzj", userzj);
        HttpUtils.postJson("http://api.example/api/recommendinvestor/delete", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response)) { //错误的json串，不进行解析
                    return;
                }
                if (!continueFlag) {
                    return;
                }

                BeanInvestorCollect collect = JSON.parseObject(response, BeanInvestorCollect.class);
                if (collect.resultcode == 1) {
                    // Finds the first row whose zj equals userzj; TextUtils.equals treats two
                    // nulls as equal. If the row is already gone, for example removed by an
                    // earlier reply, nothing changes.
                    int index = -1;
                    for (int i = 0; i < list.size(); i++) {
                        BeanInvestorV275 item = list.get(i);
                        if (item != null && TextUtils.equals(item.zj, userzj)) {
                            index = i;
                            break;
                        }
                    }
                    if (index < 0) {
                        return;
                    }
                    list.remove(index); //先从源list删除该项
                    // The new item goes to the end of the list, not into the removed row's slot.
                    // With rows A B C and B dismissed, the list becomes A C D.
                    list.add(collect.resultList); //添加操作结果返回的下一个机构项
                    notifyDataSetChanged();
                }
            }
        }, context);
    }


    /**
     * Returns the live backing list, so a caller that changes it must call a notify method for the
     * change to show.
     */
    public List<BeanInvestorV275> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Throws when no list was ever given; only addData replaces a null list by itself.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.investor_logo)
        SimpleDraweeView investor_logo;
        @InjectView(R.id.investor_name)
        TextView investor_name;
        @InjectView(R.id.investor_postion)
        TextView investor_postion;
        @InjectView(R.id.v_left)
        View v_left;
        @InjectView(R.id.v_right)
        View v_right;
        @InjectView(R.id.iv_left)
        ImageView iv_left;
        @InjectView(R.id.iv_right)
        ImageView iv_right;
        @InjectView(R.id.tv_guan_zhu)
        TextView tv_guan_zhu;
        @InjectView(R.id.iv_bu_xi_huan)
        ImageView iv_bu_xi_huan;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
