/*
 * Connects the fragment's layout views to its fields and click handlers when the view is bound,
 * and clears those fields when it is unbound. bind looks up each required view by id in the source
 * and casts it into the matching fragment field. For the clickable views it also attaches a
 * debouncing listener that calls the fragment's handler method. unbind nulls the same fields, so
 * the fragment keeps no references to views once its layout is gone.
 */
package com.renvevan.mvp.scanner.pack_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Generic over the fragment type, so it can write the fragment's package-private fields and call
 * its package-private handlers directly.
 */
public class ScannerPackDetailsFragment$$ViewBinder<T extends ScannerPackDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each lookup result is cast and stored before
        // the next lookup replaces it.
        View view;
        // findRequiredView fails with an error instead of returning null when the id is absent
        // from the layout; the quoted text names the field in that error message.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'");
        target.recyclerPlayers = finder.castView(view, R.id.recycler_players, "field 'recyclerPlayers'");
        // The description covers both the field and the click handler, because this one view feeds
        // both.
        view = finder.findRequiredView(source, R.id.image_cards, "field 'imageCards' and method 'onImageCards'");
        target.imageCards = finder.castView(view, R.id.image_cards, "field 'imageCards'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap runs onImageCards only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageCards();
            }
        });
        view = finder.findRequiredView(source, R.id.image_list, "field 'imageList' and method 'onImageList'");
        target.imageList = finder.castView(view, R.id.image_list, "field 'imageList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageList();
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_players, "field 'textPLayers'");
        target.textPLayers = finder.castView(view, R.id.text_players, "field 'textPLayers'");
        view = finder.findRequiredView(source, R.id.text_pack_value, "field 'textPackValue'");
        target.textPackValue = finder.castView(view, R.id.text_pack_value, "field 'textPackValue'");
        // The layout id text_players_value is stored in the field textAverageValue; the fragment
        // writes the per-player average there.
        view = finder.findRequiredView(source, R.id.text_players_value, "field 'textAverageValue'");
        target.textAverageValue = finder.castView(view, R.id.text_players_value, "field 'textAverageValue'");
        view = finder.findRequiredView(source, R.id.text_last_update, "field 'textLastUpdate'");
        target.textLastUpdate = finder.castView(view, R.id.text_last_update, "field 'textLastUpdate'");
        view = finder.findRequiredView(source, R.id.text_save, "field 'textSave' and method 'onSave'");
        target.textSave = finder.castView(view, R.id.text_save, "field 'textSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        view = finder.findRequiredView(source, R.id.image_refresh, "field 'imageRefresh' and method 'onRefresh'");
        target.imageRefresh = finder.castView(view, R.id.image_refresh, "field 'imageRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefresh();
            }
        });
        view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onDelete'");
        target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelete();
            }
        });
        view = finder.findRequiredView(source, R.id.text_snapshot, "field 'textSnapshot' and method 'onSnapshot'");
        target.textSnapshot = finder.castView(view, R.id.text_snapshot, "field 'textSnapshot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSnapshot();
            }
        });
        // The back image is bound only for its click and has no field, so unbind leaves nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recyclerPlayers = null;
        target.imageCards = null;
        target.imageList = null;
        target.textTitle = null;
        target.textPLayers = null;
        target.textPackValue = null;
        target.textAverageValue = null;
        target.textLastUpdate = null;
        target.textSave = null;
        target.imageRefresh = null;
        target.imageDelete = null;
        target.textSnapshot = null;
    }
}
