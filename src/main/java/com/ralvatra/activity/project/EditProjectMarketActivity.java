/*
 * Lets the user edit six free-text market fields of a project and hands the result back through
 * EventBus instead of an activity result. On start the title bar is wired, the text watchers are
 * installed, and then any values passed as intent extras under the six key constants are copied
 * in, which also refreshes each field's remaining-character counter. Saving requires at least one
 * non-blank field, posts an UpdateEditProjectMarketInfoEvent carrying all six trimmed texts and
 * closes the screen. The first field takes focus and the soft keyboard is requested shortly after
 * start.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.UpdateEditProjectMarketInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑项目市场
 */

public class EditProjectMarketActivity extends BaseActivity {
    /**
     * Intent extra keys under which a caller passes current text to prefill the matching field; a
     * missing or empty extra leaves that field as the layout defines it.
     */
    public static final String CHANCE = "chance";
    public static final String SCALE = "scale";
    public static final String BARRIER = "barrier";
    public static final String ANALYSIS = "analysis";
    public static final String YOUSHI = "youshi";
    public static final String PROJECT = "project";
    /**
     * Each EditText below is paired with a TextView that shows how many of its 500 characters
     * remain; all are filled by the view injector's inject.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_chance)
    EditText et_chance;
    @InjectView(R.id.tv_chance_size)
    TextView tv_chance_size;
    @InjectView(R.id.et_scale)
    EditText et_scale;
    @InjectView(R.id.tv_scale_size)
    TextView tv_scale_size;
    @InjectView(R.id.et_barrier)
    EditText et_barrier;
    @InjectView(R.id.tv_barrier_size)
    TextView tv_barrier_size;
    @InjectView(R.id.et_analysis)
    EditText et_analysis;
    @InjectView(R.id.tv_analysis_size)
    TextView tv_analysis_size;
    @InjectView(R.id.et_you_shi)
    EditText et_you_shi;
    @InjectView(R.id.tv_you_shi_size)
    TextView tv_you_shi_size;
    @InjectView(R.id.et_project)
    EditText et_project;
    @InjectView(R.id.tv_project_size)
    TextView tv_project_size;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_market;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("市场");
        // Back closes the screen without posting, so any edits are dropped.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, whitespace-only input counts as empty. The save stops here,
                // leaving the screen open, only when all six fields are blank.
                if (TextUtils.isEmpty(et_chance.getText().toString().trim()) &&
                        TextUtils.isEmpty(et_scale.getText().toString().trim()) &&
                        TextUtils.isEmpty(et_barrier.getText().toString().trim()) &&
                        TextUtils.isEmpty(et_analysis.getText().toString().trim()) &&
                        TextUtils.isEmpty(et_you_shi.getText().toString().trim()) &&
                        TextUtils.isEmpty(et_project.getText().toString().trim())) {
                    toast("请至少填写一项内容");
                    return;
                }
                // The six trimmed texts are passed by position in the order chance, scale,
                // barrier, analysis, you_shi, project; reordering these arguments would swap
                // fields for whoever receives the event. Blank fields go out as empty strings.
                EventBus.getDefault().post(new UpdateEditProjectMarketInfoEvent(
                        et_chance.getText().toString().trim(),
                        et_scale.getText().toString().trim(),
                        et_barrier.getText().toString().trim(),
                        et_analysis.getText().toString().trim(),
                        et_you_shi.getText().toString().trim(),
                        et_project.getText().toString().trim()));
                finish();
            }
        });
        // Watchers are attached before the prefill below so that each setText fires
        // afterTextChanged. The counters then reflect prefilled text at once instead of waiting
        // for the first keystroke.
        initEvent();
        // TextUtils.isEmpty treats a missing extra (null) and an empty one alike, so such a field
        // is left untouched. Each extra is read once for the check and again for the value.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CHANCE))) {
            String chance = getIntent().getStringExtra(CHANCE);
            et_chance.setText(chance);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(SCALE))) {
            String scale = getIntent().getStringExtra(SCALE);
            et_scale.setText(scale);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(BARRIER))) {
            String barrier = getIntent().getStringExtra(BARRIER);
            et_barrier.setText(barrier);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ANALYSIS))) {
            String analysis = getIntent().getStringExtra(ANALYSIS);
            et_analysis.setText(analysis);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(YOUSHI))) {
            String youshi = getIntent().getStringExtra(YOUSHI);
            et_you_shi.setText(youshi);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(PROJECT))) {
            String project = getIntent().getStringExtra(PROJECT);
            et_project.setText(project);
        }
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected void onNetworkConnected(NetUtils.NetType currentNetType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Installs one watcher per field, each updating only its own counter, then focuses the first
     * field and requests the keyboard.
     */
    private void initEvent() {
        et_chance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter is 500 minus the trimmed length, so leading and trailing spaces are
                // not counted; "  market  " trims to 6 characters and shows 494.
                String toString = s.toString().trim();
                tv_chance_size.setText("" + (500 - toString.length()));
            }
        });
        et_scale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString().trim();
                tv_scale_size.setText("" + (500 - toString.length()));
            }
        });
        et_barrier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString().trim();
                tv_barrier_size.setText("" + (500 - toString.length()));
            }
        });
        et_analysis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString().trim();
                tv_analysis_size.setText("" + (500 - toString.length()));
            }
        });
        et_you_shi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString().trim();
                tv_you_shi_size.setText("" + (500 - toString.length()));
            }
        });
        et_project.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString().trim();
                // Last of six identical watchers; changing the 500 limit means changing it in each
                // one.
                tv_project_size.setText("" + (500 - toString.length()));
            }
        });

        // Making the field focusable in touch mode lets requestFocus place the cursor in it even
        // while the device is in touch mode.
        et_chance.setFocusableInTouchMode(true);
        et_chance.requestFocus();

        // The keyboard request runs 100 ms later on a Handler bound to the thread doing this
        // setup, so it happens after initialisation has returned. The inherited manager must be
        // set by the time the runnable fires.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                manager.showSoftInput(et_chance, 0);
            }

        }, 100);
    }
}
