/*
 * Generated ButterKnife binder that fills InfoFragment's eight PlayerInfoRowLayout fields from the
 * inflated view and its foot label from string resources. It nulls the rows on unbind. The binder
 * writes the target's fields directly, so those fields must stay accessible from this package.
 */
package com.renvevan.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.renvevan.R;

// DO NOT MODIFY. Generated code by ButterKnife.
public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {

    // Each lookup fails when its id is missing from the source, and castView fails when the view
    // found is not a PlayerInfoRowLayout. The layout's ids and view types must therefore agree
    // with the fields.
    target.rowInfoCharacteristics  = finder.castView((View) finder.findRequiredView(source,
        R.id.info_characteristics, "field 'rowInfoCharacteristics'"), R.id.info_characteristics,
        "field 'rowInfoCharacteristics'");
    target.rowNameFoot  = finder.castView((View) finder.findRequiredView(source,
        R.id.info_name_foot, "field 'rowNameFoot'"), R.id.info_name_foot,
        "field 'rowNameFoot'");
    target.rowNationDefWorkrate  = finder.castView((View) finder.findRequiredView(source,
        R.id.info_nation_def_workrate, "field 'rowNationDefWorkrate'"), R.id.info_nation_def_workrate,
        "field 'rowNationDefWorkrate'");
    target.rowClubAttackWorkrate  = finder.castView((View) finder.findRequiredView(source,
        R.id.info_club_attack_workrate, "field 'rowClubAttackWorkrate'"), R.id.info_club_attack_workrate,
        "field 'rowClubAttackWorkrate'");
    target.rowLeagueWeakFoot  = finder.castView((View) finder.findRequiredView(source,
        R.id.info_league_weak_foor, "field 'rowLeagueWeakFoot'"), R.id.info_league_weak_foor,
        "field 'rowLeagueWeakFoot'");
    target.rowPositionSkillMovies  = finder.castView((View) finder.findRequiredView(source,
        R.id.info_position_skill_movies, "field 'rowPositionSkillMovies'"), R.id.info_position_skill_movies,
        "field 'rowPositionSkillMovies'");
    target.rowHeight  = finder.castView((View) finder.findRequiredView(source,
        R.id.info_height, "field 'rowHeight'"), R.id.info_height,
        "field 'rowHeight'");
    target.rowRevision  = finder.castView((View) finder.findRequiredView(source,
        R.id.info_revision, "field 'rowRevision'"), R.id.info_revision,
        "field 'rowRevision'");

    // The string is resolved once at bind time from the source's context and stays as it is until
    // the next bind.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.footText  = res.getString(R.string.foot);
  }

  @Override
  public void unbind(T target) {

    // footText is left set because it is a String and holds no view; only the view references are
    // released.
    target.rowInfoCharacteristics = null;
    target.rowNameFoot = null;
    target.rowNationDefWorkrate = null;
    target.rowClubAttackWorkrate = null;
    target.rowLeagueWeakFoot = null;
    target.rowPositionSkillMovies = null;
    target.rowHeight = null;
    target.rowRevision = null;
  }
}
