/*
 * Edits a project's list of mileposts, each holding a time text and a content text, in a
 * RecyclerView. The list starts from JSON passed in an intent extra. Adding or editing opens
 * AddMilepostActivity, and an incoming UpdateEditProjectAddMilepostEvent appends or replaces an
 * entry and re-sorts the list newest first. The adapter is an inner class that reads the
 * activity's milepostList field directly, so the subscriber, the adapter, the delete dialog and
 * the save button all work on that one list; saving posts it in an UpdateEditProjectMilepostEvent
 * and closes the screen.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanMilepost;
import com.ralvatra.bean.UpdateEditProjectAddMilepostEvent;
import com.ralvatra.bean.UpdateEditProjectMilepostEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑项目里程碑
 */

public class EditProjectMilepostActivity extends BaseActivity {
    public static final String MILEPOST_STRING = "milepost";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.rv_milepost)
    RecyclerView rv_milepost;
    @InjectView(R.id.ll_add_milepost)
    LinearLayout ll_add_milepost;
    /**
     * The adapter reads this field on every call, so replacing the list object, as the JSON parse
     * in initViewsAndEvents does, needs no new adapter. It starts empty.
     */
    private MilepostAdapter milepostAdapter;
    private List<BeanMilepost> milepostList = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own buttons can dismiss it; each delete tap builds a new
     * dialog and overwrites the field.
     */
    private UniversalTipsDialogNew tipsDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_milepost;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("里程碑");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the list field as it stands, then closes; back closes without posting.
                EventBus.getDefault().post(new UpdateEditProjectMilepostEvent(milepostList));
                finish();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setReverseLayout(false);
        milepostAdapter = new MilepostAdapter();
        rv_milepost.setLayoutManager(layoutManager);
        rv_milepost.setAdapter(milepostAdapter);
        ll_add_milepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the add screen without the index extra that the edit button passes.
                startActivity(new Intent(context, AddMilepostActivity.class));
            }
        });

        // The JSON is first parsed as a list of strings purely as a check. When that yields a
        // non-null list, the same text is parsed again into BeanMilepost objects that replace the
        // empty starting list; with no extra the list stays empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(MILEPOST_STRING))) {
            List<String> parseArray = JSON.parseArray(getIntent().getStringExtra(MILEPOST_STRING), String.class);
            if (parseArray != null) {
                milepostList = JSON.parseArray(getIntent().getStringExtra(MILEPOST_STRING), BeanMilepost.class);
            }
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
        // The class has a @Subscribe method below, and EventBus delivers only to registered
        // objects.
        return true;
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

    public class MilepostAdapter extends RecyclerView.Adapter<MilepostAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_milepost, parent, false);
            return new ViewHolder(view);
        }

        /**
         * position is captured at bind time. It stays valid because every list change here ends in
         * notifyDataSetChanged, which rebinds all rows and replaces these listeners.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tv_time.setText(milepostList.get(position).eventtime);
            holder.tv_digest.setText(milepostList.get(position).eventcontent);
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row index as a string along with the row's current time and
                    // content, which the subscriber uses to replace this entry in place.
                    Intent intent = new Intent(context, AddMilepostActivity.class);
                    intent.putExtra("index", position + "");
                    intent.putExtra("time", milepostList.get(position).eventtime);
                    intent.putExtra("digest", milepostList.get(position).eventcontent);
                    startActivity(intent);
                }
            });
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
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                    // Dismisses the dialog first, then removes the row at the
                                    // position captured when it was bound.
                                    deleteItem(position);
                                }
                            }).create();
                    tipsDialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return milepostList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_time;
            TextView tv_digest;
            TextView tv_edit;
            TextView tv_delete;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_digest = (TextView) itemView.findViewById(R.id.tv_digest);
                tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
                tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            }
        }

        /**
         * pos must lie between 0 and the list size, or the list throws; a null list is replaced by
         * a new one first.
         */
        public void addNewItem(int pos, BeanMilepost milepost) {
            if (milepostList == null) {
                milepostList = new ArrayList<>();
            }
            milepostList.add(pos, milepost);
            notifyDataSetChanged();
        }

        /**
         * A null or empty list is a no-op; a position outside a non-empty list still makes remove
         * throw.
         */
        void deleteItem(int position) {
            if (milepostList == null || milepostList.isEmpty()) {
                return;
            }
            milepostList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Subscribe
    @SuppressLint("SimpleDateFormat")
    public void projectMilepostAdapterSuccess(UpdateEditProjectAddMilepostEvent updateEditProjectMilepostAdapterEvent) {
        BeanMilepost milepost = new BeanMilepost();
        milepost.eventtime = updateEditProjectMilepostAdapterEvent.time;
        milepost.eventcontent = updateEditProjectMilepostAdapterEvent.digest;
        if (TextUtils.isEmpty(updateEditProjectMilepostAdapterEvent.index)) {
            milepostList.add(milepost);
        } else {
            milepostList.set(Integer.parseInt(updateEditProjectMilepostAdapterEvent.index), milepost);
        }
        Collections.sort(milepostList, new Comparator<BeanMilepost>() {
            @Override
            public int compare(BeanMilepost lhs, BeanMilepost rhs) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Appending "-1" makes year-month text parse with the yyyy-MM-dd pattern as
                    // the first day of that month.
                    Date dateL = sdf.parse(lhs.eventtime + "-1");
                    Date dateR = sdf.parse(rhs.eventtime + "-1");
                    // Returns 1 when the left entry is earlier, so later months sort ahead of
                    // earlier ones.
                    if (dateL.getTime() < dateR.getTime()) {
                        return 1;
                    } else if (dateL.getTime() > dateR.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    // When either time fails to parse, the stack trace is printed and the pair
                    // counts as equal.
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // Redraws every row, so the positions captured in its listeners follow the new order.
        milepostAdapter.notifyDataSetChanged();
    }
}
