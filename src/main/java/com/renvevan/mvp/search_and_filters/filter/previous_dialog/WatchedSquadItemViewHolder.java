/*
 * Displays one watched squad row. bind takes the squad record from the item, chooses the SBC or
 * community icon, builds the label text and applies theme colors. It keeps the record so a tap on
 * the row can pass it to the click listener.
 */
package com.renvevan.mvp.search_and_filters.filter.previous_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PinnedEntry;
import app.core.SbcInfo;
import app.core.ThemeUtils2;
import core.WatchedSquadClickListener;
import app.core.WatchedSquadItem;

public class WatchedSquadItemViewHolder extends BaseViewHolder<WatchedSquadItem> {

    private WatchedSquadClickListener listener;
    private PinnedEntry squad;

    @Bind(R.id.text_sbc)
    TextView textSbc;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_sbc_squad)
    ImageView imageSbcSquad;
    @Bind(R.id.image_community_squad)
    ImageView imageCommunitySquad;

    public WatchedSquadItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void applyTextColors() {
        ThemeUtils2.setTextColors(layoutMain, R.id.text_sbc, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setDividerColors(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        // Tint the community icon with the primary text colors
        ThemeUtils2.setIconTint(layoutMain, R.id.image_community_squad, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public void bind(WatchedSquadItem data, int pos, ItemClickListener listener) {
        // A listener of any other type leaves the previously stored one in place.
        if (listener instanceof WatchedSquadClickListener) this.listener = (WatchedSquadClickListener) listener;
        // Null input clears the previous squad and text, so a tap can't select the old squad.
        if (data == null || data.getWatchedSquadRecord() == null) {
            // Icon visibility and theme colors are not touched on this path and keep their earlier
            // state.
            squad = null;
            textSbc.setText("");
            return;
        }

        squad = data.getWatchedSquadRecord();

        String text = "";
        SbcInfo sbcInfo = squad.getSbcInfo();
        // A record with SBC info takes priority over a community id. Example: name "Squad",
        // category null and title "Gold" give "Squad | Gold", while a null name with category
        // "Elite" gives " | Elite" with its leading separator.
        if (sbcInfo != null) {
            imageSbcSquad.setVisibility(View.VISIBLE);
            imageCommunitySquad.setVisibility(View.GONE);
            if (squad.getName() != null) text += squad.getName();
            if (squad.getCategory() != null) text += " | " + squad.getCategory();
            if (squad.getSbcInfo() != null && squad.getSbcInfo().getTitle() != null) text += " | " + squad.getSbcInfo().getTitle();
        } else if (squad.getCommunityId() != null) {
            imageSbcSquad.setVisibility(View.GONE);
            imageCommunitySquad.setVisibility(View.VISIBLE);
            if (squad.getCommunityName() != null) text = squad.getCommunityName();
        }

        // When neither SBC info nor a community id is present, the text is empty and both icons
        // keep their previous visibility.
        textSbc.setText(text);
        applyTextColors();
    }

    @OnClick(R.id.layout_main)
    public void onMainLayout() {
        // squad may be null after a null bind, and that null is passed on to the listener.
        if (listener != null) {
            listener.onSquadClick(squad);
        }
    }
}
