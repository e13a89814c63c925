/*
 * Binds the eight views of AddMemberActivity's layout to its fields through the Finder's
 * findRequiredView, casting each to the field type, and reset nulls the same eight fields. The
 * third argument names the field in the error thrown when an id is absent from the layout.
 */
package com.ralvatra.activity.project;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class AddMemberActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final AddMemberActivity target, Object source)
  {
    target.ctitle = ((CustomTitle)finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
    target.ll_logo = ((RelativeLayout)finder.findRequiredView(source, R.id.ll_logo, "field 'll_logo'"));
    // The field proLogo is bound to the simpleDraweeView id, so the id and field names differ
    // here. Renaming either side needs the matching change in AddMemberActivity's @InjectView.
    target.proLogo = ((SimpleDraweeView)finder.findRequiredView(source, R.id.simpleDraweeView, "field 'proLogo'"));
    target.et_name = ((EditText)finder.findRequiredView(source, R.id.et_name, "field 'et_name'"));
    target.et_position = ((EditText)finder.findRequiredView(source, R.id.et_position, "field 'et_position'"));
    target.et_profile = ((EditText)finder.findRequiredView(source, R.id.et_profile, "field 'et_profile'"));
    target.tv_profile_size = ((TextView)finder.findRequiredView(source, R.id.tv_profile_size, "field 'tv_profile_size'"));
    target.tv_upload = ((TextView)finder.findRequiredView(source, R.id.tv_upload, "field 'tv_upload'"));
  }

  public static void reset(AddMemberActivity target)
  {
    target.ctitle = null;
    target.ll_logo = null;
    target.proLogo = null;
    target.et_name = null;
    target.et_position = null;
    target.et_profile = null;
    target.tv_profile_size = null;
    target.tv_upload = null;
  }
}
