/*
 * ButterKnife view binder for InfoFragment: bind looks up each required view by its resource id
 * inside source, casts it to the field's type and assigns it directly to the target's field, then
 * reads one string resource; unbind sets the view fields back to null. Description strings such as
 * "field 'layoutMain'" only label the field in the error raised when a view is missing or of the
 * wrong type.
 */
package com.renvevan.mvp.player.pager.non_graph;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Typed on InfoFragment or any subclass and writes the target's fields directly, so those fields
 * cannot be private.
 */
public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast on the following
    // line before it is overwritten.
    View view;
    // @formatter:off
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // layoutMain is cast to ViewGroup because InfoFragment passes it as the root to all of its
    // theming calls.
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.player_info_photo, "field 'photoImageView'");
    // The identity rows mix types: the photo and the club, nation and league icons are ImageViews,
    // and the name fields are TextViews.
    target.photoImageView = (ImageView) finder.castView(view, R.id.player_info_photo, "field 'photoImageView'");
    view = finder.findRequiredView(source, R.id.player_info_name, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, R.id.player_info_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.player_info_club_icon, "field 'clubIcon'");
    target.clubIcon = (ImageView) finder.castView(view, R.id.player_info_club_icon, "field 'clubIcon'");
    view = finder.findRequiredView(source, R.id.player_info_club_name, "field 'clubName'");
    target.clubName = (TextView) finder.castView(view, R.id.player_info_club_name, "field 'clubName'");
    view = finder.findRequiredView(source, R.id.player_info_nation_icon, "field 'nationIcon'");
    target.nationIcon = (ImageView) finder.castView(view, R.id.player_info_nation_icon, "field 'nationIcon'");
    view = finder.findRequiredView(source, R.id.player_info_nation_name, "field 'nationName'");
    target.nationName = (TextView) finder.castView(view, R.id.player_info_nation_name, "field 'nationName'");
    view = finder.findRequiredView(source, R.id.player_info_league_icon, "field 'leagueIcon'");
    target.leagueIcon = (ImageView) finder.castView(view, R.id.player_info_league_icon, "field 'leagueIcon'");
    view = finder.findRequiredView(source, R.id.player_info_league_name, "field 'leagueName'");
    target.leagueName = (TextView) finder.castView(view, R.id.player_info_league_name, "field 'leagueName'");
    // From here on every field is a TextView holding one value; a layout that drops any of these
    // ids fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.player_info_skills_value, "field 'skillsValue'");
    target.skillsValue = (TextView) finder.castView(view, R.id.player_info_skills_value, "field 'skillsValue'");
    view = finder.findRequiredView(source, R.id.player_info_weak_foot_value, "field 'weakFootValue'");
    target.weakFootValue = (TextView) finder.castView(view, R.id.player_info_weak_foot_value, "field 'weakFootValue'");
    view = finder.findRequiredView(source, R.id.player_info_int_rep_value, "field 'intRepValue'");
    target.intRepValue = (TextView) finder.castView(view, R.id.player_info_int_rep_value, "field 'intRepValue'");
    view = finder.findRequiredView(source, R.id.player_info_pref_foot_value, "field 'prefFootValue'");
    target.prefFootValue = (TextView) finder.castView(view, R.id.player_info_pref_foot_value, "field 'prefFootValue'");
    view = finder.findRequiredView(source, R.id.player_info_height_value, "field 'heightValue'");
    target.heightValue = (TextView) finder.castView(view, R.id.player_info_height_value, "field 'heightValue'");
    view = finder.findRequiredView(source, R.id.player_info_weight_value, "field 'weightValue'");
    target.weightValue = (TextView) finder.castView(view, R.id.player_info_weight_value, "field 'weightValue'");
    view = finder.findRequiredView(source, R.id.player_info_def_wr_value, "field 'defWRValue'");
    target.defWRValue = (TextView) finder.castView(view, R.id.player_info_def_wr_value, "field 'defWRValue'");
    view = finder.findRequiredView(source, R.id.player_info_att_wr_value, "field 'attWRValue'");
    target.attWRValue = (TextView) finder.castView(view, R.id.player_info_att_wr_value, "field 'attWRValue'");
    view = finder.findRequiredView(source, R.id.player_info_revision_value, "field 'revisionValue'");
    target.revisionValue = (TextView) finder.castView(view, R.id.player_info_revision_value, "field 'revisionValue'");
    // Detail rows follow: added-on, origin and age, then the two values of the traits card.
    view = finder.findRequiredView(source, R.id.player_info_added_on_value, "field 'addedOnValue'");
    target.addedOnValue = (TextView) finder.castView(view, R.id.player_info_added_on_value, "field 'addedOnValue'");
    view = finder.findRequiredView(source, R.id.player_info_origin_value, "field 'originValue'");
    target.originValue = (TextView) finder.castView(view, R.id.player_info_origin_value, "field 'originValue'");
    view = finder.findRequiredView(source, R.id.player_info_age_value, "field 'ageValue'");
    target.ageValue = (TextView) finder.castView(view, R.id.player_info_age_value, "field 'ageValue'");
    view = finder.findRequiredView(source, R.id.player_info_traits_value, "field 'traitsValue'");
    target.traitsValue = (TextView) finder.castView(view, R.id.player_info_traits_value, "field 'traitsValue'");
    view = finder.findRequiredView(source, R.id.player_info_specialities_value, "field 'specialitiesValue'");
    target.specialitiesValue = (TextView) finder.castView(view, R.id.player_info_specialities_value, "field 'specialitiesValue'");
    // footText is not a view: it is resolved through the context of source, so it needs no
    // required-view check and is ready as soon as bind returns.
    target.footText = finder.getContext(source).getResources().getString(R.string.foot);
    // @formatter:on
  }

  /**
   * Clears the view fields in the order they were bound; footText is left set, as it holds a
   * string and not a view reference.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.photoImageView = null;
    target.nameTextView = null;
    target.clubIcon = null;
    target.clubName = null;
    target.nationIcon = null;
    target.nationName = null;
    target.leagueIcon = null;
    target.leagueName = null;
    target.skillsValue = null;
    target.weakFootValue = null;
    target.intRepValue = null;
    target.prefFootValue = null;
    target.heightValue = null;
    target.weightValue = null;
    target.defWRValue = null;
    target.attWRValue = null;
    target.revisionValue = null;
    target.addedOnValue = null;
    target.originValue = null;
    target.ageValue = null;
    target.traitsValue = null;
    // After this the fragment must not touch any bound view until bind runs again.
    target.specialitiesValue = null;
  }
}
