/*
 * Binds the rewarded-ad banner holder's imageView to the view with id image_view, failing if it is
 * absent, and nulls the field on unbind.
 */
package com.renvevan.mvp.player.rewarded_ad;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenRewardedAdBannerViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.rewarded_ad.PlayerScreenRewardedAdBannerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.imageView = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    }
}
