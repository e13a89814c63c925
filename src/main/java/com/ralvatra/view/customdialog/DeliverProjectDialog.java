/*
 * Shows a cancelable dialog with a horizontal list of projects, lets the user pick one, and passes
 * the pick to an OnPositiveClickCallback. The constructor shows the dialog and binds its views,
 * and a null or empty list dismisses it immediately. Tapping an item marks it as the only selected
 * project, then enables and recolours the continue button. Continue then calls doClick with that
 * project and closes the dialog.
 */
package com.ralvatra.view.customdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.adapter.DeliverProRecyclerAdapter;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.utils.ToastUtil;

import java.util.List;

public class DeliverProjectDialog {

    Context context;
    AlertDialog ad;
    private RecyclerView recyclerview;
    private TextView tv_close, tv_continue;
    private List<BeanProject> list;
    private DeliverProRecyclerAdapter adapter;
    OnPositiveClickCallback callback;
    private BeanProject selectedPro;
    private TextView select;

    public DeliverProjectDialog(final Context context, final List<BeanProject> list, OnPositiveClickCallback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
        ad = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        ad.setCancelable(true);
        ad.setCanceledOnTouchOutside(true);
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_deliver_project);
        tv_close = (TextView) window.findViewById(R.id.tv_close);
        tv_continue = (TextView) window.findViewById(R.id.tv_continue);
        recyclerview = (RecyclerView) window.findViewById(R.id.recyclerview);
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // The dialog was already shown above, so an empty list makes it open and close at once,
        // with no adapter or listeners attached.
        if (null == list || list.size() == 0) {
            dismiss();
            return;
        }
        adapter = new DeliverProRecyclerAdapter(context, list);
        adapter.setOnItemClickLitener(new DeliverProRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Exactly one item ends up selected. For example, tapping position 2 in a 4-item
                // list sets the flags to false, false, true, false, and the adapter then redraws
                // every row.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelected = position == i;
                }
                selectedPro = list.get(position);

                adapter.notifyDataSetChanged();
                // Continue becomes clickable and takes the highlight colour on the first pick.
                tv_continue.setClickable(true);
                tv_continue.setTextColor(context.getResources().getColor(R.color.default_text_color_FFC131));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerview.setAdapter(adapter);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPro is null only before any item has been picked, and the toast covers
                // that case.
                if (null != selectedPro) {
                    callback.doClick(selectedPro);
                    dismiss();
                } else {
                    ToastUtil.toast(context, "请选择要投递的项目！");
                }
            }
        });
        // This is placed after setOnClickListener because that call makes the view clickable
        // again. Continue stays inert until an item is picked.
        tv_continue.setClickable(false);



    }

    public void dismiss() {
        ad.dismiss();
    }

    /**
     * Receives the chosen project just before the dialog is dismissed.
     */
    public interface OnPositiveClickCallback {
        public void doClick(BeanProject project);
    }

}
