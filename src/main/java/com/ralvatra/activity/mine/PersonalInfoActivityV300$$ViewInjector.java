/*
 * Binds the view fields of PersonalInfoActivityV300 to the layout views with matching ids, and
 * clears them again. inject looks up each id through the ButterKnife Finder as a required view and
 * casts it to the field's declared type. reset sets the same fields back to null. inject must run
 * once the activity's content view exists and before any of these fields are read. After reset,
 * every bound field is null, so no code may touch them until inject runs again.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class PersonalInfoActivityV300$$ViewInjector{
    /**
     * source is the object the Finder searches for the ids. The lookups run in a fixed order, so
     * if one fails, the fields assigned before it stay set and the fields after it keep their old
     * values.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.PersonalInfoActivityV300 target, Object source) {
        // One local is reused for every lookup; it only carries the found view from the lookup to
        // the cast.
        View view;
        // The ctitle view must be a CustomTitle, or the cast fails.
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.sv_one, "field 'sv_one'");
        target.sv_one = (ScrollView) view;
        // The quoted text names the target field, not the id, because the two differ here
        // (iv_headimg goes into headImgIv); the text only labels the field in the Finder's failure
        // message.
        view = finder.findRequiredView(source, R.id.iv_headimg, "field 'headImgIv'");
        target.headImgIv = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.rl_change_headimg, "field 'changeHeadimgRl'");
        target.changeHeadimgRl = (RelativeLayout) view;
        // tv_zi_liao_wan_shan_du receives the auth response's topTitle in the activity, which
        // hides the view whenever that title is empty.
        view = finder.findRequiredView(source, R.id.tv_zi_liao_wan_shan_du, "field 'tv_zi_liao_wan_shan_du'");
        target.tv_zi_liao_wan_shan_du = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_id_card, "field 'll_id_card'");
        target.ll_id_card = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_change_name, "field 'changeNameLayout'");
        target.changeNameLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_name, "field 'iv_name'");
        target.iv_name = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_change_corpname, "field 'changeCorpnameLayout'");
        target.changeCorpnameLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_corpname, "field 'tv_corpname'");
        target.tv_corpname = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_change_position, "field 'changePositionLayout'");
        target.changePositionLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        target.tv_position = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_change_phone, "field 'changePhoneLayout'");
        target.changePhoneLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_change_email, "field 'changeEmailLayout'");
        target.changeEmailLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
        target.tv_email = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_change_corpname, "field 'tv_change_corpname'");
        target.tv_change_corpname = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_change_wxid, "field 'changeWxidLayout'");
        target.changeWxidLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_wxid, "field 'tv_wxid'");
        target.tv_wxid = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_investor1, "field 'll_investor1'");
        target.ll_investor1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_investor2, "field 'll_investor2'");
        target.ll_investor2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_investor3, "field 'll_investor3'");
        target.ll_investor3 = (LinearLayout) view;
        // These three must be SwipeMenuListView instances, since the activity gives each one an
        // adapter, a swipe menu creator and swipe listeners straight after injection.
        view = finder.findRequiredView(source, R.id.investcase_swipe_listview1, "field 'mSwipeMenuListView1'");
        target.mSwipeMenuListView1 = (SwipeMenuListView) view;
        view = finder.findRequiredView(source, R.id.investcase_swipe_listview2, "field 'mSwipeMenuListView2'");
        target.mSwipeMenuListView2 = (SwipeMenuListView) view;
        view = finder.findRequiredView(source, R.id.investcase_swipe_listview3, "field 'mSwipeMenuListView3'");
        target.mSwipeMenuListView3 = (SwipeMenuListView) view;
        view = finder.findRequiredView(source, R.id.ll_empty_view1, "field 'll_empty_view1'");
        target.ll_empty_view1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_empty_view2, "field 'll_empty_view2'");
        target.ll_empty_view2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_empty_view3, "field 'll_empty_view3'");
        target.ll_empty_view3 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_investor, "field 'll_investor'");
        target.ll_investor = (LinearLayout) view;
        // Although its name says swipe menu, this field is a plain TextView; the activity shows
        // the summary text in it.
        view = finder.findRequiredView(source, R.id.investcase_swipe_textview, "field 'mSwipeMenuTextView'");
        target.mSwipeMenuTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_empty_view, "field 'll_empty_view'");
        target.ll_empty_view = (LinearLayout) view;
        // tv_edit is bound last; the activity hides or shows it depending on whether the summary
        // is empty.
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
        target.tv_edit = (TextView) view;
    }

      /**
       * Nulls the same 33 fields that inject assigns, one for one, so a field added to inject must
       * be added here too.
       */
      public static void reset(com.ralvatra.activity.mine.PersonalInfoActivityV300 target) {
              // The final local is only an alias of target; every assignment below goes to the
              // same activity object.
              final com.ralvatra.activity.mine.PersonalInfoActivityV300 _target = target;
              _target.ctitle = null;
              _target.sv_one = null;
              _target.headImgIv = null;
              _target.changeHeadimgRl = null;
              _target.tv_zi_liao_wan_shan_du = null;
              _target.ll_id_card = null;
              _target.changeNameLayout = null;
              _target.tv_name = null;
              _target.iv_name = null;
              _target.changeCorpnameLayout = null;
              _target.tv_corpname = null;
              _target.changePositionLayout = null;
              _target.tv_position = null;
              _target.changePhoneLayout = null;
              _target.tv_phone = null;
              _target.changeEmailLayout = null;
              _target.tv_email = null;
              _target.tv_change_corpname = null;
              _target.changeWxidLayout = null;
              _target.tv_wxid = null;
              _target.ll_investor1 = null;
              _target.ll_investor2 = null;
              _target.ll_investor3 = null;
              _target.mSwipeMenuListView1 = null;
              _target.mSwipeMenuListView2 = null;
              _target.mSwipeMenuListView3 = null;
              _target.ll_empty_view1 = null;
              _target.ll_empty_view2 = null;
              _target.ll_empty_view3 = null;
              _target.ll_investor = null;
              _target.mSwipeMenuTextView = null;
              _target.ll_empty_view = null;
              _target.tv_edit = null;
      }
}
