/*
 * Connects the fragment's view fields to views in an inflated layout and later clears them. bind
 * looks up each id in source through the finder, casts the result to the field's type and stores
 * it on the target; a missing id or a wrong type makes ButterKnife fail with an error quoting the
 * field label passed alongside. The save image also gets a click listener that forwards to the
 * target's onImageSave. unbind sets the same fields back to null, so bind must run on an inflated
 * view before any field is read, and nothing may read the fields after unbind.
 */
package com.renvevan.mvp.generations_builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.card_connections.CardConnectionsView;

/**
 * T is bounded by the fragment class, so one binder serves that fragment and any subclass, with
 * each field written directly on the instance.
 */
public class GenerationsBuilderFragmentToBeDeleted$$ViewBinder<T extends GenerationsBuilderFragmentToBeDeleted> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup pairs findRequiredView, which requires the id to exist under source, with
     * castView, which checks the view against the declared field type. Both take the id and a
     * label such as "field 'layoutMain'" only for their error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.cardConnectionsView = (CardConnectionsView) finder.castView((View) finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'"), R.id.builder_pitch_connections, "field 'cardConnectionsView'");
        target.pitchView = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'"), R.id.builder_pitch_view, "field 'pitchView'");
        target.pitchAndSubsRootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'"), R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'");
        target.subsButton = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.squad_creation_subs_button, "field 'subsButton'"), R.id.squad_creation_subs_button, "field 'subsButton'");
        target.layoutFormationsList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_formations_list, "field 'layoutFormationsList'"), R.id.layout_formations_list, "field 'layoutFormationsList'");
        target.layoutFormations = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_formations, "field 'layoutFormations'"), R.id.layout_formations, "field 'layoutFormations'");
        target.imageFormations = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_formation, "field 'imageFormations'"), R.id.image_formation, "field 'imageFormations'");
        target.textRefresh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_refresh, "field 'textRefresh'"), R.id.text_refresh, "field 'textRefresh'");
        target.imageRefresh = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_refresh, "field 'imageRefresh'"), R.id.image_refresh, "field 'imageRefresh'");
        target.textFormations = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.squad_header_chosen_formation, "field 'textFormations'"), R.id.squad_header_chosen_formation, "field 'textFormations'");
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        // The save image is looked up once into a local because the same view is both cast into
        // imageSave and given the click listener; its label therefore names both the field and the
        // handler method.
        View view;
        view = (View) finder.findRequiredView(source, R.id.image_save, "field 'imageSave' and method 'onImageSave'");
        target.imageSave = (ImageView) finder.castView(view, R.id.image_save, "field 'imageSave'");
        // DebouncingOnClickListener drops further clicks that arrive before the previous one has
        // been handled, so taps in quick succession do not produce several onImageSave calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageSave();
            }
        });
        // The remaining lookups cover the horizontal scroll view and the option and info panels
        // that the fragment shows or hides in updateOptionVisibility.
        target.resScrollView = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.squad_creation_res_scroll_view, "field 'resScrollView'"), R.id.squad_creation_res_scroll_view, "field 'resScrollView'");
        target.layoutUntradable = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.player_options_untradable, "field 'layoutUntradable'"), R.id.player_options_untradable, "field 'layoutUntradable'");
        target.layoutChampion = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.player_options_champion, "field 'layoutChampion'"), R.id.player_options_champion, "field 'layoutChampion'");
        target.layoutChemistry = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.player_options_chem, "field 'layoutChemistry'"), R.id.player_options_chem, "field 'layoutChemistry'");
        target.layoutInfoUntradable = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_info_untradable, "field 'layoutInfoUntradable'"), R.id.layout_info_untradable, "field 'layoutInfoUntradable'");
        target.layoutInfoChampion = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_info_champion, "field 'layoutInfoChampion'"), R.id.layout_info_champion, "field 'layoutInfoChampion'");
        target.layoutInfoChemistry = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_info_chemistry, "field 'layoutInfoChemistry'"), R.id.layout_info_chemistry, "field 'layoutInfoChemistry'");
        target.layoutInfoPlayerEdit = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_info_edit, "field 'layoutInfoPlayerEdit'"), R.id.layout_info_edit, "field 'layoutInfoPlayerEdit'");
        target.layoutPlayerEdit = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.player_options_edit, "field 'layoutPlayerEdit'"), R.id.player_options_edit, "field 'layoutPlayerEdit'");
    }

    /**
     * Nulls the same fields that bind set, releasing the references to the view tree. The click
     * listener on the save image stays attached to that view; the fragment's releaseViews clears
     * it separately.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.cardConnectionsView = null;
        target.pitchView = null;
        target.pitchAndSubsRootView = null;
        target.subsButton = null;
        target.layoutFormationsList = null;
        target.layoutFormations = null;
        target.imageFormations = null;
        target.textRefresh = null;
        target.imageRefresh = null;
        target.textFormations = null;
        target.imageBg = null;
        target.imageSave = null;
        target.resScrollView = null;
        target.layoutUntradable = null;
        target.layoutChampion = null;
        target.layoutChemistry = null;
        target.layoutInfoUntradable = null;
        target.layoutInfoChampion = null;
        target.layoutInfoChemistry = null;
        target.layoutInfoPlayerEdit = null;
        target.layoutPlayerEdit = null;
    }
}
