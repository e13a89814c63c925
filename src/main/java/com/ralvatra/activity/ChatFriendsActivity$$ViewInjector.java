/*
 * Looks up four required views in the source (title, swipe-refresh layout, chat list and
 * empty-state layout) and casts each into the matching ChatFriendsActivity field. reset clears the
 * same four fields so the activity stops holding the views.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class ChatFriendsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatFriendsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipe_refresh_layout'");
    target.swipe_refresh_layout = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.chat_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (EmptyUniversalLayout) view;
  }

  /**
   * Must null every field that inject sets; a view added to inject needs a matching line here.
   */
  public static void reset(ChatFriendsActivity target) {
    target.ctitle = null;
    target.swipe_refresh_layout = null;
    target.recyclerView = null;
    target.layout_empty = null;
  }
}
