/*
 * Feeds a RecyclerView one row per package order, then one trailing row that hosts a horizontal
 * ViewPager of packages. getItemCount adds one to the order count, and getItemViewType marks the
 * last position as the footer. onCreateViewHolder and onBindViewHolder branch on that type to
 * build and fill either a PackViewHolder or a PackVpHolder. Order rows take their texts from the
 * first four items of each order and colour themselves by status, while the repurchase button
 * reports clicks through the ClickCallBack. setData and addData replace or extend the order list
 * and refresh every row, the footer included, whose pager listener writes the shared
 * currentPosition field.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.base.ClickCallBack;
import com.ralvatra.bean.PackageBean;
import com.ralvatra.bean.PackageOrderBean;
import com.ralvatra.utils.DesUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPackageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type keys returned by getItemViewType and compared in onCreateViewHolder; ITEM_FOOTER
     * selects the pager row.
     */
    private int ITEM_NORMAL = 1;
    private int ITEM_FOOTER = 2;
    private Context mContext;
    private List<PackageOrderBean> list;
    private List<PackageBean> packageBeans;
    private ClickCallBack clickCallBack;

    /**
     * Last page the footer pager reported as selected. It is read back when the pager goes idle,
     * to snap to that page.
     */
    private int currentPosition = 0;
    private boolean isScrolling;
    private boolean isCycle = true;

    /**
     * getItemCount and getItemViewType read list.size(), so a non-null order list is a
     * precondition before the RecyclerView lays out. packageBeans may be null, and the footer bind
     * checks for that.
     */
    public MyPackageListAdapter(Context mContext, List<PackageOrderBean> list,
                                List<PackageBean> packageBeans, ClickCallBack clickCallBack) {
        this.mContext = mContext;
        this.list = list;
        this.packageBeans = packageBeans;
        this.clickCallBack = clickCallBack;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the parent's layout params and
        // leaves attaching to the RecyclerView.
        if (viewType == ITEM_FOOTER) {
            return new PackVpHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.layout_mypack_vp, parent, false));
        }
        return new PackViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_my_package, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index list.size(), one past the last order. With three orders,
        // positions 0 to 2 are ITEM_NORMAL and position 3 is ITEM_FOOTER.
        if (position == list.size()) {
            return ITEM_FOOTER;
        }
        return ITEM_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Derives the type from the position with the same rule onCreateViewHolder used, so each
        // cast matches the holder class built for that type.
        int type = getItemViewType(position);
        if (type == ITEM_NORMAL) {
            bindViewHolder((PackViewHolder) holder, position);
        } else {
            bindViewHolder((PackVpHolder) holder, position);
        }
    }

    public void bindViewHolder(final PackVpHolder holder, int position) {
        // The width is the screen width minus the R.dimen.dp_66 dimension in pixels. A 1080 px
        // screen with that dimension at 198 px gives an 882 px pager.
        ViewGroup.LayoutParams lp = holder.vpPackage.getLayoutParams();
        lp.width = (int) (DesUtils.getScreenWidth(mContext) - mContext.getResources().getDimension(R.dimen.dp_66));
        holder.vpPackage.setLayoutParams(lp);

        // A new pager adapter is built on every bind, so each notifyDataSetChanged gives the pager
        // fresh pages from the current packageBeans.
        VipPackageViewPagerAdapter pagerAdapter = new VipPackageViewPagerAdapter(mContext, packageBeans, R.layout.item_vp_mypack);
        holder.vpPackage.setAdapter(pagerAdapter);
        // Keeps every package page alive offscreen. When packageBeans is null the limit falls back
        // to 3.
        holder.vpPackage.setOffscreenPageLimit(packageBeans != null ? packageBeans.size() : 3);
        holder.vpPackage.setPageMargin(30);
        holder.vpPackage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE. On idle
                // the pager jumps without animation to the last selected page, while settling (2)
                // only clears isScrolling.
                if (state == 1) {
                    isScrolling = true;
                } else {
                    if (state == 0) {
                        holder.vpPackage.setCurrentItem(currentPosition, false);
                    }
                    isScrolling = false;
                }

            }
        });
    }

    /**
     * Fills one order row. The repurchase listener is attached before the empty-list check, so the
     * button reports its position with the tag "repurchase" even when nothing else is bound.
     */
    public void bindViewHolder(PackViewHolder holder, final int position) {
        holder.rePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallBack.shareClick(position, "repurchase");
            }
        });
        if (list == null || list.size() <= 0) {
            return;
        }
        PackageOrderBean bean = list.get(position);
        holder.pkName.setText(bean.getName());
        // Each order must carry at least four items. Indices 0 to 3 feed the post, recommend,
        // report and univer rows, each pairing an item's description with its name.
        holder.pkPost.setText(bean.getItem().get(0).getDescription());
        holder.pkPostTime.setText(bean.getItem().get(0).getName());

        holder.pkRecommend.setText(bean.getItem().get(1).getDescription());
        holder.pkRecommendTime.setText(bean.getItem().get(1).getName());

        holder.pkReport.setText(bean.getItem().get(2).getDescription());
        holder.pkReportTime.setText(bean.getItem().get(2).getName());

        holder.pkUniver.setText(bean.getItem().get(3).getDescription());
        holder.pkUniverTime.setText(bean.getItem().get(3).getName());

        // The validity label is prepended to the raw getTime() value with no formatting.
        holder.pkDate.setText("有效期" + bean.getTime());
        // Status 300 shows the repurchase button and greys every text. Because holders are
        // recycled, both branches set visibility, icon and every colour, so no state carries over
        // from a previously bound order.
        if (bean.getStatus() == 300) {
            //失效
            holder.rePurchase.setVisibility(View.VISIBLE);
            holder.pkStatus.setImageResource(R.drawable.status_outofdate);
            holder.pkName.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));

            holder.pkPost.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));
            holder.pkPostTime.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));

            holder.pkRecommend.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));
            holder.pkRecommendTime.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));

            holder.pkReport.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));
            holder.pkReportTime.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));

            holder.pkUniver.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));
            holder.pkUniverTime.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));

            holder.pkDate.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));
        } else {
            holder.rePurchase.setVisibility(View.GONE);
            // Status 200 shows the status_using icon; every other status except 300 gets
            // status_unreached.
            if (bean.getStatus() == 200) {
                holder.pkStatus.setImageResource(R.drawable.status_using);
            } else {
                holder.pkStatus.setImageResource(R.drawable.status_unreached);
            }
            holder.pkName.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));

            holder.pkPost.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));
            holder.pkPostTime.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));

            holder.pkRecommend.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));
            holder.pkRecommendTime.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));

            holder.pkReport.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));
            holder.pkReportTime.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));

            holder.pkUniver.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));
            holder.pkUniverTime.setTextColor(mContext.getResources().getColor(R.color.default_text_color_41403E));

            // Unlike the other texts, the date stays grey in both branches.
            holder.pkDate.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a7a7a7));
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the pager footer, so an empty order list still yields a single footer
        // row.
        return list.size() + 1;
    }

    /**
     * A null argument is ignored and the current list kept. Otherwise the adapter holds the given
     * list reference and redraws all rows.
     */
    public void setData(List<PackageOrderBean> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, creating it when absent, then rebinds everything. A null argument
     * does nothing.
     */
    public void addData(List<PackageOrderBean> list) {
        if (list == null) {
            return;
        }
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.inject fills these fields in the constructor from the item_my_package layout,
     * one per annotated id.
     */
    class PackViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.pk_name)
        TextView pkName;
        @InjectView(R.id.pk_post)
        TextView pkPost;
        @InjectView(R.id.pk_post_time)
        TextView pkPostTime;
        @InjectView(R.id.pk_recommend)
        TextView pkRecommend;
        @InjectView(R.id.pk_recommend_time)
        TextView pkRecommendTime;
        @InjectView(R.id.pk_report)
        TextView pkReport;
        @InjectView(R.id.pk_report_time)
        TextView pkReportTime;
        @InjectView(R.id.pk_univer)
        TextView pkUniver;
        @InjectView(R.id.pk_univer_time)
        TextView pkUniverTime;
        @InjectView(R.id.pk_date)
        TextView pkDate;

        @InjectView(R.id.re_purchase)
        TextView rePurchase;
        @InjectView(R.id.package_status)
        ImageView pkStatus;

        public PackViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    class PackVpHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.vp_package)
        ViewPager vpPackage;

        public PackVpHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
