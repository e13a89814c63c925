/*
 * Shows a share sheet anchored to the bottom of the screen. It has four buttons, and their icons,
 * labels, visibility and click actions depend on the integer shareFrom given at construction. Most
 * buttons first post a share-log request. When the reply has resultcode 1, they pass a link
 * carrying the returned id as an fapp parameter to Share2WeChat or to a Weibo WbShareHandler, then
 * dismiss. The 400 branch skips the log, and several buttons in the 700 and 800 branches send it
 * without reading the reply. The activity window is dimmed shortly after construction and restored
 * on dismiss, and shareContent is one mutable object shared by every click handler.
 */
package com.ralvatra.view.custompopupwindow;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.mine.HaoYouQuanActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanGetShareScore;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanShare;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.ShareOkEvent;
import com.ralvatra.social.SocialApi;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.Constants;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.wxapi.Share2WeChat;
import com.ralvatra.wxapi.Share2WeiBo;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * A PopupWindow whose whole behaviour is fixed in the constructor. The constructor inflates the
 * layout and wires every listener through setUpPopupViews and share(), so callers only construct
 * it, call showAtLocation(View) and optionally forward activity results through onActivityResult.
 */
public class SharePopupWindow extends PopupWindow {

	/**
	 * The four target buttons from the popup_share layout. share() gives each a per-branch click
	 * action, and for some branches it replaces their icon and text or hides one of them.
	 */
	private TextView share_to_1, share_to_2, share_to_3, share_to_4;
	/**
	 * Weibo share handler obtained from Share2WeiBo.getInstance. The Weibo buttons use it inside
	 * their click callbacks, which run only after the constructor has assigned it.
	 */
	private WbShareHandler shareHandler;
	/**
	 * Extra payload passed to HaoYouQuanActivity as the "data" extra by the 100 and 700 branches.
	 * Only the four-argument constructor sets it, so it is null after the three-argument one.
	 */
	private String data;

	/**
	 * Hosting activity. Its window is dimmed, it is used as the Context for HTTP callbacks and
	 * resources, and the constructors cast it to BaseActivity.
	 */
	private Activity context;
	/**
	 * Content to share: ids, title, content, url, bitmap and image path. Click handlers read it
	 * and, in the 100 branch, overwrite its fields. Because it is the caller's object, the caller
	 * sees those changes.
	 */
	private ShareContent shareContent;
	/**
	 * Selects which branch of share() configures the buttons. Values other than 100, 200, 400,
	 * 500, 600, 700 and 800 attach no click actions to the four share buttons.
	 */
	private int shareFrom;

