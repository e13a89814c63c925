/*
 * Feeds a RecyclerView from one shared list of BeanProject, drawing project cards and two kinds of
 * header rows. Each bean's layout string picks the row kind. For project rows, the intentType
 * given at construction picks between the older ViewHolder card and the newer ViewHolderNew card,
 * then decides which parts of that card show. Binding attaches click handlers that log analytics
 * events, check the stored login and role, and open detail or profile screens; some handlers
 * change a bean and its holder in place without notifying. Workbench rows add a popup menu whose
 * actions post claim requests and, on success, post EventBus events so other screens reload.
 * mList, pop, tipsDialog and the selection counter are shared by every row.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SearchInvestorActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.WorkbenchRemarkActivity;
import com.ralvatra.activity.auth.NewInvestPreferActivity;
import com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity;
import com.ralvatra.activity.investfirm.FADetailActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.activity.project.FAPMActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanClaim;
import com.ralvatra.bean.BeanHotword;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectLabel;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanWokrbenchRemark;
import com.ralvatra.events.RefershFADPNumberEvent;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotEvent;
import com.ralvatra.events.reddot.NotifyRefreshWorkbenchListEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.StringUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.combinelayout.LikeUniversalLayout;
import com.ralvatra.view.customdialog.NoLickDialog;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.WorkbenchPopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are rebuilt from the beans on every bind. Click handlers are the exception: they may edit a
 * bean and its holder directly, such as viewed state, visit count, selection or pending mark, and
 * those edits last because the bean keeps them.
 */
