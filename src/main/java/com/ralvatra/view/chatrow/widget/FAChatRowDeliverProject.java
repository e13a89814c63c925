/*
 * Renders a chat message as a project-delivery card and handles taps on it. The layout is inflated
 * by message direction, then views are bound, then onSetUpView reads the message's "dataType" and
 * "data" attributes and fills in the card. It also attaches three listeners. Tapping the card
 * posts the project key to the server and, from the reply, opens a manager page, a preview page or
 * a detail page, or shows an offline dialog. The call and WeChat buttons use the phone number and
 * WeChat id from the parsed data. deliverid is kept in a field so the detail intent can carry it
 * later.
 */
package com.ralvatra.view.chatrow.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.library.bubbleview.BubbleLinearLayout;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.R;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectManagerDetailActivityV300;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatProejctDetail;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.chatrow.EaseChatRow;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Registered as a chat row taking the message, its list position and the owning adapter, so it is
 * built in code rather than from XML.
 */
@SuppressLint("ViewConstructor")
public class FAChatRowDeliverProject extends EaseChatRow {

	private SimpleDraweeView pro_logo;
	private TextView tv_title;
	private TextView pro_name;
	private TextView pro_memo;
	private TextView layout_turn;
	private View v_turn;
	private TextView layout_fund;
	private View v_fund;
	private TextView layout_address;
	private LinearLayout ll_title;
	private BubbleLinearLayout bll_project;
	private FrameLayout fl_call;
	private FrameLayout fl_wechat;
	/**
	 * Built and shown only when a tapped project is offline; kept as a field so the close button's
	 * listener can dismiss the same dialog.
	 */
	private UniversalTipsDialogNew tipsDialog;
	/**
	 * Set in onSetUpView from the parsed data and read later by createH5Intent when the card is
	 * tapped, so it always belongs to the last message set up in this row.
	 */
	private String deliverid;

	public FAChatRowDeliverProject(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	/**
	 * Received messages use the "recv" layout and all other directions use the "send" layout; both
	 * must contain every id looked up in onFindViewById.
	 */
	@Override
	protected void onInflateView() {
		// 发送方与接收方使用不同的布局
		inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
				R.layout.msg_pro_item_project_recv : R.layout.msg_pro_item_project_send, this);
	}

	/**
	 * Must run after onInflateView, because every lookup reads the layout that has just been
	 * inflated.
	 */
	@Override
	protected void onFindViewById() {
		bll_project = (BubbleLinearLayout) findViewById(R.id.bll_project);
		ll_title = (LinearLayout) findViewById(R.id.ll_title);
		tv_title = (TextView) findViewById(R.id.tv_title);
		pro_name = (TextView) findViewById(R.id.pro_name);
		pro_memo = (TextView) findViewById(R.id.desc);
		layout_turn = (TextView) findViewById(R.id.layout_turn);
		layout_fund = (TextView) findViewById(R.id.layout_fund);
		layout_address = (TextView) findViewById(R.id.layout_address);
		pro_logo = (SimpleDraweeView) findViewById(R.id.pro_logo);
		v_turn = findViewById(R.id.v_turn);
		v_fund = findViewById(R.id.v_fund);
		fl_call = (FrameLayout) findViewById(R.id.fl_call);
		fl_wechat = (FrameLayout) findViewById(R.id.fl_wechat);
	}

