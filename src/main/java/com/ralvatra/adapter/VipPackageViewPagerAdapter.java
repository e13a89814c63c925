/*
 * Supplies three membership package pages to a ViewPager, each built from the PackageBean at the
 * same index in beans. Which of three layouts is inflated and which views are filled is fixed by
 * layoutId at construction. A page is built only the first time its position is requested and is
 * then kept in viewArr; destroyItem only detaches it from the container, and instantiateItem
 * attaches the kept view again. Because getCount always returns 3, beans must hold at least three
 * entries, and each entry's item list at least four, whenever the pages are filled.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.PackageBean;
import com.ralvatra.bean.PackageItem;

import java.util.HashMap;
import java.util.List;

public class VipPackageViewPagerAdapter extends PagerAdapter {
    /**
     * Built pages by position; entries are never removed, so each page stays in memory once
     * created and is not filled again.
     */
    private HashMap<Integer, View> viewArr = new HashMap<>();
    private List<PackageBean> beans;
    private Context mContext;
    /**
     * Chooses the page layout and the binding branch in instantiateItem; any id other than the two
     * checked goes to the last branch.
     */
    private int layoutId;

    public VipPackageViewPagerAdapter(Context context, List<PackageBean> beans, int layoutId) {
        this.mContext = context;
        this.beans = beans;
        this.layoutId = layoutId;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View parentView;
        // A kept view is returned exactly as it was first filled, so later changes to beans do not
        // reach it.
        if (viewArr.containsKey(position)) {
            parentView = viewArr.get(position);
        } else {
            // Package list layout: each of the four item lines joins description and name into one
            // text, e.g. description "10" and name "posts" give "10posts".
            if (layoutId == R.layout.item_member_package) {
                parentView = LayoutInflater.from(mContext).inflate(layoutId, container, false);
                ConstraintLayout vp_bg = parentView.findViewById(R.id.vp_bg);
                TextView pk_name = parentView.findViewById(R.id.pk_name);
                TextView pk_post = parentView.findViewById(R.id.pk_post);
                TextView pk_recommend = parentView.findViewById(R.id.pk_recommend);
                TextView pk_report = parentView.findViewById(R.id.pk_report);
                TextView pk_univer = parentView.findViewById(R.id.pk_univer);
                TextView price_tv = parentView.findViewById(R.id.price_tv);
                TextView price_tv_orgin = parentView.findViewById(R.id.price_tv_orgin);
                TextView date_tv = parentView.findViewById(R.id.pk_date);
                // The size check only rules out an empty list; beans.get(position) still needs an
                // entry at position, and getItem needs entries at indexes 0 to 3.
                if (beans != null && beans.size() > 0) {
                    PackageBean packageBean = beans.get(position);
                    pk_name.setText(packageBean.getTitle());
                    pk_post.setText(packageBean.getItem().get(0).getDescription() + packageBean.getItem().get(0).getName());
                    pk_recommend.setText(packageBean.getItem().get(1).getDescription() + packageBean.getItem().get(1).getName());
                    pk_report.setText(packageBean.getItem().get(2).getDescription() + packageBean.getItem().get(2).getName());
                    pk_univer.setText(packageBean.getItem().get(3).getDescription() + packageBean.getItem().get(3).getName());
                    date_tv.setText(packageBean.getDateStr());
                    // Prices are shown as a ￥ sign followed by the value exactly as the bean
                    // returns it.
                    price_tv.setText("￥" + packageBean.getCurrentPrice());
                    price_tv_orgin.setText("￥" + packageBean.getOriginalPrice());
                    // setFlags replaces all paint flags with strike-through, which drops
                    // anti-aliasing, so the next step turns it back on.
                    price_tv_orgin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    price_tv_orgin.getPaint().setAntiAlias(true);
                }

            } else if (layoutId == R.layout.item_vp_mypack) {
                // Purchased package layout: each of the four items gets separate name, description
                // and price views.
                parentView = LayoutInflater.from(mContext).inflate(layoutId, container, false);
                TextView pk_name = parentView.findViewById(R.id.pk_name);
                TextView post_tv = parentView.findViewById(R.id.post_tv);
                TextView post_name_tv = parentView.findViewById(R.id.post_name_tv);
                TextView post_value_tv = parentView.findViewById(R.id.post_value_tv);
                TextView vp_tv = parentView.findViewById(R.id.vp_tv);
                TextView vp_name_tv = parentView.findViewById(R.id.vp_name_tv);
                TextView vp_value_tv = parentView.findViewById(R.id.vp_value_tv);
                TextView univ_tv = parentView.findViewById(R.id.univ_tv);
                TextView univ_name_tv = parentView.findViewById(R.id.univ_name_tv);
                TextView univ_value_tv = parentView.findViewById(R.id.univ_value_tv);
                TextView report_tv = parentView.findViewById(R.id.report_tv);
                TextView report_name_tv = parentView.findViewById(R.id.report_name_tv);
                TextView report_value_tv = parentView.findViewById(R.id.report_value_tv);
                TextView price_origin_tv = parentView.findViewById(R.id.price_origin_tv);
                TextView price_now_tv = parentView.findViewById(R.id.price_now_tv);
                TextView validate_date = parentView.findViewById(R.id.validate_date_tv);
                // beans.get(position) is called before the null test, so beans must contain the
                // position; a null entry leaves the inflated page unfilled.
                if (beans != null && beans.get(position) != null) {
                    PackageBean packageBean = beans.get(position);
                    pk_name.setText(packageBean.getTitle());
                    post_tv.setText(packageBean.getItem().get(0).getName());
                    post_name_tv.setText(packageBean.getItem().get(0).getDescription());
                    post_value_tv.setText(packageBean.getItem().get(0).getPrice());

                    vp_tv.setText(packageBean.getItem().get(1).getName());
                    vp_name_tv.setText(packageBean.getItem().get(1).getDescription());
                    vp_value_tv.setText(packageBean.getItem().get(1).getPrice());

                    univ_tv.setText(packageBean.getItem().get(2).getName());
                    univ_name_tv.setText(packageBean.getItem().get(2).getDescription());
                    univ_value_tv.setText(packageBean.getItem().get(2).getPrice());

                    report_tv.setText(packageBean.getItem().get(3).getName());
                    report_name_tv.setText(packageBean.getItem().get(3).getDescription());
                    report_value_tv.setText(packageBean.getItem().get(3).getPrice());

                    // The font is read from the assets each time a page is built, and it styles
                    // only the two price views.
                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/dinmedium.otf");

                    price_origin_tv.setTypeface(typeface);
                    // Style 1 is Typeface.BOLD, so the current price is bold and the original
                    // price regular.
                    price_now_tv.setTypeface(typeface, 1);
                    price_origin_tv.setText("￥" + packageBean.getOriginalPrice());
                    price_origin_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    price_origin_tv.getPaint().setAntiAlias(true);
                    price_now_tv.setText("￥" + packageBean.getCurrentPrice());
                    validate_date.setText(packageBean.getDateStr());
                }

            } else {
                // Any other layout is bound like the purchased package layout, except that the
                // title view id is pk_name_tv.
                parentView = LayoutInflater.from(mContext).inflate(layoutId, container, false);
                TextView pk_name = parentView.findViewById(R.id.pk_name_tv);
                TextView post_tv = parentView.findViewById(R.id.post_tv);
                TextView post_name_tv = parentView.findViewById(R.id.post_name_tv);
                TextView post_value_tv = parentView.findViewById(R.id.post_value_tv);
                TextView vp_tv = parentView.findViewById(R.id.vp_tv);
                TextView vp_name_tv = parentView.findViewById(R.id.vp_name_tv);
                TextView vp_value_tv = parentView.findViewById(R.id.vp_value_tv);
                TextView univ_tv = parentView.findViewById(R.id.univ_tv);
                TextView univ_name_tv = parentView.findViewById(R.id.univ_name_tv);
                TextView univ_value_tv = parentView.findViewById(R.id.univ_value_tv);
                TextView report_tv = parentView.findViewById(R.id.report_tv);
                TextView report_name_tv = parentView.findViewById(R.id.report_name_tv);
                TextView report_value_tv = parentView.findViewById(R.id.report_value_tv);
                TextView price_origin_tv = parentView.findViewById(R.id.price_origin_tv);
                TextView price_now_tv = parentView.findViewById(R.id.price_now_tv);
                TextView validate_date = parentView.findViewById(R.id.validate_date_tv);
                if (beans != null && beans.get(position) != null) {
                    PackageBean packageBean = beans.get(position);
                    pk_name.setText(packageBean.getTitle());
                    post_tv.setText(packageBean.getItem().get(0).getName());
                    post_name_tv.setText(packageBean.getItem().get(0).getDescription());
                    post_value_tv.setText(packageBean.getItem().get(0).getPrice());

                    vp_tv.setText(packageBean.getItem().get(1).getName());
                    vp_name_tv.setText(packageBean.getItem().get(1).getDescription());
                    vp_value_tv.setText(packageBean.getItem().get(1).getPrice());

                    univ_tv.setText(packageBean.getItem().get(2).getName());
                    univ_name_tv.setText(packageBean.getItem().get(2).getDescription());
                    univ_value_tv.setText(packageBean.getItem().get(2).getPrice());

                    report_tv.setText(packageBean.getItem().get(3).getName());
                    report_name_tv.setText(packageBean.getItem().get(3).getDescription());
                    report_value_tv.setText(packageBean.getItem().get(3).getPrice());

                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/dinmedium.otf");
                    price_origin_tv.setTypeface(typeface);
                    price_now_tv.setTypeface(typeface, 1);
                    price_origin_tv.setText("￥" + packageBean.getOriginalPrice());
                    price_origin_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    price_origin_tv.getPaint().setAntiAlias(true);
                    price_now_tv.setText("￥" + packageBean.getCurrentPrice());
                    validate_date.setText(packageBean.getDateStr());
                }
            }
            // Stored after binding, so a later request for this position takes the reuse path
            // above.
            viewArr.put(position, parentView);
        }
        // Both new and kept views are attached here, since destroyItem detached any kept view from
        // the container.
        container.addView(parentView);
        return parentView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the page; the view stays in viewArr for reuse.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is the page view itself, because instantiateItem returns the
        // view.
        return view == object;
    }


    @Override
    public int getCount() {
        // Fixed at three pages, whatever the size of beans.
        return 3;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The default reports every page as unchanged, so notifyDataSetChanged keeps the existing
        // pages instead of rebuilding them.
        return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Only delegates to PagerAdapter; viewArr is not cleared, so kept pages are not filled
        // again.
        super.notifyDataSetChanged();
    }
}