public class ProjectRefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept by reference from the constructor, and getList hands the same object
     * back. getItemCount and every bind read it without a null check. It must therefore be
     * non-null once the RecyclerView lays out, unless an add or set method has created it first.
     */
    private List<BeanProject> mList;

    private Context mContext;
    /**
     * Screen mode string. It chooses the card class, the visible blocks, the analytics ids and the
     * click routing. It is used in String switches, which throw NullPointerException on null, so
     * it must be set; unknown values fall to the default branches.
     */
    private String intentType;
    /**
     * Latest workbench popup. Each showPopupWindow call replaces it, and the menu entries dismiss
     * through this field.
     */
    private PopupWindow pop;

    /**
     * Running count of rows selected in FADeliverProject mode. The selector handler adds or
     * subtracts one per toggle and posts the new total in a RefershFADPNumberEvent. The
     * list-changing methods leave it untouched.
     */
    private int number = 0;

    /**
     * Dialog most recently built by this adapter or its reply handlers. Each new dialog overwrites
     * it, and every dialog button dismisses whatever the field holds at click time.
     */
    private UniversalTipsDialogNew tipsDialog;

    /**
     * Row kinds. Their ordinals 0, 1 and 2 are the view type numbers that getItemViewType returns
     * and onCreateViewHolder compares against.
     */
    private enum ITEM_TYPE {
        ITEM_PRO,
        ITEM_FILTER_KEYWORDS,
        ITEM_INVEST_PREFER,
    }

    /**
     * Workbench tab index, 0 when the three-argument constructor is used. Tab 3 switches workbench
     * rows to claim-flag display and to a different popup menu. The value is also sent to
     * WorkbenchRemarkActivity as text.
     */
    private int tab_position;

    /**
     * Keeps the given list by reference without copying; tab_position stays 0.
     */
    public ProjectRefreshAdapter(List<BeanProject> list, Context ctx, String intent) {
        mList = list;
        mContext = ctx;
        intentType = intent;
    }

    /**
     * Same as the three-argument form, but also records the workbench tab that the bind and popup
     * logic test against 3.
     */
    public ProjectRefreshAdapter(List<BeanProject> list, Context ctx, String intent, int position) {
        mList = list;
        mContext = ctx;
        intentType = intent;
        tab_position = position;
    }

    /**
     * Count of real matches at the head of a search result. Only the search_project branch of
     * bindViewHolderProjectNew reads it, so setting it in other modes has no effect.
     */
    private int matchedProject = 0;

    private int getMatchedProject() {
        return matchedProject;
    }

    public void setMatchedProject(int matchedProject) {
        this.matchedProject = matchedProject;
    }

    /**
     * Appends the beans after the current rows and redraws every row. A null argument does
     * nothing, and a null backing list is created first.
     */
    public void addData(List<BeanProject> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing backing list in place, so a list object the caller passed to
     * the constructor changes too. A null argument leaves the old rows as they are rather than
     * clearing them.
     */
    public void setData(List<BeanProject> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserts the beans before the current first row and keeps their order. For example, rows [C]
     * plus input [A, B] become [A, B, C], and all rows are redrawn.
     */
    public void addDataToTop(List<BeanProject> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * Appends one bean and redraws; null is ignored.
     */
    public void addOneData(BeanProject bean) {
        if (bean == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it need a notify call before
     * they show.
     */
    public List<BeanProject> getList() {
        return mList;
    }

    /**
     * Puts one bean at index 0 and redraws; null is ignored.
     */
    public void addOneDataToTop(BeanProject bean) {
        if (bean == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(0, bean);
        notifyDataSetChanged();
    }

    /**
     * 删除单条数据
     */
    public void removeItem(int pos) {
        // Removes by index and redraws everything. An index outside the list makes List.remove
        // throw, and a null backing list throws as well.
        mList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Maps the bean's layout string to a row kind. Only the exact strings project, filter_keyowrds
     * and invest_prefer are recognised; null or any other value is drawn as a project card.
     */
    @Override
    public int getItemViewType(int position) {
        String layout = getList().get(position).layout;
        if ("project".equals(layout)) {
            return ITEM_TYPE.ITEM_PRO.ordinal();
        } else if ("filter_keyowrds".equals(layout)) {
            return ITEM_TYPE.ITEM_FILTER_KEYWORDS.ordinal();
        } else if ("invest_prefer".equals(layout)) {
            return ITEM_TYPE.ITEM_INVEST_PREFER.ordinal();
        } else {
            return ITEM_TYPE.ITEM_PRO.ordinal();
        }
    }

    /**
     * Header rows get their own layouts in every mode. Project rows use the newer card layout for
     * the nine listed modes and the older one for all other modes. Binding therefore tells the two
     * cards apart by holder class, since both share the ITEM_PRO view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_FILTER_KEYWORDS.ordinal()) {
            return new ViewHolderFilterKeyowrds(LayoutInflater.from(mContext).inflate(R.layout.fragment_pro_item_filter_keywords, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_INVEST_PREFER.ordinal()) {
            return new ViewHolderInvestPrefer(LayoutInflater.from(mContext).inflate(R.layout.fragment_pro_item_invest_prefer, parent, false));
        } else {
            // A null intentType throws here, because Java's switch on a String dereferences it.
            switch (intentType) {
                case "fileter_project":
                case "seeprojectlis":
                case "all_project":
                case "search_project":
                case "favorite_project":
                case "INVESTOR_HOME_PROJECT":
                case "fa_project_list":
                case "DJXM":
                case "match_project": {
                    return new ViewHolderNew(LayoutInflater.from(mContext).inflate(R.layout.fragment_pro_item_cardview_new, parent, false));
                }
                default: {
                    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_pro_item_cardview, parent, false));
                }
            }
        }
    }

    /**
     * Dispatches on holder class rather than view type; a holder of none of the four classes is
     * left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            bindViewHolderProject((ViewHolder) holder, position);
        } else if (holder instanceof ViewHolderNew) {
            bindViewHolderProjectNew((ViewHolderNew) holder, position);
        } else if (holder instanceof ViewHolderInvestPrefer) {
            bindViewHolderInvestPrefer((ViewHolderInvestPrefer) holder, position);
        } else if (holder instanceof ViewHolderFilterKeyowrds) {
            bindViewHolderFilterKeyowrds((ViewHolderFilterKeyowrds) holder, position);
        }
    }

    /**
     * Builds a fresh ZTAdapter for the keyword grid on every bind. A null or empty hotwords list
     * returns before that, so a recycled grid keeps whatever adapter it had.
     */
    private void bindViewHolderFilterKeyowrds(final ViewHolderFilterKeyowrds holder, int position) {
        BeanProject bean = mList.get(position);
        if (bean.hotwordsList == null || bean.hotwordsList.size() <= 0) {
            return;
        }
        ZTAdapter hotwordsAdapter = new ZTAdapter<BeanHotword>(mContext, bean.hotwordsList, R.layout.item_filter_hotword) {
            @Override
            public void convert(com.universallist.adapter.ViewHolder helper, BeanHotword item, int position) {
                helper.setText(R.id.hotword, item.words);
            }
        };
        holder.keywords_tag_layout.setAdapter(hotwordsAdapter);
        holder.keywords_tag_layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(mContext, "sy_ss_07_1");
                // The clicked cell's view is cast to TextView and its text becomes the search
                // keyword, so the root of item_filter_hotword must be a TextView.
                mContext.startActivity(new Intent(mContext, SearchInvestorActivity.class).putExtra("keyword", ((TextView) view).getText().toString()).putExtra("intent_from", 1));
            }
        });
    }

    /**
     * Binds the investment preference header: a button that opens the preference editor and three
     * summary lines, each cleared when its data is missing.
     */
    @SuppressLint("SetTextI18n")
    private void bindViewHolderInvestPrefer(final ViewHolderInvestPrefer holder, int position) {
        final BeanProject bean = mList.get(position);
        holder.set_invest_prefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "sy_wntj_03_2");
                Intent intent = new Intent(mContext, NewInvestPreferActivity.class);
                intent.putExtra("preferFalg", "修改投资偏好");
                mContext.startActivity(intent);
            }
        });
        // The fund range needs both ends. For example, minfund 100 and maxfund 500 show the
        // currency text followed by 100-500万; if either end is empty, the line is blanked.
        if (TextUtils.isEmpty(bean.minfund) || TextUtils.isEmpty(bean.maxfund)) {
            holder.invest_fund.setText("");
        } else {
            holder.invest_fund.setText(bean.currency + bean.minfund + "-" + bean.maxfund + "万");
        }

        // Turn and field summaries are cleared for null or empty lists so a recycled header does
        // not keep old text.
        if (bean.turnList == null || bean.turnList.size() <= 0) {
            holder.invest_turn.setText("");
        } else {
            holder.invest_turn.setText(StringUtils.listToString(bean.turnList, "、"));
        }

        if (bean.fieldListStr == null || bean.fieldListStr.size() <= 0) {
            holder.invest_field.setText("");
        } else {
            holder.invest_field.setText(StringUtils.listToString(bean.fieldListStr, "、"));
        }

    }

    /**
     * Binds the older card. A mode switch first sets which blocks show, then the common fields are
     * filled. Some later steps override the mode's choice: ll_project_point ends up visible or
     * gone according to descriptionmemo alone. Finally onItemClick attaches the row's handlers.
     */
    @SuppressLint("SetTextI18n")
    private void bindViewHolderProject(final ViewHolder holder, final int position) {
        final BeanProject beanProject = mList.get(position);
        switch (intentType) {
            case "FADeliverProject":
                holder.ll_project_point.setVisibility(View.GONE);
                holder.layout_view_num.setVisibility(View.GONE);
                holder.tv_look_time.setVisibility(View.GONE);
                holder.ll_status_selector.setVisibility(View.VISIBLE);
                // The selection marks mirror the bean's isSelected flag, so a recycled row shows
                // the saved choice.
                holder.iv_status_selector_false.setVisibility(beanProject.isSelected ? View.GONE : View.VISIBLE);
                holder.iv_status_selector_true.setVisibility(beanProject.isSelected ? View.VISIBLE : View.GONE);
                break;
            case "deliver_project":
                holder.ll_project_point.setVisibility(View.VISIBLE);
                holder.ll_project_inbox.setVisibility(View.VISIBLE);
                holder.layout_view_num.setVisibility(View.GONE);
                holder.tv_look_time.setVisibility(View.GONE);
                holder.tv_deliver_time.setVisibility(View.VISIBLE);
                // Status 100 shows the pending mark. Other statuses use INVISIBLE, which keeps the
                // mark's space in the layout.
                if ("100".equals(beanProject.status)) {
                    holder.iv_pending.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_pending.setVisibility(View.INVISIBLE);
                }
                break;
            // Viewed-history mode shows the user's own view count and the deliver time, and hides
            // the inbox strip and the total view counter.
            case "HaveSeeProject":
                holder.ll_project_point.setVisibility(View.VISIBLE);
                holder.ll_project_inbox.setVisibility(View.GONE);
                holder.layout_view_num.setVisibility(View.GONE);
                holder.tv_look_time.setVisibility(View.VISIBLE);
                holder.tv_deliver_time.setVisibility(View.VISIBLE);
                break;
            // This mode only hides the point block, and the descriptionmemo step below sets that
            // block again.
            case "abandon_project":
                holder.ll_project_point.setVisibility(View.GONE);
                break;
            case "workbench_project":
                holder.ll_project_point.setVisibility(View.GONE);
                holder.layout_view_num.setVisibility(View.GONE);
                holder.tv_look_time.setVisibility(View.GONE);
                holder.tv_deliver_time.setVisibility(View.VISIBLE);
                holder.ll_workbench.setVisibility(View.VISIBLE);
                holder.ll_workbench2.setVisibility(View.VISIBLE);
                holder.icon_recycleview.setVisibility(View.GONE);
                // Replacing iconList with an empty list changes the bean itself, so the label
                // strip below stays hidden for workbench rows on later binds too.
                beanProject.iconList = new ArrayList<>();
                // On tab 3 the claim flag drives both the flag image and the more button. 1 shows
                // the application image with no more button; 2 shows the more button with no
                // image; 3 and 4 show the more button with the to-be-claimed or finished image;
                // other values hide both. Other tabs hide the image and leave ll_more as it was.
                if (tab_position == 3) {
                    if (beanProject.claimflag == 1) {
                        holder.ll_more.setVisibility(View.GONE);
                        holder.claimflag.setVisibility(View.VISIBLE);
                        holder.claimflag.setBackgroundResource(R.mipmap.icon_application);
                    } else if (beanProject.claimflag == 2) {
                        holder.ll_more.setVisibility(View.VISIBLE);
                        holder.claimflag.setVisibility(View.GONE);
                    } else if (beanProject.claimflag == 3) {
                        holder.ll_more.setVisibility(View.VISIBLE);
                        holder.claimflag.setVisibility(View.VISIBLE);
                        holder.claimflag.setBackgroundResource(R.mipmap.icon_to_be_claimed);
                    } else if (beanProject.claimflag == 4) {
                        holder.ll_more.setVisibility(View.VISIBLE);
                        holder.claimflag.setVisibility(View.VISIBLE);
                        holder.claimflag.setBackgroundResource(R.mipmap.icon_have_finished);
                    } else {
                        holder.ll_more.setVisibility(View.GONE);
                        holder.claimflag.setVisibility(View.GONE);
                    }
                } else {
                    holder.claimflag.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
        FrescoImageLoader.getInstance().dispaly(beanProject.logo, holder.pro_logo);//项目logo 显示
        // Sizes the label strip from the labels. Width is the sum of each label's width plus 10,
        // height is the tallest label, and both scale by 3/2 above 325 dpi. For example, widths 40
        // and 60 with heights 20 and 24 give 120 by 24, or 180 by 36 at high density, using
        // integer division.
        if (beanProject.iconList != null && beanProject.iconList.size() > 0) {
            holder.icon_recycleview.setVisibility(View.VISIBLE);
            int sum = 0;
            int height = 0;
            for (BeanProjectLabel item : beanProject.iconList) {
                sum = sum + item.width + 10;
                height = Math.max(height, item.height);
            }
            int dpi = DisplayUtils.getDensityDpi(mContext);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.icon_recycleview.getLayoutParams();
            params.width = dpi > 325 ? sum * 3 / 2 : sum;
            params.height = dpi > 325 ? height * 3 / 2 : height;
            holder.icon_recycleview.setLayoutParams(params);
            ProjectLabelRecyclerAdapter adapter;
            // From API 17 the labels come from a reversed copy, so the bean's own list keeps its
            // order. Below that level the bean's list is passed as is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                List<BeanProjectLabel> list = new ArrayList<>(beanProject.iconList);
                Collections.reverse(list);
                adapter = new ProjectLabelRecyclerAdapter(mContext, list);
            } else {
                adapter = new ProjectLabelRecyclerAdapter(mContext, beanProject.iconList);
            }
            // A new horizontal LinearLayoutManager and label adapter are attached on each bind,
            // replacing those of a recycled row.
            holder.icon_recycleview.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.icon_recycleview.setLayoutManager(llm);
            holder.icon_recycleview.setAdapter(adapter);
        } else {
            holder.icon_recycleview.setVisibility(View.GONE);
        }

        holder.pro_name.setText(beanProject.name);
        // The turn text and its divider show or hide together, and the text is cleared when
        // hidden.
        if (!TextUtils.isEmpty(beanProject.turn)) {
            holder.tv_turn.setVisibility(View.VISIBLE);
            holder.v_turn.setVisibility(View.VISIBLE);
            holder.tv_turn.setText(beanProject.turn);
        } else {
            holder.tv_turn.setVisibility(View.GONE);
            holder.v_turn.setVisibility(View.GONE);
            holder.tv_turn.setText("");
        }

        // raisefundstatus 1 takes priority over any amount and shows a fixed notice. Otherwise an
        // amount shows only when raisefunds is non-empty and not the string 0. For example,
        // raisefunds 500 shows currencytype followed by 500万.
        if (beanProject.raisefundstatus == 1) {
            holder.tv_fund.setVisibility(View.VISIBLE);
            holder.v_fund.setVisibility(View.VISIBLE);
            holder.tv_fund.setText("暂不透露");
        } else if (!TextUtils.isEmpty(beanProject.raisefunds) && !"0".equals(beanProject.raisefunds)) {
            holder.tv_fund.setVisibility(View.VISIBLE);
            holder.v_fund.setVisibility(View.VISIBLE);
            holder.tv_fund.setText(beanProject.currencytype + beanProject.raisefunds + "万");
        } else {
            holder.tv_fund.setVisibility(View.GONE);
            holder.v_fund.setVisibility(View.GONE);
            holder.tv_fund.setText("");
        }
        if (!TextUtils.isEmpty(beanProject.address)) {
            holder.tv_address.setText(beanProject.address);
        } else {
            holder.v_fund.setVisibility(View.GONE);
            holder.tv_address.setText("");
        }
        // This step settles ll_project_point for every mode, replacing the visibility the mode
        // switch set above.
        if (TextUtils.isEmpty(beanProject.descriptionmemo)) {
            holder.pro_descriptionmemo.setText("");
            holder.ll_project_point.setVisibility(View.GONE);
        } else {
            holder.ll_project_point.setVisibility(View.VISIBLE);
            holder.pro_descriptionmemo.setText(beanProject.descriptionmemo);
        }
        // Viewed projects get the cover views except in the modes showsCoverWhenViewed leaves
        // out, and a viewed project never shows the week flag.
        if (beanProject.viewflag) {
            int cover = showsCoverWhenViewed() ? View.VISIBLE : View.GONE;
            holder.cover_view1.setVisibility(cover);
            holder.cover_view2.setVisibility(cover);
            holder.iv_week_flag.setVisibility(View.GONE);
        } else {
            holder.cover_view1.setVisibility(View.GONE);
            holder.cover_view2.setVisibility(View.GONE);
            if (beanProject.weekflag) {
                holder.iv_week_flag.setVisibility(View.VISIBLE);
            } else {
                holder.iv_week_flag.setVisibility(View.GONE);
            }
        }
        // Both branches end up showing the number; a zero count prints 0.
        if (beanProject.visitcount != 0) {
            holder.layout_view_num.getNumText().setText(String.valueOf(beanProject.visitcount));
        } else {
            holder.layout_view_num.getNumText().setText("0");
        }

        //查看次数显示
        if (beanProject.uservisitcount != 0) {
            holder.tv_look_time.setText("查看" + beanProject.uservisitcount + "次");
        } else {
            holder.tv_look_time.setText("查看0次");
        }
        //被认领的项目
        if (beanProject.claimtagList != null && beanProject.claimtagList.size() > 0) {
            holder.ll_workbench_remark.setVisibility(View.VISIBLE);
            List<String> claimtagList = beanProject.claimtagList;
            List<TextView> list = new ArrayList<>();
            list.add(holder.tv_workbench_remark1);
            list.add(holder.tv_workbench_remark2);
            list.add(holder.tv_workbench_remark3);
            list.add(holder.tv_workbench_remark4);
            list.add(holder.tv_workbench_remark5);
            // Fills up to five fixed text views with the claim tags. Tags past the fifth are not
            // displayed.
            selectIndex(claimtagList.size(), list, claimtagList);
        } else {
            holder.ll_workbench_remark.setVisibility(View.GONE);
        }
        // Joins the remarks with a full-width semicolon and no trailing separator, so [a, b, c]
        // becomes a；b；c.
        if (beanProject.claimremarkList != null && beanProject.claimremarkList.size() > 0) {
            holder.tv_remark.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < beanProject.claimremarkList.size(); i++) {
                if ((i + 1) == beanProject.claimremarkList.size()) {
                    stringBuilder.append(beanProject.claimremarkList.get(i));
                } else {
                    stringBuilder.append(beanProject.claimremarkList.get(i));
                    stringBuilder.append("；");
                }
            }
            holder.tv_remark.setText(stringBuilder);
        } else {
            holder.tv_remark.setVisibility(View.GONE);
        }

        //投递时间
        if (!TextUtils.isEmpty(beanProject.objtime)) {
            // objtime is read with Long.parseLong, so a non-numeric value throws
            // NumberFormatException during binding. An empty value shows 00:00 instead.
            String deliverTime = TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(beanProject.objtime)), "yyyy-MM-dd HH:mm");
            holder.tv_deliver_time.setText(deliverTime);
        } else {
            holder.tv_deliver_time.setText("00:00");
        }

        // The three workbench counters are printed as they are, zeros included.
        holder.tv_visitCount.setText("新增浏览  " + beanProject.visitdaycount);
        holder.tv_deliverCount.setText("已投递  " + beanProject.delivercount);
        holder.tv_deliverUnreadCount.setText("投递已阅  " + beanProject.deliverunreadcount);

        //投递人logo显示
        if (beanProject.investorlogoMap != null) {
            // The delivering party's avatar, name and type label come from investorlogoMap.
            // cortype 100, 200 and 300 pick the three bracketed labels, and anything else clears
            // the label. A missing map clears the avatar controller and both texts, so a recycled
            // row shows nothing of the previous party.
            FrescoImageLoader.getInstance().dispalyInvestorImg(beanProject.investorlogoMap.logo, holder.headview1, beanProject.investorlogoMap.zj);
            if (!TextUtils.isEmpty(beanProject.investorlogoMap.name))
                holder.tv_name.setText(beanProject.investorlogoMap.name);
            else
                holder.tv_name.setText("");

            if ("100".equals(beanProject.investorlogoMap.cortype)) {
                holder.tv_shen_fen.setText("［投资人］");
            } else if ("200".equals(beanProject.investorlogoMap.cortype)) {
                holder.tv_shen_fen.setText("［创业者］");
            } else if ("300".equals(beanProject.investorlogoMap.cortype)) {
                holder.tv_shen_fen.setText("［财务顾问］");
            } else {
                holder.tv_shen_fen.setText("");
            }
        } else {
            holder.headview1.setController(null);
            holder.tv_name.setText("");
            holder.tv_shen_fen.setText("");
        }
        // Handlers are reattached on every bind so they capture this row's bean, holder and
        // position.
        onItemClick(beanProject, holder, position);
    }

    /**
     * Binds the newer card. It has no workbench, delivery or selector blocks, and its click and
     * long-click logic is set inline here instead of in onItemClick.
     */
    @SuppressLint("SetTextI18n")
    private void bindViewHolderProjectNew(final ViewHolderNew holder, final int position) {
        final BeanProject beanProject = mList.get(position);
        // Six of the listed modes need no extra setup. search_project places the recommendation
        // header, and fa_project_list sets the claim flag.
        switch (intentType) {
            case "all_project":
            case "INVESTOR_HOME_PROJECT":
            case "match_project":
            case "DJXM":
            case "favorite_project":
            case "seeprojectlis":
                break;
            case "search_project":
                // matchedProject is the number of real matches at the top of a search result. The
                // row at that index carries the recommendation header: row 0 with the "nothing
                // found" wording, rows 1 to 3 with the shorter wording. Every other row hides the
                // header block, and so does every row when the value is above 3.
                if (getMatchedProject() == 0) {
                    if (position == 0) {
                        holder.v_divide_line_search_all_top.setVisibility(View.GONE);
                        holder.tv_tips_search_all.setText("暂未找到相关内容，以下是为您推荐内容");
                        holder.ll_search_all.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_search_all.setVisibility(View.GONE);
                    }
                } else if (getMatchedProject() == 1) {
                    if (position == 1) {
                        holder.v_divide_line_search_all_top.setVisibility(View.VISIBLE);
                        holder.tv_tips_search_all.setText("以下是为您推荐内容");
                        holder.ll_search_all.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_search_all.setVisibility(View.GONE);
                    }
                } else if (getMatchedProject() == 2) {
                    if (position == 2) {
                        holder.v_divide_line_search_all_top.setVisibility(View.VISIBLE);
                        holder.tv_tips_search_all.setText("以下是为您推荐内容");
                        holder.ll_search_all.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_search_all.setVisibility(View.GONE);
                    }
                } else if (getMatchedProject() == 3) {
                    if (position == 3) {
                        holder.v_divide_line_search_all_top.setVisibility(View.VISIBLE);
                        holder.tv_tips_search_all.setText("以下是为您推荐内容");
                        holder.ll_search_all.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_search_all.setVisibility(View.GONE);
                    }
                } else {
                    holder.ll_search_all.setVisibility(View.GONE);
                }
                break;
            case "fa_project_list":
                // In fa_project_list the bean's iconList is replaced with an empty list, so the
                // label strip below stays hidden. claimflag 1 to 4 then pick one of four flag
                // images, and other values hide the flag.
                holder.rv_icon.setVisibility(View.GONE);
                beanProject.iconList = new ArrayList<>();
                if (beanProject.claimflag == 1) {
                    holder.iv_claim_flag.setVisibility(View.VISIBLE);
                    holder.iv_claim_flag.setBackgroundResource(R.mipmap.icon_application);
                } else if (beanProject.claimflag == 2) {
                    holder.iv_claim_flag.setVisibility(View.VISIBLE);
                    holder.iv_claim_flag.setBackgroundResource(R.mipmap.icon_have_been_claimed);
                } else if (beanProject.claimflag == 3) {
                    holder.iv_claim_flag.setVisibility(View.VISIBLE);
                    holder.iv_claim_flag.setBackgroundResource(R.mipmap.icon_to_be_claimed);
                } else if (beanProject.claimflag == 4) {
                    holder.iv_claim_flag.setVisibility(View.VISIBLE);
                    holder.iv_claim_flag.setBackgroundResource(R.mipmap.icon_have_finished);
                } else {
                    holder.iv_claim_flag.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        FrescoImageLoader.getInstance().dispaly(beanProject.logo, holder.sdv_pro_logo);//项目logo 显示
        if (beanProject.iconList != null && beanProject.iconList.size() > 0) {
            holder.rv_icon.setVisibility(View.VISIBLE);
            int sum = 0;
            int height = 0;
            for (BeanProjectLabel item : beanProject.iconList) {
                sum = sum + item.width + 10;
                height = Math.max(height, item.height);
            }
            int dpi = DisplayUtils.getDensityDpi(mContext);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rv_icon.getLayoutParams();
            params.width = dpi > 325 ? sum * 3 / 2 : sum;
            params.height = dpi > 325 ? height * 3 / 2 : height;
            holder.rv_icon.setLayoutParams(params);
            ProjectLabelRecyclerAdapter adapter;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                List<BeanProjectLabel> list = new ArrayList<>(beanProject.iconList);
                Collections.reverse(list);
                adapter = new ProjectLabelRecyclerAdapter(mContext, list);
            } else {
                adapter = new ProjectLabelRecyclerAdapter(mContext, beanProject.iconList);
            }
            holder.rv_icon.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_icon.setLayoutManager(llm);
            holder.rv_icon.setAdapter(adapter);
        } else {
            holder.rv_icon.setVisibility(View.GONE);
        }

        holder.tv_pro_name.setText(beanProject.name);
        // distanceStr goes into the title view, and the rate view is cleared in both branches.
        if (TextUtils.isEmpty(beanProject.distanceStr)) {
            holder.tv_rate_title.setText("");
            holder.tv_pro_rate.setText("");
        } else {
            holder.tv_rate_title.setText(beanProject.distanceStr);
            holder.tv_pro_rate.setText("");
        }

        if (!TextUtils.isEmpty(beanProject.turn)) {
            holder.tv_turn.setVisibility(View.VISIBLE);
            holder.v_turn.setVisibility(View.VISIBLE);
            holder.tv_turn.setText(beanProject.turn);
        } else {
            holder.tv_turn.setVisibility(View.GONE);
            holder.v_turn.setVisibility(View.GONE);
            holder.tv_turn.setText("");
        }

        // Same fund rule as the older card: the raisefundstatus 1 notice first, then a non-empty
        // amount other than 0, else hidden.
        if (beanProject.raisefundstatus == 1) {
            holder.tv_fund.setVisibility(View.VISIBLE);
            holder.v_fund.setVisibility(View.VISIBLE);
            holder.tv_fund.setText("暂不透露");
        } else if (!TextUtils.isEmpty(beanProject.raisefunds) && !"0".equals(beanProject.raisefunds)) {
            holder.tv_fund.setVisibility(View.VISIBLE);
            holder.v_fund.setVisibility(View.VISIBLE);
            holder.tv_fund.setText(beanProject.currencytype + beanProject.raisefunds + "万");
        } else {
            holder.tv_fund.setVisibility(View.GONE);
            holder.v_fund.setVisibility(View.GONE);
            holder.tv_fund.setText("");
        }
        // An empty address also hides the fund divider, after the fund step above has set it.
        if (!TextUtils.isEmpty(beanProject.address)) {
            holder.tv_address.setText(beanProject.address);
        } else {
            holder.v_fund.setVisibility(View.GONE);
            holder.tv_address.setText("");
        }
        if (TextUtils.isEmpty(beanProject.descriptionmemo)) {
            holder.tv_pro_description_memo.setText("");
        } else {
            holder.tv_pro_description_memo.setText(beanProject.descriptionmemo);
        }

        // Viewed projects show the cover views except in favorite_project, matching
        // intentProjectDetailNew. The week flag shows only for unviewed projects with weekflag
        // set.
        if (beanProject.viewflag) {
            switch (intentType) {
                case "favorite_project": {
                    holder.cover_view1.setVisibility(View.GONE);
                    holder.cover_view2.setVisibility(View.GONE);
                    break;
                }
                default: {
                    holder.cover_view1.setVisibility(View.VISIBLE);
                    holder.cover_view2.setVisibility(View.VISIBLE);
                    break;
                }
            }
            holder.iv_week_flag.setVisibility(View.GONE);
        } else {
            holder.cover_view1.setVisibility(View.GONE);
            holder.cover_view2.setVisibility(View.GONE);
            if (beanProject.weekflag) {
                holder.iv_week_flag.setVisibility(View.VISIBLE);
            } else {
                holder.iv_week_flag.setVisibility(View.GONE);
            }
        }
        if (beanProject.visitcount != 0) {
            holder.lul_num.getNumText().setText(String.valueOf(beanProject.visitcount));
        } else {
            holder.lul_num.getNumText().setText("0");
        }

        // Logs events for the mode, then routes. With no stored IM login name, the user goes to
        // registration. With one, userflag 0 also goes to registration and userflag 1 shows a
        // notice dialog. Any other userflag routes by stored role: 1000 opens identity selection;
        // 100, 300 and 50 go through the offline check to the detail screen; 200 shows the notice
        // dialog; any other role goes to registration.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_k1xmlb_01_");
                switch (intentType) {
                    case "favorite_project":
                        // In favorite_project the event id depends on whether the stored role is
                        // 300.
                        if (SharedPreferencesUtils.getRole(mContext) == 300) {
                            MobclickAgent.onEvent(mContext, "wd_wdsc_02_4");
                        } else {
                            MobclickAgent.onEvent(mContext, "wd_xmgl_05_2");
                        }
                        break;
                    case "fa_project_list":
                        MobclickAgent.onEvent(mContext, "sy_fazcxmlb_01_4");
                        break;
                    // These two modes log a second, identity-based event as well as the mode
                    // event.
                    case "all_project":
                    case "INVESTOR_HOME_PROJECT":
                        MobclickAgent.onEvent(mContext, "sy_rzxm_02_4");
                        PemApplication.getInstance().buryingPointIdentity(mContext, "sy_xm_01_");
                        break;
                    case "search_project":
                        MobclickAgent.onEvent(mContext, "ss_ssjg_04_1");
                        break;
                    case "match_project":
                        MobclickAgent.onEvent(mContext, "sy_wntj_02_2");
                        break;
                    case "DJXM":
                        MobclickAgent.onEvent(mContext, "sy_djsf_02_1");
                        break;
                    default:
                        break;
                }

                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                } else {
                    if (beanProject.userflag == 0) {
                        mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                    } else if (beanProject.userflag == 1) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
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
                    } else {
                        if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                            mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                        } else if (SharedPreferencesUtils.getRole(mContext) == 100) {
                            investorAuthSuccessCheckNew(beanProject, position, holder);
                        } else if (SharedPreferencesUtils.getRole(mContext) == 300
                                || SharedPreferencesUtils.getRole(mContext) == 50
                                ) {
                            investorAuthSuccessCheckNew(beanProject, position, holder);
                        } else if (SharedPreferencesUtils.getRole(mContext) == 200) {
                            tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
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
                        } else {
                            mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                        }
                    }
                }
            }
        });

        // The delete menu appears only in all_project and INVESTOR_HOME_PROJECT, for stored role
        // 100 with apply status 100 or 200. The handler returns true in every case, so the long
        // press is consumed and no click follows it.
        holder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if ((intentType.equals("all_project") || intentType.equals("INVESTOR_HOME_PROJECT")) && SharedPreferencesUtils.getRole(mContext) == 100
                        && (SharedPreferencesUtils.getRoleApplyStatus(mContext) == 100 || SharedPreferencesUtils.getRoleApplyStatus(mContext) == 200)) {
                    final PopupMenu popupMenu = new PopupMenu(mContext, holder.tv_pro_description_memo);
                    popupMenu.getMenuInflater().inflate(R.menu.shan_chu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.shan_chu) {
                                // NoLickDialog gets the project key and this row's position as
                                // captured at bind time.
                                NoLickDialog noLickDialog = new NoLickDialog(mContext, R.style.edittextdialog, beanProject.projectlibzj, position);
                                noLickDialog.show();
                                MobclickAgent.onEvent(mContext, "sy_k1xmlb_02_2");
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }
                return true;
            }
        });

        // Only the last row hides its bottom divider. Because the add methods redraw every row,
        // the previous last row gets its line back after an append.
        if (position == mList.size() - 1) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the first index views with the matching strings, hides the rest, and marks every view
     * selected. index must not exceed the size of remarkList. For example, with 3 tags and 5
     * views, views 0 to 2 show the tags and views 3 and 4 are hidden.
     */
    private void selectIndex(int index, List<TextView> tvList, List<String> remarkList) {
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setSelected(true);
            if (i < index) {
                tvList.get(i).setVisibility(View.VISIBLE);
                tvList.get(i).setText(remarkList.get(i));
            } else {
                tvList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists the modes in which a viewed project gets no cover views. bindViewHolderProject and
     * intentProjectDetail both use it, so a row looks the same right after a click as after a
     * later rebind.
     */
    private boolean showsCoverWhenViewed() {
        switch (intentType) {
            case "HaveSeeProject":
            case "FADeliverProject":
            case "deliver_project":
            case "apply_project":
            case "intent_project":
            case "workbench_project":
                return false;
            default:
                return true;
        }
    }

    //项目详情投资人跳转
    private void intentProjectDetail(BeanProject beanProject, int position, ViewHolder holder) {
        // Unless userflag is 1, the row is marked viewed and its visit count goes up by one. This
        // is written both to the bean in the list and straight to the holder, with no notify call,
        // so a count of 7 shows 8 at once. The detail screen opens either way.
        if (beanProject.userflag != 1) {
            if (!beanProject.viewflag) {
                if (showsCoverWhenViewed()) {
                    holder.cover_view1.setVisibility(View.VISIBLE);
                    holder.cover_view2.setVisibility(View.VISIBLE);
                }
                getList().get(position).viewflag = true;
                holder.iv_week_flag.setVisibility(View.GONE);
            }
            int visitcount = beanProject.visitcount + 1;
            getList().get(position).visitcount = visitcount;
            holder.layout_view_num.getNumText().setText(String.valueOf(visitcount));
        }
        // createH5Intent copies these entries in after its own extras. The position key carries
        // the mode string here, while the numeric row index travels under LV_POSITION.
        Map<String, String> intent = new HashMap<>();
        intent.put("projectzj", beanProject.projectlibzj);
        intent.put("position", intentType);
        intent.put("layoutprojectid", beanProject.layoutprojectid);
        mContext.startActivity(createH5Intent(intent, beanProject, JsPluginForProjectDetail.class, position));
    }

    //项目详情跳转
    private void intentProjectDetailNew(BeanProject beanProject, int position, ViewHolderNew holder) {
        // Same in-place update as intentProjectDetail, except that only favorite_project skips the
        // cover views.
        if (beanProject.userflag != 1) {
            if (!beanProject.viewflag) {
                if (!"favorite_project".equals(intentType)) {
                    holder.cover_view1.setVisibility(View.VISIBLE);
                    holder.cover_view2.setVisibility(View.VISIBLE);
                }
                getList().get(position).viewflag = true;
                holder.iv_week_flag.setVisibility(View.GONE);
            }
            int visitcount = beanProject.visitcount + 1;
            getList().get(position).visitcount = visitcount;
            holder.lul_num.getNumText().setText(String.valueOf(visitcount));
        }
        Map<String, String> intent = new HashMap<>();
        intent.put("projectzj", beanProject.projectlibzj);
        intent.put("position", intentType);
        intent.put("layoutprojectid", beanProject.layoutprojectid);
        mContext.startActivity(createH5Intent(intent, beanProject, JsPluginForProjectDetail.class, position));
    }

    /**
     * Builds the detail-screen intent with a fixed page name, the JS plugin class, the whole bean,
     * the mode, a false preview flag, the row index and the deliver id. Putting the bean as an
     * extra compiles only because BeanProject is Parcelable or Serializable. The map entries are
     * added last, so a repeated key there replaces an extra set above.
     */
    private Intent createH5Intent(Map<String, String> intent, BeanProject beanProject, Class<?> jsPluginClass, int position) {
        String url = "project_details.html";
        Intent i = new Intent(mContext, ProjectDetailActivityV530.class);
        i.putExtra("__url__", url);
        i.putExtra("__jspluginclass__", jsPluginClass);
        i.putExtra("project_detail", beanProject);
        i.putExtra("project_detail_intent_type", intentType);   //父界面传给子界面
        i.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        i.putExtra(ProjectDetailActivityV530.LV_POSITION, position);
        i.putExtra("deliverid", beanProject.deliverid);
        intentType.equals("deliver_project");
        if (intent != null) {
            for (Map.Entry<String, String> entry : intent.entrySet()) {
                i.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return i;
    }

    /**
     * Attaches every handler of the older card. It is public, but bindViewHolderProject calls it
     * at the end of each bind.
     */
    public void onItemClick(final BeanProject beanProject, final ViewHolder holder, final int position) {
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Main click: a mode step comes first, then the same login, userflag and role
                // routing as the newer card. Here roles 100, 50 and 300 go through
                // investorAuthSuccessCheck with the older holder.
                PemApplication.getInstance().buryingPointIdentity(mContext, "sy_k1xmlb_01_");
                switch (intentType) {
                    // Delivered mode hides the pending mark at once and asks the main tab to
                    // refresh its red dot, before the server update further down.
                    case "deliver_project": {
                        MobclickAgent.onEvent(mContext, "lt_xmsjx_02_2");
                        holder.iv_pending.setVisibility(View.INVISIBLE);
                        EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());  //刷新红点
                        break;
                    }
                    case "FADeliverProject": {
                        break;
                    }
                    // Workbench rows outside tab 3 open FAPMActivity and return, skipping the
                    // login and role checks. On tab 3 they continue like other rows.
                    case "workbench_project": {
                        if (tab_position != 3) {
                            Intent intent = new Intent(mContext, FAPMActivity.class);
                            intent.putExtra("project", beanProject);
                            mContext.startActivity(intent);
                            return;
                        } else {
                            break;
                        }
                    }
                    default: {
                        break;
                    }
                }

                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                } else {
                    // A delivered project still in status 100 is reported to the server. This runs
                    // whatever the userflag and role branches do next, including the dialog and
                    // registration paths.
                    if ("deliver_project".equals(intentType)) {
                        if ("100".equals(beanProject.status)) {
                            updateDeliverStatus(beanProject, position);
                        }
                    }
                    if (beanProject.userflag == 0) {
                        mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                    } else if (beanProject.userflag == 1) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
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
                    } else {
                        if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                            mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                        } else if (SharedPreferencesUtils.getRole(mContext) == 100
                                || SharedPreferencesUtils.getRole(mContext) == 50
                                || SharedPreferencesUtils.getRole(mContext) == 300) {
                            investorAuthSuccessCheck(beanProject, position, holder);
                        } else if (SharedPreferencesUtils.getRole(mContext) == 200) {
                            tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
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
                        } else {
                            mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                        }
                    }
                }
            }
        });

        // The more button opens the workbench popup anchored to itself.
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "gzt_xmlb_06_4");
                showPopupWindow(holder, beanProject);
            }
        });


        holder.ll_workbench3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "gzt_gl_03_4");
                Intent intent = new Intent(mContext, WorkbenchRemarkActivity.class);
                intent.putExtra("projectzj", beanProject.projectlibzj);
                // tab_position is sent as text, so 3 becomes "3".
                intent.putExtra("tab_position", "" + tab_position);
                mContext.startActivity(intent);
            }
        });

        holder.ll_status_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's isSelected flag and both marks, and moves the shared counter by
                // one. With two rows selected, unselecting one posts 1. The bean keeps the flag,
                // so a rebind shows the same state.
                if (beanProject.isSelected) {
                    holder.iv_status_selector_false.setVisibility(View.VISIBLE);
                    holder.iv_status_selector_true.setVisibility(View.GONE);
                    beanProject.isSelected = false;
                    number -= 1;
                    EventBus.getDefault().post(new RefershFADPNumberEvent(number));
                } else {
                    holder.iv_status_selector_false.setVisibility(View.GONE);
                    holder.iv_status_selector_true.setVisibility(View.VISIBLE);
                    beanProject.isSelected = true;
                    number += 1;
                    EventBus.getDefault().post(new RefershFADPNumberEvent(number));
                }
            }
        });

        holder.ll_project_inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the delivering party's profile by cortype, passing investorlogoMap.zj as
                // corpzj. The 100 case also tells the screen it came from the investor list.
                if (beanProject.investorlogoMap != null && beanProject.investorlogoMap.cortype != null) {
                    // A null cortype, like an unknown type, does nothing.
                    switch (beanProject.investorlogoMap.cortype) {
                        case "100": {   //投资人
                            Intent intent = new Intent(mContext, InvestorDetailActivityV490.class);
                            intent.putExtra("corpzj", beanProject.investorlogoMap.zj);
                            intent.putExtra("intent_from", "investor_list");
                            mContext.startActivity(intent);
                            return;
                        }
                        case "200": {   //创业者
                            Intent intent = new Intent(mContext, ChuangYeZheDetailActivity.class);
                            intent.putExtra("corpzj", beanProject.investorlogoMap.zj);
                            mContext.startActivity(intent);
                            return;
                        }
                        case "300": {   //FA
                            Intent intent = new Intent(mContext, FADetailActivity.class);
                            intent.putExtra("corpzj", beanProject.investorlogoMap.zj);
                            mContext.startActivity(intent);
                            return;
                        }
                        default:
                            break;
                    }
                }

            }
        });

    }

    /**
     * Builds a new popup on every call. Each entry first logs an event and dismisses pop, then
     * acts: remark opens the remark screen, adjust opens a WorkbenchPopupWindow, and cancel,
     * re-claim and remove ask for confirmation in a dialog before posting a request. tab_position
     * and claimflag decide which entries and dividers show.
     */
    private void showPopupWindow(final ViewHolder holder, final BeanProject beanProject) {
        View contentView = View.inflate(mContext, R.layout.item_workbench, null);
        LinearLayout ll_remark = (LinearLayout) contentView.findViewById(R.id.ll_remark);
        ll_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "gzt_gl_03_4");
                pop.dismiss();
                Intent intent = new Intent(mContext, WorkbenchRemarkActivity.class);
                intent.putExtra("projectzj", beanProject.projectlibzj);
                intent.putExtra("tab_position", "" + tab_position);
                mContext.startActivity(intent);
            }
        });

        LinearLayout ll_adjust = (LinearLayout) contentView.findViewById(R.id.ll_adjust);
        ll_adjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "gzt_gl_01_4");
                pop.dismiss();
                // The context is cast to Activity, so the adjust entry works only when the adapter
                // was built with an Activity context.
                WorkbenchPopupWindow gaugePopupWindow = new WorkbenchPopupWindow((Activity) mContext, tab_position, beanProject.projectlibzj);
                gaugePopupWindow.showAtLocation(v);
            }
        });

        LinearLayout ll_cancel_claim = (LinearLayout) contentView.findViewById(R.id.ll_cancel_claim);
        ll_cancel_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "gzt_gl_04_4");
                pop.dismiss();
                tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("您确定将该项目取消认领吗？")
                        .setSecondaryMessage("取消认领会将项目移动至工作台-已放弃")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the confirm button sends the request; cancelling just
                                // closes the dialog.
                                cancelClaimProject(beanProject.projectlibzj);
                                tipsDialog.dismiss();
                            }
                        })
                        .create();
                tipsDialog.show();

            }
        });

        LinearLayout ll_anew_claim = (LinearLayout) contentView.findViewById(R.id.ll_anew_claim);
        ll_anew_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "gzt_gl_05_4");
                pop.dismiss();
                tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("您确定申请认领该项目吗？")
                        .setSecondaryMessage("通过审核后，项目会认领成功，进入工作台-待约谈")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                anewClaimProject(beanProject.projectlibzj);
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        });

        LinearLayout ll_remove = (LinearLayout) contentView.findViewById(R.id.ll_remove);
        ll_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "gzt_ycgzt_01_4");
                pop.dismiss();
                tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                        .setCanceledOnTouchOutside(true)
                        .setTitle(R.string.dialog_title_string41)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeWorkbench(beanProject.projectlibzj);
                                tipsDialog.dismiss();
                            }
                        })
                        .create();
                tipsDialog.show();

            }
        });

        View v_1 = contentView.findViewById(R.id.v_1);
        View v_2 = contentView.findViewById(R.id.v_2);
        View v_3 = contentView.findViewById(R.id.v_3);
        View v_4 = contentView.findViewById(R.id.v_4);

        // On tab 3, claimflag 3 shows re-claim and remove with divider v_4 between them, 4 shows
        // remove alone, and other values show no entries. Other tabs show remark, adjust and
        // cancel with dividers v_1 and v_2.
        if (tab_position == 3) {  //已放弃
            ll_remark.setVisibility(View.GONE);
            ll_adjust.setVisibility(View.GONE);
            ll_cancel_claim.setVisibility(View.GONE);
            v_1.setVisibility(View.GONE);
            v_2.setVisibility(View.GONE);
            v_3.setVisibility(View.GONE);
            if (beanProject.claimflag == 3) { //待认领显示重新认领，显示移除工作台
                ll_anew_claim.setVisibility(View.VISIBLE);
                ll_remove.setVisibility(View.VISIBLE);
                v_4.setVisibility(View.VISIBLE);
            } else if (beanProject.claimflag == 4) {  //显示移除工作台
                ll_anew_claim.setVisibility(View.GONE);
                ll_remove.setVisibility(View.VISIBLE);
                v_4.setVisibility(View.GONE);
            } else {  //其他状态时两个都不显示
                ll_remove.setVisibility(View.GONE);
                ll_anew_claim.setVisibility(View.GONE);
                v_4.setVisibility(View.GONE);
            }
        } else {
            ll_remark.setVisibility(View.VISIBLE);
            ll_adjust.setVisibility(View.VISIBLE);
            ll_cancel_claim.setVisibility(View.VISIBLE);
            ll_anew_claim.setVisibility(View.GONE);
            ll_remove.setVisibility(View.GONE);
            v_1.setVisibility(View.VISIBLE);
            v_2.setVisibility(View.VISIBLE);
            v_3.setVisibility(View.GONE);
            v_4.setVisibility(View.GONE);
        }

        // The popup is focusable, accepts outside touches and has a background drawable, so a tap
        // outside it or the back key closes it.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // measure(0, 0) passes UNSPECIFIED specs, giving the natural size before showing. The x
        // offset places the popup fully left of the more button. The y offset lifts it: for a 40
        // px button, y is -40 and the applied offset is -58, so the popup's top sits 18 px above
        // the button's top.
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();
        int x = -popupWidth;
        int y = -holder.ll_more.getHeight();
        pop.showAsDropDown(holder.ll_more, x, (int) (y * 1.45));
    }

    /**
     * 移除工作台
     */
    private void removeWorkbench(String projectzj) {
        // Posts the project key as JSON. InsertClaimRemarkCallback shows a toast and posts a
        // workbench refresh event when resultcode is "1".
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", projectzj);
        HttpUtils.postJson("http://app.example/api/projectclaim/removeClaim", map, new InsertClaimRemarkCallback(mContext), mContext);
    }

    /**
     * 取消认领
     */
    private void cancelClaimProject(String projectzj) {
        // Posts the project key to cancel the claim. On resultcode 1,
        // InsertCancelClaimCancelCallback shows a toast and asks the workbench list to reload.
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", projectzj);
        HttpUtils.postJson("http://app.example/api/projectclaim/cancel", map, new InsertCancelClaimCancelCallback(mContext), mContext);
    }

    /**
     * 重新认领
     */
    private void anewClaimProject(String projectzj) {
        // Posts the project key as a new claim request. InsertClaimCancelCallback handles success
        // and the three refusal codes.
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", projectzj);
        HttpUtils.postJson("http://app.example/api/projectclaim/insert", map, new InsertClaimCancelCallback(mContext), mContext);
    }

    /**
     * A project with publishstatus 300 gets a closable dialog and nothing else: the detail screen
     * is not opened and the view count stays the same.
     */
    private void investorAuthSuccessCheck(BeanProject beanProject, int position, ViewHolder holder) {
        if ("300".equals(beanProject.publishstatus)) {
            tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_universal_offline_tips)
                    .setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    })
                    .create();
            tipsDialog.show();
            return;
        }
        intentProjectDetail(beanProject, position, holder);
    }

    /**
     * Same offline check as investorAuthSuccessCheck, leading to intentProjectDetailNew for the
     * newer card.
     */
    private void investorAuthSuccessCheckNew(BeanProject beanProject, int position, ViewHolderNew holder) {
        if ("300".equals(beanProject.publishstatus)) {
            tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_universal_offline_tips)
                    .setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    })
                    .create();
            tipsDialog.show();
            return;
        }
        intentProjectDetailNew(beanProject, position, holder);
    }

    /**
     * Counts every bean, header rows included, since header rows are beans with their own layout
     * value.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holder for the older card. ButterKnife binds each annotated field from the item view, so
     * fragment_pro_item_cardview must contain every listed id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.pro_logo)
        SimpleDraweeView pro_logo;
        @InjectView(R.id.tv_workbench_remark1)
        TextView tv_workbench_remark1;
        @InjectView(R.id.tv_workbench_remark2)
        TextView tv_workbench_remark2;
        @InjectView(R.id.tv_workbench_remark3)
        TextView tv_workbench_remark3;
        @InjectView(R.id.tv_workbench_remark4)
        TextView tv_workbench_remark4;
        @InjectView(R.id.tv_workbench_remark5)
        TextView tv_workbench_remark5;
        @InjectView(R.id.ll_workbench_remark)
        LinearLayout ll_workbench_remark;
        @InjectView(R.id.pro_name)
        TextView pro_name;
        @InjectView(R.id.tv_turn)
        TextView tv_turn;
        @InjectView(R.id.v_turn)
        View v_turn;
        @InjectView(R.id.tv_fund)
        TextView tv_fund;
        @InjectView(R.id.v_fund)
        View v_fund;
        @InjectView(R.id.tv_address)
        TextView tv_address;
        @InjectView(R.id.pro_descriptionmemo)
        TextView pro_descriptionmemo;
        @InjectView(R.id.tv_remark)
        TextView tv_remark;
        @InjectView(R.id.headview1)
        SimpleDraweeView headview1;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_shen_fen)
        TextView tv_shen_fen;

        @InjectView(R.id.layout_view_num)
        LikeUniversalLayout layout_view_num;
        @InjectView(R.id.iv_week_flag)
        ImageView iv_week_flag;
        @InjectView(R.id.cover_view1)
        View cover_view1;
        @InjectView(R.id.cover_view2)
        View cover_view2;
        @InjectView(R.id.ll_project_inbox)
        LinearLayout ll_project_inbox;
        @InjectView(R.id.ll_project_point)
        LinearLayout ll_project_point;
        @InjectView(R.id.pending)
        ImageView iv_pending;
        @InjectView(R.id.claimflag)
        ImageView claimflag;
        @InjectView(R.id.ll_workbench)
        LinearLayout ll_workbench;
        @InjectView(R.id.ll_workbench2)
        LinearLayout ll_workbench2;
        @InjectView(R.id.ll_more)
        LinearLayout ll_more;
        @InjectView(R.id.ll_workbench3)
        LinearLayout ll_workbench3;
        @InjectView(R.id.tv_visitCount)
        TextView tv_visitCount;
        @InjectView(R.id.tv_deliverCount)
        TextView tv_deliverCount;
        @InjectView(R.id.tv_deliverUnreadCount)
        TextView tv_deliverUnreadCount;
        @InjectView(R.id.tv_deliver_time)
        TextView tv_deliver_time;
        @InjectView(R.id.tv_look_time)
        TextView tv_look_time;

        @InjectView(R.id.icon_recycleview)
        RecyclerView icon_recycleview;

        @InjectView(R.id.rl_item)
        RelativeLayout rl_item;

        @InjectView(R.id.ll_no_interest)
        LinearLayout ll_no_interest;

        @InjectView(R.id.ll_search_all)
        LinearLayout ll_search_all;

        @InjectView(R.id.divide_line_search_all_top)
        View divide_line_search_all_top;

        @InjectView(R.id.tv_tips_search_all)
        TextView tv_tips_search_all;

        @InjectView(R.id.ll_status_selector)
        LinearLayout ll_status_selector;

        @InjectView(R.id.iv_status_selector_false)
        ImageView iv_status_selector_false;

        @InjectView(R.id.iv_status_selector_true)
        ImageView iv_status_selector_true;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holder for the newer card; fragment_pro_item_cardview_new must contain every id bound here.
     */
    static class ViewHolderNew extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_search_all)
        LinearLayout ll_search_all;

        @InjectView(R.id.v_line)
        View v_line;

        @InjectView(R.id.ll_item)
        LinearLayout ll_item;

        @InjectView(R.id.sdv_pro_logo)
        SimpleDraweeView sdv_pro_logo;

        @InjectView(R.id.iv_claim_flag)
        ImageView iv_claim_flag;

        @InjectView(R.id.rv_icon)
        RecyclerView rv_icon;

        @InjectView(R.id.tv_pro_name)
        TextView tv_pro_name;

        @InjectView(R.id.tv_rate_title)
        TextView tv_rate_title;

        @InjectView(R.id.tv_pro_rate)
        TextView tv_pro_rate;

        @InjectView(R.id.tv_turn)
        TextView tv_turn;

        @InjectView(R.id.v_turn)
        View v_turn;

        @InjectView(R.id.tv_fund)
        TextView tv_fund;

        @InjectView(R.id.v_fund)
        View v_fund;

        @InjectView(R.id.tv_address)
        TextView tv_address;

        @InjectView(R.id.tv_pro_description_memo)
        TextView tv_pro_description_memo;

        @InjectView(R.id.lul_num)
        LikeUniversalLayout lul_num;

        @InjectView(R.id.iv_week_flag)
        ImageView iv_week_flag;

        @InjectView(R.id.cover_view1)
        View cover_view1;

        @InjectView(R.id.cover_view2)
        View cover_view2;

        @InjectView(R.id.v_divide_line_search_all_top)
        View v_divide_line_search_all_top;

        @InjectView(R.id.tv_tips_search_all)
        TextView tv_tips_search_all;

        @InjectView(R.id.iv_pending)
        ImageView iv_pending;

        ViewHolderNew(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holder for the investment preference header.
     */
    static class ViewHolderInvestPrefer extends RecyclerView.ViewHolder {
        @InjectView(R.id.invest_fund)
        TextView invest_fund;

        @InjectView(R.id.invest_turn)
        TextView invest_turn;

        @InjectView(R.id.invest_field)
        TextView invest_field;

        @InjectView(R.id.set_invest_prefer)
        TextView set_invest_prefer;

        ViewHolderInvestPrefer(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holder for the keyword header; its grid gets a new adapter on each bind.
     */
    static class ViewHolderFilterKeyowrds extends RecyclerView.ViewHolder {
        @InjectView(R.id.keywords_tag_layout)
        GridView keywords_tag_layout;

        ViewHolderFilterKeyowrds(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Marks a delivered project as handled on the server. State changes only for a well-formed
     * JSON reply with continueFlag set and resultcode 1. Then the row's status becomes 200 and the
     * row is rebound, so its pending mark stays hidden, and the red dot refresh event is posted
     * again. position is the index captured at bind time.
     */
    private void updateDeliverStatus(BeanProject beanProject, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("zj", beanProject.objzj);
        HttpUtils.postJson("http://app.example/api/projectdeliver/updateStatus", params, new BaseStringCallback(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response))
                    return;
                if (!continueFlag) {
                    return;
                }
                BeanResult result = JSON.parseObject(response, BeanResult.class);
                if (result.resultcode != -10 && result.resultcode == 1) {
                    mList.get(position).status = "200";
                    notifyItemChanged(position);
                    EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());  //刷新底部红点
                }
            }
        }, mContext);
    }

    /**
     * Reply handler for removal from the workbench. resultcode is compared as the string "1", and
     * any other code does nothing visible here.
     */
    private class InsertClaimRemarkCallback extends BaseStringCallback {

        InsertClaimRemarkCallback(Context ctx) {
            super(ctx);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if (!continueFlag) {
                return;
            }
            if (!TextUtils.isEmpty(response)) {
                BeanWokrbenchRemark beanWokrbenchRemark = JSON.parseObject(response, BeanWokrbenchRemark.class);
                if (beanWokrbenchRemark.getResultcode().equals("1")) {
                    ToastUtil.toast(context, "操作成功");
                    EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());  //刷新
                }

            }
        }
    }

    /**
     * Reply handler for cancelling a claim; only resultcode 1 is acted on.
     */
    private class InsertCancelClaimCancelCallback extends BaseStringCallback {

        InsertCancelClaimCancelCallback(Context ctx) {
            super(ctx);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if (!continueFlag) {
                return;
            }

            if (!TextUtils.isEmpty(response)) {
                BeanClaim beanClaim = JSON.parseObject(response, BeanClaim.class);
                if (beanClaim.resultcode == 1) {
                    ToastUtil.toast(mContext, "操作成功");
                    EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());  //刷新
                }
            }
        }
    }

    /**
     * Reply handler for a new claim request. Code 1 shows a toast and refreshes the workbench, and
     * -13 shows a toast that the project is already claimed. Codes -14 and -15 show a dialog
     * giving beanClaim.claimnum as the total or weekly claim limit. A reply carries one code, so
     * at most one branch runs.
     */
    private class InsertClaimCancelCallback extends BaseStringCallback {

        InsertClaimCancelCallback(Context ctx) {
            super(ctx);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if (!continueFlag) {
                return;
            }
            if (!TextUtils.isEmpty(response)) {
                final BeanClaim beanClaim = JSON.parseObject(response, BeanClaim.class);
                if (beanClaim.resultcode == 1) {
                    ToastUtil.toast(mContext, "申请成功，工作人员会在两个工作日内审核");
                    EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());  //刷新
                }
                if (beanClaim.resultcode == -13) {
                    ToastUtil.toast(mContext, "您已认领该项目");
                }
                if (beanClaim.resultcode == -14) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("您最多认领 " + beanClaim.claimnum + " 个项目")
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
                if (beanClaim.resultcode == -15) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("一周最多认领 " + beanClaim.claimnum + " 个项目")
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
            }
        }
    }

}
