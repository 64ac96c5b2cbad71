/*
 * Connects the result screen's eight view fields and its three tap handlers: image_cards to
 * onImageCards, image_list to onImageList, and layout_toolbar to onClose. Each handler is wrapped
 * in a DebouncingOnClickListener, which ignores clicks that follow an accepted one too quickly, so
 * a fast double tap runs the handler once. unbind nulls only the eight fields.
 */
package com.renvevan.mvp.scanner.result;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ScannerResultFragment$$ViewBinder<T extends ScannerResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recyclerPlayers = finder.castView((View) finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'"), R.id.recycler_players, "field 'recyclerPlayers'");
        // One view serves both the imageCards field and the click handler, so it is looked up once
        // and the description names both.
        View view = (View) finder.findRequiredView(source, R.id.image_cards, "field 'imageCards' and method 'onImageCards'");
        target.imageCards = (AppCompatImageView) finder.castView(view, R.id.image_cards, "field 'imageCards'");
        // target is final so that the anonymous listener can call back into the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onImageCards();
            }
        });
        // view is reused for the list toggle, following the same field-and-method pattern.
        view = (View) finder.findRequiredView(source, R.id.image_list, "field 'imageList' and method 'onImageList'");
        target.imageList = (AppCompatImageView) finder.castView(view, R.id.image_list, "field 'imageList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onImageList();
            }
        });
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textPLayers = finder.castView((View) finder.findRequiredView(source, R.id.text_players, "field 'textPLayers'"), R.id.text_players, "field 'textPLayers'");
        target.textPackValue = finder.castView((View) finder.findRequiredView(source, R.id.text_pack_value, "field 'textPackValue'"), R.id.text_pack_value, "field 'textPackValue'");
        target.textPlayersValue = finder.castView((View) finder.findRequiredView(source, R.id.text_players_value, "field 'textPlayersValue'"), R.id.text_players_value, "field 'textPlayersValue'");
        ((View) finder.findRequiredView(source, R.id.layout_toolbar, "method 'onClose'")).setOnClickListener(new DebouncingOnClickListener() {
             // layout_toolbar gets only a click handler and no field, so unbind has nothing to
             // clear for it.
             public void doClick(View p0) {
                target.onClose();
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
        target.textPlayersValue = null;
    }
}
