package com.ralvatra.event;

import com.ralvatra.events.UpdateTabByIntentEvent;

/**
 * 切换主页标签。The older name of UpdateTabByIntentEvent: tabIndex is its tabPosition.
 */
public class ProjectTabEvent extends UpdateTabByIntentEvent {

    public int tabIndex;

    public ProjectTabEvent(int tabIndex, int fragmentTabPosition) {
        super(tabIndex, fragmentTabPosition);
        this.tabIndex = tabIndex;
    }
}
