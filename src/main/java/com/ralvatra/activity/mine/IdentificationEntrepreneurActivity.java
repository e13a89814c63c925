/*
 * Shows an entrepreneur identification prompt with a see-through status bar on Android 6.0 and
 * later. Tapping tv_delivery logs an analytics event, opens ProjectManagerActivity and closes this
 * screen, while ll_back just closes it.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.R;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.umeng.analytics.MobclickAgent;

public class IdentificationEntrepreneurActivity extends AppCompatActivity {
    TextView tv_delivery;
    LinearLayout ll_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification_entrepreneur);
        initView();
    }

    private void initView() {
        // On API 23 and above the translucent flag is added and then cleared. What remains is
        // layout under the status bar plus FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
        // setStatusBarColor needs in order to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true);

        }
        // Views are looked up here, after setContentView in onCreate, so both lookups rely on
        // those ids being in that layout.
        tv_delivery = (TextView) findViewById(R.id.tv_delivery);
        tv_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟统计
                MobclickAgent.onEvent(IdentificationEntrepreneurActivity.this, "wd_rzts_02_3");
                Intent intent = new Intent(IdentificationEntrepreneurActivity.this, ProjectManagerActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the project
                // manager does not return here.
                finish();
            }
        });
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
