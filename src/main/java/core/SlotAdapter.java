/*
 * The row count is the larger of the required slot count and the number of picked players. Rows
 * below the player count show that player's card, and the rest show a "+" slot. updateSlots swaps
 * in all four inputs together, turns nulls into empty collections and redraws every row. Each bind
 * clears its frame and builds a new child view, because holders are reused between positions.
 */
package core;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import app.core.CardSize;
import app.core.GallerySetItem;
import app.core.PlayerCardHelper;
import app.core.PlayerCardView;
import app.core.ViewUtils3;

/**
 * The builder's player slots, as many as the set takes: a picked player's card (tap: its options),
 * or an empty slot (tap: add players). Cards of players that count for the chosen tag are marked.
 */
public class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.SlotViewHolder> {

    private final float slotWidth;
    private final Runnable onAddClicked;
    private final Consumer<GallerySetItem> onSlotClicked;

    private int required;
    private List<GallerySetItem> players = new ArrayList<>();
    private Set<String> firstOwnerIds = Collections.emptySet();
    private Set<String> highlightedIds = Collections.emptySet();

    public SlotAdapter(float slotWidth, Runnable onAddClicked, Consumer<GallerySetItem> onSlotClicked) {
        this.slotWidth = slotWidth;
        this.onAddClicked = onAddClicked;
        this.onSlotClicked = onSlotClicked;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void updateSlots(int required, List<GallerySetItem> players, Set<String> firstOwnerIds, Set<String> highlightedIds) {
        this.required = required;
        // The caller's list is kept as the same object, not copied, so later edits to it show only
        // after the next updateSlots or notify call.
        this.players = players == null ? new ArrayList<>() : players;
        this.firstOwnerIds = firstOwnerIds == null ? Collections.emptySet() : firstOwnerIds;
        this.highlightedIds = highlightedIds == null ? Collections.emptySet() : highlightedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, required 11 with 8 players gives 11 rows, and positions 8 to 10 become "+"
        // slots. Required 3 with 5 players gives 5 rows, all of them cards, so no picked player is
        // hidden.
        return Math.max(required, players.size());
    }

    @NonNull
    @Override
    public SlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // Width and height both come from slotWidth in dp, and the height is the small card's
        // height for that width, so each slot fits one small card.
        frame.setLayoutParams(new RecyclerView.LayoutParams(
                ViewUtils3.dpToPx(slotWidth), ViewUtils3.dpToPx(CardSize.SMALL.heightDp(slotWidth))));
        return new SlotViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(@NonNull SlotViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // A reused frame still holds the last card or "+" view, and without this line the new view
        // would stack on top of it.
        frame.removeAllViews();
        if (position < players.size()) {
            GallerySetItem player = players.get(position);
            // The card id as text is the key looked up in both id sets.
            String id = String.valueOf(player.getCard().getPlayerCardId());
            PlayerCardView card = new PlayerCardView(frame.getContext(), CardSize.SMALL, slotWidth);
            card.updateCard(player.getCard(), null);
            card.setOwnership(PlayerCardHelper.getOwnership(player, firstOwnerIds.contains(id)));
            card.setCardSelected(highlightedIds.contains(id));
            frame.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The click listener is set again on every bind, so a reused frame never reports the
            // player it showed before.
            frame.setOnClickListener(v -> onSlotClicked.accept(player));
        } else {
            TextView add = new TextView(frame.getContext());
            add.setText("+");
            add.setTextSize(24);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundResource(R.drawable.button_dark);
            frame.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frame.setOnClickListener(v -> onAddClicked.run());
        }
    }

    static class SlotViewHolder extends RecyclerView.ViewHolder {
        SlotViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
