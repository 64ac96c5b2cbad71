package com.renvevan.utils;

import android.view.ViewGroup;

public class ViewStyler {


    public void setBackgroundColor(ViewGroup p0, int p1, int p2) {
    }

    public void setBackgroundDrawable(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setImageColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setEditTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setHintColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyBackground(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyEditTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyHintColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyButtonStyle(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyBackgroundStyle(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyTextStyle(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyEditTextBackground(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyEditTextDrawable(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyEditTextTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyTextViewStyle(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyImageViewStyle(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setThemedTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setThemedBackground(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setThemedDrawable(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setThemedBackgroundColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void applyImageColor(ViewGroup p0, int p1, int p2, int p3) {
    }
}
