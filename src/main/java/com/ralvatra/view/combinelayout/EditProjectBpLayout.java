/*
 * A form row that shows an icon, a hint icon and a hint text until data arrives, then swaps the
 * text for a list of BeanProjectBp names. Construction inflates the layout, binds the children,
 * and sets up a ZTAdapter plus a footer view on the list. Only after that does it read the hint
 * and the icon from the styleable. setTagsData hides the text and the hint icon, shows the list
 * and hands the items to the adapter.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanProjectBp;
import com.ralvatra.view.LimitListView;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * EditProjectBpLayout
 */
public class EditProjectBpLayout extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Created in setUpViews and later fed by setTagsData; its row layout must contain a view with
     * id name.
     */
    ZTAdapter<BeanProjectBp> adapter;

    public LimitListView getListview() {
        return listview;
    }

    @InjectView(R.id.item_icon)
    ImageView icon;
    @InjectView(R.id.item_hint_icon)
    ImageView hintIcon;
    @InjectView(R.id.value)
    TextView value;
    @InjectView(R.id.listview)
    LimitListView listview;

    public EditProjectBpLayout(Context context) {
        this(context, null);
    }

    public EditProjectBpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context has to be stored before setUpViews runs, because the adapter is built with it
        // there.
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setUpViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditProjectUniversalLayout);
        value.setHint(typedArray.getString(0));
        // Falls back to icon_pro_name when attrs is null or has no value at index 1.
        icon.setImageResource(typedArray.getResourceId(1, R.mipmap.icon_pro_name));
        typedArray.recycle();
    }

    private void setUpViews() {
        inflater.inflate(R.layout.layout_bp_edit_project, this);
        ButterKnife.inject(this);
        // The adapter starts with an empty ArrayList; convert writes each item's name into the
        // name view of its row.
        adapter = new ZTAdapter<BeanProjectBp>(context, new ArrayList<>(), R.layout.item_edit_project_bp) {
            @Override
            public void convert(ViewHolder holder, BeanProjectBp item, int position) {
                TextView name = (TextView) holder.getView(R.id.name);
                name.setText(item.name);
            }
        };
        // The footer is added before setAdapter is called; on older platform versions, adding a
        // footer after an adapter has been set throws.
        View footerView = inflater.inflate(R.layout.layout_footerview_add_bp, null);
        listview.addFooterView(footerView);
        listview.setAdapter(adapter);
    }

    public void setTagsData(List<BeanProjectBp> dataList) {
        // The switch goes one way only: nothing in this class makes value or hintIcon visible
        // again.
        hintIcon.setVisibility(GONE);
        value.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        adapter.setData(dataList);
    }
}
