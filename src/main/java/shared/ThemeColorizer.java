package shared;

import android.view.ViewGroup;

public class ThemeColorizer {


    public void setTextColors(ViewGroup p0, int p1, int p2, int p3, boolean p4) {
    }

    public void setTextColors(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setImageTint(ViewGroup p0, int p1, int p2, int p3, boolean p4) {
    }

    public void setTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setTextColorTheme(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setRootBackgroundTheme(ViewGroup p0, int p1, int p2) {
    }

    public void setCardBackgroundTheme(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setChildBackgroundTheme(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setBackgroundColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setBackgroundColor(ViewGroup p0, int p1, int p2) {
    }

    public void setCardColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setLineColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setRootBackgroundColor(ViewGroup p0, int p1, int p2) {
    }

    public void setCardBackground(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setBackgroundDrawable(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setEditTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setHintTextColor(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setBackgroundColors(ViewGroup p0, int p1, int p2) {
    }

    public void setDividerColors(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setDrawables(ViewGroup p0, int p1, int p2, int p3) {
    }

    public void setImageTints(ViewGroup p0, int p1, int p2, int p3) {
    }
}
