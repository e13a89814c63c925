/*
 * Form for adding or editing one work-history entry: a company, a position, a start month and an
 * end month, where the end may be left open as 至今. initViewsAndEvents reads the launch extras and
 * wires the title bar. In edit mode, setUpViews fills the form from a passed BeanWorkEx. initEvent
 * opens month pickers, and their results come back as SelectDateSuccessEvent to selectDateSuccess.
 * That handler and the edit prefill keep workStartTime and workEndTime as yyyy-MM-dd strings. The
 * save button validates them, then save either posts them to the server or hands them on in an
 * AuthWorkExEvent.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanWanShanZiLiao;
import com.ralvatra.bean.BeanWorkEx;
import com.ralvatra.events.AuthWorkExEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershExEvent;
import com.ralvatra.events.RefreshPersonalInfoEvent;
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.events.ShouCiZengZhangDao100Event;
import com.ralvatra.events.TiShengZiLiaoWanShanEvent;
import com.ralvatra.events.ZaiCiZengZhangDao100Event;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.DatePickerNonePopupWindow;
import com.ralvatra.view.custompopupwindow.DatePickerPopupWindow;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工作经历
 */

public class WorkExAddActivity extends BaseActivity {

    /**
     * Values accepted in the intent_type extra. Any other value, including the -1 read when the
     * extra is absent, shows an error toast and finishes the screen.
     */
    public static final int intentType_Add      = 0;
    public static final int intentType_Edit     = 1;

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.ll_schoolname)
    LinearLayout ll_schoolname;
    @InjectView(R.id.ll_majorname)
    LinearLayout ll_majorname;
    @InjectView(R.id.ll_enrolledtime)
    LinearLayout ll_enrolledtime;
    @InjectView(R.id.ll_graduatetime)
    LinearLayout ll_graduatetime;

    @InjectView(R.id.et_schoolname)
    EditText et_schoolname;
    @InjectView(R.id.et_majorname)
    EditText et_majorname;
    @InjectView(R.id.tv_enrolledtime)
    TextView tv_enrolledtime;
    @InjectView(R.id.tv_graduatetime)
    TextView tv_graduatetime;

    /**
     * Read from the isRenZheng extra. When it is null or empty, save sends the entry to the
     * server; otherwise save only posts an AuthWorkExEvent and closes.
     */
    private String isRenZheng;

    /**
     * Overwritten from the intent in initViewsAndEvents before anything reads it, so this initial
     * value has no effect.
     */
    private int intentType = intentType_Add;

    /**
     * yyyy-MM-dd strings validated by the save button. When set by a picker they are the first day
     * of the picked month. workEndTime is null while the end is 至今.
     */
    private String workStartTime;
    private String workEndTime;

    /**
     * The record being edited, taken from the ex_info extra. It is only set in edit mode, where
     * save sends its zj as the key of the row to update.
     */
    private BeanWorkEx workEx;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initViewsAndEvents() {
        // Both extras are read before the title and views are set up, because setUpViews, the save
        // listener and save all branch on them.
        isRenZheng = getIntent().getStringExtra("isRenZheng");
        intentType = getIntent().getIntExtra("intent_type", -1);

        // Back hides the keyboard, then finishes without saving anything.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                finish();
            }
        });

        // Checks the four fields in order and stops at the first empty one with a toast. The two
        // time checks look at the label text, not at workStartTime or workEndTime.
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(et_schoolname.getText().toString())) {
                    toast("请输入公司信息");
                    return;
                }

                if (TextUtils.isEmpty(et_majorname.getText().toString())) {
                    toast("请输入职位信息");
                    return;
                }

                if (TextUtils.isEmpty(tv_enrolledtime.getText().toString())) {
                    toast("请选择入职时间");
                    return;
                }

                if (TextUtils.isEmpty(tv_graduatetime.getText().toString())) {
                    toast("请选择离职时间");
                    return;
                }

                // The same pattern both parses the stored strings and formats the values handed to
                // save.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                try {

                    // Formatting today and parsing it back drops the time of day, so curDate is
                    // today's midnight and can be compared with the day-level dates below.
                    Date curDate = formatter.parse(formatter.format(new Date()));

                    // workStartTime is filled whenever tv_enrolledtime has text, either from the
                    // picker or from the edited record.
                    Date startDate = formatter.parse(workStartTime);

                    // A start month later than the current one yields a first-of-month date after
                    // today and is rejected. The first day of the current month is never after
                    // today, so the current month passes.
                    if (startDate.after(curDate)) {
                        toast("入职时间不能大于本月！");
                        return;
                    }

                    // An empty or null workEndTime means "至今", the job is still current. It is
                    // saved with an empty endtime.
                    if (!TextUtils.isEmpty(workEndTime)) {
                        Date endDate = formatter.parse(workEndTime);

                        // Same day-level check for the end date: an end in the current month
                        // passes, and any later month is rejected.
                        if (endDate.after(curDate)) {
                            toast("离职时间不能大于本月！");
                            return;
                        }

                        // Equal dates are rejected too. Picking the same month for start and end
                        // fails, because both become that month's first day.
                        if (startDate.after(endDate) || startDate.equals(endDate)) {// 入职时间不能晚于离职时间
                            toast("入职时间不能晚于离职时间！");
                            return;
                        } else {
                            // Re-formatting means the start, and the end when present, reach save
                            // as yyyy-MM-dd strings.
                            save(formatter.format(startDate), formatter.format(endDate));
                        }
                    } else {// 至今
                        save(formatter.format(startDate), "");
                    }

                } catch (ParseException e) {
                    // A string that does not match yyyy-MM-dd is only logged. Nothing is saved and
                    // no message is shown, but the keyboard is still hidden below.
                    e.printStackTrace();
                }

                // Reached after a save call or a parse failure. The validation returns above skip
                // it.
                hideInputMethod();
            }
        });

        // The title depends on the mode. An unknown mode finishes the screen, yet setUpViews and
        // initEvent below still run for this call.
        if (intentType == intentType_Add) {
            ctitle.setTitle(R.string.activity_personla_resume_add_work_ex);
        } else if (intentType == intentType_Edit) {
            ctitle.setTitle(R.string.activity_personla_resume_edit_work_ex);
        } else {
            toast("界面异常");

            finish();
        }

        setUpViews();

        initEvent();
    }

    private void setUpViews() {
        // Each touch-down on the scroll area hides the soft keyboard of the focused view.
        // Returning false leaves the event for the scroll view itself.
        ButterKnife.findById(context, R.id.scrollView).setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getCurrentFocus() != null
                            && getCurrentFocus().getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });

        if (intentType == intentType_Edit) {
            // Edit mode needs the ex_info extra. Its starttime and endtime are numeric timestamps
            // held as strings.
            workEx = ((BeanWorkEx) getIntent().getSerializableExtra("ex_info"));
            et_schoolname.setText(workEx.orgname);
            et_majorname.setText(workEx.positionname);

            if (!TextUtils.isEmpty(workEx.starttime)) {
                // The label shows only year and month, while workStartTime keeps the full day from
                // the timestamp. An edited start therefore need not fall on the first of the
                // month.
                tv_enrolledtime.setText(TimeUtils.parseDateyyyy_MM(Long.parseLong(workEx.starttime)));
                workStartTime = TimeUtils.parseDateyyyy_MM_dd(Long.parseLong(workEx.starttime));
            }

            if (!TextUtils.isEmpty(workEx.endtime)) {
                tv_graduatetime.setText(TimeUtils.parseDateyyyy_MM(Long.parseLong(workEx.endtime)));
                workEndTime = TimeUtils.parseDateyyyy_MM_dd(Long.parseLong(workEx.endtime));
            } else {
                // An empty endtime on the record maps to 至今, the same state the end picker can
                // produce.
                workEndTime = null;
                tv_graduatetime.setText("至今");
            }
        }
    }

    private void initEvent() {
        ll_enrolledtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod();
                // The popup is tagged with Type_WorkStartTime so selectDateSuccess stores its
                // result as the start.
                DatePickerPopupWindow popupWindow = new DatePickerPopupWindow(context, SelectDateSuccessEvent.Type_WorkStartTime);
                popupWindow.showAtLocation(view);
            }
        });

        ll_graduatetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod();
                // The end row uses a different popup class, and its result arrives with
                // Type_WorkEndTime. Any result text containing 至今 becomes an open end.
                DatePickerNonePopupWindow popupWindow = new DatePickerNonePopupWindow(context, SelectDateSuccessEvent.Type_WorkEndTime);
                popupWindow.showAtLocation(view);
            }
        });
    }

    /**
     * Receives dates already checked by the save listener; endtime is an empty string for an open
     * end.
     */
    private void save(String starttime, String endtime) {
        if (TextUtils.isEmpty(isRenZheng)) {
            // The progress dialog is dismissed in both onError and onResponse, before the response
            // is inspected.
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

            Map<String, Object> params = new HashMap<>();
            params.put("orgname", et_schoolname.getText().toString());
            params.put("positionname", et_majorname.getText().toString());
            params.put("resultmemo", "");
            params.put("starttime", starttime);
            params.put("endtime", endtime);
            // type is 1 when the stored role is 100 and 2 for every other role.
            if (SharedPreferencesUtils.getRole(context) == 100) {
                params.put("type", 1);
            } else {
                params.put("type", 2);
            }
            // Only edits carry zj. The mode also picks the endpoint below, where any mode other
            // than add is sent to update.
            if (intentType == intentType_Edit) {
                params.put("zj", workEx.zj);
            }

            String postUrl;
            if (intentType == intentType_Add) {
                postUrl = "http://service.example/api/workresume/insert";
            } else {
                postUrl = "http://service.example/api/workresume/update";
            }

            postJson(postUrl, params, new BaseStringCallback(context) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);

                    showRoundProcessDialogCancel();
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);

                    showRoundProcessDialogCancel();

                    // A response that CommonUtils does not accept as JSON, or one for which the
                    // base callback left continueFlag false, ends here with no further action.
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return;
                    }

                    if (!continueFlag) {
                        return;
                    }

                    BeanWanShanZiLiao bean = JSON.parseObject(response, BeanWanShanZiLiao.class);

                    // Only codes 1 and 2 refresh the lists through RefershExEvent and
                    // RefreshPersonalInfoEvent and close the screen. -10 only shows a toast, and
                    // -11 to -15 and any other code leave the form open silently.
                    switch (bean.resultcode) {
                        case -10:
                            toast("获取不到登录信息");
                            break;
                        case -11:
                        case -12:
                        case -13:
                        case -14:
                        case -15:

                            break;
                        case 1:// 成功
                            toast("保存成功！");

                            EventBus.getDefault().post(new RefershExEvent());
                            EventBus.getDefault().post(new RefreshPersonalInfoEvent());

                            finish();
                            break;
                        case 2:// 成功 并且获得20荣耀值
                            toast("保存成功！您成功获得20荣耀值");

                            EventBus.getDefault().post(new RefershExEvent());
                            EventBus.getDefault().post(new RefreshPersonalInfoEvent());

                            finish();
                            break;
                    }

                    // 判断是否要提醒成长值

                    if (!TextUtils.isEmpty(bean.increat)) {
                        // Runs for every result code, even after finish was called above. A
                        // non-empty increat picks one of three events: degree exactly 100% splits
                        // on isperfect, and anything else, such as 99%, posts
                        // TiShengZiLiaoWanShanEvent with increat.
                        if ("100%".equals(bean.degree)) {// 是否满100%
                            if (bean.isperfect) {// 首次提示成长值
                                EventBus.getDefault().post(new ShouCiZengZhangDao100Event(bean.resultcode, bean.deliver_addcount));
                            } else {// 再次提示成长值
                                EventBus.getDefault().post(new ZaiCiZengZhangDao100Event(bean.resultcode));
                            }
                        } else {// 提升完善资料小于100%的
                            EventBus.getDefault().post(new TiShengZiLiaoWanShanEvent(bean.increat, bean.resultcode));
                        }
                    }
                }
            });
        } else {
            // Nothing is sent to the server here. The subscriber receives the raw field text and
            // the formatted dates, and the screen closes at once.
            EventBus.getDefault().post(new AuthWorkExEvent(et_schoolname.getText().toString(), et_majorname.getText().toString(), starttime, endtime));

            finish();
        }
    }

    @Subscribe
    public void selectDateSuccess(SelectDateSuccessEvent event) {
        if (event.type == SelectDateSuccessEvent.Type_WorkStartTime) {
            // The label shows timeStr as given, while the stored value gets -01 appended to form
            // the day-level date that save validation parses.
            workStartTime = event.timeStr + "-01";

            tv_enrolledtime.setText(event.timeStr);
        }

        if (event.type == SelectDateSuccessEvent.Type_WorkEndTime) {
            // Any end text containing 至今 clears workEndTime, which the save listener treats as an
            // open end.
            if (event.timeStr.contains("至今")) {
                workEndTime = null;

                tv_graduatetime.setText("至今");
            } else {
                workEndTime = event.timeStr + "-01";

                tv_graduatetime.setText(event.timeStr);
            }
        }

        // Debug log of the stored start value next to the raw picked text.
        PemLog.pLog("birthday", "时间戳为：" + workStartTime + "date: " + event.timeStr);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_work_ex_add;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // true, so this screen is registered on EventBus and receives SelectDateSuccessEvent from
        // its pickers.
        return true;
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
}
