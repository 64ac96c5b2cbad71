/*
 * Binds the import-home fragment's views to its fields and wires its one click handler. bind looks
 * up each required view by id in the source, casts it to the type of the matching field and stores
 * it on the target. The import-club layout is the only view that also gets a listener, which
 * forwards clicks to the fragment's onImportClub. unbind clears every field that bind set, so the
 * fragment keeps no view references once they are released.
 */
package com.renvevan.mvp.import_home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * T is bounded by ImportHomeFragment so that this binder can reach the fragment's package-private
 * view fields and its click method directly.
 */
public class ImportHomeFragment$$ViewBinder<T extends ImportHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is stored on the target as soon
    // as it is cast.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    // castView infers the target type from the field being assigned, so a layout view of the wrong
    // class fails here rather than at a later use.
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.image_pager_bg, "field 'imagePagerBg'");
    target.imagePagerBg = finder.castView(view, R.id.image_pager_bg, "field 'imagePagerBg'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.text_coins, "field 'textCoins'");
    target.textCoins = finder.castView(view, R.id.text_coins, "field 'textCoins'");
    view = finder.findRequiredView(source, R.id.text_record, "field 'textRecord'");
    target.textRecord = finder.castView(view, R.id.text_record, "field 'textRecord'");
    view = finder.findRequiredView(source, R.id.text_trophies, "field 'textTrophies'");
    target.textTrophies = finder.castView(view, R.id.text_trophies, "field 'textTrophies'");
    view = finder.findRequiredView(source, R.id.text_players, "field 'textPlayers'");
    target.textPlayers = finder.castView(view, R.id.text_players, "field 'textPlayers'");
    view = finder.findRequiredView(source, R.id.text_consumables, "field 'textConsumables'");
    target.textConsumables = finder.castView(view, R.id.text_consumables, "field 'textConsumables'");
    view = finder.findRequiredView(source, R.id.text_tradepile, "field 'textTradepile'");
    target.textTradepile = finder.castView(view, R.id.text_tradepile, "field 'textTradepile'");
    view = finder.findRequiredView(source, R.id.text_total_items, "field 'textTotalItems'");
    target.textTotalItems = finder.castView(view, R.id.text_total_items, "field 'textTotalItems'");
    view = finder.findRequiredView(source, R.id.image_import_club, "field 'imageImportClub'");
    target.imageImportClub = finder.castView(view, R.id.image_import_club, "field 'imageImportClub'");
    // The description names both the field and the method because this one view backs the
    // layoutImport field and also the onImportClub handler.
    view = finder.findRequiredView(source, R.id.layout_import_club, "field 'layoutImport' and method 'onImportClub'");
    target.layoutImport = finder.castView(view, R.id.layout_import_club, "field 'layoutImport'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts
    // only one import request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // The clicked view is ignored, and the call goes to the target captured when bind ran.
        target.onImportClub();
      }
    });
    view = finder.findRequiredView(source, R.id.text_players_count, "field 'textPlayersCount'");
    target.textPlayersCount = finder.castView(view, R.id.text_players_count, "field 'textPlayersCount'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
  }

  /**
   * unbind must cover the same seventeen fields that bind sets, so a field added to one method has
   * to be added to the other.
   */
  @Override
  public void unbind(T target) {
    target.imageBg = null;
    target.imagePagerBg = null;
    target.tabs = null;
    target.pager = null;
    target.appBarLayout = null;
    target.textTotal = null;
    target.textCoins = null;
    target.textRecord = null;
    target.textTrophies = null;
    target.textPlayers = null;
    target.textConsumables = null;
    target.textTradepile = null;
    target.textTotalItems = null;
    target.imageImportClub = null;
    target.layoutImport = null;
    target.textPlayersCount = null;
    target.textScreenTitle = null;
  }
}
