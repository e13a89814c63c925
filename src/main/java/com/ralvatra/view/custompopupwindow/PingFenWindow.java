/*
 * Shows a bottom rating sheet where the user picks a 1–5 star score, an optional up or down vote
 * on five project criteria, a remark and an anonymity toggle, then posts them as JSON. The
 * constructor inflates the layout, wires the controls in setUpPopupViews and dims the host
 * activity through backgroundAlpha(0.7f). The dismiss listener restores alpha 1.0. The click
 * handlers keep every choice in instance fields, and the submit handler reads them all at the
 * moment it is pressed. On result code 1 or 2 the sheet closes and a CommentRefreshEvent is posted
 * on the default EventBus.
 */
package com.ralvatra.view.custompopupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanProjectEvaluate;
import com.ralvatra.events.CommentRefreshEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PingFenWindow extends PopupWindow {
    private Activity context;
    private String projectlibzj;
    /**
     * If no star is tapped, 5 is what gets submitted.
     */
    private int score = 5;
    /**
     * Each of the five criteria fields below holds 0 for no choice, 1 for up and 2 for down.
     * Neither button of a pair resets its field, so once the user taps one the value stays 1 or 2.
     */
    private int adaptability = 0; // 市场适应度,1是赞，2是踩，0是都不选
    private int feasibility = 0;  //技术可行性,1是赞，2是踩，0是都不选
    private int creativity = 0;   //项目创意,1是赞，2是踩，0是都不选
    private int operational = 0;  //可运营性,1是赞，2是踩，0是都不选
    private int profitability = 0;//可盈利性,1是赞，2是踩，0是都不选
    /**
     * isanonymous is the value sent to the server, while isNiMing drives the toggle icon. The
     * anonymity handler flips both together, so they always agree.
     */
    private int isanonymous = 0; // 是否匿名，0:不匿名；1：匿名
    private boolean isNiMing = false;

    /**
     * On submit, "1" picks one analytics tag. Any other value, including null, picks the other.
     */
    private String type;
    /**
     * The context is cast to BaseActivity when submitting, so the Activity passed here has to be a
     * BaseActivity or the submit click throws ClassCastException.
     */
    public PingFenWindow(Activity context, String projectlibzj,String type) {
        this.context = context;
        this.projectlibzj = projectlibzj;
        this.type = type;

        View view = LayoutInflater.from(context).inflate(R.layout.popup_ping_fen, null);
        setUpPopupViews(view);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        // The popup's own background is fully transparent. The darkening comes from lowering the
        // host window's alpha in backgroundAlpha.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // The host is dimmed here at construction time, not when the sheet is shown. The dismiss
        // listener registered in setUpPopupViews restores it.
        backgroundAlpha(0.7f);
        setAnimationStyle(R.style.AnimationBottom);
    }

    /**
     * The views are held in final locals because the anonymous listeners below capture them.
     * Listeners write only to the instance fields, which the submit handler reads later.
     */
    private void setUpPopupViews(View view) {
        final View v_hide = view.findViewById(R.id.v_hide);
        final TextView tv_qu_xiao = view.findViewById(R.id.tv_qu_xiao);
        final ImageView iv_xing1 = view.findViewById(R.id.iv_xing1);
        final ImageView iv_xing2 = view.findViewById(R.id.iv_xing2);
        final ImageView iv_xing3 = view.findViewById(R.id.iv_xing3);
        final ImageView iv_xing4 = view.findViewById(R.id.iv_xing4);
        final ImageView iv_xing5 = view.findViewById(R.id.iv_xing5);
        final TextView tv_xing_fen = view.findViewById(R.id.tv_xing_fen);
        final EditText et_content = view.findViewById(R.id.et_content);
        final TextView tv_length = view.findViewById(R.id.tv_length);
        final ImageView iv_zan1 = view.findViewById(R.id.iv_zan1);
        final ImageView iv_cai1 = view.findViewById(R.id.iv_cai1);
        final ImageView iv_zan2 = view.findViewById(R.id.iv_zan2);
        final ImageView iv_cai2 = view.findViewById(R.id.iv_cai2);
        final ImageView iv_zan3 = view.findViewById(R.id.iv_zan3);
        final ImageView iv_cai3 = view.findViewById(R.id.iv_cai3);
        final ImageView iv_zan4 = view.findViewById(R.id.iv_zan4);
        final ImageView iv_cai4 = view.findViewById(R.id.iv_cai4);
        final ImageView iv_zan5 = view.findViewById(R.id.iv_zan5);
        final ImageView iv_cai5 = view.findViewById(R.id.iv_cai5);
        final LinearLayout ll_ni_ming = view.findViewById(R.id.ll_ni_ming);
        final ImageView iv_ni_ming = view.findViewById(R.id.iv_ni_ming);
        final TextView tv_ti_jiao_dian_ping = view.findViewById(R.id.tv_ti_jiao_dian_ping);

        // Both the backdrop view and the cancel label close the sheet without sending anything.
        v_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_qu_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each star listener repaints all five stars so that stars 1..n are selected and the rest
        // unselected, then sets the label and score to n. For example, tapping the third star
        // gives three selected icons, the text "3分" and score 3.
        View.OnClickListener starOneListener;
        starOneListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select);
                iv_xing2.setImageResource(R.mipmap.icon_star_un);
                iv_xing3.setImageResource(R.mipmap.icon_star_un);
                iv_xing4.setImageResource(R.mipmap.icon_star_un);
                iv_xing5.setImageResource(R.mipmap.icon_star_un);
                tv_xing_fen.setText("1分");
                score = 1;
            }
        };
        iv_xing1.setOnClickListener(starOneListener);
        iv_xing2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select);
                iv_xing2.setImageResource(R.mipmap.icon_star_select);
                iv_xing3.setImageResource(R.mipmap.icon_star_un);
                iv_xing4.setImageResource(R.mipmap.icon_star_un);
                iv_xing5.setImageResource(R.mipmap.icon_star_un);
                tv_xing_fen.setText("2分");
                score = 2;
            }
        });
        iv_xing3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select);
                iv_xing2.setImageResource(R.mipmap.icon_star_select);
                iv_xing3.setImageResource(R.mipmap.icon_star_select);
                iv_xing4.setImageResource(R.mipmap.icon_star_un);
                iv_xing5.setImageResource(R.mipmap.icon_star_un);
                tv_xing_fen.setText("3分");
                score = 3;
            }
        });
        iv_xing4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select);
                iv_xing2.setImageResource(R.mipmap.icon_star_select);
                iv_xing3.setImageResource(R.mipmap.icon_star_select);
                iv_xing4.setImageResource(R.mipmap.icon_star_select);
                iv_xing5.setImageResource(R.mipmap.icon_star_un);
                tv_xing_fen.setText("4分");
                score = 4;
            }
        });
        iv_xing5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select);
                iv_xing2.setImageResource(R.mipmap.icon_star_select);
                iv_xing3.setImageResource(R.mipmap.icon_star_select);
                iv_xing4.setImageResource(R.mipmap.icon_star_select);
                iv_xing5.setImageResource(R.mipmap.icon_star_select);
                tv_xing_fen.setText("5分");
                score = 5;
            }
        });
        // Each criterion has a zan/cai pair that acts like a radio group. Tapping one selects its
        // icon, unselects its partner and sets the field to 1 for zan or 2 for cai. For example,
        // iv_cai1 sets adaptability to 2.
        iv_zan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan1.setImageResource(R.mipmap.button_zan_select);
                iv_cai1.setImageResource(R.mipmap.button_cai_un);
                adaptability = 1;
            }
        });
        iv_cai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan1.setImageResource(R.mipmap.button_zan_un);
                iv_cai1.setImageResource(R.mipmap.button_cai_select);
                adaptability = 2;
            }
        });
        iv_zan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan2.setImageResource(R.mipmap.button_zan_select);
                iv_cai2.setImageResource(R.mipmap.button_cai_un);
                feasibility = 1;
            }
        });
        iv_cai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan2.setImageResource(R.mipmap.button_zan_un);
                iv_cai2.setImageResource(R.mipmap.button_cai_select);
                feasibility = 2;
            }
        });
        iv_zan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan3.setImageResource(R.mipmap.button_zan_select);
                iv_cai3.setImageResource(R.mipmap.button_cai_un);
                creativity = 1;
            }
        });
        iv_cai3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan3.setImageResource(R.mipmap.button_zan_un);
                iv_cai3.setImageResource(R.mipmap.button_cai_select);
                creativity = 2;
            }
        });
        iv_zan4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan4.setImageResource(R.mipmap.button_zan_select);
                iv_cai4.setImageResource(R.mipmap.button_cai_un);
                operational = 1;
            }
        });
        iv_cai4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan4.setImageResource(R.mipmap.button_zan_un);
                iv_cai4.setImageResource(R.mipmap.button_cai_select);
                operational = 2;
            }
        });
        iv_zan5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan5.setImageResource(R.mipmap.button_zan_select);
                iv_cai5.setImageResource(R.mipmap.button_cai_un);
                profitability = 1;
            }
        });
        iv_cai5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_zan5.setImageResource(R.mipmap.button_zan_un);
                iv_cai5.setImageResource(R.mipmap.button_cai_select);
                profitability = 2;
            }
        });
        // Each tap swaps the icon and switches isanonymous between 0 and 1.
        ll_ni_ming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNiMing) {
                    iv_ni_ming.setImageResource(R.mipmap.ic_ni_ming_ping_lun_un_select);
                    isNiMing = false;
                    isanonymous = 0;
                } else {
                    iv_ni_ming.setImageResource(R.mipmap.ic_ni_ming_ping_lun_select);
                    isNiMing = true;
                    isanonymous = 1;
                }
            }
        });
        // Only afterTextChanged does any work. It shows how many characters remain out of 100.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 30 typed characters give 100 - 30 = 70, which is shown as "70".
                // Appending "" turns the int into a String.
                tv_length.setText(100 - et_content.getText().toString().length() + "");
            }
        });
        tv_ti_jiao_dian_ping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The analytics tag is recorded before the request is sent, so it counts presses
                // rather than successful submissions.
                if ("1".equals(type)){
                    PemApplication.getInstance().buryingPointIdentity(context,"xm_k1xmxq_07_");//点击点评
                }else {
                    PemApplication.getInstance().buryingPointIdentity(context,"xm_k2xmxq_10_");//点击点评
                }

                ((BaseActivity) context).showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

                // All values go over as strings and the remark is trimmed. An untouched criterion
                // is sent as "0" and an untouched score as "5".
                Map<String, String> params = new HashMap<>();
                params.put("projectzj", projectlibzj);
                params.put("score", score + "");
                params.put("remark", et_content.getText().toString().trim());
                params.put("adaptability", adaptability + "");
                params.put("feasibility", feasibility + "");
                params.put("creativity", creativity + "");
                params.put("operational", operational + "");
                params.put("profitability", profitability + "");
                params.put("isanonymous", isanonymous + "");

                // The request runs asynchronously. The sheet stays open until a success code
                // arrives in onResponse.
                HttpUtils.postJson("http://api.example/api/projectcomment/saveScore", params, new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After an error the spinner closes but the sheet stays open with its
                        // selections kept, so the user can press submit again.
                        super.onError(call, e, id);
                        ((BaseActivity) context).showRoundProcessDialogCancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ((BaseActivity) context).showRoundProcessDialogCancel();
                        // A response that CommonUtils does not treat as JSON stops here, with the
                        // sheet still open.
                        if (!CommonUtils.isNormalJsonString(response)) {
                            return;
                        }
                        // continueFlag is a field inherited from BaseStringCallback. It is checked
                        // after super.onResponse has run.
                        if (!continueFlag) {
                            return;
                        }
                        final BeanProjectEvaluate beanProjectEvaluate = JSON.parseObject(response, BeanProjectEvaluate.class);
                        // Codes 1 and 2 are both handled as success. Any other code leaves the
                        // sheet open with no message from this method.
                        if (beanProjectEvaluate.resultcode == 1) {
                            ToastUtil.toast(context, "点评成功");
                            dismiss();
                            EventBus.getDefault().post(new CommentRefreshEvent());
                        }
                        if (beanProjectEvaluate.resultcode == 2) {
                            // Code 2 also reports the points granted, read from beanProjectEvaluate.score.
                            ToastUtil.toast(context, "点评成功，您成功获得" + beanProjectEvaluate.score + "荣耀值");
                            dismiss();
                            EventBus.getDefault().post(new CommentRefreshEvent());
                        }

                    }
                }, context);
            }
        });
        // This undoes the dimming applied in the constructor, whatever the reason for closing.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // lp is the host window's attribute object. Changes to it only take effect when
        // setAttributes is called at the end.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Only exactly 1 clears FLAG_DIM_BEHIND, and any other value sets it. For example, 0.7f
        // gives alpha 0.7 with the dim flag on, and 1.0f gives alpha 1.0 with the flag cleared.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Anchors the sheet to the bottom edge, centred horizontally with no offset. rootView supplies
     * the window token.
     */
    public void showAtLocation(View rootView) {
        showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
