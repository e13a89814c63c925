/*
 * Lets the user edit a project's file list, which arrives as an intent extra, is shown with a
 * delete button on each row, and is posted back on the event bus when saved. The add button opens
 * UploadBPActivity, and a later file-selection event starts UploadFileService. That service's
 * progress, failure and success events drive a full-screen progress dialog and append the uploaded
 * file to the list. The dialog and its progress bar are built once in initViewsAndEvents and
 * shared by the upload handlers, with isShow tracking whether the dialog is on screen.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanFileInfo;
import com.ralvatra.bean.BeanProjectBp;
import com.ralvatra.bean.UpdateEditProjectBpInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectFileClickEvent;
import com.ralvatra.events.UploadFileFailureEvent;
import com.ralvatra.events.UploadFileProgressEvent;
import com.ralvatra.events.UploadFileSuccessEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.service.UploadFileService;
import com.ralvatra.utils.FileUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitListView;
import com.ralvatra.view.progress.NumberProgressBar;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 修改项目文件
 */

public class EditProjectBpActivity extends BaseActivity {
    /**
     * Intent extra key for the serializable ArrayList of BeanProjectBp that is read at startup.
     */
    public static final String BP_LIST = "bp_list";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.listview)
    LimitListView listview;
    @InjectView(R.id.add_bp)
    LinearLayout add_bp;
    ZTAdapter<BeanProjectBp> adapter;
    private ArrayList<BeanProjectBp> bplist;

    private NumberProgressBar progressBar;
    private Dialog dialog;
    private boolean isShow=false;//是否显示对话框

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_bp;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Dismisses an upload dialog that is still open before teardown, so its window does not
     * outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            isShow = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The list is null when the extra is absent; each null check below then skips its limit.
        bplist= (ArrayList<BeanProjectBp>) getIntent().getSerializableExtra(BP_LIST);
        ctitle.setTitle("项目文件");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save accepts exactly one file. An empty list and a list of two or more are both
                // refused with a toast, and only then is the list posted and the screen closed.
                if (bplist != null && bplist.size() == 0) {
                    toast("请至少上传一个项目文件！");
                    return ;
                }
                if (bplist != null && bplist.size() > 1) {
                    toast("项目文件最多可添加一个！");
                    return ;
                }
                EventBus.getDefault().post(new UpdateEditProjectBpInfoEvent(bplist));
                finish();
            }
        });

        adapter=new ZTAdapter<BeanProjectBp>(context,bplist, R.layout.item_project_bp) {
            // Runs for each visible row and fills its icon, name, size and delete button from one
            // BeanProjectBp.
            @Override
            public void convert(ViewHolder holder, BeanProjectBp bp, final int position) {
                ImageView icon= (ImageView) holder.getView(R.id.icon);
                TextView name= (TextView) holder.getView(R.id.name);
                TextView size= (TextView) holder.getView(R.id.size);
                ImageView iv_delete= (ImageView) holder.getView(R.id.iv_delete);

                name.setText(bp.name);
                size.setText(bp.filelength);

                // The suffix is matched against upper-case names. Any other suffix gets the generic
                // icon, so a recycled view never keeps the previous file's image.
                switch (FileUtils.getFileSuffixNameNoEx(bp.name)) {
                    case "XLS":
                    case "XLSX":
                        icon.setImageResource(R.mipmap.icon_xls);
                        break;
                    case "PDF":
                        icon.setImageResource(R.mipmap.icon_pdf);
                        break;
                    case "DOC":
                    case "DOCX":
                        icon.setImageResource(R.mipmap.icon_doc);
                        break;
                    case "PPT":
                    case "PPTX":
                        icon.setImageResource(R.mipmap.icon_ppt);
                        break;
                    case "PAGES":
                    case "KEY":
                    case "NUMBERS":
                    case "WPS":
                        icon.setImageResource(R.mipmap.icon_other);
                        break;
                    default:
                        icon.setImageResource(R.mipmap.icon_other);
                        break;
                }

                // position is the row index at bind time; notifyDataSetChanged rebinds the rows,
                // so later deletes use fresh indexes.
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        //删除文件
                        bplist.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        listview.setAdapter(adapter);


        add_bp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The add button allows up to 10 entries, while the one-file rule is applied when
                // a file is chosen and on save.
                if (bplist != null && bplist.size() >= 10) {
                    toast("您上传的文件不能超过10个！");
                    return ;
                }
                startActivity(UploadBPActivity.class);
            }
        });

        //显示进度条
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_number_progress, null);
        progressBar = (NumberProgressBar)view.findViewById(R.id.progressBar);
        dialog = new Dialog(context, R.style.commonDialog);
        // Not cancelable, so the back key cannot close the dialog mid-upload. It is closed by the
        // upload handlers below, or when the screen is destroyed.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog window is stretched to the full screen width and to the screen height minus
        // the smart bar height.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = getScreenWidth(context);
        int height = getScreenHeight(context);
        lp.height = height;//设置Dialog高度
        lp.width = width;//设置Dialog宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * The context must be an Activity because it is cast to reach the window manager. The result
     * is the display height in pixels minus getSmartBarHeight, e.g. 1920 - 50 = 1870 when the
     * fallback applies.
     */
    public int getScreenHeight(Context context) {
        Activity activity = (Activity) context;
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels - getSmartBarHeight(context);// 屏幕高度（像素）
        return height;
    }

    /**
     * Uses the same Activity cast and returns the full display width in pixels, with nothing
     * subtracted.
     */
    public int getScreenWidth(Context context) {
        Activity activity = (Activity) context;
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;// 屏幕宽度（像素）
        return width;
    }

    /**
     * Reads the integer field smart_bar_height from the platform's internal dimen class by
     * reflection and resolves it to a pixel size. A missing class or field throws, the exception
     * is printed, and the height stays at 0.
     */
    @SuppressLint("PrivateApi")
    public int getSmartBarHeight(Context context) {
        int smartHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            Field field = clazz.getField("smart_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            smartHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any result of 0 or below, including the failure case, becomes 50 pixels, so
        // getScreenHeight always subtracts a positive amount.
        if (smartHeight <= 0) {
            smartHeight = 50;
        }

        return smartHeight;
    }

    /**
     * event.progress is a fraction that is scaled to percent and truncated, e.g. 0.456 becomes 45.
     * A value of 0 or below shows the dialog once, and 100 or more closes it. The bar is set on
     * every event.
     */
    @Subscribe
    public void uploadFileProgress(UploadFileProgressEvent event){
        int progress=  (int)(event.progress*100);

        if(progress<=0){
            //上传文件
            if(!isShow){
                dialog.show();
                isShow=true;
            }
        }else{

            //上传完了
            if(progress>=100){

                if(isShow){
                    dialog.dismiss();
                    isShow=false;
                }
            }
        }
        progressBar.setProgress(progress);
    }

    /**
     * A failed upload only closes the dialog and leaves the list as it was.
     */
    @Subscribe
    public void uploadFileFailure(UploadFileFailureEvent event){

        if(isShow){
            dialog.dismiss();
            isShow=false;
        }
    }

    /**
     * Closes the dialog, then parses the JSON response into BeanFileInfo. Only resultcode 1 adds
     * an entry; any other code leaves the list unchanged and shows no message.
     */
    @Subscribe
    public void uploadFileSuccess(UploadFileSuccessEvent event){

        if(isShow){
            dialog.dismiss();
            isShow=false;
        }

        BeanFileInfo fileInfo = JSON.parseObject(event.response,BeanFileInfo.class);
        if(fileInfo.resultcode == 1) {
            BeanProjectBp bp = new BeanProjectBp();
            // Joins the upload path and file name with a slash, e.g. "a/b" and "c.pdf" give
            // "a/b/c.pdf". The rows show name and filelength.
            bp.filename = fileInfo.uploadpath+"/"+fileInfo.filename;

            bp.name = fileInfo.name;
            bp.filelength=fileInfo.filelength;
            bplist.add(bp);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * If the list already holds any entry, the upload is refused with the one-file toast.
     * Otherwise UploadFileService is started with the picked file's absolute path.
     */
    @Subscribe
    public void selectFileEvent(SelectFileClickEvent event) {
        if(bplist!=null&&bplist.size()>0){
            if (bplist.size() > 0) {
                toast("项目文件最多可添加一个！");
                return ;
            }
        }
        startService(UploadFileService.newIntent(context,event.selectedFile.getAbsolutePath()));


    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }
}
