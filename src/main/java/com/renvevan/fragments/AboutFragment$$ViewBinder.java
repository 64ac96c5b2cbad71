/*
 * Generated ButterKnife binder that assigns AboutFragment's two text views from the inflated view
 * and clears them again on unbind.
 */
package com.renvevan.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.renvevan.R;

// DO NOT MODIFY. Generated code by ButterKnife.
public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {

    // findRequiredView fails when the id is absent from the source, so the layout must contain
    // both views.
    target.websiteTextView  = finder.castView((View) finder.findRequiredView(source,
        R.id.about_website, "field 'websiteTextView'"), R.id.about_website,
        "field 'websiteTextView'");
    target.privacyPolicyTextView  = finder.castView((View) finder.findRequiredView(source,
        R.id.about_privacy_policy, "field 'privacyPolicyTextView'"),
        R.id.about_privacy_policy, "field 'privacyPolicyTextView'");
  }

  @Override
  public void unbind(T target) {

    // Clearing the fields drops the fragment's references to views that are being torn down.
    target.websiteTextView = null;
    target.privacyPolicyTextView = null;
  }
}
