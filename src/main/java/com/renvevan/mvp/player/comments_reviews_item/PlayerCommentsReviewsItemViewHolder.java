/*
 * Shows a two-tab switch between comments and reviews. The selected tab is stored on the item
 * through setCommentsSelected, so rebinding the same item restores it. bind reads that flag to
 * color the labels and show one divider. A tap updates the flag and restyles the tabs. When bind
 * found a presenter, the tap also asks it to refresh and then either show the player menu
 * (comments) or refresh offers (reviews).
 */
package com.renvevan.mvp.player.comments_reviews_item;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerChemData;
import app.core.PlayerCommentsReviewsItem;
import app.core.PlayerPresenter;

public class PlayerCommentsReviewsItemViewHolder extends BaseViewHolder<PlayerCommentsReviewsItem> {
    @Bind(R.id.text_comments)
    TextView textComments;
    @Bind(R.id.text_reviews)
    TextView textReviews;
    @Bind(R.id.divider_comments)
    View dividerComments;
    @Bind(R.id.divider_reviews)
    View dividerReviews;
    private PlayerCommentsReviewsItem item;
    private PlayerChemData playerData;
    private PlayerPresenter commentsListener;


    public PlayerCommentsReviewsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerCommentsReviewsItem item, int position, ItemClickListener clickListener) {
        // item is stored before the data check, so the tab handlers can still update the selection
        // when no presenter is available.
        this.item = item;
        PlayerChemData data = this.item.getPlayerData();
        this.playerData = data;
        // Without data or a presenter the views keep their previous styles and commentsListener
        // keeps any earlier value.
        if (data != null && playerData.getPresenter() != null) {
            this.commentsListener = playerData.getPresenter();
            textComments.setTextColor(FbApplication.getInstance().getAppColor(R.color.comments_text_primary));
            textReviews.setTextColor(FbApplication.getInstance().getAppColor(R.color.comments_text_secondary));
            dividerComments.setVisibility(View.VISIBLE);
            dividerReviews.setVisibility(View.GONE);
            // For example, with isCommentsSelected true the comments label gets the primary color,
            // its divider is shown and the reviews divider is hidden.
            if (item.isCommentsSelected()) {
                highlightCommentsTab();
            } else {
                highlightReviewsTab();
            }
        }
    }

    @OnClick(R.id.text_comments)
    public void onComments() {
        showComments();
    }

    private void showComments() {
        // The flag is written first, so the item already reports comments as selected when
        // refreshView runs.
        item.setCommentsSelected(true);
        highlightCommentsTab();
        if (commentsListener != null) {
            commentsListener.refreshView();
            commentsListener.showPlayerMenu();
        }
    }

    /**
     * Exactly one divider is visible afterwards, matching the highlighted label.
     */
    private void highlightCommentsTab() {
        textComments.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_primary_dark_new));
        textReviews.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_secondary_dark_new));
        dividerComments.setVisibility(View.VISIBLE);
        dividerReviews.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_reviews)
    public void onReviews() {
        showReviews();
    }

    private void showReviews() {
        // Cleared before the refresh for the same reason as in showComments, so the item reports
        // reviews as selected during refreshView.
        item.setCommentsSelected(false);
        highlightReviewsTab();
        if (commentsListener != null) {
            commentsListener.refreshView();
            commentsListener.refreshOffers();
        }
    }

    private void highlightReviewsTab() {
        textReviews.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_primary_dark_new));
        textComments.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_secondary_dark_new));
        dividerReviews.setVisibility(View.VISIBLE);
        dividerComments.setVisibility(View.GONE);
    }
}
