/*
 * Binds RenvevanMainActivity's container, drawer, header, title and ad views from the layout, and
 * loads two drawables from resources, all in one bind call. Each view is found with
 * findRequiredView and cast to its field's declared type.
 */
package com.renvevan.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

/**
 * ButterKnife finds this binder by the target class name plus $$ViewBinder. Every field bound here
 * must stay non-private in RenvevanMainActivity.
 */
public class RenvevanMainActivity$$ViewBinder<T extends RenvevanMainActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // R.id.frame_container is also the container id that RenvevanMainActivity.selectFragment
    // passes when it places a fragment.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.list_slidermenu, "field 'mDrawerList'");
    target.mDrawerList = finder.castView(view, R.id.list_slidermenu, "field 'mDrawerList'");
    view = finder.findRequiredView(source, R.id.title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuHeaderLayout'");
    target.mMenuHeaderLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuHeaderLayout'");
    view = finder.findRequiredView(source, R.id.menu, "field 'mMenuImageView'");
    target.mMenuImageView = finder.castView(view, R.id.menu, "field 'mMenuImageView'");
    view = finder.findRequiredView(source, R.id.menu_btn_title_supp, "field 'mMenuBtnTitleSupp'");
    // mMenuBtnTitleSupp is declared as a plain View, so the found view is assigned without a cast.
    target.mMenuBtnTitleSupp = view;
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
    // The two drawables are read from the resources of source's context rather than from any view,
    // and unbind leaves both of them set.
    Resources res = finder.getContext(source).getResources();
    target.drawableWhiteColor = res.getDrawable(R.color.white);
    target.drawableTransparentColor = res.getDrawable(android.R.color.transparent);
  }

  /**
   * After unbind the eight view fields are null, so the activity must not touch them until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.mFrameContainer = null;
    target.mDrawerLayout = null;
    target.mDrawerList = null;
    target.mTitleTextView = null;
    target.mMenuHeaderLayout = null;
    target.mMenuImageView = null;
    target.mMenuBtnTitleSupp = null;
    target.mAdView = null;
  }
}
