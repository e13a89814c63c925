/*
 * Edits a project name. The field is prefilled from the intent, and Save sends the trimmed name to
 * the server for a duplicate check. Only a reply with resultcode 1 posts an
 * UpdateEditProjectNameInfoEvent and closes the screen. A resultcode of 2 shows a toast, and the
 * screen stays open in every case other than 1.
 */
package com.ralvatra.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.UpdateEditProjectNameInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 点击项目名称弹出填写项目名称界面，修改项目名称
 *
 */
public class EditProjectInfoActivity extends BaseActivity {

  @InjectView(R.id.ctitle) CustomTitle ctitle;
  @InjectView(R.id.et_content) EditText et_content;
  /**
   * Intent key for the current name used to prefill the field.
   */
  public static final String CONTENT = "content";


  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_edit_project_info;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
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
  protected boolean isApplyStatusBarTranslucency() {
    return false;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  @Override
  protected void initViewsAndEvents() {
    ctitle.setTitle("项目名称");
    ctitle.setBackRed(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    ctitle.setRightText("保存", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Because of the trim, text made only of spaces counts as empty and gets the prompt toast
        // instead of a request.
        if(!TextUtils.isEmpty(et_content.getText().toString().trim())) {
          //提交后台验证是否项目名称重复
          final String projectName = et_content.getText().toString().trim();
          Map<String, Object> params = new HashMap<>();
          params.put("projectname", projectName);
          // A request goes out on each tap; nothing here blocks a second tap while one is pending.
          HttpUtils.postJson("http://platform.example/api/projectlib/getProjectNameIsRepeat", params, new BaseStringCallback(context) {
            @Override
            public void onResponse(String response, int id) {
              super.onResponse(response, id);
              // Replies that arrive after the screen started finishing, that are not JSON, or that
              // the callback's continueFlag rejects are all dropped without a message.
              if (isFinishing()) {
                return;
              }
              if (!CommonUtils.isNormalJsonString(response)) {
                return;
              }
              if (!continueFlag) {
                return;
              }
              BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
              if (beanResult.resultcode == 1) {//该项目名称不重复
                // The name that was checked is posted, so text edited while the request was
                // pending is not what gets posted.
                EventBus.getDefault().post(new UpdateEditProjectNameInfoEvent(projectName));
                finish();
              }else if(beanResult.resultcode == 2){//该项目名称重复
                toast("该项目名称已存在");
                return;
              }
            }
          }, context);
        }else {
          toast("请输入项目名称");
        }
      }
    });

    if(!TextUtils.isEmpty(getIntent().getStringExtra(CONTENT))) {
      String content = getIntent().getStringExtra(CONTENT);
      et_content.setText(content);
    }

    // The hint is set in code, so it shows whenever the field is empty, including when no name was
    // passed in.
    et_content.setHint("请填写项目名称");

    //弹出键盘
    et_content.setFocusableInTouchMode(true);
    et_content.requestFocus();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Runs 100 ms after focus is requested; manager is inherited from the base class.
        manager.showSoftInput(et_content, 0);
      }
    }, 100);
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
}
