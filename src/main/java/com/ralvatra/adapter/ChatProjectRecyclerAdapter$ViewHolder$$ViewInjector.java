/*
 * Binds the seven views of a chat project row holder: inject looks up each id in the source view
 * and casts the view into the holder field, and reset clears the same fields.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class ChatProjectRecyclerAdapter$ViewHolder$$ViewInjector
{
  /**
   * findRequiredView throws when an id is absent, and its last argument names the field in that
   * error. msg_remind is filled from the iv_message_red_dot view.
   */
  public static void inject(ButterKnife.Finder finder, final ChatProjectRecyclerAdapter.ViewHolder target, Object source)
  {
    target.msg_name = ((TextView)finder.findRequiredView(source, R.id.msg_name, "field 'msg_name'"));
    target.msg_time = ((TextView)finder.findRequiredView(source, R.id.msg_time, "field 'msg_time'"));
    target.msg_text = ((TextView)finder.findRequiredView(source, R.id.msg_text, "field 'msg_text'"));
    target.label = ((ImageView)finder.findRequiredView(source, R.id.label, "field 'label'"));
    target.msg_remind = ((ImageView)finder.findRequiredView(source, R.id.iv_message_red_dot, "field 'msg_remind'"));
    target.tv_message_red_dot = ((TextView)finder.findRequiredView(source, R.id.tv_message_red_dot, "field 'tv_message_red_dot'"));
    target.headview = ((SimpleDraweeView)finder.findRequiredView(source, R.id.headview, "field 'headview'"));
  }

  /**
   * Sets all seven view references to null so the holder no longer keeps the row views.
   */
  public static void reset(ChatProjectRecyclerAdapter.ViewHolder target)
  {
    target.msg_name = null;
    target.msg_time = null;
    target.msg_text = null;
    target.label = null;
    target.msg_remind = null;
    target.tv_message_red_dot = null;
    target.headview = null;
  }
}
