/*
 * Looks up the text_rating and recycler views in the source, casts them and assigns them to a
 * HomeCheapestItemViewHolder's fields, then nulls those fields on unbind.
 */
package com.renvevan.mvp.home.cheapest;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class HomeCheapestItemViewHolder$$ViewBinder<T extends HomeCheapestItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the bound layout lacks this id,
        // so both views must be present.
        view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
        target.textRating = (TextView) finder.castView(view, R.id.text_rating, "field 'textRating'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        target.textRating = null;
        target.recycler = null;
    }
}
