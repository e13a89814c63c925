/*
 * Binds the single TagCloudLayout child of ProjectDetialIndustryLabelLayout by id, cast to the
 * project's TagCloudLayout, and reset nulls the field. A missing id fails with the quoted field
 * description.
 */
package com.ralvatra.view.combinelayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.TagCloudLayout;

public class ProjectDetialIndustryLabelLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectDetialIndustryLabelLayout target, Object source) {
    target.industry_label_tag_cloud_layout = (TagCloudLayout) finder.findRequiredView(source, R.id.industry_label_tag_cloud_layout, "field 'industry_label_tag_cloud_layout'");
  }

  public static void reset(ProjectDetialIndustryLabelLayout target) {
    target.industry_label_tag_cloud_layout = null;
  }
}
