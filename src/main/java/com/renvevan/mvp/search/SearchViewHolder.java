/*
 * Binds one PlayerListEntry of the search list to a reused row view. It builds a
 * PlayerInformationData from the entry's SearchPlayer, draws it into layoutMain, and sends row
 * clicks to the ItemClickListener with that SearchPlayer. When the entry is deletable and the
 * layout has the optional content, delete-text and scroll views, the row also gets a selectable
 * background, a scroll reset and a delete action. The delete action reaches
 * SearchPlayerPresenter.trackDelete only when the listener is that presenter.
 */
package com.renvevan.mvp.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerListEntry;
import app.core.PlayerStatsUtil;
import app.core.SearchPlayerPresenter;
import app.core.ViewUtils3;

public class SearchViewHolder extends BaseViewHolder<PlayerListEntry> {

    @Bind(R.id.layout_main) View layoutMain;
    @Nullable @Bind(R.id.layout_player_list_item) ViewGroup layoutMainContent;
    @Nullable @Bind(R.id.text_delete) TextView textDelete;
    @Nullable @Bind(R.id.horizontal_scroll) HorizontalScrollView horizontalScroll;

    private View rootView;

    public SearchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        configureFont();
    }

    /**
     * Scrolls the row back to its start before passing the delete on. With any other listener
     * type, the tap does nothing.
     */
    private void handleDeleteClick(ItemClickListener clickListener, SearchPlayer data, int position, View view) {
        if (clickListener instanceof SearchPlayerPresenter) {
            // Reset scroll position
            horizontalScroll.scrollTo(0, 0);

            SearchPlayerPresenter presenter = (SearchPlayerPresenter) clickListener;
            presenter.trackDelete(data, position);
        }
    }

    private void configureFont() {
        FbApplication.getDataController().getTypefaceByRes(R.font.open_sans_regular);
    }

    @Override
    public void bind(PlayerListEntry item, int position, ItemClickListener clickListener) {
        SearchPlayer data = item.getPlayer();
        PlayerInformationData record;
        // A price text equal to "0" builds the record with buildSavedRecord. Any other price text
        // uses buildPlayerRecord.
        if (ViewUtils3.equalsText(data.getLCPrice(), "0")) {
            record = PlayerStatsUtil.buildSavedRecord(data);
        } else {
            record = PlayerStatsUtil.buildPlayerRecord(data);
        }

        // A null record skips every step below, including setting click listeners.
        if (record != null) {
            if (item.isDeletable() && layoutMainContent != null && textDelete != null && horizontalScroll != null) {

                // Assign background to the item content
                ViewUtils3.setBackground(layoutMainContent, ViewUtils3.getSelectableBackground());
                // Done on each bind because the holder is reused across positions.
                horizontalScroll.scrollTo(0, 0);
                // The lambda captures this bind's data and position, so it replaces the previous
                // item's listener.
                textDelete.setOnClickListener(view -> handleDeleteClick(clickListener, data, position, view));
            }

            ViewUtils3.bindPlayerItem(layoutMain, record, item.isHighlighted(), false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks handled by the bound player item report the SearchPlayer, not the
                    // whole PlayerListEntry.
                    clickListener.onItemClick(data);
                }
            });

            // Only rows whose layout includes the content group get this second listener, which
            // forwards the same SearchPlayer.
            if (layoutMainContent != null) {
                layoutMainContent.setOnClickListener(view -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(data);
                    }
                });
            }
        }
    }
}
