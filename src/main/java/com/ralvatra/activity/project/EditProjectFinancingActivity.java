/*
 * Lets the user edit a list of financing-history rows. The list arrives as a JSON array in the
 * intent, is shown in a RecyclerView, and goes back to the caller as an EventBus post when Save is
 * tapped. Adding and editing both open AddFinancingHistoryActivity, whose result comes back as an
 * UpdateEditProjectFinancingAddHistoryEvent. projectFinancingSuccess handles that event by adding
 * or replacing a row, re-sorting the list newest first and refreshing the adapter.
 * financingHistoryList is the one piece of state shared by the activity, the adapter and the event
 * handler, and an edit's index refers to a row's position in it at the moment the edit was opened.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ralvatra.bean.BeanFinancingHistory;
import com.ralvatra.bean.UpdateEditProjectFinancingAddHistoryEvent;
import com.ralvatra.bean.UpdateEditProjectFinancingEvent;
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
 * 发布项目：项目融资信息界面：修改
 *
 */
public class EditProjectFinancingActivity extends BaseActivity {

  @InjectView(R.id.ctitle) CustomTitle ctitle;
  @InjectView(R.id.rv_financingHistory) RecyclerView rv_financingHistory;
  @InjectView(R.id.ll_add_financingHistory) LinearLayout ll_add_financingHistory;
  /**
   * initViewsAndEvents may replace this list with the parsed intent list after the adapter exists;
   * that works because the adapter reads this field on every call rather than keeping its own
   * reference.
   */
  private List<BeanFinancingHistory> financingHistoryList = new ArrayList<>();
  private FinancingAdapter financingAdapter;
  /**
   * Intent key for the incoming JSON array of financing rows.
   */
  public static final String FINANCING_HISTORY_STRING = "financingHistory";


