package com.ralvatra.view.custompopupwindow;

import android.content.Context;

/**
 * The name the project lists use for EventsFilterPopupWindow (the drop-down filter list).
 */
public class FilterPopupWindow extends EventsFilterPopupWindow {

    public FilterPopupWindow(Context context) {
        super(context);
    }
}
