/*
 * Shows and edits a profile screen: a header image, text rows (name, corpname, position, phone,
 * email, wxid), a summary, and three swipeable lists of investment cases, work entries and
 * education entries. initViewsAndEvents wires click handlers, adapters and swipe menus, and then
 * initData sends four independent POST requests whose callbacks fill the rows and the datas1–3
 * lists that the adapters read. The auth response's numflag, stored as userCard, decides which
 * sections are visible and which edit screen some rows open. Deletes and RefreshPersonalInfoEvent
 * re-request the data. A header change runs from the camera permission to the image picker, then a
 * file upload, then an upload-success event, then a logo update request.
 */
package com.ralvatra.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.project.EditInfoActivity;
import com.ralvatra.activity.project.EditInvestorInfoActivity;
import com.ralvatra.activity.project.EditPhoneInfoActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanAuth;
import com.ralvatra.bean.BeanEduEx;
import com.ralvatra.bean.BeanEduExList;
import com.ralvatra.bean.BeanInvestCase;
import com.ralvatra.bean.BeanInvestList;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanWorkEx;
import com.ralvatra.bean.BeanWorkExList;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefreshPersonalInfoEvent;
import com.ralvatra.events.RefreshUserInfoEvent;
import com.ralvatra.events.ShouCiZengZhangDao100Event;
import com.ralvatra.events.TiShengZiLiaoWanShanEvent;
import com.ralvatra.events.UploadHeadImgSuccessEvent;
import com.ralvatra.events.ZaiCiZengZhangDao100Event;
import com.ralvatra.network.UploadFileOrImgCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.utils.imagepicker.ImagePickerConfig;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.WanShanDuDialog;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalInfoActivityV300 extends BaseActivity {

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_personal_info_v300;
	}
	@Override
	protected View getLoadingTargetView() {
		return null;
	}
	@Override protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}
	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}
	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		
	}

	@Override
	protected void initViewsAndEvents() {
		// The red back button on the custom title just closes this screen.
		ctitle.setBackRed(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ctitle.setTitle("个人资料");
		// initEvent must run before initData, because it creates adapter1–3; the list callbacks
		// call notifyDataSetChanged on them when responses arrive.
		initEvent();
		initData(true);
	}

	/**
	 * Sends four requests at once with no ordering between their responses, so each callback may
	 * only touch its own views and list. isShowLoading is forwarded only to the auth request.
	 */
	private void initData(boolean isShowLoading) {
		getInitAuthInfo(isShowLoading);
		initCaseData();
		initWorkData();
		initEduData();
	}

	private void initEvent() {
		changeHeadimgRl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 10001 must match the @PermissionGrant and @PermissionDenied
				// handlers below. Both of them open the image picker, so the picker appears
				// whether or not camera permission is granted.
				MPermissions.requestPermissions(context, 10001, Manifest.permission.CAMERA);
			}
		});
		tv_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current summary, which stays null until the auth response has been
				// handled. ll_empty_view below opens the same screen with the same extra.
				Intent intent = new Intent(context, IndividualResumeAddActivity.class);
				intent.putExtra("individualResume", individualResume);
				startActivity(intent);
			}
		});
		ll_empty_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, IndividualResumeAddActivity.class);
				intent.putExtra("individualResume", individualResume);
				startActivity(intent);
			}
		});
		// The three empty views open their add screens in add mode. They pass no ex_info, unlike
		// the edit path in the swipe menus.
		ll_empty_view1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, InvestCaseAddActivity.class);
				intent.putExtra("intent_type", InvestCaseAddActivity.intentType_Add);
				startActivity(intent);
			}
		});
		ll_empty_view2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WorkExAddActivity.class);
				intent.putExtra("intent_type", WorkExAddActivity.intentType_Add);
				startActivity(intent);
			}
		});
		ll_empty_view3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, EduExAddActivity.class);
				intent.putExtra("intent_type", EduExAddActivity.intentType_Add);
				startActivity(intent);
			}
		});
		adapter1 = new ZTAdapter<BeanInvestCase>(context, datas1, R.layout.item_invest_cast) {
			@Override
			public void convert(ViewHolder helper, BeanInvestCase item, int position) {
				// Fills one investment-case row. Optional parts become empty strings instead of
				// being left out, so a reused row never shows stale text from an earlier item.
				helper.setText(R.id.pro_name, item.companyname);
				if(!TextUtils.isEmpty(item.investtime)) {
					// investtime must be a numeric string; non-numeric text makes Long.parseLong
					// throw NumberFormatException while the row is drawn.
					helper.setText(R.id.pro_time, TimeUtils.parseDateyyyy_MM(Long.parseLong(item.investtime)));
				} else {
					helper.setText(R.id.pro_time, "");
				}
				if(!TextUtils.isEmpty(item.productname)) {
					helper.setText(R.id.pro_tradetype, item.productname);
				} else {
					helper.setText(R.id.pro_tradetype, "");
				}
				if(!TextUtils.isEmpty(item.turn)) {
					helper.setText(R.id.pro_phase, " | "+item.turn);
				} else {
					helper.setText(R.id.pro_phase, "");
				}
				// The amount is shown only when both currency and amount are present. For example,
				// turn "A", currency "USD" and amount "500" give phase " | A" and funds " |
				// USD500万".
				if(!TextUtils.isEmpty(item.currency) && !TextUtils.isEmpty(item.amount)) {
					helper.setText(R.id.pro_raisefunds, " | "+item.currency +item.amount + "万");
				} else {
					helper.setText(R.id.pro_raisefunds, "");
				}
			}
		};
		mSwipeMenuListView1.setAdapter(adapter1);
		mSwipeMenuListView1.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				// index is the position of the tapped menu item inside the swipe menu. creator
				// adds a delete item at index 0, which deletes the case by its zj.
				switch (index) {
					case 0:
						deleteCase(datas1.get(position).zj);
						break;
					case 1:
						Intent intent = new Intent(context, InvestCaseAddActivity.class);
						intent.putExtra("ex_info", datas1.get(position));
						intent.putExtra("intent_type", InvestCaseAddActivity.intentType_Edit);
						startActivity(intent);
						break;
				}
				// false : close the menu; true : not close the menu
				return true;
			}

		});
		mSwipeMenuListView1.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
			@Override
			public void onSwipeStart(int position) {
				// While a row is being swiped, the enclosing ScrollView is told not to intercept
				// touches so that it does not take the horizontal gesture. onSwipeEnd gives the
				// touches back.
				sv_one.requestDisallowInterceptTouchEvent(true);
			}

			@Override
			public void onSwipeEnd(int position) {
				sv_one.requestDisallowInterceptTouchEvent(false);
			}

		});

		adapter2 = new ZTAdapter<BeanWorkEx>(context, datas2, R.layout.item_work_or_edu) {
			@Override
			public void convert(ViewHolder helper, BeanWorkEx item, int position) {
				helper.setText(R.id.item_name, item.orgname + " - " + item.positionname);
				StringBuilder sb = new StringBuilder();
				if(!TextUtils.isEmpty(item.endtime)) {
					// starttime is parsed in both branches, so it must always be numeric. Only
					// endtime may be empty, and then the range ends in "至今". For example, start
					// and end give "start~end".
					sb.append(TimeUtils.parseDateyyyy_MM(Long.parseLong(item.starttime))).append("~").append(TimeUtils.parseDateyyyy_MM(Long.parseLong(item.endtime)));
				} else {
					sb.append(TimeUtils.parseDateyyyy_MM(Long.parseLong(item.starttime))).append("~").append("至今");
				}
				helper.setText(R.id.item_desc, sb.toString());

			}
		};
		mSwipeMenuListView2.setAdapter(adapter2);
		mSwipeMenuListView2.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

				switch (index) {
					case 0:
						deleteWork(datas2.get(position).zj);
						break;
					case 1:
						Intent intent = new Intent(context, WorkExAddActivity.class);
						intent.putExtra("ex_info", datas2.get(position));
						intent.putExtra("intent_type", WorkExAddActivity.intentType_Edit);
						startActivity(intent);
						break;
				}
				// false : close the menu; true : not close the menu
				return true;
			}
		});
		mSwipeMenuListView2.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
			@Override
			public void onSwipeStart(int position) {
				sv_one.requestDisallowInterceptTouchEvent(true);
			}

			@Override
			public void onSwipeEnd(int position) {
				sv_one.requestDisallowInterceptTouchEvent(false);
			}

		});

		adapter3 = new ZTAdapter<BeanEduEx>(context, datas3, R.layout.item_work_or_edu) {
			@Override
			public void convert(ViewHolder helper, BeanEduEx item, int position) {
				helper.setText(R.id.item_name, item.school + " - "+item.subject);
				StringBuilder sb = new StringBuilder();

				// An empty begintime leaves the description blank even when endtime is set,
				// because the end date is only written inside this check.
				if(!TextUtils.isEmpty(item.begintime)) {
					if(!TextUtils.isEmpty(item.endtime)) {
						sb.append(TimeUtils.parseDateyyyy_MM(Long.parseLong(item.begintime))).append("~").append(TimeUtils.parseDateyyyy_MM(Long.parseLong(item.endtime)));
					} else {
						sb.append(TimeUtils.parseDateyyyy_MM(Long.parseLong(item.begintime))).append("~").append("至今");
					}
				}

				helper.setText(R.id.item_desc, sb.toString());

			}
		};
		mSwipeMenuListView3.setAdapter(adapter3);
		mSwipeMenuListView3.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

				switch (index) {
					case 0:
						// Education entries are deleted by their id field; the other two lists use
						// zj.
						deleteEdu(datas3.get(position).id);
						break;
					case 1:
						Intent intent = new Intent(context, EduExAddActivity.class);
						intent.putExtra("ex_info", datas3.get(position));
						intent.putExtra("intent_type", EduExAddActivity.intentType_Edit);
						startActivity(intent);
						break;
				}
				// false : close the menu; true : not close the menu
				return true;
			}
		});
		mSwipeMenuListView3.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
			@Override
			public void onSwipeStart(int position) {
				sv_one.requestDisallowInterceptTouchEvent(true);
			}

			@Override
			public void onSwipeEnd(int position) {
				sv_one.requestDisallowInterceptTouchEvent(false);
			}

		});
		// One creator is shared by all three lists. Each menu gets a single red delete item 66 dp
		// wide, which is converted to pixels for the current screen density.
		final SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {

				SwipeMenuItem deleteItem = new SwipeMenuItem(context);
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF4, 0x57, 0x57)));

				deleteItem.setWidth(DisplayUtils.dip2px(context, 66));
				deleteItem.setIcon(R.mipmap.icon_delete2);
				menu.addMenuItem(deleteItem);

			}
		};
		mSwipeMenuListView1.setMenuCreator(creator);
		mSwipeMenuListView2.setMenuCreator(creator);
		mSwipeMenuListView3.setMenuCreator(creator);
		mSwipeMenuListView1.setFocusable(false);
		mSwipeMenuListView2.setFocusable(false);
		mSwipeMenuListView3.setFocusable(false);
		changeNameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, EditInfoActivity.class);
				// Sends userCard along with the current value and an intent_type string that tells
				// EditInfoActivity which field it is editing. The email and wxid rows follow the
				// same pattern.
				intent.putExtra("userCard", userCard);
				intent.putExtra("content", name);
				intent.putExtra("intent_type", "name");
				startActivity(intent);
			}
		});
		changeCorpnameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// userCard is "1" only after an auth response with numflag 1 has arrived. Such
				// users edit corpname in EditInvestorInfoActivity, which gets no extras. Before
				// any response, userCard is "0" and the generic editor opens.
				if("1".equals(userCard)) {
					Intent intent = new Intent(context, EditInvestorInfoActivity.class);
					startActivity(intent);
				} else {

					Intent intent = new Intent(context, EditInfoActivity.class);
					intent.putExtra("userCard", userCard);
					intent.putExtra("content", corpname);
					intent.putExtra("intent_type", "corpname");
					startActivity(intent);
				}

			}
		});
		changePositionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("1".equals(userCard)) {
					Intent intent = new Intent(context, EditInvestorInfoActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(context, EditInfoActivity.class);
					intent.putExtra("userCard", userCard);
					intent.putExtra("content", position);
					intent.putExtra("intent_type", "position");
					startActivity(intent);
				}

			}
		});
		changePhoneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Phone is edited in its own activity and receives no userCard.
				Intent intent = new Intent(context, EditPhoneInfoActivity.class);
				intent.putExtra("content", phone);
				intent.putExtra("intent_type", "phone");
				startActivity(intent);
			}
		});
		changeEmailLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, EditInfoActivity.class);
				intent.putExtra("userCard", userCard);
				intent.putExtra("content", email);
				intent.putExtra("intent_type", "email");
				startActivity(intent);
			}
		});
		changeWxidLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, EditInfoActivity.class);
				intent.putExtra("userCard", userCard);
				intent.putExtra("content", wxid);
				intent.putExtra("intent_type", "wxid");
				startActivity(intent);
			}
		});
	}

	private void getInitAuthInfo(boolean isShowLoading) {
		// Sends an empty JSON map. Which profile is returned is left to HttpUtils and the server.
		String url = "http://api.example/api/myinvest/initMyinvest";

		Map<String, Object> map = new HashMap<>();

		HttpUtils.postJson(url, map, new AuthInfoCallback(context, isShowLoading), context);

		// The progress dialog is shown right after the request is sent. AuthInfoCallback dismisses
		// it in both onError and onResponse.
		showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
	}

	/**
	 * Applies the auth response to the header image, the text rows, the section visibility and the
	 * summary block, and caches the values that the edit screens receive.
	 */
	private class AuthInfoCallback extends BaseStringCallback {

		private boolean isLoadImage;
		AuthInfoCallback(Context context, boolean isLoadImage) {
			super(context);
			this.isLoadImage = isLoadImage;
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			super.onError(call, e, id);
			// No views are touched once the activity is finishing, because the response can arrive
			// after the user has left.
			if(isFinishing())
				return;
			showRoundProcessDialogCancel();
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			if(isFinishing())
				return;
			// The dialog is dismissed before the validity checks, so it also closes when the
			// response is not usable JSON or continueFlag is false.
			showRoundProcessDialogCancel();
			if(!CommonUtils.isNormalJsonString(response)) {
				return;
			}
			if (!continueFlag) {
				return;
			}
			BeanAuth authInfo = JSON.parseObject(response, BeanAuth.class);
			FrescoImageLoader.getInstance().dispalyInvestorImg(authInfo.logo, headImgIv, authInfo.zj);
			// numflag is stored as a string so that the click handlers can compare it with "1". A
			// later refresh overwrites it.
			userCard = authInfo.numflag+"";
			// numflag 1 shows ll_investor1 and ll_investor2, locks the name row and labels the
			// organization "机构". 2 shows ll_investor, ll_investor2 and ll_investor3, and unlocks
			// the name row. 3 hides all lists and shows only ll_id_card. 4 unlocks the name row
			// and hides the phone, email and wxid rows. Any other value hides every list and locks
			// the name row.
			if(authInfo.numflag == 1) {
				ll_investor.setVisibility(View.GONE);
				ll_investor1.setVisibility(View.VISIBLE);
				ll_investor2.setVisibility(View.VISIBLE);
				ll_investor3.setVisibility(View.GONE);
				changeNameLayout.setClickable(false);
				iv_name.setVisibility(View.GONE);
				tv_change_corpname.setText("机构");
				ll_id_card.setVisibility(View.GONE);
			} else if(authInfo.numflag == 2) {
				ll_investor.setVisibility(View.VISIBLE);
				ll_investor1.setVisibility(View.GONE);
				ll_investor2.setVisibility(View.VISIBLE);
				ll_investor3.setVisibility(View.VISIBLE);
				changeNameLayout.setClickable(true);
				iv_name.setVisibility(View.VISIBLE);
				tv_change_corpname.setText("公司");
				ll_id_card.setVisibility(View.GONE);
			} else if(authInfo.numflag == 3) {
				ll_investor.setVisibility(View.GONE);
				ll_investor1.setVisibility(View.GONE);
				ll_investor2.setVisibility(View.GONE);
				ll_investor3.setVisibility(View.GONE);
				changeNameLayout.setClickable(false);
				iv_name.setVisibility(View.GONE);
				tv_change_corpname.setText("机构");
				ll_id_card.setVisibility(View.VISIBLE);
			} else if(authInfo.numflag == 4) {
				ll_investor.setVisibility(View.GONE);
				ll_investor1.setVisibility(View.GONE);
				ll_investor2.setVisibility(View.GONE);
				ll_investor3.setVisibility(View.GONE);
				changeNameLayout.setClickable(true);
				iv_name.setVisibility(View.VISIBLE);
				tv_change_corpname.setText("公司");
				changePhoneLayout.setVisibility(View.GONE);
				changeEmailLayout.setVisibility(View.GONE);
				changeWxidLayout.setVisibility(View.GONE);
				ll_id_card.setVisibility(View.GONE);
			} else {
				ll_investor.setVisibility(View.GONE);
				ll_investor1.setVisibility(View.GONE);
				ll_investor2.setVisibility(View.GONE);
				ll_investor3.setVisibility(View.GONE);
				changeNameLayout.setClickable(false);
				iv_name.setVisibility(View.GONE);
				tv_change_corpname.setText("公司");
				ll_id_card.setVisibility(View.GONE);
			}

			// topTitle is set even when empty; the visibility check below then hides the view.
			tv_zi_liao_wan_shan_du.setText(authInfo.topTitle);
			if(!TextUtils.isEmpty(authInfo.topTitle)) {
				tv_zi_liao_wan_shan_du.setVisibility(View.VISIBLE);
			} else {
				tv_zi_liao_wan_shan_du.setVisibility(View.GONE);
			}
			tv_name.setText(authInfo.name);
			// Each shown value is also copied into a field, because the edit click handlers send
			// these fields, not the TextView contents, as the "content" extra.
			name = authInfo.name;
			tv_corpname.setText(authInfo.corpname);
			corpname = authInfo.corpname;
			tv_position.setText(authInfo.position);
			position = authInfo.position;
			tv_wxid.setText(authInfo.weixinid);
			wxid = authInfo.weixinid;
			phone = authInfo.mobile;
			email = authInfo.email;
			tv_phone.setText(authInfo.mobile);
			tv_email.setText(authInfo.email);
			individualResume = authInfo.summary;
			
			// An empty or null summary shows the empty placeholder instead of the text and edit
			// button. Otherwise the text is shown and the edit button appears.
			if(TextUtils.isEmpty(individualResume)) {
				mSwipeMenuTextView.setVisibility(View.GONE);
				ll_empty_view.setVisibility(View.VISIBLE);
				tv_edit.setVisibility(View.GONE);
			} else {
				mSwipeMenuTextView.setVisibility(View.VISIBLE);
				mSwipeMenuTextView.setText(authInfo.summary);
				ll_empty_view.setVisibility(View.GONE);
				tv_edit.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
		
	}

	@Override
	protected void onNetworkDisConnected() {
		
	}

	/**
	 * Backs adapter1. InvestListCallback2 clears and refills this same list object and then
	 * notifies adapter1.
	 */
	private List<BeanInvestCase> datas1 = new ArrayList<>();
	private ZTAdapter<BeanInvestCase> adapter1;


	private void initCaseData() {
		String url = "http://api.example/api/myevent/list";
		Map<String, Object> map = new HashMap<>();
		HttpUtils.postJson(url, map, new InvestListCallback2(context), context);
	}
	private class InvestListCallback2 extends BaseStringCallback {

		InvestListCallback2(Context context) {
			super(context);
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			if(isFinishing())
				return;
			if(!CommonUtils.isNormalJsonString(response)) {
				return;
			}
			if (!continueFlag) {
				return;
			}
			BeanInvestList beanInvestCaseList = JSON.parseObject(response, BeanInvestList.class);
			// A null or empty resultList still clears datas1, so deleting the last case empties
			// the list on screen instead of leaving the old rows in place.
			if(beanInvestCaseList.resultList == null || beanInvestCaseList.resultList.size() < 1) {
				datas1.clear();
				adapter1.notifyDataSetChanged();
			} else {
				datas1.clear();
				datas1.addAll(beanInvestCaseList.resultList);
				adapter1.notifyDataSetChanged();
			}
		}
	}

	private List<BeanWorkEx> datas2 = new ArrayList<>();
	private ZTAdapter<BeanWorkEx> adapter2;


	private void initWorkData() {
		String url = "http://api.example/api/workresume/list";
		Map<String, Object> map = new HashMap<>();
		// The stored role decides the type sent to the work list endpoint: role 100 sends type 1,
		// and any other role sends type 2.
		if(SharedPreferencesUtils.getRole(context) == 100) {
			map.put("type", 1);
		} else {
			map.put("type", 2);
		}

		HttpUtils.postJson(url, map, new WorkExListCallback2(context), context);
	}

	private class WorkExListCallback2 extends BaseStringCallback {

		WorkExListCallback2(Context context) {
			super(context);
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			if(isFinishing())
				return;
			if(!CommonUtils.isNormalJsonString(response)) {
				return;
			}
			if (!continueFlag) {
				return;
			}
			BeanWorkExList beanWorkExList = JSON.parseObject(response, BeanWorkExList.class);
			if(beanWorkExList.resultList == null || beanWorkExList.resultList.size() < 1) {
				datas2.clear();
				adapter2.notifyDataSetChanged();
			} else {
				datas2.clear();
				datas2.addAll(beanWorkExList.resultList);
				adapter2.notifyDataSetChanged();
			}
		}
	}

	private List<BeanEduEx> datas3 = new ArrayList<>();
	private ZTAdapter<BeanEduEx> adapter3;


	private void initEduData() {
		String url = "http://api.example/api/educaexp/edulist";
		Map<String, Object> map = new HashMap<>();

		HttpUtils.postJson(url, map, new EduExListCallback3(context), context);
	}

	private class EduExListCallback3 extends BaseStringCallback {

		EduExListCallback3(Context context) {
			super(context);
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			super.onError(call, e, id);
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			if(isFinishing())
				return;
			if(!CommonUtils.isNormalJsonString(response)) {
				return;
			}
			if (!continueFlag) {
				return;
			}
			// Same refresh rule as the other two lists: datas3 is always cleared before it is
			// refilled, and an absent or empty resultList leaves it empty.
			BeanEduExList beanEduExList = JSON.parseObject(response, BeanEduExList.class);
			if(beanEduExList.resultList == null || beanEduExList.resultList.size() < 1) {
				datas3.clear();
				adapter3.notifyDataSetChanged();
			} else {
				datas3.clear();
				datas3.addAll(beanEduExList.resultList);
				adapter3.notifyDataSetChanged();
			}
		}
	}

	@InjectView(R.id.tv_name)
	TextView tv_name;
	@InjectView(R.id.iv_name)
	ImageView iv_name;
	@InjectView(R.id.investcase_swipe_listview1)
	SwipeMenuListView mSwipeMenuListView1;
	@InjectView(R.id.investcase_swipe_listview2)
	SwipeMenuListView mSwipeMenuListView2;
	@InjectView(R.id.investcase_swipe_listview3)
	SwipeMenuListView mSwipeMenuListView3;
	@InjectView(R.id.investcase_swipe_textview)
	TextView mSwipeMenuTextView;
	@InjectView(R.id.tv_edit)
	TextView tv_edit;
	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.sv_one)
	ScrollView sv_one;
	@InjectView(R.id.iv_headimg)
	SimpleDraweeView headImgIv;
	@InjectView(R.id.rl_change_headimg)
	RelativeLayout changeHeadimgRl;
	@InjectView(R.id.ll_change_name)
	LinearLayout changeNameLayout;

	@InjectView(R.id.ll_change_corpname)
	LinearLayout changeCorpnameLayout;

	@InjectView(R.id.ll_change_position)
	LinearLayout changePositionLayout;

	@InjectView(R.id.ll_change_phone)
	LinearLayout changePhoneLayout;

	@InjectView(R.id.ll_change_email)
	LinearLayout changeEmailLayout;
	@InjectView(R.id.ll_change_wxid)
	LinearLayout changeWxidLayout;
	@InjectView(R.id.tv_corpname)
	TextView tv_corpname;
	@InjectView(R.id.tv_position)
	TextView tv_position;
	@InjectView(R.id.tv_phone)
	TextView tv_phone;
	@InjectView(R.id.tv_email)
	TextView tv_email;
	@InjectView(R.id.tv_wxid)
	TextView tv_wxid;

	@InjectView(R.id.ll_investor1)
	LinearLayout ll_investor1;
	@InjectView(R.id.ll_investor2)
	LinearLayout ll_investor2;
	@InjectView(R.id.ll_investor3)
	LinearLayout ll_investor3;
	@InjectView(R.id.ll_empty_view1)
	LinearLayout ll_empty_view1;
	@InjectView(R.id.ll_empty_view2)
	LinearLayout ll_empty_view2;
	@InjectView(R.id.ll_empty_view3)
	LinearLayout ll_empty_view3;
	@InjectView(R.id.ll_investor)
	LinearLayout ll_investor;
	@InjectView(R.id.tv_zi_liao_wan_shan_du)
	TextView tv_zi_liao_wan_shan_du;
	@InjectView(R.id.tv_change_corpname)
	TextView tv_change_corpname;
	@InjectView(R.id.ll_empty_view)
	LinearLayout ll_empty_view;
	@InjectView(R.id.ll_id_card)
	LinearLayout ll_id_card;

	/**
	 * These fields are filled by AuthInfoCallback and stay null until the first response. They are
	 * the values the edit screens receive as "content".
	 */
	public String name;
	public String corpname;
	public String position;
	public String phone;
	public String wxid;
	public String individualResume;
	public String email;
	/**
	 * Starts as "0", so before the auth response arrives no row takes the numflag 1 path.
	 */
	public String userCard = "0";
	


	/**
	 * Always opens the single-image picker for result 1001. The only difference between the
	 * branches is the flag passed to ImagePickerConfig, which is true only when
	 * CommonUtils.cameraIsCanUse() reports the camera usable.
	 */
	@PermissionGrant(10001)
	public void requestTakePhotoSuccess() {
		if(CommonUtils.cameraIsCanUse()) {
			ImagePickerConfig.initSingleModeCircleConfig(true);
			Intent intent = new Intent(context, ImageGridActivity.class);
			startActivityForResult(intent, 1001);
		} else {
			ImagePickerConfig.initSingleModeCircleConfig(false);
			Intent intent = new Intent(context, ImageGridActivity.class);
			startActivityForResult(intent, 1001);
		}
	}

	/**
	 * A denial still opens the picker, configured with false, as when the camera is not usable.
	 */
	@PermissionDenied(10001)
	public void requestTakePhotoFailed() {
		ImagePickerConfig.initSingleModeCircleConfig(false);
		Intent intent = new Intent(context, ImageGridActivity.class);
		startActivityForResult(intent, 1001);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a picker result carrying items for request 1001 with non-null data is handled. Only
		// the first selected image is used.
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
			if (data != null && requestCode == 1001) {
				final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
				PemLog.pLog("iamgepath", "path = "+images.get(0).path);
				uri = Uri.parse("file://"+images.get(0).path);
				uploadImmage(images.get(0).path);

			}
		}

	}
	/**
	 * Uploads the chosen file tagged "updateheadimg"; updateImgSuccess acts only on
	 * UploadHeadImgSuccessEvent instances whose type equals that tag.
	 */
	private void uploadImmage(String filePath) {
		String url = "https://api.example/api/commons/uploadImg";

		HttpUtils.postFile(context, url, new File(filePath), new UploadFileOrImgCallback(context, "updateheadimg"));
	}

	@Subscribe
	public void updateImgSuccess(UploadHeadImgSuccessEvent uploadHeadImgSuccessEvent) {
		// Other upload types posted on the bus are ignored here. A null type would throw, because
		// equals is called on it.
		if(uploadHeadImgSuccessEvent.type.equals("updateheadimg")) {
			Map<String, Object> map = new HashMap<>();
			map.put("logo", uploadHeadImgSuccessEvent.info.uploadpath+"/"+uploadHeadImgSuccessEvent.info.uploadfileName);
			// The logo path joins the upload path and file name with "/", for example "head" and
			// "a.jpg" give "head/a.jpg". The same string is sent to the server and later saved in
			// preferences.
			final String logoUrl = uploadHeadImgSuccessEvent.info.uploadpath+"/"+uploadHeadImgSuccessEvent.info.uploadfileName;
			HttpUtils.postJson("http://api.example/api/employee/updateMyinvestLogo", map, new BaseStringCallback(context) {
				@Override
				public void onResponse(String response, int id) {
					super.onResponse(response, id);
					if(isFinishing())
						return;
					if(!CommonUtils.isNormalJsonString(response)) {
						return;
					}
					if (!continueFlag) {
						return;
					}
					BeanResult result = JSON.parseObject(response, BeanResult.class);
					// Only resultcode 1 counts as success. The header then shows the local file at
					// uri instead of reloading from the server, other screens are told to refresh
					// user info, and the new logo path is saved.
					if(result.resultcode == 1 && uri != null) {
						headImgIv.setImageURI(uri);
						EventBus.getDefault().post(new RefreshUserInfoEvent());
						SharedPreferencesUtils.setUserImage(context, logoUrl);
					}
				}
			}, context);
		}
	}
	/**
	 * Written in onActivityResult and read by the logo update callback. While it is null, a
	 * successful update changes neither the image nor the saved logo.
	 */
	private Uri uri;

	@Override
	protected void eventComming(EventCenter eventCenter) {

	}

	/**
	 * Deletes one investment case by its zj and then reloads that list.
	 */
	private void deleteCase(String zj) {
		Map<String, Object> map = new HashMap<>();
		map.put("zj", zj);
		postJson("http://api.example/api/myevent/delete", map, new BaseStringCallback(context) {
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(String response, int id) {
				super.onResponse(response, id);
				if(!CommonUtils.isNormalJsonString(response)) {
					return;
				}
				if (!continueFlag) {
					return;
				}
				if(isFinishing())
					return;
				initCaseData();
				// This activity also subscribes to RefreshPersonalInfoEvent, so after a delete the
				// whole screen reloads through initData(false) on top of the direct list reload.
				EventBus.getDefault().post(new RefreshPersonalInfoEvent());
			}
		});
	}
	private void deleteWork(String zj) {
		Map<String, Object> map = new HashMap<>();
		map.put("zj", zj);

		postJson("http://api.example/api/workresume/delete", map, new BaseStringCallback(context) {
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(String response, int id) {
				super.onResponse(response, id);
				if(!CommonUtils.isNormalJsonString(response)) {
					return;
				}
				if (!continueFlag) {
					return;
				}
				if(isFinishing())
					return;
				initWorkData();
				EventBus.getDefault().post(new RefreshPersonalInfoEvent());
			}
		});
	}
	private void deleteEdu(String id) {
		Map<String, Object> map = new HashMap<>();
		// id must be a decimal integer string; anything else makes Integer.parseInt throw before
		// the request is sent.
		map.put("id", Integer.parseInt(id));

		postJson("http://api.example/api/educaexp/edudelete", map, new BaseStringCallback(context) {
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(String response, int id) {
				super.onResponse(response, id);
				if(!CommonUtils.isNormalJsonString(response)) {
					return;
				}
				if (!continueFlag) {
					return;
				}
				if(isFinishing())
					return;
				initEduData();
				EventBus.getDefault().post(new RefreshPersonalInfoEvent());
			}
		});
	}

	/**
	 * Reloads all four sections with isShowLoading set to false. The event is posted here after
	 * deletes, and this method also handles it when it comes from elsewhere on the bus.
	 */
	@Subscribe
	public void refershPersonalInfo(RefreshPersonalInfoEvent refreshPersonalInfoEvent) {
		initData(false);
	}

	@Subscribe
	public void tiShengZiLiaoWanShan(TiShengZiLiaoWanShanEvent tiShengZiLiaoWanShanEvent) {
		// The increase value is appended directly after the fixed text, with no separator or unit
		// added.
		toast ("恭喜，资料完善度提升了"+tiShengZiLiaoWanShanEvent.increat);
	}
	@Subscribe
	public void shouCiZengZhangDao100(ShouCiZengZhangDao100Event shouCiZengZhangDao100Event) {
		// Calls ToastUtil.cancel() and then shows a WanShanDuDialog with a fixed message and
		// image. The dialog is not kept in a field, so this class never dismisses it itself.
		ToastUtil.cancel();
		final WanShanDuDialog wanShanDuDialog = new WanShanDuDialog(context, R.style.edittextdialog, "资料完善度达100%，100%完善资料可提高投递反馈率~", R.mipmap.mine_tanchaung2);
		wanShanDuDialog.show();
	}
	@Subscribe
	public void zaiCiZengZhangDao100(ZaiCiZengZhangDao100Event zaiCiZengZhangDao100Event) {
		// Handles this event in exactly the same way as shouCiZengZhangDao100, so the two event
		// types produce the same dialog.
		ToastUtil.cancel();
		final WanShanDuDialog wanShanDuDialog = new WanShanDuDialog(context, R.style.edittextdialog, "资料完善度达100%，100%完善资料可提高投递反馈率~", R.mipmap.mine_tanchaung2);
		wanShanDuDialog.show();
	}


}
