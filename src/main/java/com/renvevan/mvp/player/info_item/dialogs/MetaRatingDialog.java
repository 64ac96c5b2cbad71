/*
 * Shows a dialog that lists the meta ratings of one player, one MetaRatingView per rating, and
 * logs an analytics event when a role rating is picked. The constructor stores the list, the name
 * and the id. onCreate then inflates the layout, binds the views, calls setupListeners and fills
 * the container. Every rating row reuses the player id and name captured at construction.
 */
package com.renvevan.mvp.player.info_item.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.common.ui.MetaRatingView;

import java.util.List;

import app.core.DialogContext;
import core.MetaRating;

public class MetaRatingDialog extends FilterDialog {

    /**
     * May be null, in which case showMetaRatings leaves the container untouched.
     */
    private List<MetaRating> metaRatings;
    private String playerId;
    private String playerName;

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_meta_ratings) ViewGroup layoutMetaRatings;

    public MetaRatingDialog(DialogContext dialogContext, List<MetaRating> metaRatingList, String playerName, String playerId) {
        super(dialogContext);
        this.metaRatings = metaRatingList;
        this.playerName = playerName;
        this.playerId = playerId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_meta_rating);
        // Binding must follow setContentView so the ids exist, and must precede showMetaRatings,
        // which writes into layoutMetaRatings.
        ButterKnife.bind(this, this);
        setupListeners();
        showMetaRatings(metaRatings);
    }

    private void showMetaRatings(List<MetaRating> ratings) {
        if (ratings == null)
            return;
        // Removing old children first means a second call rebuilds the list instead of appending
        // to it; rows are added in list order.
        layoutMetaRatings.removeAllViews();
        for (MetaRating metaRating : ratings) {
            MetaRatingView metaRatingView = new MetaRatingView(layoutMetaRatings.getContext());
            metaRatingView.setTransparentBg(true);
            metaRatingView.setMetaRating(metaRating, playerName, new MetaRatingView.OnRoleClickListener() {
                @Override
                public void onClick(final String role, final String rating) {
                    // The analytics call runs 300 ms later on a Handler tied to the calling
                    // thread's Looper, while hideLoading runs at once.
                    new Handler().postDelayed(() -> submitRating(role, rating), 300);
                    hideLoading();
                }

                private void submitRating(String role, String rating) {
                    // Logs event code 191 with the player id, the chosen role and the rating
                    // string as its parameters.
                    FbApplication.getInstance().getAnalytics().logEvent(
                            191,
                            playerId,
                            role,
                            rating
                    );
                }
            });
            layoutMetaRatings.addView(metaRatingView);
        }
    }
}
