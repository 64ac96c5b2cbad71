/*
 * Wires the recent dialog's fields and tap handlers to the views of its content layout. bind looks
 * up each view by id, casts it and stores it on the dialog. For the four tab labels, the info icon
 * and the close button it also installs a click listener that forwards to the dialog's matching
 * method. unbind nulls the fourteen fields but leaves those listeners on the views.
 */
package com.renvevan.mvp.recent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class RecentDialog$$ViewBinder<T extends RecentDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes binding fail with a message built from the quoted text rather than
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.recycler_watched, "field 'recyclerWatched'");
        target.recyclerWatched = finder.castView(view, R.id.recycler_watched, "field 'recyclerWatched'");
        view = finder.findRequiredView(source, R.id.recycler_favorites, "field 'recyclerFavorites'");
        target.recyclerFavorites = finder.castView(view, R.id.recycler_favorites, "field 'recyclerFavorites'");
        view = finder.findRequiredView(source, R.id.recycler_recent, "field 'recyclerRecent'");
        target.recyclerRecent = finder.castView(view, R.id.recycler_recent, "field 'recyclerRecent'");
        view = finder.findRequiredView(source, R.id.recycler_sbc, "field 'recyclerSbc'");
        target.recyclerSbc = finder.castView(view, R.id.recycler_sbc, "field 'recyclerSbc'");
        view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
        target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
        // The description names both field and method because this one view is stored and also
        // receives a click handler.
        view = finder.findRequiredView(source, R.id.text_watched, "field 'textWatched' and method 'onTabWatched'");
        target.textWatched = finder.castView(view, R.id.text_watched, "field 'textWatched'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished being handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final target, so the click reaches whichever dialog
                // was passed to bind.
                target.onTabWatched();
            }
        });
        view = finder.findRequiredView(source, R.id.text_favorites, "field 'textFavorites' and method 'onTabFavorite'");
        target.textFavorites = finder.castView(view, R.id.text_favorites, "field 'textFavorites'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabFavorite();
            }
        });
        view = finder.findRequiredView(source, R.id.text_sbc, "field 'textSbc' and method 'onTabSbc'");
        target.textSbc = finder.castView(view, R.id.text_sbc, "field 'textSbc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabSbc();
            }
        });
        view = finder.findRequiredView(source, R.id.text_recent, "field 'textRecent' and method 'onTabRecent'");
        target.textRecent = finder.castView(view, R.id.text_recent, "field 'textRecent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabRecent();
            }
        });
        view = finder.findRequiredView(source, R.id.text_swipe_to_delete, "field 'textSwipeToDelete'");
        target.textSwipeToDelete = finder.castView(view, R.id.text_swipe_to_delete, "field 'textSwipeToDelete'");
        view = finder.findRequiredView(source, R.id.image_info, "field 'imageInfo' and method 'onImageInfo'");
        target.imageInfo = finder.castView(view, R.id.image_info, "field 'imageInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.text_info, "field 'textInfo'");
        target.textInfo = finder.castView(view, R.id.text_info, "field 'textInfo'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
        // The shadow field is a plain View, so the found view is stored without a cast.
        target.shadow = view;
        // The close button has no field, only a click handler, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.button_close, "method 'onClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are dropped; the click listeners stay on the views and keep their
        // reference to the dialog.
        target.recyclerWatched = null;
        target.recyclerFavorites = null;
        target.recyclerRecent = null;
        target.recyclerSbc = null;
        target.textNoData = null;
        target.textWatched = null;
        target.textFavorites = null;
        target.textSbc = null;
        target.textRecent = null;
        target.textSwipeToDelete = null;
        target.imageInfo = null;
        target.textInfo = null;
        target.layoutMain = null;
        target.shadow = null;
    }
}
