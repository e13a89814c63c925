/*
 * Lists a project's files and lets the user open, download or email them. A tap opens the local
 * copy in the project folder when it is present and non-empty. Otherwise checkIsDownloadBp asks
 * the server for permission, then downloadFile fetches the file with progress, opens it and
 * saveDownloadBpHistory records the visit. Rows with the "email" suffix instead show a dialog that
 * calls sendEmail. A single isDownloadingBp flag, shared by all rows, blocks taps during a check
 * or download, and tipsDialog holds the dialog shown last.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.mine.HonorActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFile;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FileUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SDCardUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.progress.CircleProgressBar;
import com.ralvatra.view.progress.NumberProgressBar;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DownloadFileAdapter extends RecyclerView.Adapter<DownloadFileAdapter.MyViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor's list, which is kept by reference without copying.
     */
    private List<BeanFile.FileBean> fileBeanList = new ArrayList<>();
    /**
     * Raised before the permission check and cleared when it ends. It is raised again for the
     * download and cleared on error or one second after success. While it is true, a tap on any
     * row does nothing.
     */
    private boolean isDownloadingBp = false;
    /**
     * Holds the dialog currently shown so button listeners and network callbacks can dismiss it.
     * Each new dialog replaces the reference.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * projectlibzj is sent as projectzj in every request and names the local folder. projectname
     * is only sent by sendEmail.
     */
    private String projectlibzj, projectname;

    public DownloadFileAdapter(Context context, List<BeanFile.FileBean> fileList, String projectlibzj, String projectname) {
        this.context = context;
        this.fileBeanList = fileList;
        this.projectlibzj = projectlibzj;
        this.projectname = projectname;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_project_file, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {

        final BeanFile.FileBean bean = fileBeanList.get(i);
        // Every file of one project is stored in the same folder, SDCardUtils.PATH +
        // "/pem/document/" + projectlibzj.
        final String path = SDCardUtils.PATH + "/pem/document/" + projectlibzj;
        holder.tv_name.setText(bean.name);

        try {
            String name = bean.name;
            // Re-decodes the name's default-charset bytes as UTF-8. This constructor is what can
            // raise the exception caught below, and in that case the row keeps its name text but
            // gets no click listener or icon.
            final String finalName = new String(name.getBytes(), "UTF-8");
            final File file = new File(path + File.separator + finalName);
            holder.rl_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are dropped while any check or download runs. The folder check then
                    // refuses names that resolve outside the project folder.
                    if (!isDownloadingBp) {
                        if (!isInsideFolder(path, file)) {
                            return;
                        }
                        // A directory or zero-length file counts as absent, so an empty file is
                        // fetched again instead of opened.
                        if (file.exists() && !file.isDirectory() && file.length() > 0) {
                            FileUtils.openFile(context, file);
                        } else {
                            // The flag is raised before the network call, so a second tap during
                            // the permission check is ignored.
                            isDownloadingBp = true;
                            checkIsDownloadBp(context, path, bean.filename, finalName, holder, file);
                        }
                    }
                }
            });
            // bean.suffix must be non-null, because switching on a null String throws. Matching is
            // case-sensitive, so "pdf" falls to default.
            switch (bean.suffix) {
                //pdf
                case "PDF":
                    holder.iv_icon.setImageResource(R.mipmap.icon_pdf);
                    break;

                //word
                case "DOC":
                case "DOCX":
                    holder.iv_icon.setImageResource(R.mipmap.icon_doc);
                    break;

                //excel
                case "XLS":
                case "XLSX":
                    holder.iv_icon.setImageResource(R.mipmap.icon_xls);
                    break;

                //ppt
                case "PPT":
                case "PPTX":
                    holder.iv_icon.setImageResource(R.mipmap.icon_ppt);
                    break;

                //其他
                case "WPS":
                case "PAGES":
                case "KEY":
                case "NUMBERS":
                    holder.iv_icon.setImageResource(R.mipmap.icon_other);
                    break;

                // default sits before the "email" label, but Java matches by label, not by order,
                // so email rows still reach their own case. Any unlisted suffix gets icon_other.
                default:
                    holder.iv_icon.setImageResource(R.mipmap.icon_other);
                    break;

                //邮箱
                case "email":
                    holder.iv_icon.setImageResource(R.mipmap.icon_mail);
                    // This listener is set after the generic one and replaces it, so email rows
                    // never open or download a file.
                    holder.rl_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //弹出提示dialog
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("发送到邮箱")
                                    .setSecondaryMessage("项目BP将作为邮件附件发送到您的邮箱，个人资料页面中可修改邮箱地址，是否发送项目BP？")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            sendEmail();
                                        }
                                    })
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            tipsDialog.dismiss();
                                        }
                                    })
                                    .create();
                            tipsDialog.show();
                        }
                    });
                    break;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding the separator stops a sibling folder with the same prefix from matching. With a base
     * of /d/p1, the file /d/p10/a fails because it does not start with "/d/p1/". Canonical paths
     * resolve "..", so a name like "../x" returns false. An IOException also returns false.
     */
    private static boolean isInsideFolder(String folder, File file) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The progress dialog shown here is closed in both callbacks. The email parameter is the last
     * entry's filename, while name and filename come from the first entry. An empty list throws
     * IndexOutOfBoundsException.
     */
    private void sendEmail() {
        ((BaseActivity) context).showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        MobclickAgent.onEvent(context, "sy_k1xmxq_17_1");
        Map<String, Object> params = new HashMap<>();
        params.put("email", fileBeanList.get(fileBeanList.size() - 1).filename);
        params.put("name", fileBeanList.get(0).name);
        params.put("filename", fileBeanList.get(0).filename);
        params.put("projectname", projectname);
        params.put("projectzj", projectlibzj);
        HttpUtils.postJson("http://app.example/api/email/sendBPToEmail", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ((BaseActivity) context).showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ((BaseActivity) context).showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                // continueFlag belongs to BaseStringCallback. When it is false, the response is
                // left unparsed.
                if (!continueFlag) return;
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                // Code 1 closes the confirmation dialog and confirms the send, and 100 reports too
                // many requests. Other codes leave the dialog open with no message.
                if (result.resultcode == 1) {
                    tipsDialog.dismiss();
                    ToastUtil.toast(context, "已发送，请注意查收");
                } else if (result.resultcode == 100) {
                    ToastUtil.toast(context, "发送操作过于频繁，请稍后再试");
                }
            }
        }, context);
    }

    @Override
    public int getItemCount() {
        return fileBeanList.size();
    }


    /**
     * Views are looked up by id once per holder. npb_file and circleProgressBar are only made
     * visible when a download starts.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_icon;
        RelativeLayout rl_file;
        NumberProgressBar npb_file;
        CircleProgressBar circleProgressBar;

        MyViewHolder(View view) {
            super(view);
            rl_file = (RelativeLayout) view.findViewById(R.id.rl_file);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            npb_file = (NumberProgressBar) view.findViewById(R.id.npb_file);
            circleProgressBar = (CircleProgressBar) view.findViewById(R.id.circleview);
        }
    }


    //检查是否需要消耗荣耀值下载BP
    public void checkIsDownloadBp(final Context requestContext, final String path, final String filename, final String finalName,
                                  final MyViewHolder holder, final File file) {
        // Asks the server, with projectzj and filename, whether the file may be downloaded. Both
        // callbacks clear the flag before any branch, so the rows accept taps again while a dialog
        // is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", projectlibzj);
        params.put("filename", filename);
        HttpUtils.postJson("http://app.example/api/projectlib/checkBP", params, new BaseStringCallback(requestContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isDownloadingBp = false;
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                isDownloadingBp = false;
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) return;
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                // Code 1 starts the download with the adapter's own context field. Code -11 offers
                // to open HonorActivity, -12 shows a notice with one dismiss button, and 100
                // reports too frequent requests. Other codes do nothing.
                if (result.resultcode == 1) {
                    downloadFile(context, path, filename, finalName, holder, file);
                } else if (result.resultcode == -11) {
                    //提示更新荣耀值
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.project_detail_check_contact_no_honor_tips3)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .setPositiveButton("获取荣耀值", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    context.startActivity(new Intent(context, HonorActivity.class));
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                } else if (result.resultcode == -12) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.project_detail_check_contact_no_honor_tips4)
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                } else if (result.resultcode == 100) {
                    ToastUtil.toast(context, "查看BP操作过于频繁，请稍后再试");
                }
            }
        }, requestContext);
    }

    /**
     * Disables the row and shows the progress views before the request, and both callbacks restore
     * them. FileCallBack(path, finalName) writes to the same file the click handler checks.
     */
    public void downloadFile(final Context context, final String path, final String filename, final String finalName,
                             final MyViewHolder holder, final File file) {
        holder.npb_file.setVisibility(View.VISIBLE);
        holder.rl_file.setClickable(false);
        holder.circleProgressBar.setVisibility(View.VISIBLE);
        isDownloadingBp = true;
        HttpUtils.downloadFile(context, "http://app.example/api/commons/downloadFile", finalName, filename, new FileCallBack(path, finalName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // progress is a fraction, so 0.375 becomes 37 after the int cast.
                holder.circleProgressBar.setPercent((int) (progress * 100));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Deletes the partial file so the length check does not later treat it as
                // complete.
                FileUtils.deleteFile(file);
                isDownloadingBp = false;
                holder.circleProgressBar.setVisibility(View.INVISIBLE);
                holder.npb_file.setVisibility(View.INVISIBLE);
                holder.rl_file.setClickable(true);
                ToastUtil.toast(context, "文件下载出错，请重试！");
            }

            @Override
            public void onResponse(final File response, int id) {
                PemLog.pLog("filedownload", "onResponse :" + response.getAbsolutePath());
                // The row is restored, the file opened and the visit recorded only after a 1000 ms
                // delay. The Handler posts to the looper of the thread that created it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.circleProgressBar.setVisibility(View.INVISIBLE);
                        holder.npb_file.setVisibility(View.INVISIBLE);
                        holder.rl_file.setClickable(true);
                        isDownloadingBp = false;
                        FileUtils.openFile(context, response);
                        saveDownloadBpHistory(context, filename);
                    }
                }, 1000);
            }
        });
    }

    //保存下载记录
    public void saveDownloadBpHistory(final Context context, final String filename) {
        // Records the download for this project and file. The result changes nothing the user
        // sees.
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", projectlibzj);
        params.put("filename", filename);
        HttpUtils.postJson("http://app.example/api/projectlib/insertBPVisit", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) return;
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                if (result.resultcode == 1 || result.resultcode == -11) {

                } else if (result.resultcode == 100) {

                }
            }
        }, context);
    }

}
