/*
 * Fills RecyclerView rows of comments from a list of BeanProject objects and routes a tap on a row
 * to a registration, identity, authentication or project-detail screen. The type string fixed at
 * construction decides, in onBindViewHolder, which logo container, time source and extra details a
 * row shows. Name, remark, a five-image score, up to five ups and five downs entries, and the
 * divider are bound for every type. For types "1" and "1-1" the bind also calls onItemClick, whose
 * listener reads login, role and apply status from SharedPreferencesUtils at tap time. It then
 * opens an activity, directly or through go2Project or investorAuthSuccessCheck, or shows a dialog
 * held in the shared tipsDialog field.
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
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectDetailOtherActivity;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    /**
     * Held by reference, so setData and addData act on the caller's own list object.
     */
    private List<BeanProject> list;
    private Context context;
    /**
     * Compared in onBindViewHolder against "1", "1-1", "2" and "3"; any other value takes the
     * default branch. A null type would make the string switch throw a NullPointerException.
     */
    private String type;
    /**
     * One dialog slot shared by all rows. Each tap that shows a dialog overwrites it, and the
     * button listeners dismiss whatever it refers to at click time, which is the most recently
     * built dialog.
     */
    private UniversalTipsDialogNew tipsDialog;


    /**
     * Nothing is copied or checked. type has no setter, so one adapter renders every row in the
     * same mode.
     */
    public CommentAdapter(Context context, List<BeanProject> list,String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * A null argument is ignored and the current list stays. Otherwise the adapter switches to the
     * given list object and rebinds all rows, which also moves the hidden divider to the new last
     * row.
     */
    public void setData(List<BeanProject> list) {
        if (list == null) return;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the held list, first creating an empty ArrayList if none is held.
     * Because that list is the one passed to the constructor or setData, the caller's list grows
     * too. A full notifyDataSetChanged rebinds the previous last row so it regains its divider.
     */
    public void addData(List<BeanProject> list_temp) {
        if (list_temp == null) return;
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list.addAll(list_temp);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root layout parameters be resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    /**
     * Every visibility and text is set in both directions because holders are reused across
     * positions; a branch that set only one side would show state left from an earlier row. The
     * type switch binds only the parts its mode uses, and the shared tail then binds hot marks,
     * name, remark, stars, ups and downs, and the divider.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BeanProject listBean=list.get(position);

        switch (type){
            case "1":
                // Type "1" shows the first logo container and hides the second one, the details
                // block and the description.
                holder.rl_pro_logo.setVisibility(View.VISIBLE);
                holder.rl_pro_logo2.setVisibility(View.GONE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (listBean.isanonymous==1){
                    holder.pro_logo.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));

                }else {
                    if (listBean.objid!=null){
                        FrescoImageLoader.getInstance().dispalyNotPemImg(listBean.logo,holder.pro_logo);
                    }else {
                        FrescoImageLoader.getInstance().dispaly(listBean.logo,holder.pro_logo);

                    }
                }

                // objtime must be a string Long.parseLong accepts, or binding throws
                // NumberFormatException. The parsed value goes through TimeUtils into a display
                // string, and an empty objtime clears the text so a reused row shows no old time.
                if (!TextUtils.isEmpty(listBean.objtime)){
                    String time= TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(listBean.objtime)),"yyyy-MM-dd HH:mm");

                    holder.tv_createtime.setText(time);

                }else {
                    holder.tv_createtime.setText("");

                }
                onItemClick(listBean,holder,position);
                break;
            // "1-1" repeats type "1" and also shows the details block and the description text.
            case "1-1":
                holder.rl_pro_logo.setVisibility(View.VISIBLE);
                holder.rl_pro_logo2.setVisibility(View.GONE);
                holder.ll_lun_jin_di.setVisibility(View.VISIBLE);
                holder.tv_jie_shao.setVisibility(View.VISIBLE);
                if (listBean.isanonymous==1){
                    holder.pro_logo.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));

                }else {
                    if (listBean.objid!=null){
                        FrescoImageLoader.getInstance().dispalyNotPemImg(listBean.logo,holder.pro_logo);
                    }else {
                        FrescoImageLoader.getInstance().dispaly(listBean.logo,holder.pro_logo);

                    }
                }

                if (!TextUtils.isEmpty(listBean.objtime)){
                    String time= TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(listBean.objtime)),"yyyy-MM-dd HH:mm");

                    holder.tv_createtime.setText(time);

                }else {
                    holder.tv_createtime.setText("");

                }

                // The description was made VISIBLE above, so only the empty case needs to hide it.
                if (TextUtils.isEmpty(listBean.descriptionmemo)){
                    holder.tv_jie_shao.setVisibility(View.GONE);
                }else {
                    holder.tv_jie_shao.setText(listBean.descriptionmemo);
                }//介绍

                // The turn text and its separator view are shown or hidden together.
                if (!TextUtils.isEmpty(listBean.turn)) {
                    holder.tv_turn.setVisibility(View.VISIBLE);
                    holder.v_turn.setVisibility(View.VISIBLE);
                    holder.tv_turn.setText(listBean.turn);
                } else {
                    holder.tv_turn.setVisibility(View.GONE);
                    holder.v_turn.setVisibility(View.GONE);
                    holder.tv_turn.setText("");
                }
                // raisefundstatus 1 takes priority over any amount and shows a fixed label.
                // Otherwise the amount shows only when raisefunds is non-empty and not exactly
                // "0". For example, currencytype "A" with raisefunds "500" gives "A500" followed
                // by the fixed unit suffix, while "0" or "" hide the field and its separator.
                if (listBean.raisefundstatus==1){
                    holder.tv_fund.setVisibility(View.VISIBLE);
                    holder.v_fund.setVisibility(View.VISIBLE);
                    holder.tv_fund.setText("暂不透露");
                }else {
                    if (!TextUtils.isEmpty(listBean.raisefunds)&&(!"0".equals(listBean.raisefunds))) {
                        holder.tv_fund.setVisibility(View.VISIBLE);
                        holder.v_fund.setVisibility(View.VISIBLE);
                        holder.tv_fund.setText( listBean.currencytype+ listBean.raisefunds + "万");

                    } else {
                        holder.tv_fund.setVisibility(View.GONE);
                        holder.v_fund.setVisibility(View.GONE);
                        holder.tv_fund.setText("");
                    }
                }
                // A non-empty address is shown. When address is empty its text is cleared and the
                // fund separator is hidden as well.
                if (!TextUtils.isEmpty(listBean.address)) {
                    holder.tv_address.setText(listBean.address);
                } else {
                    holder.v_fund.setVisibility(View.GONE);
                    holder.tv_address.setText("");
                }
                // Only types "1" and "1-1" attach a row click listener; this adapter sets none for
                // rows of types "2" and "3".
                onItemClick(listBean,holder,position);
                break;
            // Types "2" and "3" bind the same way. The second logo container shows userlogo,
            // loaded by dispalyInvestorImg with empzj, and the bean's time string is shown as it
            // is, without parsing.
            case "2":
                holder.rl_pro_logo.setVisibility(View.GONE);
                holder.rl_pro_logo2.setVisibility(View.VISIBLE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (listBean.isanonymous==1){
                    holder.pro_logo2.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));

                }else {
                    FrescoImageLoader.getInstance().dispalyInvestorImg(listBean.userlogo, holder.pro_logo2,listBean.empzj);
                }

                if (!TextUtils.isEmpty(listBean.time)){
                    holder.tv_createtime.setText(listBean.time);

                }else {
                    holder.tv_createtime.setText("");

                }
                break;
            case "3":
                holder.rl_pro_logo.setVisibility(View.GONE);
                holder.rl_pro_logo2.setVisibility(View.VISIBLE);
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                if (listBean.isanonymous==1){
                    holder.pro_logo2.setImageURI(Uri.parse("res:///" + R.mipmap.anonymous));

                }else {
                    FrescoImageLoader.getInstance().dispalyInvestorImg(listBean.userlogo, holder.pro_logo2,listBean.empzj);
                }

                if (!TextUtils.isEmpty(listBean.time)){
                    holder.tv_createtime.setText(listBean.time);

                }else {
                    holder.tv_createtime.setText("");

                }
                break;
            // Unknown types hide the details and clear the time but leave both logo containers as
            // the layout or an earlier bind left them.
            default:
                holder.ll_lun_jin_di.setVisibility(View.GONE);
                holder.tv_jie_shao.setVisibility(View.GONE);
                holder.tv_createtime.setText("");
                break;
        }
        // Both hot marks follow ishot together, though only one logo container is visible in a
        // given mode.
        if (listBean.ishot==1){
            holder.iv_pro_logo_hot.setVisibility(View.VISIBLE);
            holder.iv_pro_logo2_hot.setVisibility(View.VISIBLE);
            
        }else {
            holder.iv_pro_logo_hot.setVisibility(View.GONE);
            holder.iv_pro_logo2_hot.setVisibility(View.GONE);

        }

        holder.tv_name.setText(listBean.name);
        // An empty remark hides the content line entirely rather than leaving a blank line.
        if (!TextUtils.isEmpty(listBean.remark)){
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(listBean.remark);
        }else {
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_content.setText("");
        }

        // score fills that many stars from the left: score 3 selects iv_xing1 to iv_xing3 and
        // leaves the fourth and fifth unselected. Values outside 1 to 5, including 0 and
        // negatives, leave all five unselected.
        switch (listBean.score){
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

        // Collecting the five views into lists, in display order, lets one loop bind them by
        // index.
        List<TextView> zan_list = new ArrayList<>();
        zan_list.add(holder.tv_zan1);
        zan_list.add(holder.tv_zan2);
        zan_list.add(holder.tv_zan3);
        zan_list.add(holder.tv_zan4);
        zan_list.add(holder.tv_zan5);

        List<TextView> cai_list = new ArrayList<>();
        cai_list.add(holder.tv_cai1);
        cai_list.add(holder.tv_cai2);
        cai_list.add(holder.tv_cai3);
        cai_list.add(holder.tv_cai4);
        cai_list.add(holder.tv_cai5);
        //踩顶
        if( (listBean.ups!=null&&listBean.ups.size()>0)||(listBean.downs!=null&&listBean.downs.size()>0)){
            holder.ll_zan_cai.setVisibility(View.VISIBLE);

            // The first min(size, 5) views show the entries in order and the rest are hidden. With
            // three ups, tv_zan1 to tv_zan3 show ups 0 to 2 and tv_zan4 and tv_zan5 are hidden.
            // Entries past the fifth are not shown.
            if(listBean.ups!=null&&listBean.ups.size()>0){
                holder.iv_zan.setVisibility(View.VISIBLE);
                for(int i=0;i<zan_list.size();i++){
                    if(i<listBean.ups.size()){
                        zan_list.get(i).setVisibility(View.VISIBLE);
                        zan_list.get(i).setText(listBean.ups.get(i));
                    }else {
                        zan_list.get(i).setVisibility(View.GONE);
                    }
                }
            }else {
                holder.iv_zan.setVisibility(View.GONE);
                for(TextView textView:zan_list){
                    textView.setVisibility(View.GONE);
                }
            }

            // Downs use the same index mapping, onto the cai views.
            if(listBean.downs!=null&&listBean.downs.size()>0){
                holder.iv_cai.setVisibility(View.VISIBLE);
                for(int i=0;i<cai_list.size();i++){
                    if(i<listBean.downs.size()){
                        cai_list.get(i).setVisibility(View.VISIBLE);
                        cai_list.get(i).setText(listBean.downs.get(i));
                    }else {
                        cai_list.get(i).setVisibility(View.GONE);
                    }
                }
            }else {
                holder.iv_cai.setVisibility(View.GONE);
                for(TextView textView:cai_list){
                    textView.setVisibility(View.GONE);
                }
            }

        }else {
            // The inner views keep their last state here. They cannot be seen while their
            // container is gone, and the next bind with entries resets them.
            holder.ll_zan_cai.setVisibility(View.GONE);
        }

        // The divider is hidden only at the last position of the current list.
        if(position==list.size()-1){
            holder.v_line.setVisibility(View.GONE);
        }else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs at bind time, so the analytics event is recorded on each bind of a type "1" or "1-1"
     * row, not on the tap. The listener replaces any earlier one on ll_item and captures listBean,
     * so a tap acts on the bean most recently bound to that holder. At tap time the checks run in
     * a fixed order: login, then listBean.userflag, then the stored role, then, for some roles,
     * the stored apply status.
     */
    public void onItemClick(BeanProject listBean, ViewHolder holder,int position){
        MobclickAgent.onEvent(context, "wd_wddp_02_1");
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty IM login username counts as not logged in and sends the user to
                // registration before any other check.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    context.startActivity(new Intent(context, RegisterActivity.class));
                } else {
                    //身份认证
                    if (listBean.userflag == 0) {
                        context.startActivity(new Intent(context, RegisterActivity.class));
                    }
                    else if (listBean.userflag == 1) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle(R.string.dialog_title_string37)
                                .setPositiveButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .create();
                        tipsDialog.show();
                    }
                    //其他认证
                    else {

                        // getRole is read again for each comparison. Role 1000 opens identity
                        // selection.
                        if (SharedPreferencesUtils.getRole(context) == 1000) {
                            context.startActivity(SelectIdentityActivity.newIntent(context, true));
                        } else {
                            // Roles 100, 300 and 50 share one path. With an objid, apply status 0,
                            // 500 or 1000 offers authentication, 400 offers authenticating again,
                            // and 300 shows a pending dialog whose positive button places a phone
                            // call. Any other status opens the project by objid, and without an
                            // objid the project goes through investorAuthSuccessCheck instead.
                            if (SharedPreferencesUtils.getRole(context) == 100
                                    || SharedPreferencesUtils.getRole(context) == 300
                                    || SharedPreferencesUtils.getRole(context) == 50) {
                                if (listBean.objid != null) {
                                    if (SharedPreferencesUtils.getRoleApplyStatus(context) == 0
                                            || SharedPreferencesUtils.getRoleApplyStatus(context) == 500
                                            || SharedPreferencesUtils.getRoleApplyStatus(context) == 1000) {
                                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("通过投资人认证，即可查看详情").setPositiveButton("立即认证", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                tipsDialog.dismiss();
                                                context.startActivity(new Intent(context, AuthActivity290.class));
                                            }
                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                tipsDialog.dismiss();
                                            }
                                        }).create();
                                        tipsDialog.show();
                                    } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {
                                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_title_string39).setPositiveButton("重新认证", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                tipsDialog.dismiss();
                                                context.startActivity(new Intent(context, AuthActivity290.class));
                                            }
                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                tipsDialog.dismiss();
                                            }
                                        }).create();
                                        tipsDialog.show();
                                    } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {
                                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("认证审核中").setSecondaryMessage(R.string.dialog_title_string36).setPositiveButton("联系客服", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                CommonUtils.callPhone(context, "01055501234");
                                                tipsDialog.dismiss();
                                            }
                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                tipsDialog.dismiss();
                                            }
                                        }).create();
                                        tipsDialog.show();
                                    } else {
                                        go2Project(listBean.objid);
                                    }
                                } else {
                                    investorAuthSuccessCheck(listBean,position,holder);
                                }
                            } else if (SharedPreferencesUtils.getRole(context) == 200) {
                                if (listBean.objid != null) {
                                    go2Project(listBean.objid);
                                } else {
                                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                            .setCanceledOnTouchOutside(true)
                                            .setTitle(R.string.dialog_title_string37)
                                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    tipsDialog.dismiss();
                                                }
                                            })
                                            .create();
                                    tipsDialog.show();
                                }
                            } else {
                                // Any role not matched above is sent to registration.
                                context.startActivity(new Intent(context, RegisterActivity.class));
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Opens the detail screen keyed only by the id string, under the extra name projectzj.
     */
    private void go2Project(String projectZj) {
        Intent intent = new Intent(context, ProjectDetailOtherActivity.class);
        intent.putExtra("projectzj", projectZj);
        context.startActivity(intent);
    }

    /**
     * Uses projectlibzj, not objid, as the project key and tags the request with position
     * "project_task" before building the intent.
     */
    private void intentProjectDetail(BeanProject projectBean, int position, ViewHolder holder) {
        Map<String, String> map = new HashMap<>();
        map.put("projectzj", projectBean.projectlibzj);
        map.put("position", "project_task");
        Intent intent = createH5Intent("project_details.html", map, projectBean, JsPluginForProjectDetail.class, position);
        context.startActivity(intent);
    }
    /**
     * Fixed extras are put first and the map's entries last, so a map key equal to an earlier
     * extra name replaces that value. The plugin Class and projectBean travel as extras, which the
     * Intent API only accepts for Serializable or Parcelable values. A null map adds nothing
     * beyond the fixed extras.
     */
    private Intent createH5Intent(String url, Map<String, String> map, BeanProject projectBean, Class<?> jsPluginClass, int position) {
        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", url);
        intent.putExtra("__jspluginclass__", jsPluginClass);
        intent.putExtra("project_detail", projectBean);
        intent.putExtra("project_detail_intent_type", "project_task");
        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, position);
        if (map != null) {
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                intent.putExtra(next.getKey(), next.getValue());
            }
        }
        return intent;
    }

    /**
     * publishstatus "300" blocks opening and shows a dialog with only a close button. Because the
     * constant comes first in equals, a null publishstatus opens the detail screen.
     */
    private void investorAuthSuccessCheck(BeanProject projectBean, int position, ViewHolder holder) {
        if ("300".equals(projectBean.publishstatus)) {
            //表示项目已下线，不能被投资人查看
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_universal_offline_tips)
                    .setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDialog.dismiss();
                        }
                    })
                    .create();
            tipsDialog.show();
        } else {
            intentProjectDetail(projectBean, position, holder);
        }
    }


    /**
     * Returns the held list itself, so changes made through it reach the rows only after a caller
     * notifies the adapter.
     */
    public List<BeanProject> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Reads list without a null check, so the adapter needs a non-null list from the
        // constructor, setData or addData before the RecyclerView asks for a count.
        return list.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. Every annotated id must exist
     * in item_comment; each field is filled once by ButterKnife.inject and read in
     * onBindViewHolder.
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


        /**
         * inject must run here, before onCreateViewHolder returns the holder, because
         * onBindViewHolder uses the fields without null checks.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
