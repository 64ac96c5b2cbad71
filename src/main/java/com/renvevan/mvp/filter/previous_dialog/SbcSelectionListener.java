package com.renvevan.mvp.filter.previous_dialog;

import app.core.SbcInfo;

public class SbcSelectionListener {


    public void onSbcSelected(SbcInfo p0) {
    }
}
