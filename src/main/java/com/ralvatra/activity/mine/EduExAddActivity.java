/*
 * A form for adding or editing one education entry, choosing its mode from the "intent_type"
 * intent extra. Dates come back as EventBus events from the two picker popups. selectDateSuccess
 * stores each one as a full yyyy-MM-dd string, while the labels show the picker text. Save checks
 * the four inputs and the date order, then calls save. save either posts the entry to the server
 * or, when the "isRenZheng" extra is set, hands it to the caller through an AuthEduExEvent. After
 * a successful post, refresh events and profile-completion events go out before the screen closes.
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
import com.ralvatra.bean.BeanEduEx;
import com.ralvatra.bean.BeanWanShanZiLiao;
import com.ralvatra.events.AuthEduExEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershExEvent;
import com.ralvatra.events.RefreshPersonalInfoEvent;
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.events.ShouCiZengZhangDao100Event;
import com.ralvatra.events.TiShengZiLiaoWanShanEvent;
import com.ralvatra.events.ZaiCiZengZhangDao100Event;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.DatePickerNonePopupWindow;
import com.ralvatra.view.custompopupwindow.DatePickerPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加或编辑教育经历
 */
public class EduExAddActivity extends BaseActivity
{
    /**
     * These are the accepted values of the "intent_type" extra. Any other value, including the -1
     * used when the extra is absent, shows an error toast and closes the screen.
     */
    public static final int intentType_Add  = 0;
    public static final int intentType_Edit = 1;

    @InjectView(R.id.ctitle)
    CustomTitle     ctitle;
    @InjectView(R.id.layout_schoolname)
    LinearLayout    layout_schoolname;
    @InjectView(R.id.layout_majorname)
    LinearLayout    layout_majorname;
    @InjectView(R.id.layout_enrolledtime)
    LinearLayout    layout_enrolledtime;
    @InjectView(R.id.layout_graduatetime)
    LinearLayout    layout_graduatetime;
    @InjectView(R.id.et_schoolname)
    EditText        et_schoolname;
    @InjectView(R.id.et_majorname)
    EditText        et_majorname;
    @InjectView(R.id.tv_enrolledtime)
    TextView        tv_enrolledtime;
    @InjectView(R.id.tv_graduatetime)
    TextView        tv_graduatetime;

