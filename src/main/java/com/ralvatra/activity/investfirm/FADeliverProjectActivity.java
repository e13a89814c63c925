/*
 * Shows a list of projects and delivers the selected ones to an investor. The caller passes the
 * investor, a corpZj key and a JSON check result whose resultList fills the list. Tapping the
 * button posts the selected project keys for a server check. On resultcode 1, for each project the
 * server returns, it sends one custom chat message to corpZj and creates or refreshes the local
 * chat-contact record, then closes. On -13, a dialog names the projects whose delivery count is
 * used up. A RefershFADPNumberEvent on the event bus enables or greys out the button.
 */
package com.ralvatra.activity.investfirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanCheckDeliverInfo;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershFADPNumberEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class FADeliverProjectActivity extends BaseActivity{
	/**
	 * Intent extra key under which the caller must put a serialized BeanInvestorV275. Its logo and
	 * name are used when a new chat contact is created.
	 */
	public static final String INVESTOR = "investor";
	private BeanInvestorV275 investor;
	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.rv_project)
	RecyclerView rv_project;
	@InjectView(R.id.tv_delivery)
	TextView tv_delivery;
	/**
	 * Kept as a field so the button listener inside the dialog can dismiss the same instance it
	 * belongs to.
	 */
	private UniversalTipsDialogNew tipsDialog;
	/**
	 * Shared with the adapter. chevkDeliverInfo reads isSelected from these same objects, so
	 * selection state stored on them decides what is sent.
	 */
	private List<BeanProject> resultList;
	/**
	 * Only tested for emptiness. When it is empty or absent, a success toast is shown before
	 * closing.
	 */
	private String fromChatGroup;
	private String corpZj;

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_fadeliver_project;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected boolean isBindEventBusHere() {
		// Returning true asks the base class to bind this screen to the event bus, which the
		// @Subscribe method refershNumber relies on.
		return true;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void eventComming(EventCenter eventCenter) {

	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected void initViewsAndEvents() {
		ctitle.setTitle("投递项目");
		ctitle.setBackRed(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Intent intent = getIntent();
		investor = (BeanInvestorV275) intent.getSerializableExtra(INVESTOR);
		corpZj = intent.getStringExtra("corpZj");
		String json = intent.getStringExtra("checkDeliverInfo");

		fromChatGroup = intent.getStringExtra("fromChatGroup");
		// The "checkDeliverInfo" extra must be JSON of a BeanCheckDeliverInfo, because resultList
		// is read from the parsed object right away.
		BeanCheckDeliverInfo checkDeliverInfo = JSON.parseObject(json, BeanCheckDeliverInfo.class);
		resultList = checkDeliverInfo.resultList;
		LinearLayoutManager manger = new LinearLayoutManager(context);
		rv_project.setHasFixedSize(true);
		rv_project.setLayoutManager(manger);
		ProjectRefreshAdapter adapter = new ProjectRefreshAdapter(resultList, context, "FADeliverProject");
		rv_project.setAdapter(adapter);

		tv_delivery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chevkDeliverInfo();
			}
		});
	}

	/**
	 * 投递前检测是否可以投递
	 */
	private void chevkDeliverInfo(){
		showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
		// Collects the projectlibzj of every selected project in list order. With nothing
		// selected, an empty list is still posted.
		List<String> zjs = new ArrayList<>();
		for (BeanProject project : resultList){
			if (project.isSelected){
				zjs.add(project.projectlibzj);
			}
		}
		Map<String,Object> map = new HashMap<>();
		map.put("corpzj", corpZj);
		map.put("projectzjs",zjs);
		// The callback receives corpZj at request time and keeps its own copy.
		HttpUtils.postJson("http://api.example/api/projectdeliver/checkDeliverProList", map,
				new CheckDeliverInfo(context,corpZj), context);
	}

	/**
	 * Handles the delivery check reply. The dialog is dismissed on both error and response, unless
	 * the activity is finishing.
	 */
	class CheckDeliverInfo extends BaseStringCallback {

		/**
		 * Shadows the activity field of the same name and holds the value passed in when the
		 * request was made.
		 */
		private String corpZj;
		CheckDeliverInfo(Context context,String corpZj) {
			super(context);
			this.corpZj = corpZj;
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			super.onError(call, e, id);
			if (isFinishing())return;
			showRoundProcessDialogCancel();
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			if (isFinishing())return;
			showRoundProcessDialogCancel();

			// Replies that are not normal JSON end here, with the dialog already closed.
			boolean json = CommonUtils.isNormalJsonString(response);
			if (!json)return;

			if (!continueFlag)return;
			BeanCheckDeliverInfo checkDeliverInfo = JSON.parseObject(response, BeanCheckDeliverInfo.class);

			// Only -13 and 1 are handled. Any other resultcode leaves the screen open with no
			// message from this method.
			switch (checkDeliverInfo.resultcode){
				case -13:
					// The dialog's title is built from projectNames, and a tap outside or on its
					// single button closes it.
					tipsDialog = new UniversalTipsDialogNew.Builder(context)
							.setCanceledOnTouchOutside(true)
							.setTitle("项目"+checkDeliverInfo.projectNames+"向投资人投递次数已用完")
							.setPositiveButton("我知道了", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							tipsDialog.dismiss();
						}
					}).create();
					tipsDialog.show();
					break;
				// projectlist is the server's list of accepted projects, not resultList. One
				// message and one contact update is made per entry, so three entries send three
				// messages.
				case 1:
					//遍历服务端返回的数据，生成聊天数据库
					List<BeanProject> beanProjects = checkDeliverInfo.projectlist;
					for (BeanProject project : beanProjects){
						// The recipient is corpZj in lower case, and the message type is a
						// one-to-one chat.
						EMMessage friendMessage = EMMessage.createTxtSendMessage("自定义项目信息", corpZj.toLowerCase());
						friendMessage.setChatType(EMMessage.ChatType.Chat);

						friendMessage.setAttribute("usertype",SharedPreferencesUtils.getRole(context));
						friendMessage.setAttribute("nickname",SharedPreferencesUtils.getUserNickName(context));
						friendMessage.setAttribute("userlogo",SharedPreferencesUtils.getUserImage(context));
						// The dataType attribute "2" and the data attribute, which carries the
						// JSON of BeanDeliverProjectMsg, hold the project card. The card combines
						// project fields with the sender's own phone and wechat values from
						// preferences.
						friendMessage.setAttribute("dataType", "2");
						BeanDeliverProjectMsg beanDeliverProjectMsg = new BeanDeliverProjectMsg();
						beanDeliverProjectMsg.name = project.name;
						beanDeliverProjectMsg.logo = project.logo;
						beanDeliverProjectMsg.turn = project.turn;
						beanDeliverProjectMsg.currencytype = project.currencytype;
						beanDeliverProjectMsg.raisefunds = project.raisefunds;
						beanDeliverProjectMsg.address = project.address;
						beanDeliverProjectMsg.descriptionmemo = project.descriptionmemo;
						beanDeliverProjectMsg.mobile = SharedPreferencesUtils.getUserName(context);
						beanDeliverProjectMsg.wechat = SharedPreferencesUtils.getWxId(context);
						beanDeliverProjectMsg.projectzj = project.projectlibzj;
						beanDeliverProjectMsg.raisefundstatus = project.raisefundstatus;
						beanDeliverProjectMsg.deliverid = project.deliverid;
						String messageBody = JSON.toJSONString(beanDeliverProjectMsg);
						friendMessage.setAttribute("data", messageBody);

						EMClient.getInstance().chatManager().sendMessage(friendMessage);
						//查询是否存在对于项目的聊天聊天数据库
						BeanChatFriend friendObject = DaoUtils.getFriendsChatSceneManager().queryExitObject(
								SharedPreferencesUtils.getImLoginUsername(context), corpZj);
						// An existing contact only gets its last-message time set to this
						// message's time. A missing one is created with the current time for both
						// timestamps.
						if (friendObject != null){
							friendObject.setLastMsgDate(friendMessage.getMsgTime());
							DaoUtils.getFriendsChatSceneManager().updateObject(friendObject);
						}else {//不存在
							BeanChatFriend beanChatFriend = new BeanChatFriend();
							beanChatFriend.setCreateTime(System.currentTimeMillis());
							beanChatFriend.setLastMsgDate(System.currentTimeMillis());
							beanChatFriend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
							// The stored contact key uses corpZj in upper case, while the message
							// above is addressed in lower case.
							beanChatFriend.setOtherUserZj(corpZj.toUpperCase());
							beanChatFriend.setUserLogo(investor.logo);
							beanChatFriend.setUserType("300");
							beanChatFriend.setUserNickName(investor.name);
							DaoUtils.getFriendsChatSceneManager().insertObject(beanChatFriend);
						}
					}
					// The screen finishes whether or not the toast is shown.
					if (TextUtils.isEmpty(fromChatGroup)) {
						toastInCallback("投递成功，已生成与投资人的聊天对话");
					}
					finish();
					break;
			}
		}
	}

	@Subscribe
	public void refershNumber(RefershFADPNumberEvent event){
		if (event.number>0){
			tv_delivery.setBackgroundResource(R.drawable.btn_submit_selector);
			tv_delivery.setClickable(true);
		}else {
			tv_delivery.setBackgroundResource(R.drawable.circle_button_gray3);
			tv_delivery.setClickable(false);
		}
	}

}
