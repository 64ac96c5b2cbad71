package com.renvevan.mvp.filter.previous_dialog;

import com.renvevan.mvp.activity.GlobalActivity;

import app.core.SbcInfo;

/**
 * Taps on a watched SBC: it opens the SBC screen.
 */
public class SbcSelectionListener {

    public void onSbcSelected(SbcInfo sbc) {
        if (sbc != null && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openSbcMain();
        }
    }
}
