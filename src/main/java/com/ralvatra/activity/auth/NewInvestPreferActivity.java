/*
 * Lets a user choose the investment fields, rounds, amount range and currency to follow, loads any
 * saved choices from the server, and submits them. setUpPopupViews reads intent flags to pick one
 * of four title and layout setups and the control that saves, wires the two grids and the currency
 * toggle, then loads the option lists and requests the saved preferences, which initAuthInfo
 * applies to the grids, amount boxes and currency. Saving runs go, which checks the amounts, then
 * submitOrUpdatePreferInfo, which checks selections and picks one of three endpoints, then
 * submitPreferInfo. Selections live in the isSeleccted flag of each item in industryList and
 * turnList, and those flags are what gets sent.
 */
package com.ralvatra.activity.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.InvestorFilterChooseAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanInvestAuthInfo;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.AuthOkEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.FundSaveSuccessEvent;
import com.ralvatra.events.RefreshUserInfoEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.LimitGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NewInvestPreferActivity extends BaseActivity {
	
	/**
	 * Chosen currency as a name/value pair: initData sets the "¥"/"100" pair if it is still null,
	 * initAuthInfo replaces it with the server's pair when both saved amounts are present, and the
	 * currency icon swaps it. Its name picks the icon and its value is sent as currencyzj.
	 */
	private BeanFieldChildItem beanFieldChildItem = null;
	
	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.et_fund_min)
	EditText et_fund_min;
	@InjectView(R.id.et_fund_max)
	EditText et_fund_max;
	@InjectView(R.id.tv_head_tips1)
	TextView tv_head_tips1;
	
	@InjectView(R.id.ll_set_like)
	LinearLayout ll_set_like;
	@InjectView(R.id.ll_set_like2)
	LinearLayout ll_set_like2;
	@InjectView(R.id.ll_set_like_fa)
	LinearLayout ll_set_like_fa;

	@InjectView(R.id.iv_head_money)
	ImageView iv_head_money;
	
	@InjectView(R.id.ll_delivery)
	LinearLayout ll_delivery;
	@InjectView(R.id.tv_delivery)
	TextView tv_delivery;

	@InjectView(R.id.filter_choose_gri_view1)
	LimitGridView filter_choose_gri_view1;
	@InjectView(R.id.filter_choose_gri_view3)
	LimitGridView filter_choose_gri_view3;

	private InvestorFilterChooseAdapter filterChooseAdapter1;
	private InvestorFilterChooseAdapter filterChooseAdapter3;
	
	/**
	 * myfieldsTempList follows grid taps so the click handler can enforce the field limits, while
	 * myfieldsList is rebuilt from the isSeleccted flags on every save and is the list actually
	 * sent.
	 */
	private ArrayList<String> myfieldsList = new ArrayList<>();//关注领域
	private ArrayList<String> myfieldsTempList = new ArrayList<>();//关注领域
	/**
	 * Always holds the single value "100" when sent.
	 */
	private ArrayList<String> myphasesList = new ArrayList<>();//关注阶段-隐藏
	private ArrayList<String> myturnsList = new ArrayList<>();//关注轮次
	
	/**
	 * Raw text from the two amount boxes as of the last go call; sent as strings, not as the
	 * parsed floats.
	 */
	private String minfund = null;//关注投资额最低
	private String maxfund = null;//关注投资额最高

	/**
	 * Only whether each flag is empty matters; any non-empty intent extra turns the flow on.
	 */
	private String isOldInvestor;//老用户跳转判断标识
	private String isInvestorFirst;//投资人-首次编辑跳转标识
	private String isFAFirst;//FA-首次编辑跳转标识
	private String corpname;
	private String position;
	/**
	 * Set only when a first-time submission builds its request (100 or 300) and stored as the role
	 * by PreferCallback on success.
	 */
	private int rolevalue;
	
	/**
	 * Filled by initFilterDatas; grid positions index these lists directly.
	 */
	private List<BeanFieldChildItem> industryList;
	private List<BeanFieldChildItem> turnList;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_new_invest_prefer;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected void initViewsAndEvents() {
		setUpPopupViews();
	}
	
	private void setUpPopupViews(){
		// Used only as the title in the last branch below.
		String preferFlag = getIntent().getStringExtra("preferFalg");
		isOldInvestor = getIntent().getStringExtra("isOldInvestor");
		isInvestorFirst = getIntent().getStringExtra("isInvestorFirst");
		isFAFirst = getIntent().getStringExtra("isFAFirst");
		// Branch order decides the mode: isInvestorFirst wins over isFAFirst, which wins over
		// isOldInvestor. The first two save through ll_delivery, the other two through a title
		// button.
		if(!TextUtils.isEmpty(isInvestorFirst)){//投资人首次编辑跳转
			ctitle.setTitle("");
			tv_head_tips1.setText("关注投资领域");
			ll_set_like.setVisibility(View.VISIBLE);

			ll_delivery.setVisibility(View.VISIBLE);
			ll_delivery.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					go();
				}
			});

			ctitle.setBackRed(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}else if(!TextUtils.isEmpty(isFAFirst)){//FA首次编辑跳转
			ctitle.setTitle("");
			tv_head_tips1.setText("关注投资领域");
			ll_set_like_fa.setVisibility(View.VISIBLE);
			
			ll_delivery.setVisibility(View.VISIBLE);
			ll_delivery.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					go();
				}
			});
			// When isOldInvestor is also set, the title gets no back handler, and onKeyDown blocks
			// the back key too.
			if(TextUtils.isEmpty(isOldInvestor)){//老客户不可退出
				ctitle.setBackRed(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}
		}else if(!TextUtils.isEmpty(isOldInvestor)){//老用户跳转
			// No back handler is set on the title here, and onKeyDown blocks the back key while
			// isOldInvestor is set.
			ctitle.setTitle("设置投资偏好");
			tv_head_tips1.setText("关注投资领域");
			ll_set_like2.setVisibility(View.VISIBLE);
			
			ctitle.setRightText("保存", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						go();
					}
				});
		}else{
			ctitle.setBackRed(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// An empty or missing extra falls back to the default title.
			if(TextUtils.isEmpty(preferFlag)){
				ctitle.setTitle("设置投资偏好");
			}else{
				ctitle.setTitle(preferFlag);
			}
			ctitle.setRightText("保存", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					go();
				}
			});
		}


		
		//设置货币符号
		iv_head_money.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Toggles between the "¥"/"100" and "$"/"200" pairs; any name other than "¥", such
				// as another server-supplied currency, switches to "¥". initData runs in this same
				// method, so the field is set before any tap.
				if(beanFieldChildItem.name.equals("¥")){
					beanFieldChildItem = new BeanFieldChildItem("$","200");
					iv_head_money.setImageResource(R.mipmap.icon_head_money2);
				}else{
					beanFieldChildItem = new BeanFieldChildItem("¥","100");
					iv_head_money.setImageResource(R.mipmap.icon_head_money1);
				}
			}
		});
		
		// Both adapters start empty and receive the real lists in initFilterDatas.
		filterChooseAdapter1 = new InvestorFilterChooseAdapter(context,
				new ArrayList<BeanFieldChildItem>(),R.layout.item_investor_filter_choose2);
		filterChooseAdapter3 = new InvestorFilterChooseAdapter(context,
				new ArrayList<BeanFieldChildItem>(),R.layout.item_investor_filter_choose2);

		filter_choose_gri_view1.setAdapter(filterChooseAdapter1);
		filter_choose_gri_view1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses position as an index into industryList, so the grid must show that list in
				// the same order.
				BeanFieldChildItem item = industryList.get(position);
				if(item.isSeleccted){//已选
					// Limits are counted on myfieldsTempList: deselecting is refused at 5 or
					// fewer, selecting at 10 or more. For example, with 5 chosen, tapping a chosen
					// one only toasts and it stays selected.
					if(myfieldsTempList.size()<=5){
						toast("您最少关注5个领域！");
						return;
					}
					item.isSeleccted = false;
					myfieldsTempList.remove(item.value);
				}else{//未选
					if(myfieldsTempList.size()>=10){
						toast("您最多可关注10个领域！");
						return;
					}
					item.isSeleccted = true;
					myfieldsTempList.add(item.value);
				}
				filterChooseAdapter1.notifyDataSetChanged();
				hideInputMethod();//隐藏键盘
			}
		});

		filter_choose_gri_view3.setAdapter(filterChooseAdapter3);
		filter_choose_gri_view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rounds have no limit; only the flag flips and it is read back at save time.
				turnList.get(position).isSeleccted = !turnList.get(position).isSeleccted;
				filterChooseAdapter3.notifyDataSetChanged();
				hideInputMethod();//隐藏键盘
			}
		});

		// initFilterDatas must run before initData, because the response handler marks items in
		// industryList and turnList.
		initFilterDatas();
		initData();
		

	}

	/**
	 * 过滤选择数据
	 */
	private void initFilterDatas(){
		industryList = InvestorListService.getIndustrylList(context);//领域
		turnList = InvestorListService.getTurnlList(context);//轮次

		// With fewer than 7 fields neither adapter gets data and both grids stay empty, though
		// both lists are still kept for initAuthInfo and saving.
		if(industryList.size() < 7){
			return;
		}

		filterChooseAdapter1.setData(industryList);
		filterChooseAdapter3.setData(turnList);

	}
	
	private void initData(){
		// Keeps a pair chosen earlier and defaults only when none exists.
		if(beanFieldChildItem==null){
			beanFieldChildItem = new BeanFieldChildItem("¥","100");
		}
		getInitInvestPreferInfo();
	}
	
	/**
	 * 初始化投资偏好信息
	 */
	private void getInitInvestPreferInfo() {
		// Sends an empty body; InvestPreferInfoCallback parses the reply and passes it to
		// initAuthInfo.
		Map<String, Object> map = new HashMap<> ();
		HttpUtils.postJson("https://api.invest.example/api/myinvest/initMyPrefer", map, new InvestPreferInfoCallback(context),context);
	}
	
	/**
	 * 加载投资偏好信息
	 */
	@SuppressLint("SetTextI18n")
	public void initAuthInfo(BeanInvestAuthInfo investAuthInfo) {

		// Every saved field value marks each matching item and adds its value to myfieldsTempList
		// once per match, so the tap limits start from the saved selection.
		if(investAuthInfo.myfieldsList!=null && investAuthInfo.myfieldsList.size()>0){
			for(BeanFieldChildItem c1 : investAuthInfo.myfieldsList){
				for(BeanFieldChildItem c2 : industryList) {
					if(c2.value.equals(c1.value)){
						c2.isSeleccted = true;
						myfieldsTempList.add(c1.value);
					}
				}
				
			}
		}
		filterChooseAdapter1.notifyDataSetChanged();

		if(investAuthInfo.myturnsList!=null && investAuthInfo.myturnsList.size()>0){
			for(BeanFieldChildItem c1 : investAuthInfo.myturnsList){
				for(BeanFieldChildItem c2 : turnList) {
					if(c2.value.equals(c1.value)){
						c2.isSeleccted = true;
					}
				}
			}
		}
		filterChooseAdapter3.notifyDataSetChanged();

		// Only when both saved amounts are non-empty does it post FundSaveSuccessEvent, fill the
		// boxes and take the server's currency. Each box shows the integer part, e.g. "5000.75"
		// becomes "5000", and Double.parseDouble throws on non-numeric text.
		if(TextUtils.isEmpty(investAuthInfo.minfund) || TextUtils.isEmpty(investAuthInfo.maxfund)){

		}else{
			BeanFieldChildItem investMoneyType = new BeanFieldChildItem(investAuthInfo.currencyname,investAuthInfo.currencyzj);
			EventBus.getDefault().post(new FundSaveSuccessEvent(investAuthInfo.minfund, investAuthInfo.maxfund, investMoneyType));

			if(!TextUtils.isEmpty(investAuthInfo.minfund)){
				et_fund_min.setText(""+(int)Double.parseDouble(investAuthInfo.minfund));
			}
			if(!TextUtils.isEmpty(investAuthInfo.maxfund)){
				et_fund_max.setText(""+(int)Double.parseDouble(investAuthInfo.maxfund));
			}
			beanFieldChildItem = new BeanFieldChildItem(investAuthInfo.currencyname,investAuthInfo.currencyzj);
		}

		// "¥" shows the first icon; any other name shows the second.
		if(beanFieldChildItem.name.equals("¥")){
			iv_head_money.setImageResource(R.mipmap.icon_head_money1);
		}else{
			iv_head_money.setImageResource(R.mipmap.icon_head_money2);
		}

	}
	
	
	private void go(){
		// Raw text is kept in the fields because the request map later sends these strings.
		minfund = et_fund_min.getText().toString();
		maxfund = et_fund_max.getText().toString();

		if(TextUtils.isEmpty(minfund)){
			toast("请输入单笔最小投资额！");
			return;
		}

		// Text that is not a number, such as ".", is rejected with a toast. Checks run in order,
		// and the first failure stops with a toast.
		float floatMinFund;
		try {
			floatMinFund = Float.parseFloat(minfund);
		} catch (NumberFormatException e) {
			toast("请输入单笔最小投资额！");
			return;
		}
		// Amounts below 10 stop here, e.g. "9.5" is rejected and "10" passes.
		if(floatMinFund<10){
			toast("投资额不能小于2个字符！");
			return;
		}

		if(TextUtils.isEmpty(maxfund)){
			toast("请输入单笔最大投资额！");
			return;
		}


		float floatMaxFund;
		try {
			floatMaxFund = Float.parseFloat(maxfund);
		} catch (NumberFormatException e) {
			toast("请输入单笔最大投资额！");
			return;
		}
		// Equal amounts pass; only a minimum strictly above the maximum is rejected, e.g. 500 and
		// 100.
		if(Float.compare(floatMinFund,floatMaxFund)==1){//0：a==b,1：a>b,-1：a<b
			toast("投资额度最小额度不能大于最大额度！");
			return;
		}

		// Both parts of the currency pair must be non-empty before anything is submitted.
		if(TextUtils.isEmpty(beanFieldChildItem.value) || TextUtils.isEmpty(beanFieldChildItem.name)){
			toast("请选择投资币种！");
			return;
		}

		submitOrUpdatePreferInfo();//修改偏好
	
	}
	
	/**
	 * 提交修改投资偏好信息
	 */
	private void submitOrUpdatePreferInfo() {
		// The lists are cleared and rebuilt from the flags on each save, so repeated taps add no
		// duplicate entries.
		myfieldsList.clear();
		myturnsList.clear();
		myphasesList.clear();
		myphasesList.add("100");
		for(BeanFieldChildItem c1 : industryList) {
			if(c1.isSeleccted){
				myfieldsList.add(c1.value);
			}
		}

		for(BeanFieldChildItem c1 : turnList) {
			if(c1.isSeleccted){
				myturnsList.add(c1.value);
			}
		}


		Map<String, Object> map = new HashMap<> ();
		String url = "https://api.invest.example/api/myinvest/updateMyPrefer";
		
		// The 5 to 10 field limits are checked again on the rebuilt list, since saved data can
		// mark more or fewer items than the tap limits allow.
		if(myfieldsList==null || myfieldsList.size()==0){
			toast("请选择关注领域！");
			return;
		}
		if(myfieldsList.size()<5){
			toast("您最少关注5个领域！");
			return;
		}
		if(myfieldsList.size()>10){
			toast("您最多可关注10个领域！");
			return;
		}
		
		if(myturnsList==null || myturnsList.size()==0){
			toast("请选择关注轮次！");
			return;
		}
		
		map.put("myturnsList", myturnsList);
		
		map.put("myfieldsList", myfieldsList);
		
		if(myphasesList==null || myphasesList.size()==0){
			toast("请选择关注阶段！");
			return;
		}
		
		map.put("myphasesList", myphasesList);
		map.put("minfund", minfund);
		map.put("maxfund", maxfund);
		map.put("currencyzj", beanFieldChildItem.value);
		
		// A first-time investor save sets rolevalue to 100, adds profile details from the intent
		// extras and switches the endpoint. corpname and position are kept in fields for
		// PreferCallback to store.
		if(!TextUtils.isEmpty(isInvestorFirst)){//投资人首次编辑
			rolevalue = 100;

			String name = getIntent().getStringExtra("name");
			corpname = getIntent().getStringExtra("corpname");
			position = getIntent().getStringExtra("position");
			String email = getIntent().getStringExtra("email");
			String weixinid = getIntent().getStringExtra("weixinid");
			String tel = getIntent().getStringExtra("tel");
			String address = getIntent().getStringExtra("address");
			String cardlogo = getIntent().getStringExtra("cardlogo");
			
			map.put("name", name);
			map.put("email", email);
			map.put("position", position);
			map.put("corpname", corpname);
			map.put("weixinid", weixinid);
			map.put("address", address);
			map.put("tel", tel);
			map.put("cardlogo", cardlogo);
			map.put("summary", getIntent().getStringExtra("summary"));
			map.put("workList", getIntent().getSerializableExtra("workList"));
			map.put("eduList", getIntent().getSerializableExtra("eduList"));
			
			url = "https://api.invest.example/api/myinvest/firstUpdateInvest";//首次需提交信息
		}

		// A first-time FA save also adds the card extras and sets rolevalue to 300. If both flags
		// were set, this branch runs last, so its rolevalue and url win.
		if(!TextUtils.isEmpty(isFAFirst)){//FA首次编辑
			rolevalue = 300;

			String name = getIntent().getStringExtra("name");
			corpname = getIntent().getStringExtra("corpname");
			position = getIntent().getStringExtra("position");
			String email = getIntent().getStringExtra("email");
			String weixinid = getIntent().getStringExtra("weixinid");
			String tel = getIntent().getStringExtra("tel");
			String address = getIntent().getStringExtra("address");
			String cardlogo = getIntent().getStringExtra("cardlogo");
			String cardup = getIntent().getStringExtra("cardup");
			String carddown = getIntent().getStringExtra("carddown");
			String cardname = getIntent().getStringExtra("cardname");
			String cardnumber = getIntent().getStringExtra("cardnumber");
			String cardaddress = getIntent().getStringExtra("cardaddress");
			
			map.put("name", name);
			map.put("email", email);
			map.put("position", position);
			map.put("corpname", corpname);
			map.put("weixinid", weixinid);
			map.put("address", address);
			map.put("tel", tel);
			map.put("cardlogo", cardlogo);
			
			map.put("cardup", cardup);
			map.put("carddown", carddown);
			map.put("cardname", cardname);
			map.put("cardnumber", cardnumber);
			map.put("cardaddress", cardaddress);
			map.put("summary", getIntent().getStringExtra("summary"));
			map.put("workList", getIntent().getSerializableExtra("workList"));
			map.put("eduList", getIntent().getSerializableExtra("eduList"));
			
			url = "https://api.invest.example/api/myinvest/submitFa";//首次需提交信息
		}
		
		submitPreferInfo(map, url);
		
	}

	/**
	 * Both outcomes dismiss the progress dialog shown by submitPreferInfo, and both do nothing
	 * more once the activity is finishing.
	 */
	private class PreferCallback extends BaseStringCallback {

		PreferCallback(Context context) {
			super(context);
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			super.onError(call, e, id);
			if (isFinishing()) return;
			showRoundProcessDialogCancel();
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			if (isFinishing()) return;
			showRoundProcessDialogCancel();
			if(!CommonUtils.isNormalJsonString(response)) {
				return;
			}
			// Stops unless the inherited continueFlag is true.
			if(!continueFlag){
				return;
			}
		
			BeanResult resultInfo = JSON.parseObject(response, BeanResult.class);
			
			// On a first-time flow with a positive resultcode it stores the role, the completion
			// flag, and the company and position read at submit time. It then posts the refresh
			// and auth events, opens AuthActivity290 and sets three flags. The apply status 300 is
			// stored only for rolevalue 100.
			if(!TextUtils.isEmpty(isInvestorFirst) || !TextUtils.isEmpty(isFAFirst)){//首次编辑
				if(resultInfo.resultcode > 0){
				    SharedPreferencesUtils.setRole(context,rolevalue);//保存角色
					SharedPreferencesUtils.setRoleAuthIsComplete(context);//保存角色认证已填写
					if(rolevalue == 100) {
						SharedPreferencesUtils.setRoleApplyStatus(context, 300);
					}
					SharedPreferencesUtils.setUserCompany(context,corpname);
					SharedPreferencesUtils.setUserPosition(context,position);
					EventBus.getDefault().post(new RefreshUserInfoEvent());
					EventBus.getDefault().post(new AuthOkEvent());
					
					Intent intent = new Intent(context, AuthActivity290.class);
					intent.putExtra("SelectIdentityActivity", "yes");
					startActivity(intent);

					SharedPreferencesUtils.setCardFlag(context,true);
					SharedPreferencesUtils.setCardNameFlag(context, true);
					SharedPreferencesUtils.setPreferFlag(context, true);
				}
			}
			
			// Only codes 1 and 2 close the screen, toasting only outside first-time flows; any
			// other code leaves it open for another try.
			switch (resultInfo.resultcode) {
				case 1: {
					if(TextUtils.isEmpty(isInvestorFirst) && TextUtils.isEmpty(isFAFirst)) {
						toast("保存成功！");
					}
					finish();
				}; break;
				case 2: {
					if(TextUtils.isEmpty(isInvestorFirst) && TextUtils.isEmpty(isFAFirst)) {
						toast("保存成功！您成功获得20荣耀值");
					}
					finish();
				}; break;
			}//end switch
			
			// Records one of two analytics ids for every parsed response, whatever its code; an FA
			// first-time save records the second id.
			if(!TextUtils.isEmpty(isInvestorFirst)){
    			MobclickAgent.onEvent(context, "rz_sfrz_01_2");
			}else{
				MobclickAgent.onEvent(context, "wd_tzph_02_2");
			}
	
		}
	}


	/**
	 * Overrides only onResponse, so request errors get just the base class handling.
	 */
	private class InvestPreferInfoCallback extends BaseStringCallback {

		InvestPreferInfoCallback(Context context) {
			super(context);
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			if (isFinishing()) return;
			if(!CommonUtils.isNormalJsonString(response)) {
				return;
			}
			if(!continueFlag){
				return;
			}

			BeanInvestAuthInfo investAuthInfo = JSON.parseObject(response, BeanInvestAuthInfo.class);
			initAuthInfo(investAuthInfo);
		}
	}

	/**
	 * 提交投资偏好信息
	 */
	private void submitPreferInfo(Map<String, Object> map, String url) {
		// The dialog opens before the request and PreferCallback dismisses it on either outcome.
		showRoundProcessDialog(R.string.custom_progress_dialog_tips_submiting);
		HttpUtils.postJson(url, map, new PreferCallback(context),context);
	}

	@Override
	protected void eventComming(EventCenter center) {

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
		return false;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While isOldInvestor is set the back key is consumed with a toast, so the screen can only
		// close after a successful save.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//老客户跳转禁止返回
			if(!TextUtils.isEmpty(isOldInvestor)){
				toast("请设置投资偏好");
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
}
