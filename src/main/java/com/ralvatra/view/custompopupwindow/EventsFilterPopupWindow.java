/*
 * Wraps a PopupWindow that drops down a single-choice list of EventsFilterItem entries. The caller
 * fills it with setFilterData, can size it with arrangePopupHeight and can mark the current choice
 * with setSelectedPosition before calling showAsDropDown. Tapping an item highlights it in the
 * adapter, posts a FilterChooseEvent with that item on the default EventBus and closes the window;
 * touching ll_outside also closes it. isPopupWindowVisible is set on show and cleared by the
 * dismiss listener, so it turns false after any dismissal.
 */
package com.ralvatra.view.custompopupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralvatra.R;
import com.ralvatra.adapter.EventsFilterChooseAdapter;
import com.ralvatra.bean.EventsFilterItem;
import com.ralvatra.events.FilterChooseEvent;
import com.ralvatra.view.LimitListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventsFilterPopupWindow {
  private EventsFilterChooseAdapter eventsFilterChooseAdapter;
  private PopupWindow popupWindow;
  private int selectedPosition = -1;
  private LimitListView filterChooseListView;
  private Context context;
  private boolean isPopupWindowVisible;
  private LinearLayout ll_outside;

  public EventsFilterPopupWindow(Context context) {
    this.context = context;
    View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_events_filter_choose, null);
    setUpPopupViews(popupWindowView);

    // The fourth argument makes the window focusable, so it takes focus while shown.
    popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    // A bitmap drawable with no bitmap gives the window a non-null but empty background.
    popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        isPopupWindowVisible = false;
      }
    });

  }

  private void setUpPopupViews(View popupWindowView) {
    filterChooseListView = (LimitListView) popupWindowView.findViewById(R.id.filter_choose_list_view);
    ll_outside = (LinearLayout)popupWindowView.findViewById(R.id.ll_outside);

    eventsFilterChooseAdapter = new EventsFilterChooseAdapter(context, new ArrayList<EventsFilterItem>());
    filterChooseListView.setAdapter(eventsFilterChooseAdapter);
    filterChooseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The choice is marked in the adapter before the event is posted, so the list shows it
        // when reopened. The posted item is read from the adapter at the tapped position.
        eventsFilterChooseAdapter.setSelectPosition(position);
        EventBus.getDefault().post(new FilterChooseEvent((EventsFilterItem) parent.getAdapter().getItem(position)));
        popupWindow.dismiss();
      }
    });

    ll_outside.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        popupWindow.dismiss();
        // Returning false leaves the touch unconsumed, so the touch still goes on through normal
        // handling after the dismiss.
        return false;
      }
    });
  }

  public void setFilterData(List<EventsFilterItem> filterData) {
    eventsFilterChooseAdapter.setData(filterData);
  }

  public void arrangePopupHeight(int height) {
    popupWindow.setHeight(height);
  }

  /**
   * Only the adapter's highlight changes; unlike a tap, no event is posted and the window stays as
   * it is.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    eventsFilterChooseAdapter.setSelectPosition(selectedPosition);
  }

  public void dismissIfNeeded() {
    popupWindow.dismiss();
  }

  public void showAsDropDown(View anchorView) {
    popupWindow.showAsDropDown(anchorView);
    // The flag is set only after the show call; the dismiss listener resets it.
    isPopupWindowVisible = true;
  }

  public PopupWindow getPopupWindow(){
    return popupWindow;
  }

  public boolean isPopupWindowVisible() {
    return isPopupWindowVisible;
  }
}
