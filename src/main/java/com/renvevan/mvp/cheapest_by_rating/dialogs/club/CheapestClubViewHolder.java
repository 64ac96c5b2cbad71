/*
 * Renders one club entry of a filter list: its name, its image and a click handler that reports
 * the club back. The three view fields must already be bound, for example by the matching
 * ViewBinder, before bind runs.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.Club;
import app.core.ClubFilterItem;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;

public class CheapestClubViewHolder extends BaseViewHolder<ClubFilterItem> {

    @Bind(R.id.item_filter_club_layout)
    RelativeLayout rootLayout;
    @Bind(R.id.item_filter_club_photo)
    ImageView iconImageView;
    @Bind(R.id.item_filter_club_name)
    TextView nameTextView;

    @Override
    public void bind(ClubFilterItem item, int position, ItemClickListener listener) {
        final Club club = item.getClub();
        nameTextView.setText(club.getName());
        // The image version from RenvevanUrls is passed along with the URL, so a version change
        // can lead the loader to fetch the picture again.
        FbApplication.getDataController().loadImage(iconImageView, club.getImageUrl(), null, RenvevanUrls.getVersion());
        // A new listener replaces any earlier one each time the holder is rebound, so a recycled
        // row reports only its current club.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(club);
            }
        });
    }

    protected CheapestClubViewHolder() {
        super(null);
    }
}
