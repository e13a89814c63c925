/*
 * Shows search results in a RecyclerView with two row layouts, picked per item by its fromType. A
 * tap on either kind of row goes through checks on login, the item's userflag and the stored role
 * before it opens a project detail screen or a dialog. setData and addData replace or extend the
 * held list and refresh it. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on
 * which holder belongs to which layout. For project searches, list rows also show a recommendation
 * header after the first matchedProject rows.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.project.ProjectDetailOtherActivity;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.ResultListBean;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, starting activities, showing dialogs and reading the values held by
     * SharedPreferencesUtils.
     */
    private Context context;
    /**
     * Holds the most recently built dialog. Every button listener dismisses whatever this field
     * holds when the button is pressed, not the dialog it was created with.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Held by reference, so the constructor and setData share the caller's list object, and
     * addData appends into that same object.
     */
    private List<ResultListBean> list;
    /**
     * Only the exact value "type_search_project" turns on the recommendation header in list rows.
     */
    private String intentType;
    /**
     * Number of matched results at the head of the list. The list row at this index gets the
     * header; values outside 0 to 3 show no header.
     */
    private int matchedProject=0;

    private int getMatchedProject() {
        return matchedProject;
    }

    /**
     * Does not refresh the rows itself. Call it before setData or addData, or refresh afterwards,
     * so that bound rows pick up the new header position.
     */
    public void setMatchedProject(int matchedProject) {
        this.matchedProject = matchedProject;
    }

    /**
     * Only the ordinal of each constant is used, as the RecyclerView view type.
     */
    private enum ITEM_TYPE {
        ITEM_HOME,
        ITEM_LIST,
    }

    /**
     * A null argument is ignored, so the current rows stay as they are. Otherwise the held list is
     * replaced and every row is rebound.
     */
    public void setData(List<ResultListBean> datas) {
        if (datas == null) {
            return;
        }
        this.list = datas;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list only when none is held yet. New items go at the end, and the whole
     * list is rebound rather than just the inserted range.
     */
    public void addData(List<ResultListBean> datas) {
        if (datas == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(datas);
        notifyDataSetChanged();
    }


    public SearchDataAdapter(Context context, List<ResultListBean> list, String intentType) {
        this.context = context;
        this.list = list;
        this.intentType = intentType;
    }

    /**
     * Items with fromType 1 use the home layout and every other value uses the list layout. For
     * example, fromType 0 or 2 gives ITEM_LIST. The list must be non-null and hold the position.
     */
    @Override
    public int getItemViewType(int position) {
        ResultListBean bean = getList().get(position);
        if (bean.fromType == 1) {
            return ITEM_TYPE.ITEM_HOME.ordinal();
        } else {
            return ITEM_TYPE.ITEM_LIST.ordinal();
        }
    }

    /**
     * Any view type other than ITEM_LIST's ordinal inflates item_search_data2 with ViewHolderHome,
     * so the two branches here mirror getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE.ITEM_LIST.ordinal()) {
            viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_data, parent, false));
        } else {
            viewHolder = new ViewHolderHome(LayoutInflater.from(context).inflate(R.layout.item_search_data2, parent, false));

        }

        return viewHolder;
    }

    /**
     * The holder's class, not the position, decides which bind method runs. This matches the
     * pairing made in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            bindViewHolder1((ViewHolder) holder, position);
        } else if (holder instanceof ViewHolderHome) {
            bindViewHolder2((ViewHolderHome) holder, position);
        }
    }

    /**
     * Row holder for the list layout; its header views are only made visible in project searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_search_all)
        LinearLayout ll_search_all;
        @InjectView(R.id.tv_tips_search_all)
        TextView tv_tips_search_all;
        @InjectView(R.id.divide_line_search_all_top)
        View divide_line_search_all_top;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.pro_logo)
        SimpleDraweeView pro_logo;
        @InjectView(R.id.tv_content)
        TextView tv_content;
        @InjectView(R.id.rl_item)
        RelativeLayout rl_item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Row holder for the home layout, clicked through ll_item rather than rl_item.
     */
    class ViewHolderHome extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.pro_logo)
        SimpleDraweeView pro_logo;
        @InjectView(R.id.tv_content)
        TextView tv_content;
        @InjectView(R.id.ll_item)
        LinearLayout ll_item;

        ViewHolderHome(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Text views are set on every bind, including to an empty string when a field is empty. A
     * recycled holder would otherwise keep the previous item's text.
     */
    private void bindViewHolder1(ViewHolder holder, int position) {

        final ResultListBean resultListBean = list.get(position);

        if (!TextUtils.isEmpty(resultListBean.name)) {
            holder.tv_name.setText(resultListBean.name);
        } else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(resultListBean.desc)) {
            holder.tv_content.setText(resultListBean.desc);
        } else {
            holder.tv_content.setText("");
        }
        // The logo is loaded through FrescoImageLoader into the SimpleDraweeView.
        FrescoImageLoader.getInstance().dispalyNotPemImg(resultListBean.logo, holder.pro_logo);
        String transformStrjson = JSON.toJSONString(resultListBean);
        final BeanProject transformStrBean = JSON.parseObject(transformStrjson, BeanProject.class);
        transformStrBean.projectlibzj = "";
        // The listener captures this position's bean, so a tap acts on the item bound most
        // recently to this holder.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(resultListBean);
            }
        });

        // Visibility of the header is set on every branch because holders are reused. A holder
        // that showed the header at one position must hide it again elsewhere.
        if ("type_search_project".equals(intentType)) {
            //暂未找到相关内容
            if (getMatchedProject() == 0) {
                // With no matches, the header sits on row 0 above the recommendations, with its
                // top divider hidden and the no-match tip shown.
                if (position == 0) {
                    holder.ll_search_all.setVisibility(View.VISIBLE);
                    holder.divide_line_search_all_top.setVisibility(View.GONE);
                    holder.tv_tips_search_all.setText("暂未找到相关内容，以下是为您推荐内容");
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }
                //找到了1个相关的项目
            } else if (getMatchedProject() == 1) {
                // Each numbered case shows the header on the row right after the matched ones,
                // with the divider visible. For example, with matchedProject 2, rows 0 and 1 are
                // matches and row 2 carries the header.
                if (position == 1) {
                    holder.ll_search_all.setVisibility(View.VISIBLE);
                    holder.divide_line_search_all_top.setVisibility(View.VISIBLE);
                    holder.tv_tips_search_all.setText("以下是为您推荐内容");
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }
                //找到了2个相关的项目
            } else if (getMatchedProject() == 2) {
                if (position == 2) {
                    holder.ll_search_all.setVisibility(View.VISIBLE);
                    holder.divide_line_search_all_top.setVisibility(View.VISIBLE);
                    holder.tv_tips_search_all.setText("以下是为您推荐内容");
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }

                //找到了3个相关的项目
            } else if (getMatchedProject() == 3) {
                if (position == 3) {
                    holder.ll_search_all.setVisibility(View.VISIBLE);
                    holder.divide_line_search_all_top.setVisibility(View.VISIBLE);
                    holder.tv_tips_search_all.setText("以下是为您推荐内容");
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }

            } else {
                // A matchedProject above 3 or below 0 hides the header on every row.
                holder.ll_search_all.setVisibility(View.GONE);
            }

        } else {                     //其它搜索界面不区分推荐和搜索到的
            holder.ll_search_all.setVisibility(View.GONE);
        }

    }

    /**
     * Same text and logo binding as the list row, without any header handling.
     */
    private void bindViewHolder2(ViewHolderHome holder, int position) {
        final ResultListBean resultListBean = list.get(position);
        if (!TextUtils.isEmpty(resultListBean.name)) {
            holder.tv_name.setText(resultListBean.name);
        } else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(resultListBean.desc)) {
            holder.tv_content.setText(resultListBean.desc);
        } else {
            holder.tv_content.setText("");
        }
        FrescoImageLoader.getInstance().dispalyNotPemImg(resultListBean.logo, holder.pro_logo);
        String transformStrjson = JSON.toJSONString(resultListBean);
        final BeanProject transformStrBean = JSON.parseObject(transformStrjson, BeanProject.class);
        transformStrBean.projectlibzj = "";
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClick(resultListBean);
            }
        });
    }

    /**
     * Checks run in order: login first, then userflag, then role and role-apply status for flag 3.
     * Each flag value is tested with a separate if, but the values differ, so at most one branch
     * runs.
     */
    private void onItemClick(final ResultListBean resultListBean) {

        // Records an analytics event for every tap before any check.
        MobclickAgent.onEvent(context, "ss_ssjg_05_1");
        // An empty stored login name sends the user to registration and skips every later check.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
            context.startActivity(new Intent(context, RegisterActivity.class));
            return;
        }

        if (resultListBean.userflag == 0) {
            context.startActivity(new Intent(context, RegisterActivity.class));
        }

        // Flag 1 only shows an information dialog, and its single button dismisses it.
        if (resultListBean.userflag == 1) {
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_title_string37)
                    .setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    })
                    .create();
            tipsDialog.show();
        }
        if (resultListBean.userflag == 2) {
            intentToDetail(resultListBean);
        }

        // For flag 3 the stored role picks the path. Role 1000 opens identity selection, roles 200
        // and 50 open the detail screen, and roles 100 and 300 depend on the apply status. Any
        // other role value does nothing.
        if (resultListBean.userflag == 3) {

            if (SharedPreferencesUtils.getRole(context) == 1000) {
                context.startActivity(SelectIdentityActivity.newIntent(context, true));
            } else if (SharedPreferencesUtils.getRole(context) == 100) {

                //提醒认证
                if (SharedPreferencesUtils.getRoleApplyStatus(context) == 0 || SharedPreferencesUtils.getRoleApplyStatus(context) == 500 || SharedPreferencesUtils.getRoleApplyStatus(context) == 1000) {

                    // For role 100, apply statuses 0, 500 and 1000 show a dialog that can lead to
                    // AuthActivity290.
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_string2)
                            .setPositiveButton("立即认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    context.startActivity(new Intent(context, AuthActivity290.class));
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();

                }
                //审核未通过，再次提醒认证
                if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {
                    // Status 400 shows a similar dialog with a different title whose positive
                    // button also opens AuthActivity290.
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_title_string39)
                            .setPositiveButton("重新认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    context.startActivity(new Intent(context, AuthActivity290.class));

                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
                //审核中，提示客服
                if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {
                    // Status 300 shows a dialog whose positive button places a phone call through
                    // CommonUtils and then dismisses the dialog.
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("认证审核中")
                            .setSecondaryMessage(R.string.dialog_title_string36)
                            .setPositiveButton("联系客服", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.callPhone(context, "01000000000");
                                    tipsDialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
                // For role 100, statuses 200 and 100 go straight to the detail screen. Any other
                // status leaves the tap without effect.
                if (SharedPreferencesUtils.getRoleApplyStatus(context) == 200 || SharedPreferencesUtils.getRoleApplyStatus(context) == 100) {
                    intentToDetail(resultListBean);
                }

            } else if (SharedPreferencesUtils.getRole(context) == 200) {
                intentToDetail(resultListBean);
            } else if (SharedPreferencesUtils.getRole(context) == 300) {

                // Role 300 handles fewer statuses than role 100: only status 200 opens the detail
                // screen, and status 100 falls through with no action.
                if (SharedPreferencesUtils.getRoleApplyStatus(context) == 200) {
                    intentToDetail(resultListBean);

                    //审核未通过，再次提醒认证
                } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_title_string39)
                            .setPositiveButton("重新认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();

                                    context.startActivity(new Intent(context, AuthActivity290.class));

                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();

                    //审核中，提示客服
                } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("认证审核中")
                            .setSecondaryMessage(R.string.dialog_title_string36)
                            .setPositiveButton("联系客服", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonUtils.callPhone(context, "01000000000");
                                    tipsDialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();

                    //提醒认证
                } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 0 || SharedPreferencesUtils
                        .getRoleApplyStatus(context) == 500 || SharedPreferencesUtils.getRoleApplyStatus(context) == 1000) {
                    // This prompt uses dialog_string10 as its title, while role 100 uses
                    // dialog_string2 in the same status case.
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_string10)
                            .setPositiveButton("立即认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    context.startActivity(new Intent(context, AuthActivity290.class));
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
            } else if (SharedPreferencesUtils.getRole(context) == 50) {
                intentToDetail(resultListBean);
            }
        }

    }

    /**
     * The detail screen receives only the item's projectzj, under the extra key "projectzj".
     */
    private void intentToDetail(ResultListBean resultListBean) {
        Intent intent = new Intent(context, ProjectDetailOtherActivity.class);
        intent.putExtra("projectzj", resultListBean.projectzj);
        context.startActivity(intent);

    }

    /**
     * Returns the held list itself, so changes made by the caller reach the adapter's rows without
     * any refresh.
     */
    public List<ResultListBean> getList() {
        return list;
    }


    /**
     * Calls size() directly, so a list must be set before the RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
}
