package com.ralvatra.view.easytagdragview.bean;

/**
 * One tile of an EasyTipDragView.
 */
public interface Tip {
    /** Unique among the tiles of one view. */
    int getId();

    /** Text shown on the tile. */
    String getTip();

    /** Code of the tile, compared with the view's search code to mark the current one. */
    String getTipCode();
}
