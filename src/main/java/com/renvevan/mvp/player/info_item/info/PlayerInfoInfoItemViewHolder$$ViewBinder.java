/*
 * Connects the view fields of PlayerInfoInfoItemViewHolder to views in its layout and wires the
 * player card's click. It uses ButterKnife's Finder to look up each view by resource id in the
 * source and cast it to the field's type. bind fills the view fields and reads the foot string
 * once. unbind sets the view fields back to null, so the holder no longer refers to the old views.
 * bind must run before the holder touches any of these fields, and after unbind they stay null
 * until bind runs again. The description strings passed with each lookup name the field, and for
 * the card also the click method, so a failing lookup or cast reports which binding broke.
 */
package com.renvevan.mvp.player.info_item.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * Typed on T, so the same binder serves PlayerInfoInfoItemViewHolder or any subclass. It writes
 * the target's package-visible fields directly, so it has to stay in the holder's package.
 */
public class PlayerInfoInfoItemViewHolder$$ViewBinder<T extends PlayerInfoInfoItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is absent instead of returning null, so after a
     * successful bind every field set here holds a view. The lookups are independent of each
     * other; only the card view is shared, between its field and its listener.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView casts to the field's type and reports the id and field name if the layout holds
        // a different kind of view there.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // The card view is kept in a local because two bindings use it: the cardPlayer field and
        // the click listener below. Its description names both, so a lookup error mentions either
        // one.
        View view = (View) finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer' and method 'onPlayerCard'");
        target.cardPlayer = (GenerationsPitchCardView) finder.castView(view, R.id.card_player, "field 'cardPlayer'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, so rapid taps on the card call onPlayerCard once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The click goes to the target captured when bind ran. onPlayerCard checks for a
                // presenter itself, so a tap before one is set does nothing.
                target.onPlayerCard();
            }
        });
        target.imageNation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'"), R.id.image_nation, "field 'imageNation'");
        target.textNation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_nation, "field 'textNation'"), R.id.text_nation, "field 'textNation'");
        target.imageClub = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_club, "field 'imageClub'"), R.id.image_club, "field 'imageClub'");
        target.textClub = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_club, "field 'textClub'"), R.id.text_club, "field 'textClub'");
        target.imageLeague = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_league, "field 'imageLeague'"), R.id.image_league, "field 'imageLeague'");
        target.textLeague = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_league, "field 'textLeague'"), R.id.text_league, "field 'textLeague'");
        target.textSkills = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_skills, "field 'textSkills'"), R.id.text_skills, "field 'textSkills'");
        target.textWeakFoot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_weak_foot, "field 'textWeakFoot'"), R.id.text_weak_foot, "field 'textWeakFoot'");
        target.textPrefFoot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_pref_foot, "field 'textPrefFoot'"), R.id.text_pref_foot, "field 'textPrefFoot'");
        target.imagePrefFoot = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_pref_foot, "field 'imagePrefFoot'"), R.id.image_pref_foot, "field 'imagePrefFoot'");
        target.textHeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_height, "field 'textHeight'"), R.id.text_height, "field 'textHeight'");
        target.textBodyType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_body_type, "field 'textBodyType'"), R.id.text_body_type, "field 'textBodyType'");
        target.textAge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_age, "field 'textAge'"), R.id.text_age, "field 'textAge'");
        target.textOrigin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_origin, "field 'textOrigin'"), R.id.text_origin, "field 'textOrigin'");
        target.layoutPlayStyles = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlayStyles'"), R.id.layout_playstyles, "field 'layoutPlayStyles'");
        target.scrollPlayStyles = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_play_styles, "field 'scrollPlayStyles'"), R.id.scroll_play_styles, "field 'scrollPlayStyles'");
        // viewPlayStyles only has its visibility toggled, so it is kept as a plain View and needs
        // no castView.
        target.viewPlayStyles = (View) finder.findRequiredView(source, R.id.view_playstyles, "field 'viewPlayStyles'");
        target.layoutTraitsSpecialities = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_traits_specialities, "field 'layoutTraitsSpecialities'"), R.id.layout_traits_specialities, "field 'layoutTraitsSpecialities'");
        target.textTraits = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_traits, "field 'textTraits'"), R.id.text_traits, "field 'textTraits'");
        target.textSpecialities = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_specialities, "field 'textSpecialities'"), R.id.text_specialities, "field 'textSpecialities'");
        target.layoutNation = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_nation, "field 'layoutNation'"), R.id.layout_nation, "field 'layoutNation'");
        target.layoutClub = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_club, "field 'layoutClub'"), R.id.layout_club, "field 'layoutClub'");
        target.layoutLeague = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_league, "field 'layoutLeague'"), R.id.layout_league, "field 'layoutLeague'");
        target.textVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_version, "field 'textVersion'"), R.id.text_version, "field 'textVersion'");
        target.imageVersion = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_version, "field 'imageVersion'"), R.id.image_version, "field 'imageVersion'");
        target.layoutVersion = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_version, "field 'layoutVersion'"), R.id.layout_version, "field 'layoutVersion'");
        target.layoutRolesLeft = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_roles_left, "field 'layoutRolesLeft'"), R.id.layout_roles_left, "field 'layoutRolesLeft'");
        target.layoutRolesRight = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_roles_right, "field 'layoutRolesRight'"), R.id.layout_roles_right, "field 'layoutRolesRight'");
        // The foot string comes from the resources of the source's context rather than from a
        // view. unbind leaves it in place because it holds no view reference.
        target.footText = finder.getContext(source).getResources().getString(R.string.foot);
    }

    /**
     * Clears the same view fields that bind set, so the holder stops referencing the old layout.
     * footText and the card's click listener are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.cardPlayer = null;
        target.imageNation = null;
        target.textNation = null;
        target.imageClub = null;
        target.textClub = null;
        target.imageLeague = null;
        target.textLeague = null;
        target.textSkills = null;
        target.textWeakFoot = null;
        target.textPrefFoot = null;
        target.imagePrefFoot = null;
        target.textHeight = null;
        target.textBodyType = null;
        target.textAge = null;
        target.textOrigin = null;
        target.layoutPlayStyles = null;
        target.scrollPlayStyles = null;
        target.viewPlayStyles = null;
        target.layoutTraitsSpecialities = null;
        target.textTraits = null;
        target.textSpecialities = null;
        target.layoutNation = null;
        target.layoutClub = null;
        target.layoutLeague = null;
        target.textVersion = null;
        target.imageVersion = null;
        target.layoutVersion = null;
        target.layoutRolesLeft = null;
        target.layoutRolesRight = null;
    }
}
