/*
 * Connects the popular-evolutions fragment's fields to its layout views and hooks three click
 * targets to its handlers. Eight views are looked up by id and cast to the field types.
 * image_cards and image_list are stored and also get listeners calling onImageCards and
 * onImageList, while text_builder only gets a listener calling onBuilder. unbind nulls the eight
 * fields but leaves the listeners on the views.
 */
package com.renvevan.mvp.evolution_details.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EvolutionsPopularFragment$$ViewBinder<T extends EvolutionsPopularFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recyclerPlayers = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'"), R.id.recycler_players, "field 'recyclerPlayers'");
        // One lookup serves both the field and the listener, so the description names both, and a
        // missing image_cards view fails with that text.
        View view = (View) finder.findRequiredView(source, R.id.image_cards, "field 'imageCards' and method 'onImageCards'");
        target.imageCards = (AppCompatImageView) finder.castView(view, R.id.image_cards, "field 'imageCards'");
        // DebouncingOnClickListener hands the click to doClick and drops further clicks that
        // arrive before the main thread has handled the previous one, so rapid taps don't switch
        // modes twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onImageCards();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_list, "field 'imageList' and method 'onImageList'");
        target.imageList = (AppCompatImageView) finder.castView(view, R.id.image_list, "field 'imageList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onImageList();
            }
        });
        target.layoutTitleSwitch = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_title_switch, "field 'layoutTitleSwitch'"), R.id.layout_title_switch, "field 'layoutTitleSwitch'");
        target.imagePathExample = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_path_example, "field 'imagePathExample'"), R.id.image_path_example, "field 'imagePathExample'");
        target.layoutEmpty = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'"), R.id.layout_empty, "field 'layoutEmpty'");
        target.textBuilderTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_builder_title, "field 'textBuilderTitle'"), R.id.text_builder_title, "field 'textBuilderTitle'");
        // text_builder has no field, so the view is found only to attach the listener and is not
        // stored on the target.
        view = (View) finder.findRequiredView(source, R.id.text_builder, "method 'onBuilder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBuilder();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; text_builder was never stored, so it has nothing to clear.
        target.layoutMain = null;
        target.recyclerPlayers = null;
        target.imageCards = null;
        target.imageList = null;
        target.layoutTitleSwitch = null;
        target.imagePathExample = null;
        target.layoutEmpty = null;
        target.textBuilderTitle = null;
    }
}
