package com.renvevan.mvp.comparison;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.view.ComparePlayerInfoRowLayout;

/**
 * Binds the twelve detail rows of the info page by id. Every lookup is required, so the layout
 * must hold all twelve. A missing row fails binding, and the message names the field.
 */
public class ComparisonInfoFragment$$ViewBinder<T extends ComparisonInfoFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361960, "field 'rowInformationTitle'");
    // castView checks the found view against the field's type, so a row of another class also
    // fails here with the field named.
    target.rowInformationTitle = finder.castView(view, 2131361960, "field 'rowInformationTitle'");
    view = finder.findRequiredView(source, 2131361968, "field 'rowName'");
    target.rowName = finder.castView(view, 2131361968, "field 'rowName'");
    view = finder.findRequiredView(source, 2131361982, "field 'rowPosition'");
    target.rowPosition = finder.castView(view, 2131361982, "field 'rowPosition'");
    view = finder.findRequiredView(source, 2131361986, "field 'rowRating'");
    target.rowRating = finder.castView(view, 2131361986, "field 'rowRating'");
    view = finder.findRequiredView(source, 2131361994, "field 'rowSpecialities'");
    target.rowSpecialities = finder.castView(view, 2131361994, "field 'rowSpecialities'");
    view = finder.findRequiredView(source, 2131362002, "field 'rowTraits'");
    target.rowTraits = finder.castView(view, 2131362002, "field 'rowTraits'");
    view = finder.findRequiredView(source, 2131361969, "field 'rowOrigin'");
    target.rowOrigin = finder.castView(view, 2131361969, "field 'rowOrigin'");
    view = finder.findRequiredView(source, 2131361936, "field 'rowAddedOn'");
    target.rowAddedOn = finder.castView(view, 2131361936, "field 'rowAddedOn'");
    view = finder.findRequiredView(source, 2131362003, "field 'rowVersion'");
    target.rowVersion = finder.castView(view, 2131362003, "field 'rowVersion'");
    view = finder.findRequiredView(source, 2131361943, "field 'rowClub'");
    target.rowClub = finder.castView(view, 2131361943, "field 'rowClub'");
    view = finder.findRequiredView(source, 2131361945, "field 'rowCountry'");
    target.rowCountry = finder.castView(view, 2131361945, "field 'rowCountry'");
    view = finder.findRequiredView(source, 2131361964, "field 'rowLeague'");
    target.rowLeague = finder.castView(view, 2131361964, "field 'rowLeague'");
  }

  /**
   * Releases all twelve row references so the fragment keeps no views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.rowInformationTitle = null;
    target.rowName = null;
    target.rowPosition = null;
    target.rowRating = null;
    target.rowSpecialities = null;
    target.rowTraits = null;
    target.rowOrigin = null;
    target.rowAddedOn = null;
    target.rowVersion = null;
    target.rowClub = null;
    target.rowCountry = null;
    target.rowLeague = null;
  }
}
