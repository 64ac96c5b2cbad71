package com.renvevan.mvp.filter.previous_dialog;

public class SbcSelectionListener {
}