  @Override
  protected boolean isBindEventBusHere() {
    // This is the only one of the three editors here that returns true, and it is also the only
    // one with an @Subscribe method.
    return true;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_edit_project_financing;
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
    ctitle.setTitle("融资历史");
    ctitle.setBackRed(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    ctitle.setRightText("保存", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Posts the whole current list, including rows added, edited or deleted in this session,
        // then closes; the back arrow closes without posting, so those changes are dropped.
        EventBus.getDefault()
            .post(new UpdateEditProjectFinancingEvent(financingHistoryList));
        finish();
      }
    });
    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
    financingAdapter = new FinancingAdapter();
    rv_financingHistory.setLayoutManager(manager);
    rv_financingHistory.setAdapter(financingAdapter);
    ll_add_financingHistory.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Starts the add screen without extras; projectFinancingSuccess appends a new row whenever
        // the returned index is empty.
        startActivity(new Intent(context,AddFinancingHistoryActivity.class));
      }
    });
    // The list is replaced only when the extra is non-empty and parses as an array; otherwise the
    // empty list created with the field stays.
    if(!TextUtils.isEmpty(getIntent().getStringExtra(FINANCING_HISTORY_STRING))) {
      List<String> temp = JSON.parseArray(getIntent().getStringExtra(FINANCING_HISTORY_STRING), String.class);
      if(temp != null) {
        financingHistoryList = JSON.parseArray(getIntent().getStringExtra(FINANCING_HISTORY_STRING),BeanFinancingHistory.class);
      }
    }
  }

  /**
   * Builds a row from the event's fields. An empty index appends it; otherwise the index string
   * sent by the edit button, such as "2", is parsed and replaces the row at position 2. That index
   * must still be in range for set to succeed.
   */
  @Subscribe
  public void projectFinancingSuccess(UpdateEditProjectFinancingAddHistoryEvent e){
    BeanFinancingHistory beanFinancingHistory = new BeanFinancingHistory();
    beanFinancingHistory.raisetime = e.time;
    beanFinancingHistory.turnzj = e.currentTurn.value;
    beanFinancingHistory.turnzjname = e.currentTurn.name;
    beanFinancingHistory.currencytype = e.currentCurrency.value;
    beanFinancingHistory.currencytypename = e.currentCurrency.name;
    beanFinancingHistory.raisefunds = e.money;
    beanFinancingHistory.financingside = e.investor;

    if (TextUtils.isEmpty(e.index)){
      financingHistoryList.add(beanFinancingHistory);
    }else {
      financingHistoryList.set(Integer.parseInt(e.index), beanFinancingHistory);
    }
    //排序，按融资时间降序排列
    Collections.sort(financingHistoryList,new Comparator<BeanFinancingHistory>() {
      @Override
      public int compare(BeanFinancingHistory o1, BeanFinancingHistory o2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
          // Each raisetime gets "-1" appended so a year-month value parses with the yyyy-MM-dd
          // pattern as the first day of that month; returning 1 when the first date is earlier
          // puts the newest row first.
          Date date1 = simpleDateFormat.parse(o1.raisetime + "-1");
          Date date2 = simpleDateFormat.parse(o2.raisetime + "-1");
          if (date1.getTime() < date2.getTime()) {
            return 1;
          } else if (date1.getTime() > date2.getTime()) {
            return -1;
          } else {
            return 0;
          }
        } catch (Exception e) {
          // A raisetime that fails to parse makes the pair compare as equal instead of aborting
          // the sort.
          e.printStackTrace();
        }
        return 0;
      }
    });

    // A full refresh is used because both the add and the sort can move every row.
    financingAdapter.notifyDataSetChanged();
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

  /**
   * Renders financingHistoryList directly and holds no copy of it, so every change to that field
   * must be followed by a notify call to keep the view in step.
   */
  public class FinancingAdapter extends RecyclerView.Adapter<FinancingAdapter.ViewHolder>{

    @Override
    public FinancingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_financing_history, parent,false);
      return new ViewHolder(view);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(final FinancingAdapter.ViewHolder holder,final int position) {
      // Text comes from the bean fields as they stand; the amount line joins the currency name and
      // the amount with no separator.
      holder.tv_time.setText(financingHistoryList.get(position).raisetime);
      holder.tv_investor.setText("投资方：" + financingHistoryList.get(position).financingside);
      holder.tv_turn.setText("轮次：" + financingHistoryList.get(position).turnzjname);
      holder.tv_currency_money.setText("金额：" + financingHistoryList.get(position).currencytypename +
                                       financingHistoryList.get(position).raisefunds);
      holder.tv_edit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          //修改之前发布的一条信息
          Intent intent = new Intent(context,AddFinancingHistoryActivity.class);
          //将当前一条信息的下标带给下个界面
          intent.putExtra("index", position + "");
          // The remaining extras carry every field of the row so the add screen can prefill them;
          // the index travels as a string, which projectFinancingSuccess parses back.
          intent.putExtra("time", financingHistoryList.get(position).raisetime);
          intent.putExtra("turn", financingHistoryList.get(position).turnzj);
          intent.putExtra("turnName", financingHistoryList.get(position).turnzjname);
          intent.putExtra("currency", financingHistoryList.get(position).currencytype);
          intent.putExtra("currencyName",financingHistoryList.get(position).currencytypename);
          intent.putExtra("money", financingHistoryList.get(position).raisefunds);
          intent.putExtra("investor", financingHistoryList.get(position).financingside);
          startActivity(intent);
        }
      });
      holder.tv_delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // tipsDialog is a single activity field, so it holds the most recently built dialog, and
          // the button handlers dismiss whichever dialog that is.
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
                  // Deletes the position captured when this row was bound; notifyDataSetChanged in
                  // deleteItem rebinds the rows, so the captured positions are refreshed.
                  deleteItem(position);
                }
              })
              .create();
          tipsDialog.show();
        }
      });
    }

    /**
     * Inserts at the given position, creating the list first if it is null, and refreshes all
     * rows.
     */
    public void addNewItem(int position, BeanFinancingHistory beanFinancingHistory){
      if (financingHistoryList == null) {
        financingHistoryList = new ArrayList<>();
      }
      financingHistoryList.add(position,beanFinancingHistory);
      notifyDataSetChanged();
    }

    void deleteItem(int position){
      // A null or empty list makes this a no-op; otherwise the row is removed and all rows are
      // rebound.
      if(financingHistoryList == null || financingHistoryList.isEmpty()){

      }else {
        financingHistoryList.remove(position);
        notifyDataSetChanged();
      }
    }

    @Override
    public int getItemCount() {
      return financingHistoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

      TextView tv_time;
      TextView tv_investor;
      TextView tv_turn;
      TextView tv_currency_money;
      TextView tv_edit;
      TextView tv_delete;

      public ViewHolder(View view) {
        super(view);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_investor = (TextView) view.findViewById(R.id.tv_investor);
        tv_turn = (TextView) view.findViewById(R.id.tv_turn);
        tv_currency_money = (TextView) view.findViewById(R.id.tv_currency_money);
        tv_edit = (TextView) view.findViewById(R.id.tv_edit);
        tv_delete = (TextView) view.findViewById(R.id.tv_delete);
      }
    }
  }

  /**
   * Shared by every delete button; see the delete handler.
   */
  private UniversalTipsDialogNew tipsDialog;

}
