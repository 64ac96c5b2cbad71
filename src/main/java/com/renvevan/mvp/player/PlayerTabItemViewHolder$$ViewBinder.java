/*
 * Binds a PlayerTabItemViewHolder to its layout. It finds the icon and title views by id, casts
 * them to ImageView and TextView, and stores them on the holder; unbind clears both references.
 */
package com.renvevan.mvp.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerTabItemViewHolder$$ViewBinder<T extends PlayerTabItemViewHolder> implements ButterKnife.ViewBinder<T> {
    public PlayerTabItemViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id, or a view of the wrong class, fails here with the quoted field name.
        target.iconImageView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.player_tab_imageview, "field 'iconImageView'"), R.id.player_tab_imageview, "field 'iconImageView'");
        target.titleImageView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.player_tab_textview, "field 'titleImageView'"), R.id.player_tab_textview, "field 'titleImageView'");
    }

    @Override
    public void unbind(T target) {
        target.iconImageView = null;
        target.titleImageView = null;
    }
}
