/*
 * Connects a SideMenuViewNew to its inflated layout through ButterKnife. bind looks up each
 * required view by resource id, stores it in the matching package-visible field of the target, and
 * attaches click listeners that call four of the target's handler methods. unbind clears those
 * field references again. The target calls bind from its constructor right after inflating its
 * layout, so every id used here must exist in that layout or construction fails. Field names and
 * types here must stay in step with the @Bind and @OnClick annotations on the target.
 */
package com.renvevan.mvp.leftmenu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type parameter lets one binder serve SideMenuViewNew and any subclass, because it only
 * touches fields and methods declared on SideMenuViewNew.
 */
public class SideMenuViewNew$$ViewBinder<T extends SideMenuViewNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the field's declared type, here a ViewGroup. If a layout
    // change gives this id another widget class, binding fails here with an error naming the
    // field.
    target.layoutMainMenu = finder.castView(finder.findRequiredView(source, R.id.layout_main_menu, "field 'layoutMainMenu'"), R.id.layout_main_menu, "field 'layoutMainMenu'");
    target.layoutListItems = finder.castView(finder.findRequiredView(source, R.id.layout_list_items, "field 'layoutListItems'"), R.id.layout_list_items, "field 'layoutListItems'");
    // Fields declared as plain View need no cast, so only findRequiredView is used for them.
    target.containerPlayers = finder.findRequiredView(source, R.id.container_players, "field 'containerPlayers'");
    target.containerBuilder = finder.findRequiredView(source, R.id.container_builder, "field 'containerBuilder'");
    target.containerSbc = finder.findRequiredView(source, R.id.container_sbc, "field 'containerSbc'");
    target.containerEvolution = finder.findRequiredView(source, R.id.container_evolution, "field 'containerEvolution'");
    target.containerObjectives = finder.findRequiredView(source, R.id.container_objectives, "field 'containerObjectives'");
    target.containerSquads = finder.findRequiredView(source, R.id.container_squads, "field 'containerSquads'");
    target.buttonThunderstruck = finder.findRequiredView(source, R.id.button_thunderstruck, "field 'buttonThunderstruck'");
    target.containerMarket = finder.findRequiredView(source, R.id.container_market, "field 'containerMarket'");
    target.containerTracker = finder.findRequiredView(source, R.id.container_tracker, "field 'containerTracker'");
    target.containerLoaded = finder.findRequiredView(source, R.id.container_loaded, "field 'containerLoaded'");
    target.layoutQuickLinks = finder.castView(finder.findRequiredView(source, R.id.layout_quick_links, "field 'layoutQuickLinks'"), R.id.layout_quick_links, "field 'layoutQuickLinks'");
    target.layoutTools = finder.castView(finder.findRequiredView(source, R.id.layout_tools, "field 'layoutTools'"), R.id.layout_tools, "field 'layoutTools'");
    target.textUserName = finder.castView(finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'"), R.id.text_user_name, "field 'textUserName'");
    target.textLevel = finder.castView(finder.findRequiredView(source, R.id.text_level, "field 'textLevel'"), R.id.text_level, "field 'textLevel'");
    target.textXp = finder.castView(finder.findRequiredView(source, R.id.text_xp, "field 'textXp'"), R.id.text_xp, "field 'textXp'");
    target.textLoginProfile = finder.castView(finder.findRequiredView(source, R.id.text_login_profile, "field 'textLoginProfile'"), R.id.text_login_profile, "field 'textLoginProfile'");
    target.textInitials = finder.castView(finder.findRequiredView(source, R.id.text_initials, "field 'textInitials'"), R.id.text_initials, "field 'textInitials'");
    target.textGuest = finder.castView(finder.findRequiredView(source, R.id.text_guest, "field 'textGuest'"), R.id.text_guest, "field 'textGuest'");
    target.imageProfileLevel = finder.castView(finder.findRequiredView(source, R.id.image_profile_level, "field 'imageProfileLevel'"), R.id.image_profile_level, "field 'imageProfileLevel'");
    target.imageAvatar = finder.castView(finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'"), R.id.image_avatar, "field 'imageAvatar'");
    target.imageAvatarBg = finder.castView(finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'"), R.id.image_avatar_bg, "field 'imageAvatarBg'");
    target.layoutSubMenu = finder.castView(finder.findRequiredView(source, R.id.layout_sub_menu, "field 'layoutSubMenu'"), R.id.layout_sub_menu, "field 'layoutSubMenu'");
    target.layoutSubListItems = finder.castView(finder.findRequiredView(source, R.id.layout_sub_list_items, "field 'layoutSubListItems'"), R.id.layout_sub_list_items, "field 'layoutSubListItems'");
    target.textSubMenuTitle = finder.castView(finder.findRequiredView(source, R.id.text_sub_menu_title, "field 'textSubMenuTitle'"), R.id.text_sub_menu_title, "field 'textSubMenuTitle'");
    target.imageLoaded = finder.castView(finder.findRequiredView(source, R.id.image_loaded, "field 'imageLoaded'"), R.id.image_loaded, "field 'imageLoaded'");
    // groupMyClub is a ConstraintLayout Group, so this id must belong to a Group element in the
    // layout for the cast to succeed.
    target.groupMyClub = finder.castView(finder.findRequiredView(source, R.id.group_my_club, "field 'groupMyClub'"), R.id.group_my_club, "field 'groupMyClub'");
    target.containerMyClub = finder.findRequiredView(source, R.id.container_my_club, "field 'containerMyClub'");
    target.progressMyClub = finder.castView(finder.findRequiredView(source, R.id.progress_my_club, "field 'progressMyClub'"), R.id.progress_my_club, "field 'progressMyClub'");
    target.imageMyClubArrow = finder.findRequiredView(source, R.id.image_my_club_arrow, "field 'imageMyClubArrow'");
    ((View) finder.findRequiredView(source, R.id.image_close, "method 'onPosition'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops taps that arrive before the library re-enables clicks, so
      // a quick double tap on the close icon calls onPosition only once.
      @Override
      public void doClick(View p0) {
        target.onPosition();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_sub_menu_back, "method 'onSubMenuBack'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubMenuBack();
      }
    });
    ((View) finder.findRequiredView(source, R.id.image_settings, "method 'onSettings'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      // onSettings and onNotifications are package-private on the target, which is why this binder
      // has to sit in the same package.
      @Override
      public void doClick(View p0) {
        target.onSettings();
      }
    });
    ((View) finder.findRequiredView(source, R.id.image_notifications, "method 'onNotifications'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotifications();
      }
    });
  }

  /**
   * Only the field references are set to null; the click listeners attached in bind stay on their
   * views. Any use of these fields after unbind, without binding again, meets null.
   */
  @Override
  public void unbind(T target) {
    target.layoutMainMenu = null;
    target.layoutListItems = null;
    target.containerPlayers = null;
    target.containerBuilder = null;
    target.containerSbc = null;
    target.containerEvolution = null;
    target.containerObjectives = null;
    target.containerSquads = null;
    target.buttonThunderstruck = null;
    target.containerMarket = null;
    target.containerTracker = null;
    target.containerLoaded = null;
    target.layoutQuickLinks = null;
    target.layoutTools = null;
    target.textUserName = null;
    target.textLevel = null;
    target.textXp = null;
    target.textLoginProfile = null;
    target.textInitials = null;
    target.textGuest = null;
    target.imageProfileLevel = null;
    target.imageAvatar = null;
    target.imageAvatarBg = null;
    target.layoutSubMenu = null;
    target.layoutSubListItems = null;
    target.textSubMenuTitle = null;
    target.imageLoaded = null;
    target.groupMyClub = null;
    target.containerMyClub = null;
    target.progressMyClub = null;
    target.imageMyClubArrow = null;
  }
}
