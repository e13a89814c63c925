/*
 * Fills the name, required and value fields of an AuthUniversalLayoutV29 from the views in source,
 * and nulls all three fields in reset.
 */
package com.ralvatra.view.combinelayout;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class AuthUniversalLayoutV29$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.view.combinelayout.AuthUniversalLayoutV29 target, Object source) {
    // Each lookup is required, so inflating a layout without the name, required or value id makes
    // injection fail, naming the missing field.
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.required = (TextView) finder.findRequiredView(source, R.id.required, "field 'required'");
    target.value = (EditText) finder.findRequiredView(source, R.id.value, "field 'value'");
  }

  public static void reset(com.ralvatra.view.combinelayout.AuthUniversalLayoutV29 target) {
    target.name = null;
    target.required = null;
    target.value = null;
  }
}