	/**
	 * Three-argument form, leaving data null. The activity passed in must be a BaseActivity,
	 * because the last statement casts it to call showRoundProcessDialogCancel.
	 */
	public SharePopupWindow(Activity context, ShareContent shareContent, int shareFrom) {
		this.context = context;
		this.shareContent = shareContent;
		this.shareFrom = shareFrom;
		// Writes the chosen shareFrom into a static field, so each new popup overwrites the value
		// any earlier one left there.
		Constants.Type_ShareFromDefault = shareFrom;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
		// Must run after context, shareContent and shareFrom are assigned, because share()
		// branches on shareFrom and reads context while wiring listeners.
		setUpPopupViews(view);
		shareHandler = Share2WeiBo.getInstance(context);
		this.setContentView(view);
		this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
		this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
		// Focusable plus outside-touchable lets a tap outside the sheet, or the back key, dismiss
		// it. That dismissal then triggers the listener that restores the window alpha.
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.update();
		// A background drawable is set, here fully transparent, because PopupWindow relies on a
		// non-null background for outside-touch dismissal on older platform releases.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);

		// Posted to the constructing thread's looper and run 10 ms later. It lowers the activity
		// window to 0.7 alpha with dim-behind enabled, and the dismiss listener later undoes this
		// with backgroundAlpha(1f).
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				backgroundAlpha(0.7f);
			}
		}, 10);

		// Animation style applied to the sheet as it appears and disappears at the bottom of the
		// screen.
		this.setAnimationStyle(R.style.AnimationBottom);

		((BaseActivity) context).showRoundProcessDialogCancel();
	}

	/**
	 * Same setup as the three-argument constructor, except that it also stores data. The 100 and
	 * 700 branches forward that value to HaoYouQuanActivity.
	 */
	public SharePopupWindow(Activity context, ShareContent shareContent, int shareFrom, String data) {
		this.context = context;
		this.shareContent = shareContent;
		this.shareFrom = shareFrom;
		// Assigned before setUpPopupViews. The click listeners read the field only later, when
		// tapped, so they see this value.
		this.data = data;
		Constants.Type_ShareFromDefault = shareFrom;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
		setUpPopupViews(view);
		shareHandler = Share2WeiBo.getInstance(context);
		this.setContentView(view);
		this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
		this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.update();
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				backgroundAlpha(0.7f);
			}
		}, 10);

		this.setAnimationStyle(R.style.AnimationBottom);

		((BaseActivity) context).showRoundProcessDialogCancel();
	}

	/**
	 * Looks up the four share buttons and the cancel button, then lets share() configure them.
	 * Cancel just dismisses, and every dismissal path ends in the listener that resets the window
	 * alpha.
	 */
	private void setUpPopupViews(View view) {
		share_to_1 = (TextView) view.findViewById(R.id.share_to_1);
		share_to_2 = (TextView) view.findViewById(R.id.share_to_2);
		share_to_3 = (TextView) view.findViewById(R.id.share_to_3);
		share_to_4 = (TextView) view.findViewById(R.id.share_to_4);
		TextView cancel = (TextView) view.findViewById(R.id.cancle);
		// Runs the shareFrom branch that sets button icons, visibility and click handlers. The
		// fields it reads must already be set by the calling constructor.
		share();
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Restores full opacity and clears the dim flag however the popup is dismissed: cancel,
		// outside tap, back key, or a handler calling dismiss().
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
	}

	/**
	 * Configures the four buttons for the current shareFrom. In the logged branches, each button
	 * posts id, type, shareurl and sharetype to the share-log endpoint. type names the button (100
	 * to 400 for buttons 1 to 4), and sharetype is fixed per branch (100, 500, 600, 400, 200,
	 * 300). A successful reply supplies bean.id, which is appended as fapp.
	 */
	@SuppressLint("SetTextI18n")
	private void share() {

		// Branch 100 shares a project identified by shareContent.projectzj. The link is built from
		// that id, not from shareContent.url.
		if (shareFrom == 100) {

			// Replaces the layout's default icons and labels with this branch's set. The 700 and
			// 800 branches repeat the same block.
			Drawable hao_you_quan = context.getResources().getDrawable(R.mipmap.icon_tongshi);
			share_to_1.setCompoundDrawablesWithIntrinsicBounds(null, hao_you_quan, null, null);
			share_to_1.setCompoundDrawablePadding(10);
			share_to_1.setText("好友圈");

			Drawable wechat_friend = context.getResources().getDrawable(R.mipmap.share_icon_friend);
			share_to_2.setCompoundDrawablesWithIntrinsicBounds(null, wechat_friend, null, null);
			share_to_2.setCompoundDrawablePadding(10);
			share_to_2.setText("微信好友");

			Drawable wechat = context.getResources().getDrawable(R.mipmap.share_icon_wechat);
			share_to_3.setCompoundDrawablesWithIntrinsicBounds(null, wechat, null, null);
			share_to_3.setCompoundDrawablePadding(10);
			share_to_3.setText("微信朋友圈");

			Drawable wecibo = context.getResources().getDrawable(R.mipmap.icon_weibo);
			share_to_4.setCompoundDrawablesWithIntrinsicBounds(null, wecibo, null, null);
			share_to_4.setCompoundDrawablePadding(10);
			share_to_4.setText("微博");

			// Shows button 1 only when the stored role is 100 and the apply status is 100 or 200.
			// For example, role 100 with status 200 makes it VISIBLE, while role 100 with status
			// 300, or any other role, makes it GONE.
			if(SharedPreferencesUtils.getRole(context) == 100 && (SharedPreferencesUtils.getRoleApplyStatus(context) == 100
					|| SharedPreferencesUtils.getRoleApplyStatus(context) == 200)){
				share_to_1.setVisibility(View.VISIBLE);
			}else{
				share_to_1.setVisibility(View.GONE);
			}

			// Button 1 opens HaoYouQuanActivity, but only after the share-log reply succeeds. The
			// popup is dismissed in that success path, not on tap.
			share_to_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.projectzj);
					map.put("type", "100");
					map.put("shareurl","http://app.example/pemweb/share?projectzj="+shareContent.projectzj);
					map.put("sharetype", "100");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							// These two guards stop handling when the reply is not well-formed
							// JSON or when the callback's continueFlag is false. In either case
							// the popup stays open and nothing is shared.
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1){
								Intent intent = new Intent(context, HaoYouQuanActivity.class);
								intent.putExtra("isShare","Project");
								// Passes the stored data field. This is null if the three-argument
								// constructor was used.
								intent.putExtra("data",SharePopupWindow.this.data);
								context.startActivity(intent);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"sy_k1xmxq_36_2");
							}
						}
					},context);

				}
			});
			// Button 2 rewrites shareContent for a session share, then starts a second request
			// through getShareResult. That request performs the actual Share2WeChat call once it
			// succeeds.
			share_to_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.projectzj);
					map.put("type", "200");
					map.put("shareurl","http://app.example/pemweb/share?projectzj="+shareContent.projectzj);
					map.put("sharetype", "100");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								// The type string set here is what getShareResult compares against
								// to choose the session endpoint and isTimeLine false.
								shareContent.type = "share_to_wechat_Session";
								String sharezj = CommonUtils.getShareUUIDStr();
								// Rebuilds the link from projectzj and the log id. For example,
								// projectzj P1 and bean.id 42 produce the share path with
								// projectzj=P1&fapp=42.
								shareContent.url = "http://app.example/pemweb/share?projectzj="+shareContent.projectzj+"&fapp=" + bean.id ;
								shareContent.sharezj = sharezj;
								// The original title is captured before it is overwritten with the
								// app name, so it can be formatted into the content string on the
								// next line.
								String title = shareContent.title;
								shareContent.title = context.getResources().getString(R.string.app_name);
								shareContent.content = String.format(context.getResources().getString(R.string.wechat_share_project_content),title);

								createShareContent(shareContent.sharezj,shareContent.projectzj,shareContent.type);
								// Passes the mutated shareContent and this popup's shareFrom
								// (100), so getShareResult posts zj and projectzj to the session
								// insert endpoint.
								getShareResult(shareContent, SharePopupWindow.this.shareFrom);
								SharePopupWindow.this.dismiss();

								MobclickAgent.onEvent(context,"sy_k1xmxq_33_2");
							}
						}
					},context);

				}
			});
			// Button 3 mirrors button 2 for the timeline type. The type string makes
			// getShareResult set isTimeLine true and pick the timeline insert endpoint.
			share_to_3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.projectzj);
					map.put("type", "300");
					map.put("shareurl","http://app.example/pemweb/share?projectzj="+shareContent.projectzj);
					map.put("sharetype", "100");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								shareContent.type = "share_to_wechat_timeline";
								String sharezj = CommonUtils.getShareUUIDStr();
								// Here the title, not the content, is replaced by the formatted
								// string built from the old title. The content is left as the
								// caller set it.
								shareContent.title = String.format(context.getResources().getString(R.string.wechat_share_project_content),shareContent.title);
								shareContent.url = "http://app.example/pemweb/share?projectzj="+shareContent.projectzj+"&fapp=" + bean.id ;
								shareContent.sharezj = sharezj;

								createShareContent(shareContent.sharezj,shareContent.projectzj,shareContent.type);
								getShareResult(shareContent, SharePopupWindow.this.shareFrom);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"sy_k1xmxq_34_2");
							}
						}
					},context);


				}
			});
			// Button 4 builds a Weibo message directly in the success callback, with no second
			// request.
			share_to_4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.projectzj);
					map.put("type", "400");
					map.put("shareurl","http://app.example/pemweb/share?projectzj="+shareContent.projectzj);
					map.put("sharetype", "100");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
								TextObject textObject = new TextObject();
								// The text joins a fixed prefix, the title, another fixed phrase
								// and the project link with fapp appended, all in one string.
								textObject.text = "分享项目工场："+shareContent.title + "融资项目http://app.example/pemweb/share?projectzj="+shareContent.projectzj+"&fapp=" + bean.id;
								weiboMessage.textObject = textObject;
								ImageObject imageObject = new ImageObject();
								// Falls back to a bundled logo when the caller supplied no bitmap,
								// so the Weibo message always carries an image.
								if(shareContent.shareBitmap==null){
									Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.icon_logo_for_wechat);
									imageObject.setImageObject(bitmap);
								}else {
									imageObject.setImageObject(shareContent.shareBitmap);
								}
								weiboMessage.imageObject = imageObject;
								// Hands the message to the Weibo handler, then dismisses and
								// records the analytics event.
								shareHandler.shareMessage(weiboMessage,false);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"sy_k1xmxq_37_1");
							}
						}
					},context);


				}
			});


		} else if (shareFrom == 200) {

			// Branch 200 hides button 3, leaving buttons 1, 2 and 4. The log uses shareContent.url
			// as shareurl.
			share_to_3.setVisibility(View.GONE);

			share_to_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", "");
					map.put("type", "200");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "500");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								// The link is shareContent.url plus "?fapp=" plus the log id. For
								// example, url U and id 7 give U?fapp=7. The first argument is
								// false here and true for button 2.
								Share2WeChat.getInstance().shareWebPage(false,shareContent.url+"?fapp=" + bean.id,shareContent.title,
										shareContent.content,"",shareContent.shareBitmap,true);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"wd_fxxmgc_01_1");
							}
						}
					},context);
				}
			});
			share_to_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", "");
					map.put("type", "300");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "500");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								// Passes shareContent.content as both of the two text arguments,
								// whereas button 1 passes title and content.
								Share2WeChat.getInstance().shareWebPage(true,shareContent.url+"?fapp=" + bean.id,shareContent.content
										,shareContent.content,"",shareContent.shareBitmap,true);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"wd_fxxmgc_02_1");
							}
						}
					},context);
				}
			});

			share_to_4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", "");
					map.put("type", "400");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "500");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
								TextObject textObject = new TextObject();
								// The text uses content rather than title, and the image is always
								// the bundled logo decoded below, whatever shareBitmap holds.
								textObject.text = "分享项目工场："+shareContent.content + shareContent.url+"?fapp=" + bean.id;
								weiboMessage.textObject = textObject;
								ImageObject imageObject = new ImageObject();
								Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.icon_logo_xia_zai_ma);
								imageObject.setImageObject(bitmap);
								weiboMessage.imageObject = imageObject;
								shareHandler.shareMessage(weiboMessage,false);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"wd_fxxmgc_03_1");
							}
						}
					},context);

				}
			});

		} else if (shareFrom == 400) {

			// Branch 400 sends no share-log request, so its buttons share shareContent.url
			// unchanged, with no fapp parameter, and dismiss immediately.
			share_to_3.setVisibility(View.GONE);

			share_to_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(context,"wd_wdts_03_2");
					Share2WeChat.getInstance().shareWebPage(false,shareContent.url,shareContent.title,
							shareContent.content,"",shareContent.shareBitmap,false);
					dismiss();
				}
			});
			share_to_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(context,"wd_wdts_04_2");
					Share2WeChat.getInstance().shareWebPage(true,shareContent.url,shareContent.title
							,shareContent.content,"",shareContent.shareBitmap,false);
					dismiss();
				}
			});

			share_to_4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Weibo text is the fixed prefix followed by title and url. The image is the
					// same bundled logo as in branch 200.
					WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
					TextObject textObject = new TextObject();
					textObject.text = "分享项目工场："+shareContent.title+shareContent.url;
					weiboMessage.textObject = textObject;
					ImageObject imageObject = new ImageObject();
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.icon_logo_xia_zai_ma);
					imageObject.setImageObject(bitmap);
					weiboMessage.imageObject = imageObject;
					shareHandler.shareMessage(weiboMessage,false);
					dismiss();
				}
			});

		}else if(shareFrom == 500){
			// Branch 500 hides button 3 and logs with shareContent.id and sharetype 600 before
			// sharing.
			share_to_3.setVisibility(View.GONE);

			share_to_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "200");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "600");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								Share2WeChat.getInstance().shareWebPage(false,shareContent.url+"?fapp=" + bean.id,shareContent.title,
										shareContent.content,"",shareContent.shareBitmap,false);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"fx_rztt_03_1");
							}
						}
					},context);

				}
			});

			share_to_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "300");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "600");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								// Passes the title as both text arguments, unlike button 1, which
								// passes title and content.
								Share2WeChat.getInstance().shareWebPage(true,shareContent.url+"?fapp=" + bean.id,shareContent.title
										,shareContent.title,"",shareContent.shareBitmap,false);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"fx_rztt_04_1");
							}
						}
					},context);

				}
			});

			share_to_4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "400");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "600");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
								TextObject textObject = new TextObject();
								textObject.text = "分享项目工场："+shareContent.title + shareContent.url+"?fapp=" + bean.id;
								weiboMessage.textObject = textObject;
								ImageObject imageObject = new ImageObject();
								// Same null-bitmap fallback as the 100 branch's Weibo button.
								if(shareContent.shareBitmap==null){
									Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.icon_logo_for_wechat);
									imageObject.setImageObject(bitmap);
								}else {
									imageObject.setImageObject(shareContent.shareBitmap);
								}
								weiboMessage.imageObject = imageObject;
								shareHandler.shareMessage(weiboMessage,false);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"fx_rztt_05_1");
							}
						}
					},context);

				}
			});

		}else if(shareFrom == 600){
			// Branch 600 hides button 3 and logs with sharetype 400. Only its Weibo button also
			// reports through ShareOk.
			share_to_3.setVisibility(View.GONE);

			share_to_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "200");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "400");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								Share2WeChat.getInstance().shareWebPage(false,shareContent.url+"?fapp=" + bean.id,shareContent.title,
										shareContent.content,"",shareContent.shareBitmap,true);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"fx_nmsq_14_1");
							}
						}
					},context);

				}
			});

			share_to_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "300");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "400");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								Share2WeChat.getInstance().shareWebPage(true,shareContent.url+"?fapp=" + bean.id,shareContent.title
										,shareContent.title,"",shareContent.shareBitmap,true);
								SharePopupWindow.this.dismiss();
								MobclickAgent.onEvent(context,"fx_nmsq_15_1");
							}
						}
					},context);

				}
			});

			share_to_4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "400");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "400");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
								TextObject textObject = new TextObject();
								// Titles longer than 20 characters are cut to their first 20. For
								// example, a 25-character title keeps characters 0 to 19, and a
								// title of exactly 20 is kept whole. The link with fapp follows
								// directly.
								textObject.text = "分享项目工场吐槽：" + (shareContent.title.length() > 20? shareContent.title.substring(0,20):shareContent.title) + shareContent.url+"?fapp=" + bean.id;
								weiboMessage.textObject = textObject;
								ImageObject imageObject = new ImageObject();
								// When there is no bitmap, imageObject is left off the message, so
								// only text is shared. No fallback logo is used here.
								if(shareContent.shareBitmap!=null) {
									imageObject.setImageObject(shareContent.shareBitmap);
									weiboMessage.imageObject = imageObject;
								}
								shareHandler.shareMessage(weiboMessage, false);
									SharePopupWindow.this.dismiss();

								// Reads the stored anonymous id and reports the share with it. A
								// successful reply posts ShareOkEvent.
								String ownInfo = SharedPreferencesUtils.getShareNiMingId(context);
								ShareOk(ownInfo);

								MobclickAgent.onEvent(context,"fx_nmsq_16_1");
							}
						}
					},context);

				}
			});
		}else if(shareFrom == 700){
			// Branch 700 uses the four-button layout and role check of branch 100, but shares
			// shareContent.url with its own per-button texts.
			Drawable hao_you_quan = context.getResources().getDrawable(R.mipmap.icon_tongshi);
			share_to_1.setCompoundDrawablesWithIntrinsicBounds(null, hao_you_quan, null, null);
			share_to_1.setCompoundDrawablePadding(10);
			share_to_1.setText("好友圈");

			Drawable wechat_friend = context.getResources().getDrawable(R.mipmap.share_icon_friend);
			share_to_2.setCompoundDrawablesWithIntrinsicBounds(null, wechat_friend, null, null);
			share_to_2.setCompoundDrawablePadding(10);
			share_to_2.setText("微信好友");

			Drawable wechat = context.getResources().getDrawable(R.mipmap.share_icon_wechat);
			share_to_3.setCompoundDrawablesWithIntrinsicBounds(null, wechat, null, null);
			share_to_3.setCompoundDrawablePadding(10);
			share_to_3.setText("微信朋友圈");

			Drawable wecibo = context.getResources().getDrawable(R.mipmap.icon_weibo);
			share_to_4.setCompoundDrawablesWithIntrinsicBounds(null, wecibo, null, null);
			share_to_4.setCompoundDrawablePadding(10);
			share_to_4.setText("微博");

			if(SharedPreferencesUtils.getRole(context) == 100 && (SharedPreferencesUtils.getRoleApplyStatus(context) == 100
					|| SharedPreferencesUtils.getRoleApplyStatus(context) == 200)){
				share_to_1.setVisibility(View.VISIBLE);
			}else{
				share_to_1.setVisibility(View.GONE);
			}

			// Button 1 opens HaoYouQuanActivity and dismisses straight away. The log request is
			// sent alongside, and its reply only passes through the base callback.
			share_to_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(context,"sy_tszc_02_2");
					Intent intent = new Intent(context,HaoYouQuanActivity.class);
					intent.putExtra("isShare","ZhuanChang");
					// Inside the anonymous listener this resolves to the popup's data field. That
					// field is null after the three-argument constructor.
					intent.putExtra("data",data);
					context.startActivity(intent);

					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "100");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "200");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
						}
					},context);

					dismiss();
				}
			});
			share_to_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "200");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "200");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							// Buttons 2 to 4 of this branch follow the wait-for-log pattern,
							// sharing only after resultcode 1 and appending fapp.
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								MobclickAgent.onEvent(context,"sy_tszc_03_2");
								Share2WeChat.getInstance().shareWebPage(false,shareContent.url+"?fapp=" + bean.id,shareContent.title,
										shareContent.content,"",shareContent.shareBitmap,true);
								SharePopupWindow.this.dismiss();
							}
						}
					},context);

				}
			});
			share_to_3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "300");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "200");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								MobclickAgent.onEvent(context,"sy_tszc_04_2");
								// The title argument wraps the title in corner brackets before the
								// content, and the description joins them with two spaces. For
								// example, title T and content C give 「T」C and T  C.
								Share2WeChat.getInstance().shareWebPage(true,shareContent.url+"?fapp=" + bean.id
										,"「" + shareContent.title + "」" + shareContent.content,shareContent.title+"  "+shareContent.content,"",shareContent.shareBitmap,true);
								SharePopupWindow.this.dismiss();
							}
						}
					},context);

				}
			});
			share_to_4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "400");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "200");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if(!CommonUtils.isNormalJsonString(response)) return;
							if (!continueFlag) return;
							BeanShare bean = JSON.parseObject(response,BeanShare.class);
							if(bean.resultcode==1) {
								MobclickAgent.onEvent(context,"sy_tszc_05_2");
								WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
								TextObject textObject = new TextObject();
								// Text is the prefix, the bracketed title, the content and the
								// link with fapp, concatenated in that order.
								textObject.text = "分享项目工场："+"「" + shareContent.title + "」" +shareContent.content + shareContent.url+"?fapp=" + bean.id;
								weiboMessage.textObject = textObject;
								ImageObject imageObject = new ImageObject();
								if(shareContent.shareBitmap==null){
									Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.icon_logo_for_wechat);
									imageObject.setImageObject(bitmap);
								}else {
									imageObject.setImageObject(shareContent.shareBitmap);
								}
								weiboMessage.imageObject = imageObject;
								shareHandler.shareMessage(weiboMessage,false);
								SharePopupWindow.this.dismiss();
							}
						}
					},context);

				}
			});


		}else if(shareFrom == 800){
			// Branch 800 shares an image rather than a link. Every button acts at once and fires
			// the log without reading its reply.
			Drawable hao_you_quan = context.getResources().getDrawable(R.mipmap.icon_tongshi);
			share_to_1.setCompoundDrawablesWithIntrinsicBounds(null, hao_you_quan, null, null);
			share_to_1.setCompoundDrawablePadding(10);
			share_to_1.setText("好友圈");

			Drawable wechat_friend = context.getResources().getDrawable(R.mipmap.share_icon_friend);
			share_to_2.setCompoundDrawablesWithIntrinsicBounds(null, wechat_friend, null, null);
			share_to_2.setCompoundDrawablePadding(10);
			share_to_2.setText("微信好友");

			Drawable wechat = context.getResources().getDrawable(R.mipmap.share_icon_wechat);
			share_to_3.setCompoundDrawablesWithIntrinsicBounds(null, wechat, null, null);
			share_to_3.setCompoundDrawablePadding(10);
			share_to_3.setText("微信朋友圈");

			Drawable wecibo = context.getResources().getDrawable(R.mipmap.icon_weibo);
			share_to_4.setCompoundDrawablesWithIntrinsicBounds(null, wecibo, null, null);
			share_to_4.setCompoundDrawablePadding(10);
			share_to_4.setText("微博");

			if(SharedPreferencesUtils.getRole(context) == 100 && (SharedPreferencesUtils.getRoleApplyStatus(context) == 100
					|| SharedPreferencesUtils.getRoleApplyStatus(context) == 200)){
				share_to_1.setVisibility(View.VISIBLE);
			}else{
				share_to_1.setVisibility(View.GONE);
			}

			// Sends shareImagePath to HaoYouQuanActivity instead of data, under the "BangTuPian"
			// share marker.
			share_to_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(context,"sy_bd_05_2");
					Intent intent = new Intent(context,HaoYouQuanActivity.class);
					intent.putExtra("isShare","BangTuPian");
					intent.putExtra("shareImagePath",shareContent.shareImagePath);
					context.startActivity(intent);

					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "100");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "300");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
						}
					},context);

					dismiss();
				}
			});

			share_to_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(context,"sy_bd_06_2");
					// Shares shareBitmap through Share2WeChat.sharePicture before the log request
					// is even sent, so a failed log does not prevent the share.
					Share2WeChat.getInstance().sharePicture(false,shareContent.shareBitmap,true);

					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "200");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "300");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
						}
					},context);
					dismiss();
				}
			});
			share_to_3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(context,"sy_bd_07_2");
					Share2WeChat.getInstance().sharePicture(true,shareContent.shareBitmap,true);

					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "300");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "300");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
						}
					},context);

					dismiss();
				}
			});
			share_to_4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(context,"sy_bd_08_2");
					WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
					TextObject textObject = new TextObject();
					// The message has an empty text object. The image, either the caller's bitmap
					// or the bundled logo, is the content.
					textObject.text = "";
					weiboMessage.textObject = textObject;
					ImageObject imageObject = new ImageObject();
					if(shareContent.shareBitmap==null){
						Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.icon_logo_for_wechat);
						imageObject.setImageObject(bitmap);
					}else {
						imageObject.setImageObject(shareContent.shareBitmap);
					}
					weiboMessage.imageObject = imageObject;
					shareHandler.shareMessage(weiboMessage,false);
					// The log request is built after the Weibo handoff, and dismiss follows
					// without waiting for the reply.
					Map<String,Object> map = new HashMap<>();
					map.put("id", shareContent.id);
					map.put("type", "400");
					map.put("shareurl", shareContent.url);
					map.put("sharetype", "300");

					HttpUtils.postJson("http://app.example/api/log/share",map,new BaseStringCallback(context) {
						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
						}
					},context);
					dismiss();
				}
			});

		}
	}

	private void createShareContent(String sharezj,String projectzj,String type){
		Map<String,String> mapData = new HashMap<>();
		mapData.put("sharezj", sharezj);
		mapData.put("projectzj",projectzj);
		mapData.put("type", type);

		JSONObject.toJSONString(mapData);
	}
	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Changes the activity window's own layout params, not the popup's, so the whole screen
		// behind the sheet fades.
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		// Exact comparison: only 1f clears dim-behind. Any other value, such as the 0.7f used at
		// construction, turns it on.
		if (bgAlpha == 1) {
			context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		// The modified params take effect only once written back with setAttributes.
		context.getWindow().setAttributes(lp);
	}

	/**
	 * Places the sheet at the bottom, horizontally centred, with zero offsets, matching the
	 * AnimationBottom style.
	 */
	public void showAtLocation(View parent) {
		showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Forwards activity results to the current SocialApi instance when one exists, so an owning
	 * activity can route its onActivityResult here.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(SocialApi.getCurrent(context) != null) {
			SocialApi.getCurrent(context).onActivityResult(context,requestCode, resultCode, data);
		}
	}

	/**
	 * Second step of the 100 branch's WeChat shares. It picks an insert endpoint from
	 * shareContent.type, posts zj and projectzj, and on resultcode 1 calls
	 * Share2WeChat.shareWebPage with the already-rewritten url, title and content. Its parameters
	 * shadow the fields of the same name.
	 */
	private void getShareResult(ShareContent shareContent,int shareFrom) {
		String url = null;
		boolean isTimeLine = false;
		// For example, type share_to_wechat_Session with shareFrom 100 selects the session
		// endpoint and leaves isTimeLine false. share_to_wechat_timeline with 100 selects the
		// timeline endpoint and sets it true.
		if(shareContent.type.equals("share_to_wechat_Session") && shareFrom == 100){
			url = "http://app.example/api/shareproject/insert";
		}
		if(shareContent.type.equals("share_to_wechat_timeline")){
			isTimeLine = true;
			if(shareFrom == 100){
				url = "http://app.example/api/shareproject/insertTimeLine";
			}
		}

		Map<String,Object> map = new HashMap<>();
		// The request body carries the generated sharezj as zj, plus projectzj, only when
		// shareFrom is 100.
		if(shareFrom == 100) {
			map.put("zj", shareContent.sharezj);
			map.put("projectzj",shareContent.projectzj);
		}
		// The anonymous callback can capture only an effectively final local. isTimeLine is
		// reassigned above, so it is copied into this final variable.
		boolean finalIsTimeLine = isTimeLine;
		HttpUtils.postJson(url,map,new BaseStringCallback(context,shareFrom) {
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(String response, int id) {
				super.onResponse(response, id);
				if(!CommonUtils.isNormalJsonString(response)) return;
				if (!continueFlag) return;
				BeanResult bean = JSON.parseObject(response,BeanResult.class);
				// Shares only after the insert succeeds and only for shareFrom 100. The timeline
				// flag chosen above decides session versus timeline.
				if(bean.resultcode==1) {
					if(shareFrom == 100){
						Share2WeChat.getInstance().shareWebPage(finalIsTimeLine,shareContent.url,shareContent.title,
								shareContent.content, "",shareContent.shareBitmap,true);
					}

				}

			}
		},context);
	}

	/**
	 * Reports a share to the anonymous-share endpoint under the given id. A successful reply is
	 * broadcast as a ShareOkEvent on the default EventBus, so any registered subscriber can react.
	 */
	private void ShareOk(String id){

		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("anonymous_id", id);

		HttpUtils.postJson("http://app.example/api/anonymous/shareAnonymous", paramMap, new BaseStringCallback(context) {
			@Override
			public void onResponse(String response, int id) {
				super.onResponse(response, id);
				if(!CommonUtils.isNormalJsonString(response)) return;
				if (!continueFlag) return;
				// The reply is parsed as BeanGetShareScore, and only its resultcode is examined
				// here.
				BeanGetShareScore beanResult = JSON.parseObject(response,BeanGetShareScore.class);
				if(beanResult.resultcode==1) {
					// Posts a fresh event with no payload. Subscribers learn only that the share
					// was reported successfully.
					ShareOkEvent shareOkEvent = new ShareOkEvent();
					EventBus.getDefault().post(shareOkEvent);
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}

		},context);

	}

}
