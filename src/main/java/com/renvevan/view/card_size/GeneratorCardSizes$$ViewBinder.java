/*
 * Reads the only dimension GeneratorCardSizes binds, the chem style image size, from the source's
 * resources. unbind has nothing to clear because no views are held.
 */
package com.renvevan.view.card_size;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GeneratorCardSizes$$ViewBinder<T extends GeneratorCardSizes> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.chemStyleImageSize = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.player_full_chem_style_image_size);
    }

    @Override
    public void unbind(T target) {
    }
}
