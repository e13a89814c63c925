// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), written from this app's calls.
package com.baoyz.swipemenulistview;

/** Fills the menu of one row; called once for each row view the list makes. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