    /**
     * The initial value is replaced in initViewsAndEvents. eduStartTime and eduEndTime below hold
     * full yyyy-MM-dd strings for parsing. A null eduEndTime means the entry runs to the present
     * ("至今").
     */
    private int     intentType = intentType_Add;
    //入学时间
    private String  eduStartTime;
    //毕业时间
    private String  eduEndTime;
    //是否是认证的时候，添加的经历
    private String  isRenZheng;

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_edu_ex_add;
    }

    @Override
    protected void initViewsAndEvents()
    {
        // Any non-empty value routes save to the event path instead of the network request.
        isRenZheng=getIntent().getStringExtra("isRenZheng");
        intentType = getIntent().getIntExtra("intent_type", -1);
        // Hiding the keyboard before finishing keeps it from staying open over the previous
        // screen.
        ctitle.setBackRed(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideInputMethod();
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener()
        {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v)
            {
                // The checks run in screen order and stop at the first empty field. They read the
                // visible labels, which are set together with eduStartTime and eduEndTime. A
                // graduation label of "至今" therefore passes while eduEndTime stays null.
                if (TextUtils.isEmpty(et_schoolname.getText().toString()))
                {
                    toast("请输入学校名称！");
                    return;
                }
                if (TextUtils.isEmpty(et_majorname.getText().toString()))
                {
                    toast("请输入所学专业！");
                    return;
                }
                if (TextUtils.isEmpty(tv_enrolledtime.getText().toString()))
                {
                    toast("请选择入学时间！");
                    return;
                }
                if (TextUtils.isEmpty(tv_graduatetime.getText().toString()))
                {
                    toast("请选择结束时间！");
                    return;
                }
                // Formatting today and parsing it back drops the time of day, so nowDate is today
                // at midnight. A picked month M is stored as the first day of M. Any month up to
                // the current one therefore passes, and the month after it fails.
                SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
                try {
                    //当前日期
                    Date nowDate=df.parse(df.format(new Date()));
                    //入学时间
                    Date enterDate=df.parse(eduStartTime);
                    if(enterDate.after(nowDate)){
                        toast("入学时间不能大于本月！");
                        return;
                    }
                    if(!TextUtils.isEmpty(eduEndTime)){
                        Date graduateDate=df.parse(eduEndTime);
                        if(graduateDate.after(nowDate)){
                            toast("毕业时间不能大于本月！");
                            return;
                        }
                        // Equal dates are rejected as well. Both dates are set to day 01 of their
                        // month, so the same month for entry and graduation is refused.
                        if(enterDate.after(graduateDate) ||enterDate.equals(graduateDate)){
                            toast("入学时间不能晚于毕业时间！");
                            return;
                        }
                        // Formatting the parsed dates normalizes both strings to yyyy-MM-dd before
                        // they are sent.
                        save(df.format(enterDate),df.format(graduateDate));
                    }else {
                        // With no graduation date, an empty string is passed, which save sends as
                        // "endtime" or puts in the auth event.
                        save(df.format(enterDate),"");
                    }

                } catch (ParseException e) {
                    // If either date fails to parse, nothing is saved and no toast appears.
                    e.printStackTrace();
                }
                // This runs only after save was called or parsing failed. Every early return above
                // skips it.
                hideInputMethod();

            }
        });
        // The title is set only after both button listeners are attached. The default branch
        // closes the screen for an unknown mode.
        switch (intentType)
        {
            case intentType_Add:
            {
                ctitle.setTitle(R.string.activity_personla_resume_add_edu_ex);
                break;
            }
            case intentType_Edit:
            {
                ctitle.setTitle(R.string.activity_personla_resume_edit_edu_ex);
                break;
            }
            default:
            {
                toast("界面异常");
                finish();
            }
        }

        // setUpViews must run after intentType is read, because it uses it to fill in an existing
        // entry.
        setUpViews();
        initEvent();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpViews()
    {
        // On each finger-down the keyboard is hidden if a focused view has a window token.
        // Returning false leaves the event to the scroll view, so scrolling still works.
        ButterKnife.findById(context, R.id.scrollView).setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    if (EduExAddActivity.this.getCurrentFocus() != null)
                    {
                        if (EduExAddActivity.this.getCurrentFocus().getWindowToken() != null)
                        {
                            manager.hideSoftInputFromWindow(EduExAddActivity.this.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                return false;
            }
        });

        if (intentType == intentType_Edit)
        {
            // In edit mode the "ex_info" extra must hold a BeanEduEx. save reads it again to send
            // its id.
            BeanEduEx ex = (BeanEduEx) this.getIntent().getSerializableExtra("ex_info");

            et_schoolname.setText(ex.school);
            et_majorname.setText(ex.subject);
            if (!TextUtils.isEmpty(ex.begintime))
            {
                // begintime is a numeric timestamp string. It is shown as year and month, but
                // stored as a full date so the save check can parse it with yyyy-MM-dd.
                tv_enrolledtime.setText(TimeUtils.parseDateyyyy_MM(Long.parseLong(ex.begintime)));
                //入学时间
                eduStartTime=TimeUtils.parseDateyyyy_MM_dd(Long.parseLong(ex.begintime));
            }

            if (!TextUtils.isEmpty(ex.endtime))
            {
                tv_graduatetime.setText(TimeUtils.parseDateyyyy_MM(Long.parseLong(ex.endtime)));
                //毕业时间
                eduEndTime=TimeUtils.parseDateyyyy_MM_dd(Long.parseLong(ex.endtime));
            }
            else
            {   eduEndTime=null;
                // An empty endtime is shown as "至今" with eduEndTime null, matching what the
                // end-date picker produces for the same choice.
                tv_graduatetime.setText("至今");
            }
        }


    }

    private void initEvent(){
        layout_enrolledtime.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                // The popup is tagged Type_EduStartTime. Its result comes back through EventBus to
                // selectDateSuccess, not through a callback.
                new DatePickerPopupWindow(context,SelectDateSuccessEvent.Type_EduStartTime).showAtLocation(v);

            }
        });

        layout_graduatetime.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v)
            {
                hideInputMethod();
                // The end date uses a different popup under the tag Type_EduEndTime.
                // selectDateSuccess also handles the "至今" text for this tag.
                new DatePickerNonePopupWindow(context,SelectDateSuccessEvent.Type_EduEndTime).showAtLocation(v);

            }
        });
    }


    /**
     * startTime is always a yyyy-MM-dd string. endTime is either that format or empty for an entry
     * that runs to the present.
     */
    private void save(final String startTime, final String endTime)
    {
        //用作判断，是添加还是修改，这个页面在认证的时候，添加教育经历使用，所以只有添加
        if(TextUtils.isEmpty(isRenZheng)){
            // The progress dialog is dismissed in both onError and onResponse.
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("school", et_schoolname.getText().toString());
            dataMap.put("subject", et_majorname.getText().toString());
            dataMap.put("begintime", startTime);
            dataMap.put("endtime", endTime);
            // An edit sends the entry's id, so the server updates that entry instead of adding one.
            if (intentType == intentType_Edit) {
                // In edit mode this re-reads the same "ex_info" extra that setUpViews used.
                dataMap.put("id", ((BeanEduEx) getIntent().getSerializableExtra("ex_info")).id);
            }

            // Adding and editing use the same endpoint. Only the presence of "id" tells them
            // apart.
            String url = "http://jobs.example/api/educaexp/eduinsert";
            postJson(url, dataMap, new BaseStringCallback(context)
            {
                @Override
                public void onError(Call call, Exception e, int id)
                {
                    super.onError(call, e, id);
                    // A failed request only dismisses the dialog here, so the form stays open for
                    // another try.
                    EduExAddActivity.this.showRoundProcessDialogCancel();
                }
                @Override
                public void onResponse(String response, int id)
                {
                    super.onResponse(response, id);
                    EduExAddActivity.this.showRoundProcessDialogCancel();
                    // A response that is not normal JSON is dropped after the dialog is dismissed,
                    // with no message shown.
                    if (!CommonUtils.isNormalJsonString(response))
                    {
                        return;
                    }
                    // continueFlag is inherited from BaseStringCallback. When it is false, the
                    // response is ignored.
                    if (!continueFlag)
                    {
                        return;
                    }
                    BeanWanShanZiLiao infoBean = JSON.parseObject(response, BeanWanShanZiLiao.class);
                    // Codes 1 and 2 both count as success and differ only in the toast. Codes -15
                    // to -11 and any code not listed leave the form open without a message.
                    switch (infoBean.resultcode)
                    {
                        case -15:
                        case -14:
                        case -13:
                        case -12:
                        case -11:
                            break;
                        case -10:
                        {
                            EduExAddActivity.this.toast("获取不到登录信息");
                            break;
                        }
                        case 1:
                        {
                            EduExAddActivity.this.toast("保存成功");
                            EventBus.getDefault().post(new RefershExEvent());
                            //刷新我的页面
                            EventBus.getDefault().post(new RefreshPersonalInfoEvent());
                            EduExAddActivity.this.finish();
                            break;
                        }
                        case 2:
                        {
                            EduExAddActivity.this.toast("保存成功！您成功获得20荣耀值");
                            EventBus.getDefault().post(new RefershExEvent());
                            //刷新我的页面
                            EventBus.getDefault().post(new RefreshPersonalInfoEvent());
                            EduExAddActivity.this.finish();
                            break;
                        }
                    }
                    // This block runs whatever the resultcode was, even after finish() above. A
                    // non-empty increat sends exactly one of three profile-completion events.
                    if (!TextUtils.isEmpty(infoBean.increat))
                    {
                        // Only the exact string "100%" selects the full-completion events.
                        // isperfect then picks the first-time event, which also carries
                        // deliver_addcount.
                        if ("100%".equals(infoBean.degree))
                        {
                            if (infoBean.isperfect)
                            {
                                EventBus.getDefault().post(new ShouCiZengZhangDao100Event(
                                    infoBean.resultcode, infoBean.deliver_addcount));
                            }
                            else
                            {
                                EventBus.getDefault().post(new ZaiCiZengZhangDao100Event(
                                    infoBean.resultcode));
                            }
                        }
                        else
                        {
                            EventBus.getDefault().post(new TiShengZiLiaoWanShanEvent(
                                infoBean.increat, infoBean.resultcode));
                        }
                    }
                }
            });
        }else {//认证时,添加教育经历使用
            // In the auth flow there is no request and no dialog. The four values go to the caller
            // as an event, and the screen closes straight away.
            EventBus.getDefault().post(new AuthEduExEvent(et_schoolname.getText().toString(),et_majorname.getText().toString(),startTime,endTime));
            finish();
        }

    }

    /**
     * Receiving this event depends on isBindEventBusHere returning true. Events tagged with any
     * other type are ignored.
     */
    @Subscribe
    public void selectDateSuccess(SelectDateSuccessEvent event){
        if (event.type==SelectDateSuccessEvent.Type_EduStartTime) {
            //补全日期，以便按 yyyy-MM-dd 解析
            eduStartTime=event.timeStr+"-01";
            // The label keeps the picker's own text, while the field gets the day-completed form
            // used for validation.
            tv_enrolledtime.setText(event.timeStr);

        }
        if (event.type==SelectDateSuccessEvent.Type_EduEndTime) {
            // A text containing "至今" clears eduEndTime, so save sends an empty end time.
            if (event.timeStr.contains("至今")) {
                tv_graduatetime.setText("至今");
                eduEndTime=null;
            } else {
                eduEndTime=event.timeStr+"-01";
                tv_graduatetime.setText(event.timeStr);
            }
        }
    }
    @Override
    protected boolean isApplyStatusBarTranslucency()
    {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere()
    {
        // This must stay true, or selectDateSuccess never receives the picker results.
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition()
    {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode()
    {
        return null;
    }

    /**
     * The intent extras are read directly in initViewsAndEvents instead of here.
     */
    @Override
    protected void getBundleExtras(Bundle extras)
    {

    }

    @Override
    protected View getLoadingTargetView()
    {
        // Returning null means no view is given to the base class as a loading target.
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter)
    {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

}
