/*
 * Binds a DateAndHourGraphMarker's content text, date text and background container by id, casting
 * each found view to its field's type, and clears the same three fields on unbind.
 */
package com.renvevan.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class DateAndHourGraphMarker$$ViewBinder<T extends DateAndHourGraphMarker> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_content, "field 'tvContent'"), R.id.text_content, "field 'tvContent'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_date, "field 'tvDate'"), R.id.text_date, "field 'tvDate'");
        // parentLayout is typed as a plain ViewGroup, so any container in the marker layout can
        // carry the background that the marker's constructor sets.
        target.parentLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.marker_background_view, "field 'parentLayout'"), R.id.marker_background_view, "field 'parentLayout'");
    }

    @Override
    public void unbind(T target) {
        target.tvContent = null;
        target.tvDate = null;
        target.parentLayout = null;
    }
}
