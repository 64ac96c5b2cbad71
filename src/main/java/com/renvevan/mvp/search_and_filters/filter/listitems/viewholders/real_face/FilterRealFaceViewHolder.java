/*
 * Shows a yes/no filter row and turns taps into filter events. Taps on text_yes or text_no, wired
 * by the generated binder, post a FilterRealFaceEvent carrying "1" or "0" together with a tracking
 * event. setSelection repaints the two labels from a stored value. Each bind resets both labels to
 * neutral theme colors before asking the presenter, which is attached once in the constructor, to
 * refresh.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.real_face;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.AppServices;
import app.core.ButterKnifeViewHolder;
import app.core.FilterRealFaceEvent;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.RealFaceFilterItem;
import app.core.RealFaceFilterPresenter;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterRealFaceViewHolder extends ButterKnifeViewHolder<RealFaceFilterItem> {

    private RealFaceFilterPresenter presenter = new RealFaceFilterPresenter();

    @Bind(R.id.filter_item_expanded) ViewGroup layoutMain;

    public FilterRealFaceViewHolder(View itemView) {
        super(itemView);
        presenter.attach(this);
    }

    private void applyTheme() {
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_yes, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_no, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * Order matters here: applyTheme puts both labels back to neutral colors, so a reused holder
     * does not keep the previous highlight, and only then does presenter.refresh run.
     */
    @Override
    public void bind(RealFaceFilterItem t, int position, ItemClickListener itemClickListener) {
        super.bind(t, position, itemClickListener);
        applyTheme();
        presenter.refresh();
    }

    @OnClick(R.id.text_no) void noClicked() {
        sendSelection("0");
    }

    @OnClick(R.id.text_yes) void yesClicked() {
        sendSelection("1");
    }

    /**
     * Only reports the choice and leaves the label colors unchanged; they change only when
     * setSelection is called.
     */
    protected void sendSelection(String realFace) {
        PremiumUtils.post(new FilterRealFaceEvent(realFace));
        AppServices.register(new TrackUserActionEvent("Filter", "Real Face selected"));
    }

    /**
     * null paints both labels neutral, and "1" paints yes with popup_ok in both themes. "0" does
     * the same for no, and any other string leaves the current colors untouched.
     */
    public void setSelection(String realFace) {
        if (realFace == null) {
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_yes, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_no, R.color.text_primary_light, R.color.text_primary_dark);
        } else if ("1".equals(realFace)) {
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_yes, R.color.popup_ok, R.color.popup_ok);
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_no, R.color.text_primary_light, R.color.text_primary_dark);
        } else if ("0".equals(realFace)) {
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_yes, R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_no, R.color.popup_ok, R.color.popup_ok);
        }
    }
}
