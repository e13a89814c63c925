package com.ralvatra.view.toprightmenu;

/**
 * One entry of a HuoDongTopRightMenu.
 */
public class MenuItem {

    private final String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
