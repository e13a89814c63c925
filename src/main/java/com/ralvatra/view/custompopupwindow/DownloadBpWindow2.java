/*
 * Shows a bottom sheet listing downloadable files. The list, project key and project name passed
 * in go straight to DownloadFileAdapter, which fills a one-column RecyclerView. Both v_hide and
 * the cancel label only dismiss the window. The host activity is dimmed when the window is built,
 * and the dismiss listener restores it.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.adapter.DownloadFileAdapter;
import com.ralvatra.bean.BeanFile;

import java.util.List;

public class DownloadBpWindow2 extends PopupWindow {

    private Activity context;
    private TextView cancle;
    private DownloadFileAdapter downloadFileAdapter;
    private List<BeanFile.FileBean> fileBeanList;
    private View v_hide;
    private String projectlibzj;
    private String projectname;

    public DownloadBpWindow2(Activity context, List<BeanFile.FileBean> fileBeanList, String projectlibzj, String projectname) {
        this.context = context;
        this.fileBeanList = fileBeanList;
        this.projectlibzj = projectlibzj;
        this.projectname = projectname;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_download_bp2, null);
        setUpPopupViews(contentView);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Dimming starts here at construction, not at showAtLocation; only the dismiss listener
        // undoes it.
        backgroundAlpha(0.7f);
        this.setAnimationStyle(R.style.AnimationBottom);
    }

    private void setUpPopupViews(View contentView) {
        v_hide = contentView.findViewById(R.id.v_hide);
        cancle = (TextView) contentView.findViewById(R.id.cancle);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.lv_pdf);
        // A staggered grid with one span and vertical orientation lays the items out as a plain
        // single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives the list and project fields exactly as given to the constructor;
        // this window keeps no further hold on the items.
        downloadFileAdapter = new DownloadFileAdapter(context, fileBeanList, projectlibzj, projectname);
        recyclerView.setAdapter(downloadFileAdapter);
        v_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and clears the dim flag whichever path closed the window:
                // v_hide, cancel or the system.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the host activity's window alpha: exactly 1 clears FLAG_DIM_BEHIND, while any other
     * value such as 0.7 adds it. The attributes are then written back with setAttributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Anchors to the bottom edge, centred horizontally, with no offset.
     */
    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
