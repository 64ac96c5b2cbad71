/*
 * Shows each object of a JSON array as a focusable text row on a TV vendor detail screen, using
 * the object's "name" string as both label and content description. onCreateViewHolder inflates a
 * row and keeps its text view, and onBindViewHolder passes each row to bindItem. bindItem sets the
 * text and color, then calls setupFocus. setupFocus sets D-pad neighbours only when accessibility
 * is enabled, picking targets from the constructor flags and the row's position in the array.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils;
import app.core.ColorUtils;
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusHelper;
import com.lansano.otpublishers.headless.cmp.ui.helper.TextColorHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvFocusTargets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import app.core.ResourceIds;
import app.core.ResourceLayouts;
import app.core.yu6;

public final class PurposeItemsAdapter extends RecyclerView.Adapter<PurposeItemsAdapter.ItemViewHolder> {
    /**
     * Not final, so another array can be assigned, but nothing in this adapter notifies the
     * RecyclerView of such a change.
     */
    @NotNull
    public JSONArray jsonArray;
    @NotNull
    public final String textColor;
    @NotNull
    public final Context context;
    public final int focusTargetId;
    public final boolean focusOnSelf;
    public final int firstItemFocusUpId;
    /**
     * Read only for the last row when focusOnSelf is false; it makes pressing down stay on that
     * row.
     */
    public final boolean keepFocusOnLastItem;

    public PurposeItemsAdapter(@NotNull JSONArray jsonArray, @NotNull String textColor, @NotNull Context context, int focusTargetId, boolean focusOnSelf, int firstItemFocusUpId, boolean keepFocusOnLastItem) {
        yu6.h(jsonArray, "jsonArray");
        yu6.h(textColor, "textColor");
        yu6.h(context, "context");
        this.jsonArray = jsonArray;
        this.textColor = textColor;
        this.context = context;
        this.focusTargetId = focusTargetId;
        this.focusOnSelf = focusOnSelf;
        this.firstItemFocusUpId = firstItemFocusUpId;
        this.keepFocusOnLastItem = keepFocusOnLastItem;
    }

    public final void bindItem(@NotNull ItemViewHolder holder) {
        yu6.h(holder, "holder");
        // Any failure, such as a missing "name" key or a NO_POSITION index making getJSONObject
        // throw, is only logged; the remaining steps, including setupFocus, are then skipped.
        try {
            String name = this.jsonArray.getJSONObject(holder.getAdapterPosition()).getString("name");
            holder.getTextView().setText(name);
            holder.itemView.setContentDescription(name);
            holder.getTextView().setTextColor(ColorUtils.parseColorOrDefault(-12303292, this.textColor));
            TextColorHelper.applyTextColor(holder.getTextView(), this.textColor);
            setupFocus(holder);
        } catch (Exception e) {
            OTLogger.h("OneTrust", "error while rendering purpose items in Vendor detail screen " + e.getMessage());
        }
    }

    // Configures D-pad focus navigation for the item view
    public final void setupFocus(ItemViewHolder holder) {
        int nextFocusDownId;
        Context context = this.context;
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            // All three neighbours are cleared first so that ids from an earlier bind of this
            // recycled view do not carry over to a row at another position.
            holder.itemView.setNextFocusUpId(View.NO_ID);
            holder.itemView.setNextFocusDownId(View.NO_ID);
            holder.itemView.setNextFocusForwardId(View.NO_ID);
            // When focusOnSelf is false, the primary target is focusTargetId, or
            // ResourceIds.defaultFocusTarget when that is -1; when it is true, the row targets its
            // own id.
            if (!this.focusOnSelf) {
                View itemView = holder.itemView;
                yu6.g(itemView, "itemView");
                int focusId = this.focusTargetId;
                if (focusId == -1) {
                    focusId = ResourceIds.defaultFocusTarget;
                }
                FocusHelper.setPrimaryFocusTarget(itemView, focusId);
            } else {
                View itemView = holder.itemView;
                yu6.g(itemView, "itemView");
                FocusHelper.setPrimaryFocusTarget(itemView, holder.itemView.getId());
            }
            View itemView = holder.itemView;
            yu6.g(itemView, "itemView");
            FocusHelper.setSecondaryFocusTarget(itemView, ResourceIds.secondaryFocusTarget);
            // Example with 5 objects: position 0 gets firstItemFocusUpId as its up neighbour, and
            // position 4 is handled below as the last row. Middle rows keep NO_ID, which leaves
            // the choice to the default focus search.
            if (holder.getAdapterPosition() == 0 && this.firstItemFocusUpId != -1) {
                holder.itemView.setNextFocusUpId(this.firstItemFocusUpId);
            }
            if (holder.getAdapterPosition() == this.jsonArray.length() - 1) {
                // With focusOnSelf, down goes to TvFocusTargets.getFocusTargetId(), or to
                // ResourceIds.defaultNextFocusDown when that returns -1.
                if (this.focusOnSelf) {
                    nextFocusDownId = TvFocusTargets.getFocusTargetId();
                    holder.itemView.setNextFocusDownId(nextFocusDownId == -1 ? ResourceIds.defaultNextFocusDown : nextFocusDownId);
                } else if (this.keepFocusOnLastItem) {
                    nextFocusDownId = holder.itemView.getId();
                    holder.itemView.setNextFocusDownId(nextFocusDownId);
                }
                // Whatever the flags, forward navigation from the last row points back at the row
                // itself.
                nextFocusDownId = holder.itemView.getId();
                holder.itemView.setNextFocusForwardId(nextFocusDownId);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.jsonArray.length();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        bindItem(itemViewHolder);
    }

    @Override
    @NotNull
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        yu6.h(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceLayouts.purposeItem, parent, false);
        yu6.g(view, "inflate(...)");
        return new ItemViewHolder(view);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView textView;

        public ItemViewHolder(@NotNull View itemView) {
            super(itemView);
            yu6.h(itemView, "itemView");
            // The cast requires that view to be a TextView.
            View view = itemView.findViewById(ResourceIds.itemName);
            yu6.g(view, "findViewById(...)");
            this.textView = (TextView) view;
        }

        @NotNull
        public final TextView getTextView() {
            return this.textView;
        }
    }
}
