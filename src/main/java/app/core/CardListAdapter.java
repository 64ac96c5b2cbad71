/*
 * Shows a list of GallerySetItem as selectable PlayerCardView cards, each wrapped in a full-width
 * FrameLayout row. Binding reads the item's card and ownership and applies both predicates, so
 * selection and dimming are worked out again on every bind. A click runs onCardClick and then asks
 * for that row to be rebound, so whatever the callback changes in the selected predicate appears
 * on screen.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class CardListAdapter
extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {
    private static final CardSize DEFAULT_CARD_SIZE = CardSize.LARGE;
    /**
     * Passed as the change payload; since onBindViewHolder ignores payloads, RecyclerView's
     * default payload overload falls through to a full bind of the row.
     */
    private static final Object SELECTION_PAYLOAD = new Object();
    private final float cardScale;
    private final CardExtras displayOptions;
    private final PricePlatform platform;
    private final Predicate<GallerySetItem> selectedPredicate;
    private final Predicate<GallerySetItem> dimmedPredicate;
    /**
     * Held by reference and read on every count and bind; after changing its contents, call
     * refreshCards so the rows match.
     */
    private final List<GallerySetItem> items;
    private final Consumer<GallerySetItem> onCardClick;

    public CardListAdapter(List<GallerySetItem> items, float cardScale, PricePlatform platform, CardExtras displayOptions, Predicate<GallerySetItem> selectedPredicate, Predicate<GallerySetItem> dimmedPredicate, Consumer<GallerySetItem> onCardClick) {
        this.items = items;
        this.cardScale = cardScale;
        this.platform = platform;
        this.displayOptions = displayOptions;
        this.selectedPredicate = selectedPredicate;
        this.dimmedPredicate = dimmedPredicate;
        this.onCardClick = onCardClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder cardViewHolder, int position) {
        cardViewHolder.bind(this.items.get(position));
    }

    @Override
    @NonNull
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row gets the same holder; viewType is not used.
        return new CardViewHolder(viewGroup);
    }

    @SuppressLint(value={"NotifyDataSetChanged"})
    public void refreshCards() {
        this.notifyDataSetChanged();
    }

    class CardViewHolder
    extends RecyclerView.ViewHolder {
        private final PlayerCardView cardView;

        CardViewHolder(ViewGroup viewGroup) {
            super(new FrameLayout(viewGroup.getContext()));
            ((FrameLayout)this.itemView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // cardScale sets both the card view and its layout size: the width is
            // dpToPx(cardScale) and the height is dpToPx of the large size's heightDp(cardScale).
            this.cardView = new PlayerCardView(viewGroup.getContext(), DEFAULT_CARD_SIZE, CardListAdapter.this.cardScale);
            this.cardView.setSelectable(true);
            this.cardView.setShowItemScore(true);
            this.cardView.setPricePlatform(CardListAdapter.this.platform);
            ((FrameLayout)this.itemView).addView(this.cardView, new FrameLayout.LayoutParams(ViewUtils3.dpToPx(CardListAdapter.this.cardScale), ViewUtils3.dpToPx(DEFAULT_CARD_SIZE.heightDp(CardListAdapter.this.cardScale)), 1));
        }

        private void onCardClicked(GallerySetItem cardItem, View view) {
            CardListAdapter.this.onCardClick.accept(cardItem);
            // The callback runs first; a position of -1 means the holder is no longer bound to an
            // adapter position, and then no rebind is requested.
            int position = this.getBindingAdapterPosition();
            if (position != -1) {
                CardListAdapter.this.notifyItemChanged(position, SELECTION_PAYLOAD);
            }
        }

        void bind(GallerySetItem cardItem) {
            this.cardView.updateCard(cardItem.getCard(), CardListAdapter.this.displayOptions);
            this.cardView.setCardSelected(CardListAdapter.this.selectedPredicate.test(cardItem));
            this.cardView.setOwnership(cardItem.getOwnership());
            View view = this.itemView;
            float alpha = CardListAdapter.this.dimmedPredicate.test(cardItem) ? 0.35f : 1.0f;
            view.setAlpha(alpha);
            // A new listener on each bind captures the current item, so a recycled holder never
            // reports its previous item; the listener is set on both the card view and the row.
            View.OnClickListener listener = clicked -> this.onCardClicked(cardItem, clicked);
            this.cardView.setOnClickListener(listener);
            this.itemView.setOnClickListener(listener);
        }
    }

}
