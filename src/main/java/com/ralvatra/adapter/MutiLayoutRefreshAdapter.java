/*
 * Turns a list of BeanProject items into RecyclerView cards of several kinds. Each item's layout
 * string picks an ITEM_TYPE, whose ordinal selects both the inflated layout and the holder class;
 * onBindViewHolder then dispatches by holder class to one bind method per kind. Banner cards share
 * calculateLoadBanner, which sizes the banner from the window width and shows either one image or
 * an auto-turning carousel; banner taps go through intentWebView. Project cards fill text, labels
 * and flags from the bean. On tap they route by login state, userflag and stored role to
 * registration, a dialog, identity selection or the project detail screen, updating the bean's
 * viewed flag and visit count in place. intentType, fixed at construction, changes what project
 * cards show and is passed on to the detail screen.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanAds;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectLabel;
import com.ralvatra.events.ProjectFragmentTabSelectEvent;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.combinelayout.LikeUniversalLayout;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MutiLayoutRefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity whenever banner cards are bound, because calculateLoadBanner casts it to
     * one to read the window width.
     */
    private Context mContext;
    /**
     * Held by reference, not copied: getList, addData and setData all expose or replace this same
     * list, and the bind code writes viewflag, visitcount and isFirstDispaly back into its beans.
     */
    private List<BeanProject> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * The default "type_default" matches no case in either intentType switch, so project cards
     * take the default branches and viewed items show their cover views.
     */
    private String intentType = "type_default";
    /**
     * Holds only the most recently created dialog; each dialog's button dismisses through this
     * field, so it acts on whichever dialog was built last.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Receives carousel scroll-state changes. It is called without a null check, so it must be set
     * before any carousel card can be scrolled.
     */
    private OnBannerScrollLinster onBannerScrollLinster;

    public void setOnBannerScrollLinster(OnBannerScrollLinster onBannerScrollLinster) {
        this.onBannerScrollLinster = onBannerScrollLinster;
    }

    /**
     * Returns the live backing list, so changes a caller makes show up on the next notify.
     */
    public List<BeanProject> getList() {
        return mList;
    }

    /**
     * Leaves intentType at "type_default".
     */
    public MutiLayoutRefreshAdapter(List<BeanProject> mList, Context context) {
        this.mList = mList;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * The values the adapter checks are "msginst_project" and "fa_project_list" at bind time, plus
     * the six list names that keep viewed cards uncovered; any other value behaves like the
     * default.
     */
    public MutiLayoutRefreshAdapter(List<BeanProject> mList, Context context, String intentType) {
        this.mList = mList;
        mContext = context;
        this.intentType = intentType;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Maps the bean's layout string to an enum ordinal. An unrecognised or null layout falls back
     * to ITEM_PRO, so for example "video" gives 0, the same as "project". Calling equals on the
     * literal keeps a null layout from throwing. onCreateViewHolder compares against the same
     * ordinals, so reordering the enum keeps both sides consistent.
     */
    @Override
    public int getItemViewType(int position) {
        if ("project".equals(getList().get(position).layout)) {
            return ITEM_TYPE.ITEM_PRO.ordinal();
        } else if ("banner".equals(getList().get(position).layout)) {
            return ITEM_TYPE.ITEM_BANNER.ordinal();
        } else if ("imagetext".equals(getList().get(position).layout)) {
            return ITEM_TYPE.ITEM_IMAGE_TEXT.ordinal();
        } else if ("text".equals(getList().get(position).layout)) {
            return ITEM_TYPE.ITEM_TEXT.ordinal();
        } else if ("mixed".equals(getList().get(position).layout)) {
            return ITEM_TYPE.ITEM_BANNER_IMAGE_TEXT.ordinal();
        } else if ("bannertext".equals(getList().get(position).layout)) {
            return ITEM_TYPE.ITEM_BANNER_TEXT.ordinal();
        } else if ("line".equals(getList().get(position).layout)) {
            return ITEM_TYPE.ITEM_DIVIDER_LINE.ordinal();
        } else {
            return ITEM_TYPE.ITEM_PRO.ordinal();
        }
    }

    /**
     * Every type except ITEM_PRO has its own branch. ITEM_PRO reaches the final else and gets a
     * ViewHolderNew, and ITEM_BANNER gets the ViewHolder1a card. Each holder constructor injects
     * its views, so the fields are ready before binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_BANNER.ordinal()) {
            return new ViewHolder1a(mLayoutInflater.inflate(R.layout.fragment_pro_item_cardview_bannera, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_IMAGE_TEXT.ordinal()) {
            return new ViewHolder2(mLayoutInflater.inflate(R.layout.fragment_pro_item_cardview_image_text, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TEXT.ordinal()) {
            return new ViewHolder3(mLayoutInflater.inflate(R.layout.fragment_pro_item_cardview_text, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_BANNER_IMAGE_TEXT.ordinal()) {
            return new ViewHolder4(mLayoutInflater.inflate(R.layout.fragment_pro_item_cardview_banner_image_text, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_BANNER_TEXT.ordinal()) {
            return new ViewHolder5(mLayoutInflater.inflate(R.layout.fragment_pro_item_cardview_banner_text, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_DIVIDER_LINE.ordinal()) {
            return new ViewHolder6(mLayoutInflater.inflate(R.layout.fragment_pro_item_divider, parent, false));
        } else {
            // Inflates with the parent and attachToRoot false, so the view gets the parent's
            // layout params and RecyclerView attaches it itself.
            return new ViewHolderNew(LayoutInflater.from(mContext).inflate(R.layout.fragment_pro_item_cardview_new, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class found here is the one onCreateViewHolder chose for this position's view
        // type, so each branch casts safely.
        if (holder instanceof ViewHolder1a) {
            bindViewhHolder1a((ViewHolder1a) holder, position);
        } else if (holder instanceof ViewHolder2) {
            bindViewhHolder2((ViewHolder2) holder, position);
        } else if (holder instanceof ViewHolder3) {
            bindViewhHolder3((ViewHolder3) holder, position);
        } else if (holder instanceof ViewHolder4) {
            bindViewhHolder4((ViewHolder4) holder, position);
        } else if (holder instanceof ViewHolder5) {
            bindViewhHolder5((ViewHolder5) holder, position);
        } else if (holder instanceof ViewHolder6) {
            bindViewhHolder6((ViewHolder6) holder, position);
        } else if (holder instanceof ViewHolderNew) {
            bindViewhHolderNew((ViewHolderNew) holder, position);
        }
    }

    private void bindViewhHolder1a(ViewHolder1a holder, int position) {
        // Fills the card only when the item has exactly one banner entry, and uses that entry's
        // uri as the icon; with zero or several entries nothing here is set.
        if (getList().get(position).banner.size() == 1) {//显示一张banner
            BeanProject mBeanProject = getList().get(position);
            // 显示项目图标
            FrescoImageLoader.getInstance().dispaly(mBeanProject.banner.get(0).uri, holder.sdv_project_icon);
            // 显示项目名称
            if (!TextUtils.isEmpty(mBeanProject.specialname)) {
                holder.tv_project_name.setText(mBeanProject.specialname);
            } else {
                // The name is cleared rather than left alone, because the holder may have shown
                // another item.
                holder.tv_project_name.setText("");
            }
            // 显示项目数量
            holder.tv_project_number.setText("项目数量：" + mBeanProject.projectcount);
            // 显示背景
            holder.ll_background.setBackgroundResource(R.mipmap.image_banner);
        }
    }

    private void bindViewhHolder2(ViewHolder2 holder, int position) {
        FrescoImageLoader.getInstance().dispaly(getList().get(position).logo, holder.headimg);
        holder.tv_name.setText(getList().get(position).subject);
        // Passes this item's text, the view's current width and a third argument of 0 to the
        // expandable view on every bind, so a reused holder takes the new text.
        holder.tv_desc.updateForRecyclerView(getList().get(position).text, holder.tv_desc.getWidth(), 0);
    }

    private void bindViewhHolder3(ViewHolder3 holder, int position) {
        holder.tv_desc.updateForRecyclerView(getList().get(position).text, holder.tv_desc.getWidth(), 0);
    }

    private void bindViewhHolder4(ViewHolder4 holder, int position) {
        // The banner is sized and loaded before the text, through the same calculateLoadBanner
        // that ViewHolder5 uses.
        calculateLoadBanner(holder.ll_banner, holder.convenientBanner, holder.banner_image, position);
        FrescoImageLoader.getInstance().dispaly(getList().get(position).logo, holder.headimg);
        holder.tv_name.setText(getList().get(position).subject);
        holder.tv_desc.updateForRecyclerView(getList().get(position).text, holder.tv_desc.getWidth(), 0);
    }

    private void bindViewhHolder5(ViewHolder5 holder, int position) {
        // Same as bindViewhHolder4, without the name and head image.
        calculateLoadBanner(holder.ll_banner, holder.convenientBanner, holder.banner_image, position);
        holder.tv_desc.updateForRecyclerView(getList().get(position).text, holder.tv_desc.getWidth(), 0);
    }

    /**
     * 分割线
     */
    private void bindViewhHolder6(ViewHolder6 holder, int position) {
        // The cast to RecyclerView.LayoutParams assumes divider_line's parent is the RecyclerView
        // itself.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.divider_line.getLayoutParams();
        // An empty or null height gives 0, and a non-numeric string throws NumberFormatException.
        // The view gets 1.5 times the value in pixels with integer math: "10" gives 15, "3" gives
        // 4, "" gives 0.
        int height = TextUtils.isEmpty(getList().get(position).height) ? 0 : Integer.parseInt(getList().get(position).height);
        params.height = height * 3 / 2;
        holder.divider_line.setLayoutParams(params);
    }

    /**
     * Binds one project card. Nearly every step sets both visibility and text on its views,
     * because the holder may still carry state from another item.
     */
    @SuppressLint("SetTextI18n")
    private void bindViewhHolderNew(final ViewHolderNew holder, final int position) {
        final BeanProject project = mList.get(position);
        // Only "fa_project_list" changes anything here; "msginst_project" and every other value
        // leave the card untouched at this step.
        switch (intentType) {
            case "msginst_project": {
                break;
            }
            case "fa_project_list": {
                holder.rv_icon.setVisibility(View.GONE);
                // Replacing iconList on the bean itself with an empty list sends the label block
                // below to its else branch, so for this list type the labels stay hidden on this
                // and every later bind.
                project.iconList = new ArrayList<>();
                // claimflag 1, 3 and 4 each show their own badge image; 2 and any other value hide
                // the badge.
                if (project.claimflag == 1) {//申领中
                    holder.iv_claim_flag.setVisibility(View.VISIBLE);
                    holder.iv_claim_flag.setBackgroundResource(R.mipmap.icon_application);
                } else if (project.claimflag == 2) {
                    holder.iv_claim_flag.setVisibility(View.GONE);
                } else if (project.claimflag == 3) {//待领取
                    holder.iv_claim_flag.setVisibility(View.VISIBLE);
                    holder.iv_claim_flag.setBackgroundResource(R.mipmap.icon_to_be_claimed);
                } else if (project.claimflag == 4) {//已完成
                    holder.iv_claim_flag.setVisibility(View.VISIBLE);
                    holder.iv_claim_flag.setBackgroundResource(R.mipmap.icon_have_finished);
                } else {
                    holder.iv_claim_flag.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
        // 设置logo
        FrescoImageLoader.getInstance().dispaly(project.logo, holder.sdv_pro_logo);

        // 设置项目标签
        if (project.iconList != null && project.iconList.size() > 0) {
            holder.rv_icon.setVisibility(View.VISIBLE);

            // The strip width is the sum of each label's width plus 10, and its height is the
            // tallest label. For example, widths 40 and 60 with heights 20 and 24 give 110 by 24.
            int sum = 0;
            int maxHeight = 0;
            for (BeanProjectLabel label : project.iconList) {
                sum += label.width + 10;
                maxHeight = Math.max(maxHeight, label.height);
            }
            // Above 325 dpi both sizes are scaled by 3/2 with integer math, so 110 by 24 becomes
            // 165 by 36; at 325 or below they stay as computed.
            int density = DisplayUtils.getDensityDpi(mContext);

            // The cast assumes rv_icon sits directly in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rv_icon.getLayoutParams();
            params.width = density > 325 ? sum * 3 / 2 : sum;
            params.height = density > 325 ? maxHeight * 3 / 2 : maxHeight;
            holder.rv_icon.setLayoutParams(params);

            ProjectLabelRecyclerAdapter adapter;
            // On API 17 and later the label adapter gets a reversed copy, which leaves iconList's
            // own order untouched; earlier versions get the bean's list in its stored order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                List<BeanProjectLabel> temp = new ArrayList<>(project.iconList);
                Collections.reverse(temp);
                adapter = new ProjectLabelRecyclerAdapter(mContext, temp);
            } else
                adapter = new ProjectLabelRecyclerAdapter(mContext, project.iconList);

            // A new layout manager and adapter are set on every bind, replacing those left from
            // whatever item the holder showed before.
            holder.rv_icon.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_icon.setLayoutManager(linearLayoutManager);

            holder.rv_icon.setAdapter(adapter);
        } else {
            holder.rv_icon.setVisibility(View.GONE);
        }

        // 设置项目名称
        holder.tv_pro_name.setText(project.name);

        // 显示距离
        if (TextUtils.isEmpty(project.distanceStr)) {
            holder.tv_rate_title.setText("");//距离
            holder.tv_pro_rate.setText("");//数字
        } else {
            holder.tv_rate_title.setText(project.distanceStr);
            holder.tv_pro_rate.setText("");
        }

        // 轮次
        if (!TextUtils.isEmpty(project.turn)) {
            holder.tv_turn.setVisibility(View.VISIBLE);
            holder.v_turn.setVisibility(View.VISIBLE);
            holder.tv_turn.setText(project.turn);
        } else {
            holder.tv_turn.setVisibility(View.GONE);
            holder.v_turn.setVisibility(View.GONE);
            holder.tv_turn.setText("");
        }

        // 投资金额
        if (project.raisefundstatus == 1) {
            holder.tv_fund.setVisibility(View.VISIBLE);
            holder.v_fund.setVisibility(View.VISIBLE);
            holder.tv_fund.setText("暂不透露");
        } else {
            if (TextUtils.isEmpty(project.raisefunds) || "0".equals(project.raisefunds)) {
                holder.tv_fund.setVisibility(View.GONE);
                holder.v_fund.setVisibility(View.GONE);
                holder.tv_fund.setText("");
            } else {
                holder.tv_fund.setVisibility(View.VISIBLE);
                holder.v_fund.setVisibility(View.VISIBLE);
                holder.tv_fund.setText(project.currencytype + project.raisefunds + "万");
            }
        }

        // 城市
        if (!TextUtils.isEmpty(project.address)) {
            holder.tv_address.setText(project.address);
        } else {
            holder.v_fund.setVisibility(View.GONE);
            holder.tv_address.setText("");
        }

        // 标语
        if (TextUtils.isEmpty(project.descriptionmemo)) {
            holder.tv_pro_description_memo.setText("");
        } else {
            holder.tv_pro_description_memo.setText(project.descriptionmemo);
        }

        // A viewed item hides the week badge. Its cover views show unless intentType is one of the
        // six names listed, in which case they stay hidden. Unviewed items never show covers, and
        // they show the week badge only when weekflag is true.
        if (project.viewflag) {//已浏览过
            switch (intentType) {
                case "favorite_project":
                case "deliver_project":
                case "intent_project":
                case "apply_project":
                case "FADeliverProject":
                case "workbench_project":
                    holder.cover_view1.setVisibility(View.GONE);
                    holder.cover_view2.setVisibility(View.GONE);
                    break;
                default:
                    holder.cover_view1.setVisibility(View.VISIBLE);
                    holder.cover_view2.setVisibility(View.VISIBLE);
                    break;
            }
            holder.iv_week_flag.setVisibility(View.GONE);
        } else {//未浏览过
            holder.cover_view1.setVisibility(View.GONE);
            holder.cover_view2.setVisibility(View.GONE);
            // 本周更新
            if (project.weekflag) {
                holder.iv_week_flag.setVisibility(View.VISIBLE);
            } else {
                holder.iv_week_flag.setVisibility(View.GONE);
            }
        }

        // Both branches produce the decimal count, so 0 shows as "0" and 7 shows as "7".
        if (project.visitcount != 0) {
            holder.lul_num.getNumText().setText(String.valueOf(project.visitcount));
        } else {
            holder.lul_num.getNumText().setText("0");
        }

        // The listener captures project, position and holder from this bind and is replaced on
        // each rebind, so a tap acts on the item most recently bound to this holder.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent before any check, so every tap is counted.
                MobclickAgent.onEvent(mContext, "sy_tszc_03_1");
                // Without a stored IM login username, a tap always opens registration and stops
                // there, before userflag or the role is looked at.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
                    mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                    return;
                }
                // The checks run in this order. userflag 0 opens registration and userflag 1 shows
                // a dialog. After that the stored role decides: 1000 opens identity selection;
                // 100, 300 or 50 go on to the publish check; 200 shows the same dialog as userflag
                // 1; any other role opens registration.
                if (project.userflag == 0) {
                    mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                } else if (project.userflag == 1) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(mContext).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_title_string37).setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses through the shared field, which still refers to this
                            // dialog unless another has been built since.
                            tipsDialog.dismiss();
                        }
                    }).create();
                    tipsDialog.show();
                } else if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                    mContext.startActivity(SelectIdentityActivity.newIntent(mContext, true));
                } else if (SharedPreferencesUtils.getRole(mContext) == 100 || SharedPreferencesUtils.getRole(mContext) == 300 || SharedPreferencesUtils.getRole(mContext) == 50) {
                    investorAuthSuccessCheckNew(project, position, holder);
                } else if (SharedPreferencesUtils.getRole(mContext) == 200) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(mContext).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_title_string37).setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).create();
                    tipsDialog.show();
                } else {
                    mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                }
            }
        });
    }

    /**
     * Only a publishstatus of exactly the string "200" leads to the detail screen; null or any
     * other value shows the offline dialog with a close button.
     */
    private void investorAuthSuccessCheckNew(BeanProject project, final int position, final ViewHolderNew holder) {
        if ("200".equals(project.publishstatus)) {
            //项目上线状态
            intentProjectDetailNew(project, position, holder);
        } else {
            //项目下线
            tipsDialog = new UniversalTipsDialogNew.Builder(mContext).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_universal_offline_tips).setNegativeButton("关闭", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipsDialog.dismiss();
                }
            }).create();
            tipsDialog.show();
        }
    }

    private void intentProjectDetailNew(BeanProject project, final int position, ViewHolderNew holder) {
        // On the only call path userflag is neither 0 nor 1, so this block always runs there. It
        // marks the bean viewed, shows the covers and hides the week badge at once. It also raises
        // visitcount on both the bean and the screen, so 7 becomes 8, and a later rebind shows the
        // same state.
        if (project.userflag != 1) {
            if (!project.viewflag) {
                holder.cover_view1.setVisibility(View.VISIBLE);
                holder.cover_view2.setVisibility(View.VISIBLE);
                getList().get(position).viewflag = true;
                holder.iv_week_flag.setVisibility(View.GONE);
            }
            int temp = project.visitcount + 1;
            getList().get(position).visitcount = temp;
            holder.lul_num.getNumText().setText(String.valueOf(temp));
        }
        // These three extras are added after the fixed ones in createH5Intent. "position" carries
        // intentType, while the list index travels separately as LV_POSITION.
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", project.projectlibzj);
        params.put("position", intentType);
        params.put("layoutprojectid", project.layoutprojectid);
        Intent intent = createH5Intent(params, project, JsPluginForProjectDetail.class, position);
        mContext.startActivity(intent);
    }

    /**
     * 计算加载banner图
     *
     * @param adapterPosition 位置
     */
    private void calculateLoadBanner(LinearLayout ll_banner, ConvenientBanner convenientBanner, final SimpleDraweeView banner_image, final int adapterPosition) {
        // The banner width is the full window width. The height keeps the item's height to width
        // ratio when both parse to positive integers, and is a quarter of the width otherwise.
        // With a window of 1080, height "300" and width "750", the height is 1080*300/750 = 432;
        // with width missing it is 270. Non-numeric strings throw NumberFormatException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_banner.getLayoutParams();
        int w = DisplayUtils.getWindowsWidth((Activity) mContext);
        layoutParams.width = w;
        if (!TextUtils.isEmpty(getList().get(adapterPosition).height) && Integer.parseInt(getList().get(adapterPosition).height) > 0 && !TextUtils.isEmpty(getList().get(adapterPosition).width) && Integer.parseInt(getList().get(adapterPosition).width) > 0) {//高宽均不为零
            layoutParams.height = w * Integer.parseInt(getList().get(adapterPosition).height) / Integer.parseInt(getList().get(adapterPosition).width);
        } else {
            layoutParams.height = w / 4;
        }
        ll_banner.setLayoutParams(layoutParams);
        //加载内容图片
        if (getList().get(adapterPosition).banner != null && getList().get(adapterPosition).banner.size() > 0) {
            // Exactly one entry shows the plain image and hides the carousel; two or more do the
            // reverse.
            if (getList().get(adapterPosition).banner.size() == 1) {
                banner_image.setVisibility(View.VISIBLE);
                convenientBanner.setVisibility(View.GONE);
                // Rounding is set in both branches so the image view never keeps the previous
                // item's corners: smoothflag 1 gives a 20 px radius, anything else gives 0.
                if (getList().get(adapterPosition).smoothflag == 1) {//裁圆角
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(20);
                    banner_image.getHierarchy().setRoundingParams(roundingParams);
                } else {
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(0);
                    banner_image.getHierarchy().setRoundingParams(roundingParams);
                }
                FrescoImageLoader.getInstance().dispaly(getList().get(adapterPosition).banner.get(0).uri, banner_image);
                // A tap on the single image opens the first entry through intentWebView.
                // adapterPosition is captured at bind time, so the tap reads whatever item sits at
                // that index when it happens.
                banner_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentWebView(getList().get(adapterPosition).banner, 0);
                    }
                });
            } else {
                banner_image.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.VISIBLE);
                // isFirstDispaly is stored on the bean, and the carousel's tag holds the banner
                // list it was last set up with. A later bind of the same item skips setBannerData
                // only when the carousel already shows that item's pages.
                if (getList().get(adapterPosition).isFirstDispaly || convenientBanner.getTag() != getList().get(adapterPosition).banner) {
                    getList().get(adapterPosition).isFirstDispaly = false;
                    convenientBanner.setTag(getList().get(adapterPosition).banner);
                    setBannerData(getList().get(adapterPosition).banner, convenientBanner, getList().get(adapterPosition).smoothflag);
                }
            }
        }
    }

    /**
     * 跳转WebView方法
     */
    private void intentWebView(List<BeanAds> banner, int position) {
        // Three independent actions each run only when their field is non-empty: post a tab-switch
        // event carrying the entry's position, open the web screen with its title and url and the
        // bottom bar hidden, and send a log request to logurl appended to a fixed base. Any
        // exception, such as an index past the list's end, is caught and printed. The remaining
        // steps are then skipped, and the exception never reaches the click handler.
        try {
            if (!TextUtils.isEmpty(banner.get(position).position)) {
                //切换主页面的Fragment
                EventBus.getDefault().post(new ProjectFragmentTabSelectEvent(banner.get(position).position));
            }
            if (!TextUtils.isEmpty(banner.get(position).weburl)) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", banner.get(position).title);
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                bundle.putString("BUNDLE_KEY_URL", banner.get(position).weburl);
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
            //发送log
            if (!TextUtils.isEmpty(banner.get(position).logurl)) {
                Map<String, String> params = new HashMap<>();
                // Both callbacks only defer to the base class; the response is not used here.
                HttpUtils.check("http://server.example" + banner.get(position).logurl, params, new BaseStringCallback(mContext) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                    }
                }, mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置banner数据
     */
    private void setBannerData(final List<BeanAds> datas, final ConvenientBanner convenientBanner, final int isSmoolth) {
        //设置图片加载器
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView, isSmoolth);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, datas).setPageIndicator(new int[]{R.mipmap.icon_dot_normal, R.mipmap.icon_dot_focus}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器的方向

        //设置item点击监听
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            // Page taps index into datas, the list given here, so the listener stays tied to the
            // entries this carousel was set up with.
            @Override
            public void onItemClick(int position) {
                intentWebView(datas, position);
            }
        });
        //设置滚动监听
        convenientBanner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only state changes go to the outside listener; scroll offsets and page selection
                // are ignored.
                onBannerScrollLinster.bannerScroll(newState);
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        //开始自动轮播
        if (!convenientBanner.isTurning()) {
            convenientBanner.startTurning(5000);
        }
    }

    /**
     * 详情H5的Intent生产
     */
    private Intent createH5Intent(Map<String, String> params, BeanProject selectedProject, Class<?> jsPluginClass, int position) {
        // Builds the detail screen intent with the page name, the JS plugin class, the whole
        // project bean and intentType; the bean goes in as a single Parcelable or Serializable
        // extra. The entries of params are copied afterwards, so a key equal to one of the fixed
        // keys would overwrite it; null params are skipped.
        Intent intent = new Intent(mContext, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", "project_details.html");
        intent.putExtra("__jspluginclass__", jsPluginClass);
        intent.putExtra("project_detail", selectedProject);
        intent.putExtra("project_detail_intent_type", intentType);
        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, position);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /**
     * A null argument is ignored, and a null backing list is created first. The items are appended
     * and the whole list is redrawn, with no range notifications.
     */
    public void addData(List<BeanProject> data) {
        if (data == null) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show on the next notify;
     * null is ignored and the old list is kept.
     */
    public void setData(List<BeanProject> data) {
        if (data == null) {
            return;
        }
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * 项目卡片
     */
    static class ViewHolder0 extends RecyclerView.ViewHolder {
        @InjectView(R.id.cover_view1)
        View cover_view1;
        @InjectView(R.id.cover_view2)
        View cover_view2;

        @InjectView(R.id.ll_item)
        LinearLayout ll_item;

        @InjectView(R.id.ll_no_interest)
        LinearLayout ll_no_interest;

        //logo
        @InjectView(R.id.pro_logo)
        SimpleDraweeView pro_logo;

        @InjectView(R.id.pro_name)
        TextView pro_name;
        @InjectView(R.id.icon_recycleview)
        RecyclerView icon_recycleview;

        /**
         * Bound to R.id.pending, not to R.id.iv_pending as in ViewHolderNew.
         */
        @InjectView(R.id.pending)
        ImageView iv_pending;
        @InjectView(R.id.iv_week_flag)
        ImageView iv_week_flag;
        @InjectView(R.id.project_diviler_line)
        View project_diviler_line;

        @InjectView(R.id.pro_descriptionmemo)
        TextView pro_descriptionmemo;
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
        @InjectView(R.id.layout_view_num)
        LikeUniversalLayout layout_view_num;

        /**
         * ButterKnife.inject fills every annotated field from itemView and throws if an id is
         * missing.
         */
        ViewHolder0(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 项目卡片
     */
    static class ViewHolderNew extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_search_all)
        LinearLayout ll_search_all;
        @InjectView(R.id.tv_tips_search_all)
        TextView tv_tips_search_all;
        @InjectView(R.id.v_divide_line_search_all_top)
        View v_divide_line_search_all_top;
        @InjectView(R.id.cover_view1)
        View cover_view1;
        @InjectView(R.id.cover_view2)
        View cover_view2;
        @InjectView(R.id.ll_item)
        LinearLayout ll_item;
        @InjectView(R.id.iv_pending)
        ImageView iv_pending;
        @InjectView(R.id.iv_week_flag)
        ImageView iv_week_flag;
        @InjectView(R.id.tv_pro_description_memo)
        TextView tv_pro_description_memo;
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
        @InjectView(R.id.iv_claim_flag)
        ImageView iv_claim_flag;
        @InjectView(R.id.rv_icon)
        RecyclerView rv_icon;
        @InjectView(R.id.sdv_pro_logo)
        SimpleDraweeView sdv_pro_logo;

        @InjectView(R.id.lul_num)
        LikeUniversalLayout lul_num;

        /**
         * Created for ITEM_PRO and for any unknown layout; the constructor injects every field
         * before bindViewhHolderNew can run.
         */
        ViewHolderNew(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 第一种情况，仅仅显示图片
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_banner)
        LinearLayout ll_banner;

        @InjectView(R.id.banner_image)
        SimpleDraweeView banner_image;

        @InjectView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 项目主页
     */
    static class ViewHolder1a extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_background)
        LinearLayout ll_background;

        @InjectView(R.id.sdv_project_icon)
        SimpleDraweeView sdv_project_icon;

        @InjectView(R.id.tv_project_name)
        TextView tv_project_name;

        @InjectView(R.id.tv_project_number)
        TextView tv_project_number;

        /**
         * Created for ITEM_BANNER items.
         */
        ViewHolder1a(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 第二种情况，图片+文本
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tv_name;

        @InjectView(R.id.tv_desc)
        ExpandableTextView tv_desc;

        @InjectView(R.id.headimg)
        SimpleDraweeView headimg;

        /**
         * Created for "imagetext" items.
         */
        ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 第三种情况，仅仅文本
     */
    static class ViewHolder3 extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_desc)
        ExpandableTextView tv_desc;

        /**
         * Created for "text" items.
         */
        ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 第四种情况：顶部滚动图片，下面图片+文本
     */
    static class ViewHolder4 extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_banner)
        LinearLayout ll_banner;

        @InjectView(R.id.banner_image)
        SimpleDraweeView banner_image;

        @InjectView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;

        @InjectView(R.id.tv_name)
        TextView tv_name;

        @InjectView(R.id.tv_desc)
        ExpandableTextView tv_desc;

        @InjectView(R.id.headimg)
        SimpleDraweeView headimg;

        /**
         * Created for "mixed" items.
         */
        ViewHolder4(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 第五种情况：顶部滚动图片，下面文本
     */
    static class ViewHolder5 extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_banner)
        LinearLayout ll_banner;

        @InjectView(R.id.banner_image)
        SimpleDraweeView banner_image;

        @InjectView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;

        @InjectView(R.id.tv_desc)
        ExpandableTextView tv_desc;

        /**
         * Created for "bannertext" items.
         */
        ViewHolder5(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 第六种情况：分割线
     */
    static class ViewHolder6 extends RecyclerView.ViewHolder {
        @InjectView(R.id.divider_line)
        View divider_line;

        /**
         * Created for "line" items; only its height changes per item.
         */
        ViewHolder6(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * 定义枚举
     */
    public enum ITEM_TYPE {
        /**
         * The ordinal of each constant is its view type int; ITEM_PRO is 0 and is also the
         * fallback for unknown layouts. Both lookups use ordinal(), so reordering stays consistent
         * inside this adapter.
         */
        ITEM_PRO,
        ITEM_BANNER,
        ITEM_IMAGE_TEXT,
        ITEM_TEXT,
        ITEM_BANNER_IMAGE_TEXT,
        ITEM_BANNER_TEXT,
        ITEM_DIVIDER_LINE
    }

    /**
     * 自定义Holder，加载图片
     */
    public class LocalImageHolderView extends Holder<BeanAds> {
        /**
         * Comes from the page layout's R.id.sdv.
         */
        private SimpleDraweeView sdv;
        private int isSmoolth;

        /**
         * isSmoolth 1 gives 20 px rounded corners and any other value gives square corners; both
         * are centre-cropped.
         */
        LocalImageHolderView(View itemView, int isSmoolth) {
            super(itemView);
            this.isSmoolth = isSmoolth;
        }

        @Override
        protected void initView(View itemView) {
            sdv = (SimpleDraweeView) itemView.findViewById(R.id.sdv);
        }

        @Override
        public void updateUI(BeanAds data) {
            // The two branches differ only in radius, and both are set on every update, so this
            // holder shows every entry with the same corners.
            if (isSmoolth == 1) {
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(20);
                sdv.getHierarchy().setRoundingParams(roundingParams);
                sdv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            } else {
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(0);
                sdv.getHierarchy().setRoundingParams(roundingParams);
                sdv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            }
            FrescoImageLoader.getInstance().dispaly(data.uri, sdv);
        }
    }

    /**
     * Receives the carousel's RecyclerView scroll state int without any change.
     */
    public interface OnBannerScrollLinster {
        void bannerScroll(int newState);
    }

}
