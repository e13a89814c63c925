/*
 * Edits a project's team, made of a free-text introduction plus up to ten members shown in a
 * RecyclerView, and returns it by posting UpdateEditProjectTeamEvent. The teams list is shared
 * state. TeamAdapter reads it on every size and bind call, the edit and delete buttons in each row
 * act on it by position, and projectTeamSuccess writes into it when an
 * UpdateEditProjectTeamAddMemberEvent arrives. Adding opens AddMemberActivity without an index and
 * editing opens it with the row index, and the member data comes back only through the event bus,
 * which is why this screen subscribes.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanTeams;
import com.ralvatra.bean.UpdateEditProjectTeamAddMemberEvent;
import com.ralvatra.bean.UpdateEditProjectTeamEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 项目团队
 */
public class EditProjectTeamActivity extends BaseActivity {
    /**
     * Extra key for the existing members, given as a JSON array of BeanTeams.
     */
    public static final String TEAMS_STRING = "teams";
    /**
     * Extra key for the existing introduction text.
     */
    public static final String INTRODUCTION = "introduction";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_introduction)
    EditText et_introduction;
    @InjectView(R.id.tv_introduction_size)
    TextView tv_introduction_size;
    @InjectView(R.id.rv_team)
    RecyclerView rv_team;
    @InjectView(R.id.ll_add_member)
    LinearLayout ll_add_member;
    private TeamAdapter teamAdapter;
    /**
     * Starts empty so the adapter and the ten-member check work even without intent data. It may
     * be replaced wholesale by the parsed JSON in initViewsAndEvents.
     */
    private List<BeanTeams> teams = new ArrayList<>();
    /**
     * Holds the delete confirmation so that its button listeners can dismiss it. Each delete tap
     * builds a new dialog and overwrites this reference.
     */
    private UniversalTipsDialogNew tipsDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_team;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Members added or edited in AddMemberActivity reach this screen through
        // projectTeamSuccess, which needs the bus binding.
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("团队");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: a trimmed-empty introduction is reported first, then an
                // empty member list. The event is posted only when both checks pass.
                if (TextUtils.isEmpty(et_introduction.getText().toString().trim())) {
                    toast("填写团队介绍");
                } else if (null != teams && teams.size() <= 0) {
                    toast("您至少添加一个团队成员");
                } else {

                    // Posts the trimmed introduction together with the current teams list, then
                    // closes.
                    EventBus.getDefault().post(new UpdateEditProjectTeamEvent(et_introduction.getText().toString().trim(), teams));
                    finish();
                }
            }
        });

        // initEvent runs before the intent data is read. The adapter is therefore attached and the
        // text watcher active before teams may be reassigned below.
        initEvent();


        // Because the watcher is already attached, this setText also updates the
        // remaining-characters counter.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTRODUCTION))) {
            String introduction = getIntent().getStringExtra(INTRODUCTION);
            et_introduction.setText(introduction);
        }

        // The extra is first parsed into strings only to confirm it yields a non-null array. It is
        // then parsed again into BeanTeams, which replaces the empty starting list.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(TEAMS_STRING)) && null != JSON.parseArray(getIntent().getStringExtra(TEAMS_STRING), String.class)) {
            teams = JSON.parseArray(getIntent().getStringExtra(TEAMS_STRING), BeanTeams.class);
        }
    }

    private void initEvent() {

        et_introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Remaining count is 500 minus the trimmed length, so a 40-character introduction
                // shows 460.
                tv_introduction_size.setText("" + (500 - text.length()));
            }
        });


        //等待软键盘弹出 不然会挡着
        // 获取焦点 升起软键盘
        et_introduction.setFocusableInTouchMode(true);
        et_introduction.requestFocus();

        // The keyboard is shown 100 ms after focus is requested, through a Handler post rather
        // than directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(et_introduction, 0);
            }
        }, 100);


        // Members are listed vertically, top to bottom in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        teamAdapter = new TeamAdapter();
        rv_team.setLayoutManager(layoutManager);
        rv_team.setAdapter(teamAdapter);


        ll_add_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cap is checked before the form opens, so with ten members present no new one
                // can be started. Starting AddMemberActivity without an "index" extra is the add
                // case, unlike the edit button, which passes one.
                if (teams.size() >= 10) {
                    toast("您最多添加十个团队成员");
                } else {
                    startActivity(new Intent(context, AddMemberActivity.class));
                }

            }
        });
    }

    /**
     * Builds a BeanTeams from the member fields in the event, then either appends it or replaces
     * an existing row. An empty index means a new member. Otherwise the index string is parsed, so
     * "2" replaces the third entry, matching the "" + position value sent by the edit button. The
     * ten-member limit is checked only before the form opens, not here.
     */
    @Subscribe
    public void projectTeamSuccess(UpdateEditProjectTeamAddMemberEvent event) {


        BeanTeams beanTeams = new BeanTeams();
        beanTeams.stafflogo = event.headPortrait;
        beanTeams.staffname = event.name;
        beanTeams.staffposition = event.position;
        beanTeams.staffmemo = event.profile;

        if (TextUtils.isEmpty(event.index)) {
            teams.add(beanTeams);
        } else {
            teams.set(Integer.parseInt(event.index), beanTeams);
        }


        // A full refresh is used, so both the append and the replace case redraw every row.
        teamAdapter.notifyDataSetChanged();

    }


    @Override
    protected void eventComming(EventCenter eventCenter) {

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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each row is inflated from item_team with the list as parent but not attached,
            // leaving attachment to the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Fields come straight from teams at this position: stafflogo is loaded into the
            // avatar through FrescoImageLoader, and the rest go to plain text views.
            FrescoImageLoader.getInstance().dispaly(teams.get(position).stafflogo, holder.sdv_headPortrait);
            holder.tv_name.setText(teams.get(position).staffname);
            holder.tv_position.setText(teams.get(position).staffposition);
            holder.tv_profile.setText(teams.get(position).staffmemo);


            // The position captured here is the one sent as the "index" extra. After a deletion,
            // notifyDataSetChanged rebinds the rows, so the listeners pick up the new positions.
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddMemberActivity.class);
                    // Sent as a string, so row 3 sends "3", which projectTeamSuccess parses back
                    // with Integer.parseInt.
                    intent.putExtra("index", "" + position);

                    intent.putExtra("headPortrait", teams.get(position).stafflogo);
                    intent.putExtra("name", teams.get(position).staffname);
                    intent.putExtra("position", teams.get(position).staffposition);
                    intent.putExtra("profile", teams.get(position).staffmemo);

                    startActivity(intent);
                }
            });

            // Deletion waits for confirmation. The negative button only dismisses the dialog; the
            // positive one dismisses it and then removes this position.
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("您确定要删除吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();

                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    deleteItem(position);
                                }
                            }).create();
                    tipsDialog.show();


                }
            });
        }


        /**
         * Caches the six row views once per holder, so binding does not search the item layout
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView sdv_headPortrait;
            TextView tv_name;
            TextView tv_position;
            TextView tv_profile;
            TextView tv_edit;
            TextView tv_delete;

            public ViewHolder(View itemView) {
                super(itemView);

                sdv_headPortrait = (SimpleDraweeView) itemView.findViewById(R.id.sdv_headPortrait);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_position = (TextView) itemView.findViewById(R.id.tv_position);
                tv_profile = (TextView) itemView.findViewById(R.id.tv_profile);
                tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
                tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the outer teams field on every call, so reassigning that field in the activity
            // is seen by the adapter.
            return teams.size();
        }

        //在指定位置添加数据
        public void addNewItem(int position, BeanTeams teams) {
            // Inserts one member at the given position, creating the list first if it is null,
            // then refreshes every row. The parameter named teams is a single member and shadows
            // the field, hence the qualified EditProjectTeamActivity.this.teams.
            if (EditProjectTeamActivity.this.teams == null) {
                EditProjectTeamActivity.this.teams = new ArrayList<>();
            }
            EditProjectTeamActivity.this.teams.add(position, teams);
            notifyDataSetChanged();
        }

        //移除指定位置数据
        void deleteItem(int position) {
            // Removal is skipped when the list is null or empty. Otherwise the entry at position
            // is removed and all rows are rebound.
            if (null != EditProjectTeamActivity.this.teams && !EditProjectTeamActivity.this.teams.isEmpty()) {
                EditProjectTeamActivity.this.teams.remove(position);
                notifyDataSetChanged();
            }
        }
    }

}
