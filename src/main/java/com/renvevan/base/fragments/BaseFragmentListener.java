package com.renvevan.base.fragments;

/**
 * A screen shown in a full-window dialog: its title, and its own handling of the back key.
 */
public interface BaseFragmentListener {

    String getTitle();

    /**
     * True when the screen handled the back key.
     */
    boolean onBackPressed();
}
