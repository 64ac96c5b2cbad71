/*
 * Binds the fragment's layout views to its fields and wires their click handlers, then clears
 * those fields again on unbind. bind looks up each id in source through the finder, casts the view
 * to the field's declared type, stores it on target, and for ids that carry a handler attaches a
 * DebouncingOnClickListener that calls the matching fragment method. Four ids (rating, chemistry,
 * formation, back) get only a listener and no field. unbind clears exactly the sixteen fields that
 * bind assigns and leaves the listeners on the views.
 */
package com.renvevan.mvp.my_squadlist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The bound T lets one binder serve MySquadListFragment and its subclasses, and it writes straight
 * into the fragment's package-private fields, which only works because it lives in the same
 * package.
 */
public class MySquadListFragment$$ViewBinder<T extends MySquadListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener must be attached right
    // after its own lookup and before the next reassignment.
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted description names
    // what was being bound so the failure message points at the right member.
    view = finder.findRequiredView(source, R.id.my_squads_list, "field 'mySquadRecyclerView'");
    // castView converts the found view to the field's declared type (RecyclerView here) and fails
    // with the same description if the layout declares a different view class.
    target.mySquadRecyclerView = finder.castView(view, R.id.my_squads_list, "field 'mySquadRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // This view backs both a field and a click method, so its description names both and it is
    // cast and then given a listener.
    view = finder.findRequiredView(source, R.id.text_my_squads_year, "field 'textYear' and method 'onYearClick'");
    target.textYear = finder.castView(view, R.id.text_my_squads_year, "field 'textYear'");
    // The debouncing listener drops a rapid repeat tap, so onYearClick is not run twice for one
    // double tap, which would open and immediately close the dropdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    view = finder.findRequiredView(source, R.id.image_my_squads_year, "field 'imageYearDropDown' and method 'onYearImage'");
    target.imageYearDropDown = finder.castView(view, R.id.image_my_squads_year, "field 'imageYearDropDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearImage();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
    target.layoutYearsDropdown = finder.castView(view, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
    view = finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutYearsDropdownList'");
    target.layoutYearsDropdownList = finder.castView(view, R.id.layout_years_dropdown_list, "field 'layoutYearsDropdownList'");
    view = finder.findRequiredView(source, R.id.scroll_years, "field 'scrollYears'");
    target.scrollYears = finder.castView(view, R.id.scroll_years, "field 'scrollYears'");
    view = finder.findRequiredView(source, R.id.text_no_squads, "field 'textNoSquads'");
    target.textNoSquads = finder.castView(view, R.id.text_no_squads, "field 'textNoSquads'");
    view = finder.findRequiredView(source, R.id.text_create_squad, "field 'textCreateSquad' and method 'onCreateSquad'");
    target.textCreateSquad = finder.castView(view, R.id.text_create_squad, "field 'textCreateSquad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateSquad();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice' and method 'onPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrice();
      }
    });
    // Here only a click method is bound and no field is assigned, so the fragment keeps no
    // reference to this view and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_rating, "method 'onRating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRating();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_chemistry, "method 'onChemistry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChemistry();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_formation, "method 'onFormation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFormation();
      }
    });
    // The back arrow forwards to onBack, which itself tolerates the case where no GlobalActivity
    // instance exists.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  /**
   * It nulls each of the sixteen fields assigned in bind, so the fragment stops referencing views
   * of a destroyed hierarchy; the click listeners stay attached to those views and are not
   * removed.
   */
  @Override
  public void unbind(T target) {
    target.mySquadRecyclerView = null;
    target.layoutMain = null;
    target.appBarLayout = null;
    target.layoutFilters = null;
    target.textTitle = null;
    target.textYear = null;
    target.layoutClearAllContainer = null;
    target.layoutWholeFiltersPanel = null;
    target.layoutAscDesc = null;
    target.imageYearDropDown = null;
    target.layoutYearsDropdown = null;
    target.layoutYearsDropdownList = null;
    target.scrollYears = null;
    target.textNoSquads = null;
    target.textCreateSquad = null;
    target.layoutPrice = null;
  }
}