	/**
	 * 刷新页面
	 */
	@Override
	protected void onUpdateView() {
		// Refreshes the whole chat list through the adapter rather than rebinding only this row.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 根据不同类型显示不同的ui
	 */
	@SuppressLint("SetTextI18n")
	@Override
	protected void onSetUpView() {
		// A missing attribute comes back as "", so a message without a type leaves the card's
		// visibility as the layout set it.
		String dataType = message.getStringAttribute("dataType", "");
		if (!TextUtils.isEmpty(dataType)) {
			// Only type "2" shows the delivery card; any other non-empty type hides the bubble and
			// title.
			if ("2".equals(dataType)) {
				bll_project.setVisibility(View.VISIBLE);
				ll_title.setVisibility(View.VISIBLE);
				tv_title.setText("投递给您的项目");
				// With an empty "data" attribute the title still shows, but no fields are filled
				// and no click listeners are attached.
				if (!TextUtils.isEmpty(message.getStringAttribute("data", ""))) {
					final BeanDeliverProjectMsg deliverProjectMsg = JSON.parseObject(message.getStringAttribute("data", ""), BeanDeliverProjectMsg.class);
					String name = deliverProjectMsg.name;
					String logo = deliverProjectMsg.logo;
					String turn = deliverProjectMsg.turn;
					String currencytype = deliverProjectMsg.currencytype;
					String raisefunds = deliverProjectMsg.raisefunds;
					String address = deliverProjectMsg.address;
					String descriptionmemo = deliverProjectMsg.descriptionmemo;
					//raisefundstatus==1时融资金额显示暂不透露
					int raisefundstatus = deliverProjectMsg.raisefundstatus;
					// Stored for later use by createH5Intent when the card is tapped.
					deliverid = deliverProjectMsg.deliverid;

					if (!TextUtils.isEmpty(name)) {
						pro_name.setVisibility(VISIBLE);
						pro_name.setText(name);
					} else {
						// INVISIBLE rather than GONE, so the name still takes up its space and the
						// layout does not shift.
						pro_name.setVisibility(INVISIBLE);
					}
					if (!TextUtils.isEmpty(descriptionmemo)) {
						pro_memo.setVisibility(VISIBLE);
						pro_memo.setText(descriptionmemo);
					} else {
						pro_memo.setVisibility(INVISIBLE);
					}

					// The logo is passed to the loader as-is, even when it is null or empty.
					FrescoImageLoader.getInstance().dispaly(logo, pro_logo);

					//融资轮次
					if (!TextUtils.isEmpty(turn)) {
						layout_turn.setVisibility(VISIBLE);
						v_turn.setVisibility(VISIBLE);
						layout_turn.setText(turn);
					} else {
						// The text is cleared along with the hide so a recycled row cannot show an
						// old round.
						layout_turn.setVisibility(GONE);
						v_turn.setVisibility(GONE);
						layout_turn.setText("");
					}

					//融资金额
					if (raisefundstatus == 1) {
						layout_fund.setVisibility(VISIBLE);
						v_fund.setVisibility(VISIBLE);
						layout_fund.setText("暂不透露");
					} else {
						// An amount of "0" is treated like an empty one, so the fund line and its
						// divider are both hidden.
						if (TextUtils.isEmpty(raisefunds) || "0".equals(raisefunds)) {
							layout_fund.setVisibility(GONE);
							v_fund.setVisibility(GONE);
							layout_fund.setText("");
						} else {
							layout_fund.setVisibility(VISIBLE);
							v_fund.setVisibility(VISIBLE);
							// The currency is placed before the amount and the ten-thousand unit
							// after it, so currencytype "USD" with raisefunds "500" gives
							// "USD500万".
							layout_fund.setText(currencytype + raisefunds + "万");
						}
					}

					//项目地址
					if (!TextUtils.isEmpty(address)) {
						layout_address.setText(address);
					} else {
						// With no address, the fund divider is hidden and the address text is
						// cleared, while the address view itself stays visible.
						v_fund.setVisibility(GONE);
						layout_address.setText("");
					}

					//投递项目点击事件进入项目详情
					bll_project.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Map<String, Object> map = new HashMap<>();
							map.put("projectzj", deliverProjectMsg.projectzj);
							HttpUtils.postJson("https://app-server.example/api/projectlib/getBasicProject",
									map, new BaseStringCallback(context) {
										@Override
										public void onError(Call call, Exception e, int id) {
											super.onError(call, e, id);
										}

										@Override
										public void onResponse(String response, int id) {
											super.onResponse(response, id);
											// A reply that is not well-formed JSON is ignored, and
											// so is any reply that arrives once the callback's
											// continueFlag is false.
											if (!CommonUtils.isNormalJsonString(response)) return;
											if (!continueFlag) return;
											BeanChatProejctDetail detail = JSON.parseObject(response, BeanChatProejctDetail.class);
											// Only resultcode 1 with a non-null data object leads
											// anywhere; every other reply leaves the screen
											// unchanged.
											if (detail.resultcode == 1) {
												BeanProject data = detail.data;
												if (data == null) return;
												// The owner, marked by userflag 1, or a user whose
												// stored role is 200, gets the management views;
												// everyone else gets the public view.
												if (data.userflag == 1 || SharedPreferencesUtils.getRole(context) == 200) {
													// Only fstatus 510 opens the manager detail
													// activity; 511 and every other status open the
													// unreleased-project preview in the same way.
													if (data.fstatus == 510) {
														Intent intent = new Intent(context, ProjectManagerDetailActivityV300.class);
														intent.putExtra("project", data);
														intent.putExtra("intent_from_my_pro_list", true);
														context.startActivity(intent);
													} else if (data.fstatus == 511) {
														intentToProjectPreview(data.projectlibzj, data);
													} else {
														intentToProjectPreview(data.projectlibzj, data);
													}
												} else {
													// A publish status of "300" shows a dialog that only
													// has a close button, and no page is opened.
													if ("300".equals(data.publishstatus)) {
														//项目已下线
														tipsDialog = new UniversalTipsDialogNew.Builder(context).
																setCanceledOnTouchOutside(true)
																.setTitle(R.string.dialog_universal_offline_tips)
																.setNegativeButton("关闭", new View.OnClickListener() {
																	@Override
																	public void onClick(View v) {
																		tipsDialog.dismiss();
																	}
																}).create();
														tipsDialog.show();
													} else {
														intentProjectDetail(data);
													}
												}
											}
										}
									}, context);
						}
					});

					// A tap with an empty mobile shows a toast instead of starting a call.
					fl_call.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!TextUtils.isEmpty(deliverProjectMsg.mobile)) {
								CommonUtils.callPhone(context, deliverProjectMsg.mobile);
							} else {
								ToastUtil.toast(context, "手机号为空");
							}
						}
					});

					fl_wechat.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!TextUtils.isEmpty(deliverProjectMsg.wechat)) {
								// The id is copied to the clipboard before WeChat is opened, so
								// the user can paste it there.
								CommonUtils.copy(deliverProjectMsg.wechat,context);
								CommonUtils.openWeChat(context);
							} else {
								ToastUtil.toast(context, "微信号为空");
							}
						}
					});
				}

			} else {
				bll_project.setVisibility(View.GONE);
				ll_title.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Left empty because taps are handled by the listener attached to bll_project in onSetUpView.
	 */
	@Override
	protected void onBubbleClick() {

	}

	/**
	 * 未发布项目详情页
	 *
	 * @param project
	 */
	private void intentToProjectPreview(String projectlibzj, BeanProject project) {
		// Opens the owner's preview web page for the project key, with preview set to "true", and
		// attaches the full project object.
		Map<String, String> map = new HashMap<String, String>();
		map.put("projectzj", projectlibzj);
		map.put("preview", "true");
		Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class,
				"project_owndetails.html", map, JsPluginForProjectDetail.class);
		intent.putExtra("project", project);
		context.startActivity(intent);
	}


	/**
	 * Opens the public detail web page in ProjectDetailActivityV530, passing the project key and a
	 * "chatscene_project" position.
	 */
	private void intentProjectDetail(BeanProject project) {

		Map<String, String> map = new HashMap<String, String>();
		map.put("projectzj", project.projectlibzj);
		map.put("position", "chatscene_project");
		Intent intent = createH5Intent(map, project, JsPluginForProjectDetail.class);

		context.startActivity(intent);
	}

	/**
	 * Fixes the target to ProjectDetailActivityV530 and the page to "project_details.html", and
	 * marks the intent as coming from chat with no relation and group creation allowed.
	 */
	private Intent createH5Intent(Map<String, String> map, BeanProject project, Class<?> jspluginclass) {
		Intent intent = new Intent(context, ProjectDetailActivityV530.class);
		intent.putExtra("__url__", "project_details.html");
		intent.putExtra("__jspluginclass__", jspluginclass);
		intent.putExtra("project_detail", project);
		intent.putExtra("project_detail_intent_type", "chatscene_project");
		intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
		intent.putExtra(ProjectDetailActivityV530.LV_POSITION, -1);
		intent.putExtra("noRelation", "yes");
		intent.putExtra("isCreateGroup", "yes");
		// Reads the field that was set when the row was last bound.
		intent.putExtra("deliverid", deliverid);
		// The map entries are added after the fixed extras, so a map key that matches a fixed key
		// replaces that fixed value; a null map adds nothing.
		if (map != null) {
			for (Map.Entry<String, String> kv : map.entrySet()) {
				String key = kv.getKey();
				String value = kv.getValue();
				intent.putExtra(key, value);
			}
		}
		return intent;
	}

	/**
	 * A general builder that sets only the URL and the JS plugin class, then copies each entry of
	 * params as a string extra; a null params adds nothing.
	 */
	public Intent createH5Intent(Class<?> target, String url, Map<String, String> params, Class<?> jspluginclass) {
		Intent intent = new Intent(context, target);
		intent.putExtra("__url__", url);
		intent.putExtra("__jspluginclass__", jspluginclass);
		if (params != null) {
			for (Map.Entry<String, String> kv : params.entrySet()) {
				String key = kv.getKey();
				String value = kv.getValue();
				intent.putExtra(key, value);
			}
		}
		return intent;
	}
}
