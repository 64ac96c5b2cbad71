/*
 * Attaches the ad row holder to its layout: bind finds the container and the web view by id,
 * checks their types and stores them in the holder's fields, and unbind clears both fields.
 */
package com.renvevan.mvp.sbc.top_squads;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcTopSquadAdItemViewHolder$$ViewBinder<T extends SbcTopSquadAdItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is not in the inflated
        // layout.
        view = finder.findRequiredView(source, R.id.layout_bc_ads, "field 'layoutBCAds'");
        target.layoutBCAds = finder.castView(view, R.id.layout_bc_ads, "field 'layoutBCAds'");
        view = finder.findRequiredView(source, R.id.webview_bc_ads, "field 'webViewBCAds'");
        target.webViewBCAds = finder.castView(view, R.id.webview_bc_ads, "field 'webViewBCAds'");
    }

    @Override
    public void unbind(T target) {
        target.layoutBCAds = null;
        target.webViewBCAds = null;
    }
}
