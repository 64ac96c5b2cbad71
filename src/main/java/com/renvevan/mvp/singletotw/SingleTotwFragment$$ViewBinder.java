/*
 * Binds the views of the single team-of-the-week screen layout to a SingleTotwFragment's fields
 * and clears them again. bind looks up each id in the source through the ButterKnife Finder and
 * casts it to the field's declared type. unbind nulls the same eight fields, so the fragment keeps
 * no reference to a destroyed view tree.
 */
package com.renvevan.mvp.singletotw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class SingleTotwFragment$$ViewBinder<T extends SingleTotwFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is looked up as required, so a layout missing one of these ids makes ButterKnife fail
   * with the quoted field description instead of leaving a null field. A view of the wrong type
   * fails in castView with the same description. The fields are assigned in this order, but none
   * of them depends on another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.totw_header_layout, "field 'headerLayout'");
    target.headerLayout = (RelativeLayout) finder.castView(view, R.id.totw_header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.squad_name, "field 'squadNameTextView'");
    target.squadNameTextView = (TextView) finder.castView(view, R.id.squad_name, "field 'squadNameTextView'");
    view = finder.findRequiredView(source, R.id.squad_date, "field 'squadDateTextView'");
    target.squadDateTextView = (TextView) finder.castView(view, R.id.squad_date, "field 'squadDateTextView'");
    view = finder.findRequiredView(source, R.id.totw_players, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.totw_players, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_totw_players_found, "field 'noTotwPlayersFoundTextView'");
    target.noTotwPlayersFoundTextView = (TextView) finder.castView(view, R.id.no_totw_players_found, "field 'noTotwPlayersFoundTextView'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = (ImageView) finder.castView(view, R.id.image_bg, "field 'imageBg'");
  }

  /**
   * Clears exactly the eight fields that bind assigned, in the same set.
   */
  @Override public void unbind(T target) {
    target.headerLayout = null;
    target.squadNameTextView = null;
    target.squadDateTextView = null;
    target.recyclerView = null;
    target.noTotwPlayersFoundTextView = null;
    target.appBarLayout = null;
    target.layoutMain = null;
    target.imageBg = null;
  }
}
