/*
 * Connects the links screen's layout to LinksFragment. Each view is found by resource id in the
 * source, cast to its field's type and stored. The three filter labels also receive click
 * listeners that call onPerfect, onStrong or onWeak on the fragment. unbind sets every field back
 * to null.
 */
package com.renvevan.mvp.player.links;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class LinksFragment$$ViewBinder<T extends LinksFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup uses findRequiredView, so a layout missing any of these ids fails here, and
        // the quoted description names the field that could not be bound.
        target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.playerCard = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.view_player, "field 'playerCard'"), R.id.view_player, "field 'playerCard'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.textNoPlayers = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'"), R.id.text_no_players, "field 'textNoPlayers'");
        // The view is kept in a local variable so the same instance both fills textPerfect and
        // receives the click listener. The description names both the field and the method, so a
        // failed lookup points at each of them.
        View view = (View) finder.findRequiredView(source, R.id.text_perfect, "field 'textPerfect' and method 'onPerfect'");
        target.textPerfect = (TextView) finder.castView(view, R.id.text_perfect, "field 'textPerfect'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, so a rapid double tap reaches onPerfect only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPerfect();
            }
        });
        // The local view is reused for the next required lookup, and textStrong and onStrong are
        // wired the same way as the perfect label.
        view = (View) finder.findRequiredView(source, R.id.text_strong, "field 'textStrong' and method 'onStrong'");
        target.textStrong = (TextView) finder.castView(view, R.id.text_strong, "field 'textStrong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStrong();
            }
        });
        // The weak label follows the same pattern: one lookup, one cast into textWeak and one
        // listener that calls onWeak.
        view = (View) finder.findRequiredView(source, R.id.text_weak, "field 'textWeak' and method 'onWeak'");
        target.textWeak = (TextView) finder.castView(view, R.id.text_weak, "field 'textWeak'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeak();
            }
        });
        // The remaining lookups bind plain text fields with no listeners. Each stat has separate
        // label and value views, and all of their ids must exist in the layout.
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textPacLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pac_label, "field 'textPacLabel'"), R.id.text_pac_label, "field 'textPacLabel'");
        target.textPacValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pac_value, "field 'textPacValue'"), R.id.text_pac_value, "field 'textPacValue'");
        target.textShoLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sho_label, "field 'textShoLabel'"), R.id.text_sho_label, "field 'textShoLabel'");
        target.textShoValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sho_value, "field 'textShoValue'"), R.id.text_sho_value, "field 'textShoValue'");
        target.textPasLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pas_label, "field 'textPasLabel'"), R.id.text_pas_label, "field 'textPasLabel'");
        target.textPasValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pas_value, "field 'textPasValue'"), R.id.text_pas_value, "field 'textPasValue'");
        target.textDriValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_dri_value, "field 'textDriValue'"), R.id.text_dri_value, "field 'textDriValue'");
        target.textDriLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_dri_label, "field 'textDriLabel'"), R.id.text_dri_label, "field 'textDriLabel'");
        target.textDefValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_def_value, "field 'textDefValue'"), R.id.text_def_value, "field 'textDefValue'");
        target.textDefLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_def_label, "field 'textDefLabel'"), R.id.text_def_label, "field 'textDefLabel'");
        target.textPhyValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_phy_value, "field 'textPhyValue'"), R.id.text_phy_value, "field 'textPhyValue'");
        target.textPhyLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_phy_label, "field 'textPhyLabel'"), R.id.text_phy_label, "field 'textPhyLabel'");
    }

    /**
     * Clears the twenty-one fields that bind set, so the fragment holds no references to the old
     * views; the click listeners attached to those views are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.playerCard = null;
        target.layoutMain = null;
        target.imageBg = null;
        target.textNoPlayers = null;
        target.textPerfect = null;
        target.textStrong = null;
        target.textWeak = null;
        target.textName = null;
        target.textPacLabel = null;
        target.textPacValue = null;
        target.textShoLabel = null;
        target.textShoValue = null;
        target.textPasLabel = null;
        target.textPasValue = null;
        target.textDriValue = null;
        target.textDriLabel = null;
        target.textDefValue = null;
        target.textDefLabel = null;
        target.textPhyValue = null;
        target.textPhyLabel = null;
    }
}
