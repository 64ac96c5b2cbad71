/*
 * Drives the header above the player comments list, made of an optional title and three sort
 * filters. bind takes the player data and its presenter from the item and restyles the filters.
 * Each filter tap records the chosen order in sortOrder, asks the presenter to refresh and show a
 * subtitle, restyles the three labels and posts a tracking event. sortOrder is kept on the holder
 * rather than on the item, so it survives rebinding of the same holder and starts at top rated for
 * a new one.
 */
package com.renvevan.mvp.player.comments_header_item;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.ClearableFragment;
import app.core.ItemClickListener;
import app.core.ListItemBinder;
import app.core.PlayerChemData;
import app.core.PlayerCommentsHeaderItem;
import app.core.PlayerPresenter;
import app.core.TrackCommonEvent;

public class PlayerCommentsHeaderItemViewHolder extends BaseViewHolder<PlayerCommentsHeaderItem> implements ListItemBinder {
    @Bind(R.id.text_filter_top_rated)
    TextView textFilterTopRated;
    @Bind(R.id.text_filter_new)
    TextView textFilterNew;
    @Bind(R.id.text_filter_controversial)
    TextView textFilterControversial;
    private PlayerChemData playerData;
    private PlayerPresenter commentsListener;
    private boolean filtersInitialized = false;
    // 67: top rated, 368: new, 200: controversial
    private int sortOrder = 67;
    @Bind(R.id.text_comments_title)
    TextView textTitle;
    private ClearableFragment pendingTasks = new ClearableFragment();

    public PlayerCommentsHeaderItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerCommentsHeaderItem item, int position, ItemClickListener clickListener) {
        PlayerChemData data = item.getPlayerInfo();
        this.playerData = data;
        // Without data or a presenter the whole block is skipped, so title visibility,
        // commentsListener and filter styles keep whatever an earlier bind set.
        if (data != null && playerData.getPresenter() != null) {
            if (item.isHasTitle()) {
                textTitle.setVisibility(View.VISIBLE);
            } else {
                textTitle.setVisibility(View.GONE);
            }
            this.commentsListener = playerData.getPresenter();
            // Restores the styles for the order held by this holder, e.g. a holder last switched
            // to 368 shows the new filter as selected again after a rebind.
            updateFilterStyles();
        }

    }

    /**
     * Exactly one label ends up selected with the primary color and the other two unselected with
     * the secondary color, chosen by sortOrder.
     */
    private void updateFilterStyles() {
        switch (sortOrder) {
            case 67:
                textFilterTopRated.setSelected(true);
                textFilterTopRated.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_primary_dark));
                textFilterNew.setSelected(false);
                textFilterNew.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_secondary_dark));
                textFilterControversial.setSelected(false);
                textFilterControversial.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_secondary_dark));
                break;
            case 368:
                textFilterTopRated.setSelected(false);
                textFilterTopRated.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_secondary_dark));
                textFilterNew.setSelected(true);
                textFilterNew.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_primary_dark));
                textFilterControversial.setSelected(false);
                textFilterControversial.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_secondary_dark));
                break;
            case 200:
                textFilterTopRated.setSelected(false);
                textFilterTopRated.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_secondary_dark));
                textFilterNew.setSelected(false);
                textFilterNew.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_secondary_dark));
                textFilterControversial.setSelected(true);
                textFilterControversial.setTextColor(FbApplication.getInstance().getAppColor(R.color.text_primary_dark));
                break;
        }
    }

    /**
     * Unlike onTextFilterNew, this sets the order and restyles the labels without calling the
     * presenter or posting a tracking event.
     */
    public void selectNewFilter() {
        sortOrder = 368;
        updateFilterStyles();
    }

    @OnClick(R.id.text_filter_top_rated)
    public void onTextFilterTopRated() {
        sortOrder = 67;
        // The presenter is only told once a bind has found one; the order change, styling and
        // tracking below run either way.
        if (commentsListener != null) {
            commentsListener.refreshView();
            commentsListener.showSubtitle("top");
        }
        updateFilterStyles();
        // Posted on every tap, including a tap on the filter that is already selected.
        AppServices.register(new TrackCommonEvent("Comments_order_by_Top_rated"));
    }

    @OnClick(R.id.text_filter_new)
    public void onTextFilterNew() {
        sortOrder = 368;
        if (commentsListener != null) {
            commentsListener.refreshView();
            commentsListener.showSubtitle("new");
        }
        updateFilterStyles();
        // Each filter posts its own event name.
        AppServices.register(new TrackCommonEvent("Comments_order_by_new"));
    }

    @OnClick(R.id.text_filter_controversial)
    public void onTextFilterControversial() {
        sortOrder = 200;
        if (commentsListener != null) {
            commentsListener.refreshView();
            commentsListener.showSubtitle("cont");
        }
        updateFilterStyles();
        AppServices.register(new TrackCommonEvent("Comments_order_by_Contr"));
    }
}
