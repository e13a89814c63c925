/*
 * Shows a list of BeanProject records in a RecyclerView. The type string fixed at construction
 * picks the row kind: "500" gives item_comment rows bound through ViewHolder, and any other value
 * gives item_colleague rows bound through OtherViewHolder. An EmptyHolder shows a tip text chosen
 * by type. setData swaps the shared list and addData appends to it, and both call
 * notifyDataSetChanged afterwards. onBindViewHolder dispatches to one of three overloaded
 * bindViewHolder methods. Row taps read the stored IM login name, role and role-apply status from
 * SharedPreferencesUtils. Depending on these, a tap opens a detail screen, a registration or
 * identity screen, or a tip dialog kept in the shared tipsDialog field.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectDetailOtherActivity;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list field is read by getItemCount, getItemViewType and every binder without a null check.
 * It therefore has to be non-null from construction on, except in addData, which replaces a null
 * list.
 */
public class ProjectReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Switched on in the comment-row binder, so it must be non-null whenever a "500" row is bound.
     * The value "1" maps to style 0, "1-1" to 1, "2" to 2 and "3" to 3. Anything else uses the
     * default branch.
     */
    private String commentType;  //评论类型
    /**
     * Called with equals in view creation, binding and the empty tip, so it must be non-null. It
     * should also stay fixed, because holders created under one value are cast by the binder under
     * the same test.
     */
    private String type; //各种报告类型

    private Context context;
    private List<BeanProject> list;
    /**
     * Shared by every dialog this adapter builds. Button listeners call dismiss through this field
     * at click time, so they act on whichever dialog was assigned last.
     */
    private UniversalTipsDialogNew tipsDialog;

    //ViewHolder类型定义
    private enum ITEM_TYPE {
        /**
         * Only the ordinals are used as view-type ints: ITEM_NORMAL is 0, ITEM_CHART is 1 and
         * ITEM_EMPTY is 2.
         */
        ITEM_NORMAL, ITEM_CHART, ITEM_EMPTY
    }

    /**
     * Keeps the caller's list object itself. Later additions through addData therefore also change
     * the list the caller holds.
     */
    public ProjectReportAdapter(Context context, List<BeanProject> list, String commentType, String type) {
        this.context = context;
        this.list = list;
        this.commentType = commentType;
        this.type = type;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the reference is replaced
     * and every row is rebound.
     */
    public void setData(List<BeanProject> projectList) {
        if (projectList == null) {
            return;
        }
        this.list = projectList;
        notifyDataSetChanged();
    }


    /**
     * Appends in place, first creating an ArrayList when the field is null. Because the field may
     * be the caller's own list, that list grows too. A null argument changes nothing.
     */
    public void addData(List<BeanProject> list) {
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
     * The type depends only on whether the whole list is empty, not on position. With one or more
     * records, every row reports ITEM_NORMAL, that is 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0) {
            return ITEM_TYPE.ITEM_EMPTY.ordinal();
        } else {
            return ITEM_TYPE.ITEM_NORMAL.ordinal();
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself. Any view type
     * other than ITEM_NORMAL's ordinal gets comm_empty_layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_NORMAL.ordinal()) {
            if (type.equals("500")) {
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
            } else {
                return new OtherViewHolder(LayoutInflater.from(context).inflate(R.layout.item_colleague, parent, false));
            }
        } else {
            return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.comm_empty_layout, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type rather than asking the holder. The casts hold because
        // onCreateViewHolder made the holder under the same type check and the same "500" test.
        if (getItemViewType(position) == ITEM_TYPE.ITEM_NORMAL.ordinal()) {
            if (type.equals("500")) {
                bindViewHolder((ViewHolder) holder, position);
            } else {
                bindViewHolder((OtherViewHolder) holder, position);
            }
        } else {
            bindViewHolder((EmptyHolder) holder, position);
        }
    }

    /**
     * Fills a colleague row. Every view gets a value on each bind, with "" or GONE as the
     * fallback, because RecyclerView reuses holders and text from an earlier record would
     * otherwise remain.
     */
    public void bindViewHolder(OtherViewHolder holder, int position) {
        final BeanProject resultListBean = list.get(position);
        // The number view is hidden for every row in this list.
        holder.tv_number.setVisibility(View.GONE);
        // The logo goes through FrescoImageLoader together with the record's zj. The hot marker
        // shows only when ishot is exactly 1.
        FrescoImageLoader.getInstance().dispalyInvestorImg(resultListBean.logo, holder.investor_logo, resultListBean.zj);
        if (resultListBean.ishot == 1) {
            holder.iv_investor_logo_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_investor_logo_hot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(resultListBean.name)) {
            holder.tv_name.setText(resultListBean.name);
        } else {
            holder.tv_name.setText("");
        }
        // The introduction appears only when both corpname and position are non-empty. For
        // example, "A" and "B" give "A | B". If either is empty, the text is cleared.
        if (!TextUtils.isEmpty(resultListBean.corpname) && !TextUtils.isEmpty(resultListBean.position)) {
            holder.tv_introduce.setText(resultListBean.corpname + " | " + resultListBean.position);
            // The width cap is set only in this branch, so a recycled holder that shows "" keeps
            // the cap from an earlier bind.
            holder.tv_introduce.setMaxWidth(DisplayUtils.dip2px(context, 300.0F));
        } else {
            holder.tv_introduce.setText("");
        }
        if (!TextUtils.isEmpty(resultListBean.time)) {
            holder.tv_time.setText(resultListBean.time);
        } else {
            holder.tv_time.setText("");
        }
        // Comparing with the string literal first keeps a null corptype from throwing. The four
        // known codes each give a bracketed label.
        if ("100".equals(resultListBean.corptype)) {
            holder.tv_shen_fen.setText("［投资人］");
        } else if ("200".equals(resultListBean.corptype)) {
            holder.tv_shen_fen.setText("［创业者］");
        } else if ("300".equals(resultListBean.corptype)) {
            holder.tv_shen_fen.setText("［财务顾问］");
        } else if ("50".equals(resultListBean.corptype)) {
            holder.tv_shen_fen.setText("［游客］");
        } else {
            holder.tv_shen_fen.setText("");
            // Any other corptype, including null, is rewritten to "" on the bean itself. The
            // switch in the click listener below then never receives null, which would throw a
            // NullPointerException.
            resultListBean.corptype = "";
        }
        // The listener captures this row's bean, so a recycled holder gets a fresh listener on
        // each bind. The order of checks is fixed. An empty IM login name goes to
        // RegisterActivity, and role 1000 goes to SelectIdentityActivity. Only after both checks
        // does corptype choose a screen.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"wd_xmqkjl_07_3");
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    Intent intent = new Intent(context, RegisterActivity.class);
                    context.startActivity(intent);
                    return;
                }

                if (SharedPreferencesUtils.getRole(context) == 1000) {
                    //进入选择角色界面
                    Intent intent = SelectIdentityActivity.newIntent(context, true);
                    context.startActivity(intent);
                    return;
                }
                MobclickAgent.onEvent(context, "wd_wdts_05_2");
                // Only "100" and "200" start an activity, both passing zj as corpzj. "300", "50"
                // and the "" written during binding fall through and do nothing.
                switch (resultListBean.corptype) {
                    case "100":
                        Intent intent = new Intent(context, InvestorDetailActivityV490.class);
                        intent.putExtra("intent_from", "investor_list");
                        intent.putExtra("corpzj", resultListBean.zj);
                        context.startActivity(intent);
                        break;
                    case "200":
                        Intent intent2 = new Intent(context, ChuangYeZheDetailActivity.class);
                        intent2.putExtra("corpzj", resultListBean.zj);
                        context.startActivity(intent2);
                        break;
                    case "300":
                        break;
                    case "50":
                        break;
                }

            }
        });


    }

    /**
     * Turns commentType into style 0 to 3 and shows that style's section. Styles 0 and 1 use
     * pro_logo and objtime and install the click handler. Styles 2 and 3 use pro_logo2 and time
     * and set no click listener. After the switch, the hot markers, name, remark, score images, up
     * and down texts, and divider are set the same way for every style.
     */
    public void bindViewHolder(ViewHolder holder, final int position) {
        final BeanProject project = list.get(position);
        // -1 remains when commentType matches none of the cases, which sends control to the
        // default branch below.
        int style = -1;
        switch (commentType) {
            case "1":
                style = 0;
                break;
            case "1-1":
                style = 1;
                break;
            case "2":
                style = 2;
                break;
            case "3":
                style = 3;
                break;
        }
        switch (style) {
            case 0:
                holder.rl_pro_logo.setVisibility(View.VISIBLE);
                holder.rl_pro_logo2.setVisibility(View.GONE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (project.isanonymous == 1) {
                    holder.pro_logo.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                } else {
                    if (project.objid != null) {
                        FrescoImageLoader.getInstance().dispalyNotPemImg(project.logo, holder.pro_logo);
                    } else {
                        FrescoImageLoader.getInstance().dispaly(project.logo, holder.pro_logo);
                    }
                }
                if (!TextUtils.isEmpty(project.objtime)) {
                    // objtime must be a decimal number string, because Long.parseLong throws
                    // NumberFormatException for anything else. The parsed value goes through
                    // TimeUtils and is then formatted with the yyyy-MM-dd HH:mm pattern.
                    String date = TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(project.objtime)), "yyyy-MM-dd HH:mm");
                    holder.tv_createtime.setText(date);
                } else {
                    holder.tv_createtime.setText("");
                }
                // Called on every bind of styles 0 and 1 so the listener always refers to the
                // current position's bean.
                onItemClick(project, holder, position);
                break;
            case 1:
                holder.rl_pro_logo.setVisibility(View.VISIBLE);
                holder.rl_pro_logo2.setVisibility(View.GONE);
                // Style 1 is the only style that shows the ll_lun_jin_di group and the tv_jie_shao
                // description.
                holder.ll_lun_jin_di.setVisibility(View.VISIBLE);
                holder.tv_jie_shao.setVisibility(View.VISIBLE);
                if (project.isanonymous == 1) {
                    holder.pro_logo.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                } else {
                    if (project.objid != null) {
                        FrescoImageLoader.getInstance().dispalyNotPemImg(project.logo, holder.pro_logo);
                    } else {
                        FrescoImageLoader.getInstance().dispaly(project.logo, holder.pro_logo);
                    }
                }
                if (!TextUtils.isEmpty(project.objtime)) {
                    String date = TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(project.objtime)), "yyyy-MM-dd HH:mm");
                    holder.tv_createtime.setText(date);
                } else {
                    holder.tv_createtime.setText("");
                }
                // An empty descriptionmemo hides tv_jie_shao again, even though the lines above
                // just made it visible.
                if (TextUtils.isEmpty(project.descriptionmemo)) {
                    holder.tv_jie_shao.setVisibility(View.GONE);
                } else {
                    holder.tv_jie_shao.setText(project.descriptionmemo);
                }
                // The turn text and its v_turn view are shown or hidden together, and the text is
                // cleared when hidden.
                if (!TextUtils.isEmpty(project.turn)) {
                    holder.tv_turn.setVisibility(View.VISIBLE);
                    holder.v_turn.setVisibility(View.VISIBLE);
                    holder.tv_turn.setText(project.turn);
                } else {
                    holder.tv_turn.setVisibility(View.GONE);
                    holder.v_turn.setVisibility(View.GONE);
                    holder.tv_turn.setText("");
                }

                // raisefundstatus equal to 1 shows a fixed text whatever raisefunds holds.
                // Otherwise an amount shows only when raisefunds is non-empty and not "0". It is
                // built as currencytype + raisefunds + "万", so "$" and "500" give "$500万".
                if (project.raisefundstatus == 1) {
                    holder.tv_fund.setVisibility(View.VISIBLE);
                    holder.v_fund.setVisibility(View.VISIBLE);
                    holder.tv_fund.setText("暂不透露");
                } else {
                    if (!TextUtils.isEmpty(project.raisefunds) && !"0".equals(project.raisefunds)) {
                        holder.tv_fund.setVisibility(View.VISIBLE);
                        holder.v_fund.setVisibility(View.VISIBLE);
                        holder.tv_fund.setText(project.currencytype + project.raisefunds + "万");
                    } else {
                        holder.tv_fund.setVisibility(View.GONE);
                        holder.v_fund.setVisibility(View.GONE);
                        holder.tv_fund.setText("");
                    }
                }
                if (!TextUtils.isEmpty(project.address)) {
                    holder.tv_address.setText(project.address);
                } else {
                    // An empty address also hides v_fund. This overrides whatever the fund branch
                    // above set for that view.
                    holder.v_fund.setVisibility(View.GONE);
                    holder.tv_address.setText("");
                }
                onItemClick(project, holder, position);
                break;
            case 2:
                // Styles 2 and 3 run identical steps. They swap which logo container is visible
                // and hide both detail sections.
                holder.rl_pro_logo.setVisibility(View.GONE);
                holder.rl_pro_logo2.setVisibility(View.VISIBLE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (project.isanonymous == 1) {
                    holder.pro_logo2.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                } else {
                    // This logo comes from userlogo with empzj, not from the project's logo field,
                    // and time is shown as given without parsing.
                    FrescoImageLoader.getInstance().dispalyInvestorImg(project.userlogo, holder.pro_logo2, project.empzj);
                }
                if (!TextUtils.isEmpty(project.time)) {
                    holder.tv_createtime.setText(project.time);
                } else {
                    holder.tv_createtime.setText("");
                }
                break;
            case 3:
                holder.rl_pro_logo.setVisibility(View.GONE);
                holder.rl_pro_logo2.setVisibility(View.VISIBLE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (project.isanonymous == 1) {
                    holder.pro_logo2.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                } else {
                    FrescoImageLoader.getInstance().dispalyInvestorImg(project.userlogo, holder.pro_logo2, project.empzj);
                }
                if (!TextUtils.isEmpty(project.time)) {
                    holder.tv_createtime.setText(project.time);
                } else {
                    holder.tv_createtime.setText("");
                }
                break;
            // An unmatched commentType only hides the detail sections and clears the time. It does
            // not touch either logo container and sets no click listener.
            default:
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                holder.tv_createtime.setText("");
        }
        // Both hot markers follow ishot. Which one the user actually sees depends on the logo
        // container the style made visible.
        if (project.ishot == 1) {
            holder.iv_pro_logo_hot.setVisibility(View.VISIBLE);
            holder.iv_pro_logo2_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pro_logo_hot.setVisibility(View.GONE);
            holder.iv_pro_logo2_hot.setVisibility(View.GONE);
        }
        // name is set without an empty check, unlike the other texts. TextView shows a null value
        // as empty text.
        holder.tv_name.setText(project.name);
        // A non-empty remark is shown; otherwise the content view is hidden and cleared so
        // recycled rows show no old remark.
        if (!TextUtils.isEmpty(project.remark)) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(project.remark);
        } else {
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_content.setText("");
        }


        // A score of n from 1 to 5 sets the first n iv_xing images to mine_star_select and the
        // rest to mine_star_un. For example, score 3 selects 1 to 3 and leaves 4 and 5 unselected.
        // Any value outside 1 to 5, including 0, leaves all five unselected.
        switch (project.score) {
            case 1:
                holder.iv_xing1.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing2.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing3.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing4.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing5.setImageResource(R.mipmap.mine_star_un);
                break;
            case 2:
                holder.iv_xing1.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing2.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing3.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing4.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing5.setImageResource(R.mipmap.mine_star_un);
                break;
            case 3:
                holder.iv_xing1.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing2.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing3.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing4.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing5.setImageResource(R.mipmap.mine_star_un);
                break;
            case 4:
                holder.iv_xing1.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing2.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing3.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing4.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing5.setImageResource(R.mipmap.mine_star_un);
                break;
            case 5:
                holder.iv_xing1.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing2.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing3.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing4.setImageResource(R.mipmap.mine_star_select);
                holder.iv_xing5.setImageResource(R.mipmap.mine_star_select);
                break;
            default:
                holder.iv_xing1.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing2.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing3.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing4.setImageResource(R.mipmap.mine_star_un);
                holder.iv_xing5.setImageResource(R.mipmap.mine_star_un);
                break;
        }

        // Groups the five tv_zan and five tv_cai views in order so that the loops below can match
        // view i with entry i of ups or downs.
        List<TextView> List_zan = new ArrayList<>();
        List_zan.add(holder.tv_zan1);
        List_zan.add(holder.tv_zan2);
        List_zan.add(holder.tv_zan3);
        List_zan.add(holder.tv_zan4);
        List_zan.add(holder.tv_zan5);

        List<TextView> List_cai = new ArrayList<>();
        List_cai.add(holder.tv_cai1);
        List_cai.add(holder.tv_cai2);
        List_cai.add(holder.tv_cai3);
        List_cai.add(holder.tv_cai4);
        List_cai.add(holder.tv_cai5);
        // The container shows when either list has entries. Each list fills its views by index.
        // With two ups, tv_zan1 and tv_zan2 show entries 0 and 1 and tv_zan3 to tv_zan5 are
        // hidden. Entries beyond the fifth are never shown. A null or empty list hides its icon
        // and all five views.
        if ((project.ups != null && project.ups.size() > 0) ||
                (project.downs != null && project.downs.size() > 0)) {
            holder.ll_zan_cai.setVisibility(View.VISIBLE);
            if (project.ups != null && project.ups.size() > 0) {
                holder.iv_zan.setVisibility(View.VISIBLE);
                for (int i = 0; i < List_zan.size(); i++) {
                    if (i < project.ups.size()) {
                        List_zan.get(i).setVisibility(View.VISIBLE);
                        List_zan.get(i).setText(project.ups.get(i));
                    } else {
                        List_zan.get(i).setVisibility(View.GONE);
                    }
                }

            } else {
                holder.iv_zan.setVisibility(View.GONE);
                for (TextView textView : List_zan) {
                    textView.setVisibility(View.GONE);
                }
            }

            if (project.downs != null && project.downs.size() > 0) {
                holder.iv_cai.setVisibility(View.VISIBLE);
                for (int i = 0; i < List_cai.size(); i++) {
                    if (i < project.downs.size()) {
                        List_cai.get(i).setVisibility(View.VISIBLE);
                        List_cai.get(i).setText(project.downs.get(i));
                    } else {
                        List_cai.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                holder.iv_cai.setVisibility(View.GONE);
                for (TextView textView : List_cai) {
                    textView.setVisibility(View.GONE);
                }
            }

        } else {
            // Hiding the container covers both lists, so the inner views need not be reset when
            // neither list has entries.
            holder.ll_zan_cai.setVisibility(View.GONE);
        }


        // The divider is hidden only under the final row. Other rows set it visible again, so a
        // recycled holder that was once last gets its divider back.
        if (position == list.size() - 1) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each type from "100" to "500" has its own tip text. For any other type the text keeps
     * whatever the layout or a previous bind put there.
     */
    public void bindViewHolder(EmptyHolder holder, int position) {
        if (type.equals("100")) {
            holder.tvEmptyTips.setText("您的项目暂没有被查看");
        } else if (type.equals("200")) {
            holder.tvEmptyTips.setText("您的BP暂没有被查看");
        } else if (type.equals("300")) {
            holder.tvEmptyTips.setText("您的项目暂没有被联系");
        } else if (type.equals("400")) {
            holder.tvEmptyTips.setText("您的项目暂没有被约见");
        } else if (type.equals("500")) {
            holder.tvEmptyTips.setText("您的项目暂没有被点评");
        }
    }


    /**
     * The analytics event is logged when this method runs, which happens during binding, not on a
     * tap. Inside the listener, an empty IM login name goes to RegisterActivity first. Then
     * userflag decides: 0 goes to RegisterActivity, 1 shows a one-button tip, and any other value
     * passes on to the role checks.
     */
    public void onItemClick(final BeanProject beanProject, final ViewHolder holder, final int position) {
        MobclickAgent.onEvent(context, "wd_wddp_02_1");

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    Intent intent = new Intent(context, RegisterActivity.class);
                    context.startActivity(intent);
                    return;
                }

                if (beanProject.userflag == 0) {
                    Intent intent = new Intent(context, RegisterActivity.class);
                    context.startActivity(intent);
                } else if (beanProject.userflag == 1) {
                    // The dialog is stored in tipsDialog before its button can be pressed. The
                    // button's listener reads that field to dismiss it.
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
                } else {

                    // getRole and getRoleApplyStatus are read again for each comparison rather
                    // than cached. Role 1000 goes to SelectIdentityActivity. Roles 100, 300 and 50
                    // are checked on objid. Role 200 opens the project when objid is set and
                    // otherwise shows a tip. Any other role goes to RegisterActivity.
                    if (SharedPreferencesUtils.getRole(context) == 1000) {
                        //进入选择角色界面
                        Intent intent = SelectIdentityActivity.newIntent(context, true);
                        context.startActivity(intent);
                    } else if (SharedPreferencesUtils.getRole(context) == 100 ||
                            SharedPreferencesUtils.getRole(context) == 300 || SharedPreferencesUtils.getRole((context)) == 50) {

                        // A non-null objid is gated by the role-apply status. Statuses 0, 500 and
                        // 1000 share one dialog that leads to AuthActivity290. Status 400 shows
                        // another that also leads there. Status 300 shows a dialog whose button
                        // places a call. Any other status opens the project directly.
                        if (beanProject.objid != null) {
                            if (SharedPreferencesUtils.getRoleApplyStatus(context) == 0
                                    || SharedPreferencesUtils.getRoleApplyStatus(context) == 500 || SharedPreferencesUtils.getRoleApplyStatus(context) == 1000) {
                                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                        .setCanceledOnTouchOutside(true)
                                        .setTitle("通过投资人认证，即可查看详情")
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
                            } else {
                                go2Project(beanProject.objid);

                            }
                        } else {
                            // A null objid skips the apply-status checks and goes to
                            // investorAuthSuccessCheck, which looks at publishstatus instead.
                            investorAuthSuccessCheck(beanProject, position, holder);
                        }
                    } else if (SharedPreferencesUtils.getRole(context) == 200) {
                        if (beanProject.objid != null) {
                            go2Project(beanProject.objid);
                        } else {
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
                    } else {
                        context.startActivity(new Intent(context, RegisterActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Opens ProjectDetailOtherActivity with objid under the projectzj extra.
     */
    private void go2Project(String objid) {
        Intent intent = new Intent(context, ProjectDetailOtherActivity.class);
        intent.putExtra("projectzj", objid);
        context.startActivity(intent);
    }

    /**
     * The project key comes from projectlibzj, not objid. The params entry named position carries
     * the string "project_task", while the int row position travels separately through LV_POSITION
     * in createH5Intent.
     */
    private void intentProjectDetail(BeanProject resultListBean, int position, ViewHolder holder) {
        String from = "project_task";
        //项目详情
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", resultListBean.projectlibzj);
        params.put("position", from);
        Intent intent = createH5Intent("project_details.html", params, resultListBean, JsPluginForProjectDetail.class, position);
        context.startActivity(intent);
    }

    /**
     * The fixed extras are put first and each params entry is copied afterwards as a string extra.
     * A params key equal to a fixed key would therefore replace it. A null map adds nothing.
     * Putting the bean as an extra needs BeanProject to be Parcelable or Serializable for the
     * putExtra call to compile.
     */
    private Intent createH5Intent(String url, Map<String, String> params, BeanProject resultListBean, Class<?> jsPluginClass, int position) {
        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", url);
        intent.putExtra("__jspluginclass__", jsPluginClass);
        intent.putExtra("project_detail", resultListBean);
        intent.putExtra("project_detail_intent_type", "project_task");
        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, position);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    //投资人认证成功的处理
    private void investorAuthSuccessCheck(BeanProject resultListBean, int position, ViewHolder holder) {
        // Only publishstatus "300" shows the offline tip, which has a close button only. Any other
        // value, including null, opens the HTML detail. The literal-first equals keeps null from
        // throwing.
        if ("300".equals(resultListBean.publishstatus)) {
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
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
        } else {
            intentProjectDetail(resultListBean, position, holder);
        }
    }


    /**
     * Returns the live list, so changes made through it show up after the next notify call.
     */
    public List<BeanProject> getList() {
        return list;
    }

    /**
     * With an empty list this returns 0, so RecyclerView requests no rows and binds no holder.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_content)
        TextView tv_content;
        @InjectView(R.id.tv_createtime)
        TextView tv_createtime;
        @InjectView(R.id.rl_pro_logo)
        RelativeLayout rl_pro_logo;
        @InjectView(R.id.rl_pro_logo2)
        RelativeLayout rl_pro_logo2;
        @InjectView(R.id.pro_logo)
        SimpleDraweeView pro_logo;
        @InjectView(R.id.pro_logo2)
        SimpleDraweeView pro_logo2;
        @InjectView(R.id.iv_pro_logo_hot)
        ImageView iv_pro_logo_hot;
        @InjectView(R.id.iv_pro_logo2_hot)
        ImageView iv_pro_logo2_hot;

        @InjectView(R.id.ll_item)
        LinearLayout ll_item;

        //星级评分
        @InjectView(R.id.iv_xing1)
        ImageView iv_xing1;
        @InjectView(R.id.iv_xing2)
        ImageView iv_xing2;
        @InjectView(R.id.iv_xing3)
        ImageView iv_xing3;
        @InjectView(R.id.iv_xing4)
        ImageView iv_xing4;
        @InjectView(R.id.iv_xing5)
        ImageView iv_xing5;

        //赞和踩
        @InjectView(R.id.ll_zan_cai)
        LinearLayout ll_zan_cai;
        @InjectView(R.id.iv_zan)
        ImageView iv_zan;
        @InjectView(R.id.tv_zan1)
        TextView tv_zan1;
        @InjectView(R.id.tv_zan2)
        TextView tv_zan2;
        @InjectView(R.id.tv_zan3)
        TextView tv_zan3;
        @InjectView(R.id.tv_zan4)
        TextView tv_zan4;
        @InjectView(R.id.tv_zan5)
        TextView tv_zan5;
        @InjectView(R.id.iv_cai)
        ImageView iv_cai;
        @InjectView(R.id.tv_cai1)
        TextView tv_cai1;
        @InjectView(R.id.tv_cai2)
        TextView tv_cai2;
        @InjectView(R.id.tv_cai3)
        TextView tv_cai3;
        @InjectView(R.id.tv_cai4)
        TextView tv_cai4;
        @InjectView(R.id.tv_cai5)
        TextView tv_cai5;

        @InjectView(R.id.v_line)
        View v_line;

        //轮次、融资金额、地址
        @InjectView(R.id.ll_lun_jin_di)
        LinearLayout ll_lun_jin_di;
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
        @InjectView(R.id.tv_jie_shao)
        TextView tv_jie_shao;


        /**
         * Injection runs once, when the holder is created. The binder then only updates these
         * already-found views on each reuse.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for item_colleague rows. ll_item gets the tap listener, and tv_number is always
     * hidden by the binder.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_item)
        LinearLayout ll_item;
        @InjectView(R.id.tv_number)
        TextView tv_number;
        @InjectView(R.id.investor_logo)
        SimpleDraweeView investor_logo;
        @InjectView(R.id.iv_investor_logo_hot)
        ImageView iv_investor_logo_hot;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_shen_fen)
        TextView tv_shen_fen;
        @InjectView(R.id.tv_introduce)
        TextView tv_introduce;
        @InjectView(R.id.tv_time)
        TextView tv_time;


        public OtherViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for comm_empty_layout. Of its three views, the adapter writes only tvEmptyTips.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_empty_icon)
        ImageView ivEmptyIcon;
        @InjectView(R.id.tv_empty_tips)
        TextView tvEmptyTips;
        @InjectView(R.id.layout_empty)
        LinearLayout layoutEmpty;

        public EmptyHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


}
