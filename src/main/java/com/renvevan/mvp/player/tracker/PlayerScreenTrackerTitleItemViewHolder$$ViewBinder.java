/*
 * Connects the title row holder to its layout. bind finds text_title and text_extra and casts them
 * into the two TextView fields, failing with the field's name if either is absent, and unbind
 * clears both fields.
 */
package com.renvevan.mvp.player.tracker;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenTrackerTitleItemViewHolder$$ViewBinder<T extends PlayerScreenTrackerTitleItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textExtra = finder.castView((View) finder.findRequiredView(source, R.id.text_extra, "field 'textExtra'"), R.id.text_extra, "field 'textExtra'");
    }

    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.textExtra = null;
    }
}
