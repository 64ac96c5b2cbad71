/*
 * Shows one selected rating with its count and lets the user lower it, raise it or remove the row.
 * Count changes are written straight into the item's selection object and shown at once. Each
 * change is reported to the SbcRatingListener received in bind, and the dialog uses it to recount
 * matches or drop the selection.
 */
package com.renvevan.mvp.sbc_rating.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.SbcRatingCalculatorListItem;

public class SbcRatingCalculationsViewHolder extends BaseViewHolder<SbcRatingCalculatorListItem> {
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.text_quantity)
    TextView textQuantity;
    @Bind(R.id.image_minus)
    ImageView imageMinus;
    @Bind(R.id.image_plus)
    ImageView imagePlus;
    @Bind(R.id.image_remove)
    ImageView imageRemove;

    /**
     * Taken from bind, so click handlers only report once a bind has run with a non-null listener.
     */
    private SbcRatingListener listener;

    public SbcRatingCalculationsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void bindClickListeners(SbcRatingCalculatorListItem item) {
        imageMinus.setOnClickListener(view -> {
            onMinusClicked(item, view);
        });
        imagePlus.setOnClickListener(view -> {
            onPlusClicked(item, view);
        });
        imageRemove.setOnClickListener(view -> {
            onRemoveClicked(item, view);
        });
    }

    /**
     * The count stops at 0: a minus click at 0 does nothing. Otherwise it decrements the shared
     * selection, so a 2 becomes 1 and onRangeChanged gets the rating and 1.
     */
    private void onMinusClicked(SbcRatingCalculatorListItem item, View view) {
        if (item.getItem().getCount() == 0) {
            return;
        }

        item.getItem().setCount(item.getItem().getCount() - 1);
        textQuantity.setText(String.valueOf(item.getItem().getCount()));

        if (listener != null) {
            listener.onRangeChanged(item.getItem().getRating(), item.getItem().getCount());
        }
    }

    private void onPlusClicked(SbcRatingCalculatorListItem item, View view) {
        // The count is capped at 11: a plus click at 11 is ignored, while at 10 it becomes 11 and
        // is reported.
        if (item.getItem().getCount() >= 11) {
            return;
        }

        item.getItem().setCount(item.getItem().getCount() + 1);
        textQuantity.setText(String.valueOf(item.getItem().getCount()));

        if (listener != null) {
            listener.onRangeChanged(item.getItem().getRating(), item.getItem().getCount());
        }
    }

    /**
     * Passes the selection's rating, not the row position, through onPositionSelected, and the
     * dialog uses it to find the selection it removes.
     */
    private void onRemoveClicked(SbcRatingCalculatorListItem item, View view) {
        if (listener != null) {
            listener.onPositionSelected(item.getItem().getRating());
        }
    }

    @Override
    public void bind(SbcRatingCalculatorListItem data, int position, ItemClickListener listener) {
        // The listener handed in must be an SbcRatingListener, otherwise this cast throws
        // ClassCastException.
        this.listener = (SbcRatingListener) listener;
        textRating.setText(String.valueOf(data.getItem().getRating()));
        textQuantity.setText(String.valueOf(data.getItem().getCount()));

        bindClickListeners(data);
    }
}
