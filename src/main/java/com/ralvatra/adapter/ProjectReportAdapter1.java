/*
 * Feeds a RecyclerView from a list of BeanProject and shows it in one of three row forms: a rated
 * comment row (ViewHolder) when type is "500", a person row (OtherViewHolder) for any other type,
 * or a single empty-state row when the list is empty. getItemViewType derives the form from list
 * and type, onCreateViewHolder inflates the matching layout, and onBindViewHolder recomputes the
 * same form to cast and fill the holder. Tapping a comment row runs onItemClick, which checks
 * login state, userflag and the stored role before opening a project screen or showing a
 * tipsDialog. Tapping a person row opens a detail screen chosen by corptype. The setters that
 * change list and type call notifyDataSetChanged, so holders are rebuilt to match.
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
import com.ralvatra.base.ClickViewCallBack;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.SelectTypeBean;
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

public class ProjectReportAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference: setData stores the caller's list and addData appends to it in place, so
     * the caller's list grows too. It must be non-null by the time getItemCount and
     * getItemViewType run.
     */
    private List<BeanProject> list;
    /**
     * One shared slot for whichever dialog onItemClick or investorAuthSuccessCheck built last. The
     * dialogs' button listeners dismiss through this field, so they act on the most recently
     * assigned dialog.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Selects the branch in bindViewHolder(ViewHolder): "1", "1-1", "2", "3" or anything else. It
     * is set only in the constructor and must be non-null, because a switch on a null String
     * throws.
     */
    private String commentType;
    private ClickViewCallBack clickCallBack;
    private SelectTypeBean selectTypeBean;
    /**
     * Compared against "100" to "500": "500" selects the comment rows, and the value also picks
     * the empty-state tip.
     */
    private String type;



    /**
     * The ordinals serve as view-type ids. The "500" layout returns ITEM_NORMAL's id and the
     * other layout ITEM_CHART's id; onCreateViewHolder picks the holder class from the id.
     */
    private enum ITEM_TYPE {
        ITEM_NORMAL,
        ITEM_CHART,
        /**
         * ITEM_EMPTY, ordinal 2, is returned only when list is empty.
         */
        ITEM_EMPTY
    }

    /**
     * Stores every argument as given, with no null checks. list and type must be non-null before
     * the first layout pass, because getItemCount and getItemViewType dereference them.
     */
    public ProjectReportAdapter1(Context context, List<BeanProject> list, String commentType, ClickViewCallBack clickCallBack, SelectTypeBean selectTypeBean,  String type) {
        this.context = context;
        this.list = list;
        this.commentType = commentType;
        this.clickCallBack = clickCallBack;
        this.selectTypeBean = selectTypeBean;
        this.type = type;

    }

    /**
     * A null list is ignored and the current data kept; otherwise the new reference replaces list
     * and every row is rebound.
     */
    public void setData(List<BeanProject> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, creating one if list is null, then rebinds every row. Example:
     * 10 rows plus a page of 10 give 20 rows; an empty page still triggers a full rebind.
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
     * Maps the bean's type code to the type string: 1 to "100", 2 to "200", 3 to "500", 4 to
     * "400", 5 to "300". Any other code leaves type as it was but still rebinds. Only code 3
     * switches to the comment rows. selectType must be non-null.
     */
    public void setSelectType(SelectTypeBean selectType) {
        this.selectTypeBean = selectType;
        if (this.selectTypeBean.getType() == 1) {
            type = "100";
        } else if (this.selectTypeBean.getType() == 2) {
            type = "200";
        }else if (this.selectTypeBean.getType() == 3) {
            type = "500";
        }else if (this.selectTypeBean.getType() == 4) {
            type = "400";
        }else if (this.selectTypeBean.getType() == 5) {
            type = "300";
        }
        notifyDataSetChanged();
    }

    /**
     * Sets type directly, without the code mapping of setSelectType, and rebinds so the view types
     * are recomputed.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, the single row from getItemCount is the empty state, whatever type
        // is. Otherwise every position gets the same view type, because only type decides it; for
        // example, type "400" yields ITEM_CHART and an OtherViewHolder. type must be non-null
        // here.
        if (list.size() == 0) {
            return ITEM_TYPE.ITEM_EMPTY.ordinal();
        } else {
            return type.equals("500") ? ITEM_TYPE.ITEM_NORMAL.ordinal() : ITEM_TYPE.ITEM_CHART.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder class is chosen from the view type, which getItemViewType derives from type.
        // It must agree with the cast made for the same view type in onBindViewHolder.
        if (viewType != ITEM_TYPE.ITEM_EMPTY.ordinal()) {
            // ITEM_NORMAL inflates item_comment into a ViewHolder; the remaining non-empty type,
            // ITEM_CHART, inflates item_colleague into an OtherViewHolder.
            if(viewType == ITEM_TYPE.ITEM_NORMAL.ordinal()) {
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, viewGroup, false));
            }else {
                return new OtherViewHolder(LayoutInflater.from(context).inflate(R.layout.item_colleague, viewGroup, false));
            }
        } else {
            // Inflated with attachToRoot false, like the other layouts, so the RecyclerView
            // attaches the row itself.
            return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.comm_empty_layout, viewGroup, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed here rather than read from the holder. The casts below rely
        // on list and type being unchanged since the RecyclerView chose this holder, and the
        // setters keep that true by calling notifyDataSetChanged.
        if (getItemViewType(position) != ITEM_TYPE.ITEM_EMPTY.ordinal()) {
            if(getItemViewType(position) == ITEM_TYPE.ITEM_NORMAL.ordinal()) {
                bindViewHolder((ViewHolder) holder, position);
            }else {
                bindViewHolder((OtherViewHolder) holder, position);
            }
        } else {
            // Reached only when list is empty, at position 0.
            bindViewHolder((EmptyHolder) holder, position);
        }
    }
    /**
     * Fills a person row from the bean at pos and sets a click listener that captures that bean.
     * tv_number is hidden on every bind in this adapter.
     */
    public void bindViewHolder(OtherViewHolder holder, int pos) {
        final BeanProject bean = list.get(pos);
        holder.tv_number.setVisibility(View.GONE);
        // Loads the logo through FrescoImageLoader, passing bean.zj along with the image address.
        FrescoImageLoader.getInstance().dispalyInvestorImg(bean.logo, holder.investor_logo, bean.zj);

        //最热图标显示
        if (bean.ishot == 1) {
            holder.iv_investor_logo_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_investor_logo_hot.setVisibility(View.GONE);
        }

        //简介--姓名
        if (!TextUtils.isEmpty(bean.name)) {
            holder.tv_name.setText(bean.name);
        } else {
            holder.tv_name.setText("");
        }
        //投资人简介/创业者简介
        if (TextUtils.isEmpty(bean.corpname) || TextUtils.isEmpty(bean.position)) {
            holder.tv_introduce.setText("");
        } else {
            holder.tv_introduce.setText(bean.corpname + " | " + bean.position);
            holder.tv_introduce.setMaxWidth(DisplayUtils.dip2px(context, 300.0F));
        }
        //时间
        if (!TextUtils.isEmpty(bean.time)) {
            holder.tv_time.setText(bean.time);
        } else {
            holder.tv_time.setText("");
        }
        //身份
        if ("100".equals(bean.corptype)) {
            holder.tv_shen_fen.setText("［投资人］");
        } else if ("200".equals(bean.corptype)) {
            holder.tv_shen_fen.setText("［创业者］");
        }else if ("300".equals(bean.corptype))
            holder.tv_shen_fen.setText("［财务顾问］");
        else if ("50".equals(bean.corptype))
            holder.tv_shen_fen.setText("［游客］");
        else {
            holder.tv_shen_fen.setText("");
            // Rewrites the bean's corptype to "" so the switch in the click listener below never
            // receives null, which would throw. The change persists in the shared list.
            bean.corptype = "";
        }
        // The listener reads login state and role when tapped, not when bound. A user who is not
        // logged in is sent to RegisterActivity, and role 1000 to SelectIdentityActivity.
        // Otherwise corptype "100" opens InvestorDetailActivityV490 and "200" opens
        // ChuangYeZheDetailActivity, both keyed by bean.zj, and every other corptype does nothing.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This event is logged on every tap, before the login check; the second event is
                // logged only when a detail screen may open.
                MobclickAgent.onEvent(context, "wd_xmqkjl_07_3");
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    context.startActivity(new Intent(context, RegisterActivity.class));
                } else if (SharedPreferencesUtils.getRole(context) == 1000) {
                    context.startActivity(SelectIdentityActivity.newIntent(context, true));
                } else {
                    MobclickAgent.onEvent(context, "wd_wdts_05_2");
                    switch (bean.corptype) {
                        case "100":
                            Intent intent1 = new Intent(context, InvestorDetailActivityV490.class);
                            intent1.putExtra("intent_from","investor_list");
                            intent1.putExtra("corpzj", bean.zj);
                            context.startActivity(intent1);
                            break;
                        case "200":
                            Intent intent2 = new Intent(context, ChuangYeZheDetailActivity.class);
                            intent2.putExtra("corpzj", bean.zj);
                            context.startActivity(intent2);
                            break;
                        default:

                            break;
                    }
                }
            }
        });
    }
    /**
     * Fills a comment row. The first switch on commentType decides which logo container shows and
     * which extra lines appear, and only "1" and "1-1" attach the tap handler through onItemClick.
     * The rest of the method applies to every commentType.
     */
    public void bindViewHolder(ViewHolder holder, int pos) {
        final BeanProject bean = list.get(pos);
        // commentType comes only from the constructor, so every row in one adapter takes the same
        // branch.
        switch (commentType) {
            case "1":
                holder.rl_pro_logo.setVisibility(View.VISIBLE);
                holder.rl_pro_logo2.setVisibility(View.GONE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (bean.isanonymous == 1) {
                    holder.pro_logo.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                } else if (bean.objid != null) {
                    FrescoImageLoader.getInstance().dispalyNotPemImg(bean.logo, holder.pro_logo);
                } else {
                    FrescoImageLoader.getInstance().dispaly(bean.logo, holder.pro_logo);
                }
                if (!TextUtils.isEmpty(bean.objtime)) {
                    // objtime must be a numeric string. It is parsed as a long and formatted as
                    // yyyy-MM-dd HH:mm; a non-numeric value makes parseLong throw
                    // NumberFormatException during binding.
                    String createTime = TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(bean.objtime)), "yyyy-MM-dd HH:mm");
                    holder.tv_createtime.setText(createTime);
                } else {
                    holder.tv_createtime.setText("");
                }
                onItemClick(bean, holder, pos);
                break;
            // Same as "1" plus the detail block: ll_lun_jin_di and tv_jie_shao are made visible
            // first, then hidden again piece by piece when their data is missing.
            case "1-1":
                holder.rl_pro_logo.setVisibility(View.VISIBLE);
                holder.rl_pro_logo2.setVisibility(View.GONE);
                holder.ll_lun_jin_di.setVisibility(View.VISIBLE);
                holder.tv_jie_shao.setVisibility(View.VISIBLE);
                if (bean.isanonymous == 1) {
                    holder.pro_logo.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                } else if (bean.objid != null) {
                    FrescoImageLoader.getInstance().dispalyNotPemImg(bean.logo, holder.pro_logo);
                } else {
                    FrescoImageLoader.getInstance().dispaly(bean.logo, holder.pro_logo);
                }
                if (!TextUtils.isEmpty(bean.objtime)) {
                    String createTime = TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(bean.objtime)), "yyyy-MM-dd HH:mm");
                    holder.tv_createtime.setText(createTime);
                } else {
                    holder.tv_createtime.setText("");
                }
                // An empty descriptionmemo hides tv_jie_shao even though it was just made visible
                // above; its earlier text is not cleared but stays hidden.
                if (TextUtils.isEmpty(bean.descriptionmemo)) {
                    holder.tv_jie_shao.setVisibility(View.GONE);
                } else {
                    holder.tv_jie_shao.setText(bean.descriptionmemo);
                }
                // tv_turn and its v_turn view are shown or hidden together.
                if (!TextUtils.isEmpty(bean.turn)) {
                    holder.tv_turn.setVisibility(View.VISIBLE);
                    holder.v_turn.setVisibility(View.VISIBLE);
                    holder.tv_turn.setText(bean.turn);
                } else {
                    holder.tv_turn.setVisibility(View.GONE);
                    holder.v_turn.setVisibility(View.GONE);
                    holder.tv_turn.setText("");
                }
                // raisefundstatus 1 wins and shows fixed text. Otherwise a non-empty raisefunds
                // other than "0" is shown as currencytype + raisefunds + "万"; for example,
                // currencytype "$" and raisefunds "500" give "$500万". In every other case the fund
                // pair is hidden.
                if (bean.raisefundstatus == 1) {
                    holder.tv_fund.setVisibility(View.VISIBLE);
                    holder.v_fund.setVisibility(View.VISIBLE);
                    holder.tv_fund.setText("暂不透露");
                } else if (!TextUtils.isEmpty(bean.raisefunds) && !"0".equals(bean.raisefunds)) {
                    holder.tv_fund.setVisibility(View.VISIBLE);
                    holder.v_fund.setVisibility(View.VISIBLE);
                    holder.tv_fund.setText(bean.currencytype + bean.raisefunds + "万");
                } else {
                    holder.tv_fund.setVisibility(View.GONE);
                    holder.v_fund.setVisibility(View.GONE);
                    holder.tv_fund.setText("");
                }
                // An empty address also hides v_fund, overriding what the fund branch above set
                // for it.
                if (!TextUtils.isEmpty(bean.address)) {
                    holder.tv_address.setText(bean.address);
                } else {
                    holder.v_fund.setVisibility(View.GONE);
                    holder.tv_address.setText("");
                }
                onItemClick(bean, holder, pos);
                break;
            // Shows the second logo container with userlogo and empzj, and shows time as plain
            // text rather than a parsed timestamp. No tap handler is attached for "2" or "3".
            case "2":
                holder.rl_pro_logo.setVisibility(View.GONE);
                holder.rl_pro_logo2.setVisibility(View.VISIBLE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (bean.isanonymous == 1) {
                    holder.pro_logo2.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                } else {
                    FrescoImageLoader.getInstance().dispalyInvestorImg(bean.userlogo, holder.pro_logo2, bean.empzj);
                }
                if (!TextUtils.isEmpty(bean.time)) {
                    holder.tv_createtime.setText(bean.time);
                } else {
                    holder.tv_createtime.setText("");
                }

                break;
            // Identical to "2".
            case "3":
                holder.rl_pro_logo.setVisibility(View.GONE);
                holder.rl_pro_logo2.setVisibility(View.VISIBLE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (bean.isanonymous == 1) {
                    holder.pro_logo2.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));
                } else {
                    FrescoImageLoader.getInstance().dispalyInvestorImg(bean.userlogo, holder.pro_logo2, bean.empzj);
                }
                if (!TextUtils.isEmpty(bean.time)) {
                    holder.tv_createtime.setText(bean.time);
                } else {
                    holder.tv_createtime.setText("");
                }

                break;
            // Any other commentType leaves both logo containers as they were and only blanks the
            // time and hides the detail block.
            default:
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                holder.tv_createtime.setText("");
                break;
        }
        // Both hot badges follow ishot, whichever logo container is visible.
        if (bean.ishot == 1) {
            holder.iv_pro_logo_hot.setVisibility(View.VISIBLE);
            holder.iv_pro_logo2_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pro_logo_hot.setVisibility(View.GONE);
            holder.iv_pro_logo2_hot.setVisibility(View.GONE);
        }
        // name is set unconditionally; a null name shows empty text.
        holder.tv_name.setText(bean.name);
        if (!TextUtils.isEmpty(bean.remark)) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(bean.remark);
        } else {
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_content.setText("");
        }
        // A score from 1 to 5 sets that many of iv_xing1 to iv_xing5 to mine_star_select, left to
        // right, and the rest to mine_star_un. Zero, negative values and values above 5 show five
        // mine_star_un. Example: score 3 selects the first three.
        switch (bean.score) {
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
        // Puts the five zan and the five cai text views in index order, so the loops below can
        // fill them by position.
        List<TextView> zansList = new ArrayList<>();
        zansList.add(holder.tv_zan1);
        zansList.add(holder.tv_zan2);
        zansList.add(holder.tv_zan3);
        zansList.add(holder.tv_zan4);
        zansList.add(holder.tv_zan5);
        List<TextView> caisList = new ArrayList<>();
        caisList.add(holder.tv_cai1);
        caisList.add(holder.tv_cai2);
        caisList.add(holder.tv_cai3);
        caisList.add(holder.tv_cai4);
        caisList.add(holder.tv_cai5);
        // The whole block shows if either list has entries. Within it, each side shows its icon
        // and the first min(size, 5) entries, and hides the remaining views. Example: ups of size
        // 2 fills tv_zan1 and tv_zan2 and hides tv_zan3 to tv_zan5; with seven entries, the sixth
        // and seventh are never shown.
        if ((bean.ups != null && bean.ups.size() > 0) || (bean.downs != null && bean.downs.size() > 0)) {
            holder.ll_zan_cai.setVisibility(View.VISIBLE);
            if (bean.ups != null && bean.ups.size() > 0) {
                holder.iv_zan.setVisibility(View.VISIBLE);
                for (int i = 0; i < zansList.size(); i++) {
                    if (i < bean.ups.size()) {
                        zansList.get(i).setVisibility(View.VISIBLE);
                        zansList.get(i).setText(bean.ups.get(i));
                    } else {
                        zansList.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                holder.iv_zan.setVisibility(View.GONE);
                for (TextView textView : zansList) {
                    textView.setVisibility(View.GONE);
                }
            }
            if (bean.downs != null && bean.downs.size() > 0) {
                holder.iv_cai.setVisibility(View.VISIBLE);
                for (int i = 0; i < caisList.size(); i++) {
                    if (i < bean.downs.size()) {
                        caisList.get(i).setVisibility(View.VISIBLE);
                        caisList.get(i).setText(bean.downs.get(i));
                    } else {
                        caisList.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                holder.iv_cai.setVisibility(View.GONE);
                for (TextView textView : caisList) {
                    textView.setVisibility(View.GONE);
                }
            }
        } else {
            // Hiding the container is enough here; the inner views keep the state an earlier bind
            // left, and are reset the next time the block shows.
            holder.ll_zan_cai.setVisibility(View.GONE);
        }
        // Hides the divider under the last row only. Example: with 4 items, pos 3 hides v_line and
        // pos 0 to 2 show it. Because addData rebinds every row, the previous last row gets its
        // line back.
        if (pos == list.size() - 1) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sets the empty tip for type "100" through "500"; any other type leaves whatever text the
     * layout or an earlier bind set.
     */
    public void bindViewHolder(EmptyHolder holder, int pos) {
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
     * Logs an analytics event at bind time, not tap time, then attaches the tap handler for a
     * comment row. The handler checks in order: login, then userflag, then the stored role, then,
     * for roles 100, 300 and 50, the role apply status. Each check reads SharedPreferencesUtils
     * when tapped, so a later login takes effect without rebinding.
     */
    public void onItemClick(BeanProject item, ViewHolder holder, int pos) {
        MobclickAgent.onEvent(context, "wd_wddp_02_1");
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    context.startActivity(new Intent(context, RegisterActivity.class));
                    return;
                }
                // userflag 0 leads to RegisterActivity and 1 to an information dialog; every other
                // value goes on to the role checks.
                if (item.userflag == 0) {
                    context.startActivity(new Intent(context, RegisterActivity.class));
                } else if (item.userflag == 1) {
                    // The dialog is stored in tipsDialog before show, so its button can dismiss it
                    // through the field.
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

                    // Role 1000 goes to SelectIdentityActivity; 100, 300 and 50 go through the
                    // objid and apply-status checks; 200 opens the project directly when objid is
                    // set; any other role goes to RegisterActivity.
                    if (SharedPreferencesUtils.getRole(context) == 1000) {
                        context.startActivity(SelectIdentityActivity.newIntent(context, true));
                    } else if (SharedPreferencesUtils.getRole(context) == 100
                            || SharedPreferencesUtils.getRole(context) == 300
                            || SharedPreferencesUtils.getRole(context) == 50) {
                        // With a non-null objid, the project opens through go2Project only after
                        // the apply status passes; a null objid goes to investorAuthSuccessCheck
                        // with no apply-status check.
                        if (item.objid != null) {
                            // Apply status 0, 500 or 1000 offers AuthActivity290; 400 offers it
                            // again under another title; 300 offers a phone call; any other status
                            // opens the project.
                            if (SharedPreferencesUtils.getRoleApplyStatus(context) == 0
                                    || SharedPreferencesUtils.getRoleApplyStatus(context) == 500
                                    || SharedPreferencesUtils.getRoleApplyStatus(context) == 1000) {

                                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                        .setCanceledOnTouchOutside(true)
                                        .setTitle("通过投资人认证，即可查看详情")
                                        .setPositiveButton("立即认证", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // tipsDialog is read when the button is tapped, so
                                                // it refers to the dialog most recently stored in
                                                // the field; the dialog is dismissed before the
                                                // activity starts.
                                                tipsDialog.dismiss();
                                                context.startActivity(new Intent(context, AuthActivity290.class));

                                            }
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tipsDialog.dismiss();
                                            }
                                        }).create();
                                tipsDialog.show();

                            } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {//被拒绝
                                tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true)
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
                            } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {//正在认证
                                tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true)
                                        .setTitle("认证审核中")
                                        .setSecondaryMessage(R.string.dialog_title_string36)
                                        .setPositiveButton("联系客服", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Starts a call through CommonUtils.callPhone with a
                                                // fixed number, then dismisses the dialog.
                                                CommonUtils.callPhone(context, "01055501234");
                                                tipsDialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tipsDialog.dismiss();
                                            }
                                        }).create();
                                tipsDialog.show();
                            } else {

                                go2Project(item.objid);

                            }
                        } else {
                            investorAuthSuccessCheck(item, pos, holder);
                        }

                    } else if (SharedPreferencesUtils.getRole(context) == 200) {
                        // For role 200, a set objid opens the project at once and skips every
                        // apply-status check; without one, an information dialog is shown.
                        if (item.objid != null) {
                            go2Project(item.objid);
                            return;
                        }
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
                        context.startActivity(new Intent(context, RegisterActivity.class));
                    }
                }
            }
        });
    }
    /**
     * Opens ProjectDetailOtherActivity with only the project key, under "projectzj".
     */
    private void go2Project(String projectzj) {
        Intent projectIntent = new Intent(context, ProjectDetailOtherActivity.class);
        projectIntent.putExtra("projectzj", projectzj);
        context.startActivity(projectIntent);
    }
    /**
     * Passes the bean's projectlibzj, not its objid, as "projectzj", plus a fixed position value,
     * to createH5Intent with JsPluginForProjectDetail as the plugin class, then starts the result.
     */
    private void intentProjectDetail(BeanProject data, int pos, ViewHolder holder) {
        Map<String, String> map = new HashMap<>();
        map.put("projectzj", data.projectlibzj);
        map.put("position", "project_task");
        Intent intent = createH5Intent("project_details.html", map, data, JsPluginForProjectDetail.class, pos);
        context.startActivity(intent);
    }
    /**
     * Builds the intent for ProjectDetailActivityV530 from the page name, plugin class, bean,
     * fixed flags and list position pos, then copies each entry of paras as a string extra. paras
     * is applied last, so a key matching a fixed extra replaces it; null paras adds nothing.
     */
    private Intent createH5Intent(String url, Map<String, String> paras, BeanProject data, Class<?> jsPlugin, int pos) {
        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", url);
        intent.putExtra("__jspluginclass__", jsPlugin);
        intent.putExtra("project_detail", data);
        //判断是哪个页面跳过去的
        intent.putExtra("project_detail_intent_type", "project_task");
        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, pos);
        if (paras != null) {
            for (Map.Entry<String, String> entry : paras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }
    /**
     * 项目已下线时弹窗提示，否则进入项目详情
     */

    private void investorAuthSuccessCheck(BeanProject project, int pos, ViewHolder holder) {

        // publishstatus is compared with the constant on the left, so a null status falls through
        // to the detail page.
        if ("300".equals(project.publishstatus)) {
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
            //进入项目详情
            intentProjectDetail(project, pos, holder);
        }
    }

    /**
     * Holder for comm_empty_layout; the adapter writes only tvEmptyTips.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_empty_icon)
        ImageView ivEmptyIcon;
        @InjectView(R.id.tv_empty_tips)
        TextView tvEmptyTips;
        @InjectView(R.id.layout_empty)
        LinearLayout layoutEmpty;

        public EmptyHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields by id; running in the constructor means no bind sees
            // them null.
            ButterKnife.inject(this, itemView);
        }
    }
    /**
     * Holder for item_colleague rows, used for every type other than "500".
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.ll_item)
        LinearLayout ll_item;
        @InjectView(R.id.tv_number)
        TextView tv_number;
        @InjectView(R.id.investor_logo)
        SimpleDraweeView investor_logo;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_shen_fen)
        TextView tv_shen_fen;
        @InjectView(R.id.tv_introduce)
        TextView tv_introduce;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.iv_investor_logo_hot)
        ImageView iv_investor_logo_hot;
        public OtherViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields by id before the holder is returned for binding.
            ButterKnife.inject(this, itemView);
        }
    }
    /**
     * Holder for item_comment rows, used when type is "500". The zan and cai views come in fixed
     * sets of five, which caps how many entries a row shows.
     */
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all 36 fields by id before onBindViewHolder can cast and bind this holder.
            ButterKnife.inject(this, itemView);
        }
    }
    /**
     * Returns the adapter's own list object; a caller that changes it must call a notify method
     * for the rows and view types to update.
     */
    public List<BeanProject> getList() {
        return list;
    }
    @Override
    public int getItemCount() {
        // list must be non-null here; an empty list gives the one empty-state row.
        return list.size() == 0 ? 1 : list.size();
    }
}
