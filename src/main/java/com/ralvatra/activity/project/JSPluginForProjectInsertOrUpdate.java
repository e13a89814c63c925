/*
 * Extends JsPluginForH5, adding a single UniversalTipsDialogNew field and no methods.
 */
package com.ralvatra.activity.project;

import com.ralvatra.activity.commons.JsPluginForH5;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

public class JSPluginForProjectInsertOrUpdate extends JsPluginForH5 {

private UniversalTipsDialogNew tipsDialog;
}
