/*
 * Fills a RecyclerView list of colleague rows and decides what tapping a row or its follow button
 * does. onBindViewHolder draws each ResultListBean into a ViewHolder whose views ButterKnife
 * binds. Two string modes set at construction steer it. type chooses between showing login time
 * and project count, or showing an identity tag and follow button. isShare chooses whether a tap
 * opens a profile or sends the share payload (data or shareImagePath) as a chat message and then
 * opens that chat. The follow button goes through setCollectClick to collectInvestor, which posts
 * the request and announces success on EventBus.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.investfirm.ChuangYeZheDetailActivity;
import com.ralvatra.activity.investfirm.FADetailActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanColleague;
import com.ralvatra.bean.BeanInvestorCollect;
import com.ralvatra.events.ShareHaoYouEvent;
import com.ralvatra.events.UpdateCollectProjectOrInvestorEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MyColleagueAdapter extends RecyclerView.Adapter<MyColleagueAdapter.ViewHolder> {
    private Context context;
    private List<BeanColleague.ResultListBean> list;
    /**
     * Mode flags fixed at construction. An empty type selects the login/project-count layout and
     * any other value the identity-tag/follow layout. An empty isShare means profile navigation,
     * while "Project", "ZhuanChang" and "BangTuPian" select a share action. data is the attribute
     * sent by the first two shares, and shareImagePath is the file sent by the third.
     */
    private String isShare, data, shareImagePath, type;
    /**
     * Shared by every dialog the adapter opens; the button listeners dismiss through this field,
     * so each new dialog replaces the one they will close.
     */
    private UniversalTipsDialogNew tipsDialog;

    /**
     * Stores the list reference exactly as given, without a null check; getItemCount and
     * onBindViewHolder read it directly, so it must be non-null before the RecyclerView lays out,
     * unless addData has created one first.
     */
    public MyColleagueAdapter(Context context, List<BeanColleague.ResultListBean> list, String isShare, String data, String shareImagePath, String type) {
        this.context = context;
        this.list = list;
        this.isShare = isShare;
        this.data = data;
        this.shareImagePath = shareImagePath;
        this.type = type;
    }

    /**
     * A null argument is ignored and the previous list kept; otherwise the adapter switches to the
     * caller's list object itself and redraws every row.
     */
    public void setData(List<BeanColleague.ResultListBean> list) {
        if (list == null) {
            return;
        }
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so a list passed to the constructor or setData grows
     * too; an empty ArrayList is created first only when no list was set. Null input is ignored,
     * and notifyDataSetChanged redraws all rows rather than only the appended range.
     */
    public void addData(List<BeanColleague.ResultListBean> data) {
        if (data == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }

        list.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public MyColleagueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_colleague, parent, false);
        return new MyColleagueAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyColleagueAdapter.ViewHolder holder, int position) {
        // Each text, image and visibility below is set in both branches of its condition, because
        // holders are recycled and a skipped branch would leave the previous row's value behind.
        BeanColleague.ResultListBean item = list.get(position);
        FrescoImageLoader.getInstance().dispalyInvestorImg(item.logo, holder.investor_logo, item.userzj);
        // Only ishot equal to 1 shows the badge; any other value, 0 included, hides it.
        if (item.ishot == 1){
            holder.iv_investor_logo_hot.setVisibility(View.VISIBLE);
        }else {
            holder.iv_investor_logo_hot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.name)) {
            holder.tv_name.setText(item.name);
        } else {
            holder.tv_name.setText("");
        }

        // Both parts are required: corpname "A" with position "B" gives "A | B", while an empty
        // value on either side blanks the line rather than showing a lone separator.
        if (TextUtils.isEmpty(item.corpname) || TextUtils.isEmpty(item.position)) {
            holder.tv_introduce.setText("");
        } else {
            holder.tv_introduce.setText(item.corpname +" | "+ item.position);
        }

        // Login time and project count appear only in the empty-type mode; with any type set they
        // are blanked, matching the identity tag and follow button that are made visible further
        // down.
        if (!TextUtils.isEmpty(item.lastlogintime) && TextUtils.isEmpty(type)) {
            holder.tv_time.setText("最近登录：" + item.lastlogintime);
        } else {
            holder.tv_time.setText("");
        }

        // seeprojectnum is a string inserted as is, so "5" gives "看过5个项目" and no numeric check is
        // made.
        if (!TextUtils.isEmpty(item.seeprojectnum) && TextUtils.isEmpty(type)) {
            holder.tv_number.setText("看过" + item.seeprojectnum + "个项目");
        } else {
            holder.tv_number.setText("");
        }


        // Identity tags are filled only when the viewer's stored role is 100; for any other role
        // the tag stays blank even when it is visible.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            if ("100".equals(item.corptype)) {
                holder.tv_shen_fen.setText("［投资人］");
            } else if ("200".equals(item.corptype)) {
                holder.tv_shen_fen.setText("［创业者］");
            } else if ("300".equals(item.corptype)) {
                holder.tv_shen_fen.setText("［财务顾问］");
            } else {
                holder.tv_shen_fen.setText("");
                // Writes "" onto the shared item for an unrecognised or null corptype, which the
                // row-click switch then matches to no case; this only happens while a role 100
                // viewer binds the row.
                item.corptype = "";
            }
        } else {
            holder.tv_shen_fen.setText("");
        }

        // These two views are toggled by type alone, independently of role, so a role other than
        // 100 with a type set shows a visible but empty tag.
        if (TextUtils.isEmpty(type)) {
            holder.tv_shen_fen.setVisibility(View.GONE);
            holder.iv_guan_zhu_zhuang_tai.setVisibility(View.GONE);
        } else {
            holder.tv_shen_fen.setVisibility(View.VISIBLE);
            holder.iv_guan_zhu_zhuang_tai.setVisibility(View.VISIBLE);
        }

        // Statuses 100 and 300 both count as already followed and go through the confirmation
        // dialog; any other status, null included, gets the plain follow icon and sends the
        // request on the first tap.
        if (!TextUtils.isEmpty(item.status) && "100".equals(item.status)) { //已关注
            holder.iv_guan_zhu_zhuang_tai.setImageResource(R.mipmap.button_yiguanzhu);
            setCollectClick(true, item, holder);
        } else if (!TextUtils.isEmpty(item.status) && "300".equals(item.status)) { //互相关注
            holder.iv_guan_zhu_zhuang_tai.setImageResource(R.mipmap.button_huguan);
            setCollectClick(true, item, holder);
        } else { //未关注
            holder.iv_guan_zhu_zhuang_tai.setImageResource(R.mipmap.button_guanzhu);
            setCollectClick(false, item, holder);
        }

        // Branches on isShare; a non-empty value other than the three handled here leaves the row
        // without a click listener set by this method.
        if (TextUtils.isEmpty(isShare)) { //不是分享
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only type "1" gets the first tracking id; every other type, empty included,
                    // gets the second.
                    if ("1".equals(type)) {
                        PemApplication.getInstance().buryingPointIdentity(context, "wd_hyq_10_");
                    } else {
                        PemApplication.getInstance().buryingPointIdentity(context, "wd_hyq_11_");
                    }
                    // A missing IM username is treated as not logged in and sends the user to
                    // registration before any profile is opened.
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                        context.startActivity(new Intent(context, RegisterActivity.class));
                    } else {
                        int role = SharedPreferencesUtils.getRole(context);
                        // Role 1000 is sent to identity selection instead of to a profile.
                        if (role == 1000) {
                            context.startActivity(SelectIdentityActivity.newIntent(context, true));
                        } else {
                            MobclickAgent.onEvent(context, "wd_wdts_05_2");
                            // A null corptype is mapped to "" because switching on a null String
                            // throws a NullPointerException; an empty or unknown type falls
                            // through every case, so the tap does nothing beyond the tracking
                            // events.
                            switch (item.corptype == null ? "" : item.corptype) {
                                case "100":
                                    Intent intent = new Intent(context, InvestorDetailActivityV490.class);
                                    intent.putExtra("corpzj", item.userzj);
                                    // Only this destination gets the intent_from extra; all three
                                    // pass userzj under the corpzj key.
                                    intent.putExtra("intent_from","my_colleague_list");
                                    context.startActivity(intent);
                                    break;
                                case "200":
                                    Intent intent1 = new Intent(context, ChuangYeZheDetailActivity.class);
                                    intent1.putExtra("corpzj", item.userzj);
                                    context.startActivity(intent1);
                                    break;
                                case "300":
                                    Intent intent2 = new Intent(context, FADetailActivity.class);
                                    intent2.putExtra("corpzj", item.userzj);
                                    context.startActivity(intent2);
                                    break;
                            }
                        }
                    }
                }
            });
        } else if (isShare.equals("Project")) { //项目分享
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with corptype 200 get an explanatory dialog and no message; every other
                    // corptype, empty included, is shared.
                    if ("200".equals(item.corptype)) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("融资项目暂不能分享给创业者~")
                                .setPositiveButton("好的", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .create();
                        tipsDialog.show();
                    } else {
                        EventBus.getDefault().post(new ShareHaoYouEvent());
                        // The recipient id is the lower-cased userzj, while the local record below
                        // is looked up with userzj as given and stored upper-cased.
                        EMMessage message = EMMessage.createTxtSendMessage("自定义项目信息", item.userzj.toLowerCase());
                        message.setChatType(EMMessage.ChatType.Chat);
                        // The sender's role, nickname and avatar travel as attributes, and
                        // dataType "3" sets this payload apart from the "4" sent by the
                        // special-session share.
                        message.setAttribute("usertype", SharedPreferencesUtils.getRole(context));
                        message.setAttribute("nickname", SharedPreferencesUtils.getUserNickName(context));
                        message.setAttribute("userlogo", SharedPreferencesUtils.getUserImage(context));
                        message.setAttribute("dataType", "3");
                        message.setAttribute("data", data);
                        EMClient.getInstance().chatManager().sendMessage(message);

                        // Upserts the local chat-scene record for the pair of current IM user and
                        // recipient. An existing record only has its last-message time moved to
                        // the sent message's time. A new one gets creation and last-message times
                        // of now, userType "300", and the recipient's logo and name.
                        BeanChatFriend exitChatFriend = DaoUtils.getFriendsChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), item.userzj);
                        if (exitChatFriend != null) { //存在的，更新时间
                            exitChatFriend.setLastMsgDate(message.getMsgTime());
                            //修改复话框
                            DaoUtils.getFriendsChatSceneManager().updateObject(exitChatFriend);
                        } else { //不存在，创建
                            BeanChatFriend chatFriend = new BeanChatFriend();
                            chatFriend.setCreateTime(System.currentTimeMillis());
                            chatFriend.setLastMsgDate(System.currentTimeMillis());
                            chatFriend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
                            chatFriend.setOtherUserZj(item.userzj.toUpperCase());
                            chatFriend.setUserLogo(item.logo);
                            chatFriend.setUserType("300");
                            chatFriend.setUserNickName(item.name);
                            DaoUtils.getFriendsChatSceneManager().insertObject(chatFriend);
                            exitChatFriend = chatFriend;
                        }
                        // Opens the one-to-one chat with the record just saved; userId is read
                        // from that record, so it is the upper-cased id for a new record and the
                        // stored value for an old one.
                        context.startActivity(new Intent(context, ChatGroupActivity.class)
                                .putExtra("userId", exitChatFriend.getOtherUserZj())
                                .putExtra("chatType", 1)
                                .putExtra("chatSceneSingle", exitChatFriend));
                    }
                }
            });
        } else if (isShare.equals("ZhuanChang")) { //专场分享
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This share is refused for corptype 200 and 300, one more type than the
                    // project share; the rest of the flow matches that share except that dataType
                    // is "4".
                    if ("200".equals(item.corptype) || "300".equals(item.corptype)) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("特色专场暂不能分享给创业者和财务顾问~")
                                .setPositiveButton("好的", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .create();
                        tipsDialog.show();
                    } else {
                        EventBus.getDefault().post(new ShareHaoYouEvent());
                        EMMessage message = EMMessage.createTxtSendMessage("自定义项目信息", item.userzj.toLowerCase());
                        message.setChatType(EMMessage.ChatType.Chat);
                        message.setAttribute("usertype", SharedPreferencesUtils.getRole(context));
                        message.setAttribute("nickname", SharedPreferencesUtils.getUserNickName(context));
                        message.setAttribute("userlogo", SharedPreferencesUtils.getUserImage(context));
                        message.setAttribute("dataType", "4");
                        message.setAttribute("data", data);
                        EMClient.getInstance().chatManager().sendMessage(message);

                        // Same upsert as the project share: an existing record takes the message
                        // time, a new one takes the current time for both timestamps.
                        BeanChatFriend exitChatFriend = DaoUtils.getFriendsChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), item.userzj);
                        if (exitChatFriend != null) { //存在的，更新时间
                            exitChatFriend.setLastMsgDate(message.getMsgTime());
                            //修改复话框
                            DaoUtils.getFriendsChatSceneManager().updateObject(exitChatFriend);
                        } else { //不存在，创建
                            BeanChatFriend chatFriend = new BeanChatFriend();
                            chatFriend.setCreateTime(System.currentTimeMillis());
                            chatFriend.setLastMsgDate(System.currentTimeMillis());
                            chatFriend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
                            chatFriend.setOtherUserZj(item.userzj.toUpperCase());
                            chatFriend.setUserLogo(item.logo);
                            chatFriend.setUserType("300");
                            chatFriend.setUserNickName(item.name);
                            DaoUtils.getFriendsChatSceneManager().insertObject(chatFriend);
                            exitChatFriend = chatFriend;
                        }
                        context.startActivity(new Intent(context, ChatGroupActivity.class)
                                .putExtra("userId", exitChatFriend.getOtherUserZj())
                                .putExtra("chatType", 1)
                                .putExtra("chatSceneSingle", exitChatFriend));
                    }
                }
            });
        } else if (isShare.equals("BangTuPian")) { //帮图片
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No corptype check here: every row sends an image message built from
                    // shareImagePath with no custom attributes, then updates the local chat record
                    // and opens the chat as the other shares do.
                    EventBus.getDefault().post(new ShareHaoYouEvent());
                    EMMessage message = EMMessage.createImageSendMessage(shareImagePath, false, item.userzj.toLowerCase());
                    EMClient.getInstance().chatManager().sendMessage(message);

                    BeanChatFriend exitChatFriend = DaoUtils.getFriendsChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), item.userzj);
                    if (exitChatFriend != null) { //存在的，更新时间
                        exitChatFriend.setLastMsgDate(message.getMsgTime());
                        //修改复话框
                        DaoUtils.getFriendsChatSceneManager().updateObject(exitChatFriend);
                    } else { //不存在，创建
                        BeanChatFriend chatFriend = new BeanChatFriend();
                        chatFriend.setCreateTime(System.currentTimeMillis());
                        chatFriend.setLastMsgDate(System.currentTimeMillis());
                        chatFriend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
                        chatFriend.setOtherUserZj(item.userzj.toUpperCase());
                        chatFriend.setUserLogo(item.logo);
                        chatFriend.setUserType("300");
                        chatFriend.setUserNickName(item.name);
                        DaoUtils.getFriendsChatSceneManager().insertObject(chatFriend);
                        exitChatFriend = chatFriend;
                    }
                    context.startActivity(new Intent(context, ChatGroupActivity.class)
                            .putExtra("userId", exitChatFriend.getOtherUserZj())
                            .putExtra("chatType", 1)
                            .putExtra("chatSceneSingle", exitChatFriend));
                }
            });
        }
    }

    /**
     * Installs the follow-button listener for one bound row. isDialog is true for already-followed
     * rows, which must confirm before the same collectInvestor request is sent, while unfollowed
     * rows send it on the first tap. The listener captures this item and is replaced when the
     * holder is rebound.
     */
    private void setCollectClick(boolean isDialog, final BeanColleague.ResultListBean item, ViewHolder holder) {
        holder.iv_guan_zhu_zhuang_tai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDialog) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("确定不再关注此人？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses through the shared field before sending, so the
                                    // dialog closes regardless of how the request turns out.
                                    tipsDialog.dismiss();
                                    collectInvestor(item);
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
                    collectInvestor(item);
                }
            }
        });
    }

    /**
     * Sends the same request with objzj set to userzj whatever the row's current follow state. The
     * adapter never changes item.status itself, so the icon only changes when rows are rebound
     * with new data.
     */
    private void collectInvestor(BeanColleague.ResultListBean item) {
        // The analytics event fires only for role 100, while the identity tracking point fires for
        // every role.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            MobclickAgent.onEvent(context, "tzrxq_gz_01_2");
        }
        PemApplication.getInstance().buryingPointIdentity(context, "tzr_tzrxq_01_");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("objzj", item.userzj);
        HttpUtils.postJson("http://app.example/api/favorites/addFavInvestor", paramsMap, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // super runs first so the base callback handles the response; the inherited
                // continueFlag is checked afterwards and processing stops when it is false.
                super.onResponse(response, id);
                // Responses that fail the JSON check are dropped without notice before parsing, so
                // parseObject only sees text that passed it.
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                BeanInvestorCollect investorCollect = JSON.parseObject(response, BeanInvestorCollect.class);
                // Only resultcode 1 counts as success; any other code is ignored without a message
                // here.
                if (investorCollect.resultcode == 1) {
                    EventBus.getDefault().post(new UpdateCollectProjectOrInvestorEvent());
                }
            }
        }, context);

    }

    /**
     * Returns the live list, not a copy; changes made through it are not shown until a notify
     * call.
     */
    public List<BeanColleague.ResultListBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so MyColleagueAdapter$ViewHolder$$ViewInjector, in the same
     * package, can assign them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.ll_item)
        LinearLayout ll_item;
        @InjectView(R.id.investor_logo)
        SimpleDraweeView investor_logo;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.tv_introduce)
        TextView tv_introduce;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.tv_number)
        TextView tv_number;
        @InjectView(R.id.tv_shen_fen)
        TextView tv_shen_fen;
        @InjectView(R.id.iv_guan_zhu_zhuang_tai)
        ImageView iv_guan_zhu_zhuang_tai;
        @InjectView(R.id.iv_investor_logo_hot)
        ImageView iv_investor_logo_hot;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through
            // MyColleagueAdapter$ViewHolder$$ViewInjector.inject, so a missing id fails as soon as
            // the row is created.
            ButterKnife.inject(this, itemView);
        }
    }
}
