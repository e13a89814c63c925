/*
 * Supplies a ViewPager with three membership package cards, each 70% of the pager's width so the
 * next card shows at the edge. A card is inflated and filled from the PackageBean at its position
 * the first time that position is instantiated, then cached in viewArr and re-added on later
 * visits instead of being rebuilt. Clicking a card passes the view, its position and the tag
 * "viewpager" to the ClickViewCallBack.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.base.ClickViewCallBack;
import com.ralvatra.bean.PackageBean;

import java.util.HashMap;
import java.util.List;

public class MemberViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<PackageBean> beans;
    private boolean isClick;

    /**
     * Card cache keyed by position; entries are never removed, so destroyItem only detaches a card
     * and the same view object comes back later.
     */
    private HashMap<Integer, View> viewArr = new HashMap<>();
    private ClickViewCallBack clickCallBack;

    public MemberViewPagerAdapter(Context mContext, List<PackageBean> beans, ClickViewCallBack clickCallBack) {
        this.mContext = mContext;
        this.beans = beans;
        this.clickCallBack = clickCallBack;
    }
    @Override
    public int getCount() {
        // Fixed at three whatever beans holds, so a non-empty beans must have at least three
        // entries because instantiateItem reads beans.get(position).
        return 3;
    }

    @Override
    public float getPageWidth(int position) {
        return 0.7f;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView;
        // A cached card was removed from the container in destroyItem, so it can be added again
        // below without already having a parent.
        if (viewArr.containsKey(position)){
            itemView = viewArr.get(position);
        }else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_member_package, container, false);
            ConstraintLayout vp_bg = itemView.findViewById(R.id.vp_bg);
            TextView pk_name = itemView.findViewById(R.id.pk_name);
            TextView pk_post = itemView.findViewById(R.id.pk_post);
            TextView pk_recommend = itemView.findViewById(R.id.pk_recommend);
            TextView pk_report = itemView.findViewById(R.id.pk_report);
            TextView pk_univer = itemView.findViewById(R.id.pk_univer);
            TextView pk_price = itemView.findViewById(R.id.price_tv);
            TextView pk_price_orgin = itemView.findViewById(R.id.price_tv_orgin);
            TextView pk_date = itemView.findViewById(R.id.pk_date);
            // Text is filled only when a card is first built; a cached card keeps what it showed
            // then.
            if (beans != null && beans.size() > 0) {
                PackageBean pb = beans.get(position);
                pk_name.setText(pb.getTitle());
                // Each package needs at least four items: indexes 0 to 3 fill pk_post,
                // pk_recommend, pk_report and pk_univer, each as description followed by name.
                pk_post.setText(pb.getItem().get(0).getDescription() + pb.getItem().get(0).getName());
                pk_recommend.setText(pb.getItem().get(1).getDescription() + pb.getItem().get(1).getName());
                pk_report.setText(pb.getItem().get(2).getDescription() + pb.getItem().get(2).getName());
                pk_univer.setText(pb.getItem().get(3).getDescription() + pb.getItem().get(3).getName());
                pk_date.setText(pb.getDateStr());
                pk_price.setText("￥" + pb.getCurrentPrice());
                pk_price_orgin.setText("￥" + pb.getOriginalPrice());
                // setFlags replaces all paint flags with strike-through alone, which is why
                // anti-aliasing is switched back on next.
                pk_price_orgin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                pk_price_orgin.getPaint().setAntiAlias(true);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this card was built, and cards never
                    // change position.
                    clickCallBack.shareClick(view,position,"viewpager");
                }
            });
            viewArr.put(position,itemView);
        }
        container.addView(itemView);
        return itemView;
    }

    public void setClick(boolean click){
        this.isClick = click;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the card view itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The inherited result keeps every page in place, so notifyDataSetChanged, as called from
        // setClick, does not rebuild existing cards.
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
