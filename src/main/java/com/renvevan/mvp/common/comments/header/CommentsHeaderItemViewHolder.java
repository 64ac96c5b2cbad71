/*
 * Draws the three sort-order tabs (top rated, new, controversial) above a comment list and
 * highlights the chosen one. filterState holds the choice as one of three codes. Each click
 * handler sets that code, notifies the presenter taken from the bound item, redraws through
 * updateFilterViews and posts a tracking event. bind refreshes the presenter and id but never
 * resets filterState, so a reused holder keeps its last selection.
 */
package com.renvevan.mvp.common.comments.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CommentsHeaderCallback;
import app.core.AppServices;
import app.core.ClearableFragment;
import app.core.CommentsHeaderItem;
import core.ItemBinder;
import app.core.ItemClickListener;
import app.core.TrackCommonEvent;

public class CommentsHeaderItemViewHolder extends BaseViewHolder<CommentsHeaderItem> implements ItemBinder {

    @Bind(R.id.text_filter_top_rated)
    TextView textFilterTopRated;
    @Bind(R.id.text_filter_new)
    TextView textFilterNew;
    @Bind(R.id.text_filter_controversial)
    TextView textFilterControversial;

    private CommentsHeaderCallback presenter;
    private ClearableFragment cache = new ClearableFragment();
    // Selected sort order: 67 = top rated, 368 = new, 200 = controversial
    private int filterState = 67;
    private String contentId;

    public CommentsHeaderItemViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields through the generated binder. It must come first, because
        // updateFilterViews dereferences those fields.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CommentsHeaderItem headerItem, int position, ItemClickListener listener) {
        presenter = headerItem.getPresenter();
        contentId = headerItem.getCommentsId();
        // filterState is not reset here, so the redraw shows whatever order this holder last had,
        // top rated on a fresh holder.
        updateFilterViews();
    }

    /**
     * Changes only the highlight to "new". Unlike onTextFilterNew, it makes no presenter calls and
     * posts no tracking event.
     */
    public void selectNewFilter() {
        filterState = 368;
        updateFilterViews();
    }

    @OnClick(R.id.text_filter_top_rated)
    public void onTextFilterTopRated() {
        filterState = 67;
        // presenter is null until the first bind, so an early click only updates the highlight and
        // tracking. The three calls always run in this order, and the last one carries the short
        // order key.
        if (presenter != null) {
            presenter.onCancel2();
            presenter.onConfirm();
            presenter.onError("top");
        }
        updateFilterViews();
        // Posted even when presenter is null.
        AppServices.register(new TrackCommonEvent("Comments_order_by_Top_rated"));
    }

    @OnClick(R.id.text_filter_new)
    public void onTextFilterNew() {
        filterState = 368;
        if (presenter != null) {
            presenter.onCancel2();
            presenter.onConfirm();
            presenter.onError("new");
        }
        updateFilterViews();
        AppServices.register(new TrackCommonEvent("Comments_order_by_new"));
    }

    @OnClick(R.id.text_filter_controversial)
    public void onTextFilterControversial() {
        filterState = 200;
        if (presenter != null) {
            presenter.onCancel2();
            presenter.onConfirm();
            presenter.onError("cont");
        }
        updateFilterViews();
        AppServices.register(new TrackCommonEvent("Comments_order_by_Contr"));
    }

    private void updateFilterViews() {
        // Only the three codes are ever assigned, so one case always matches. The selected label
        // gets the selected state and the primary colour, the other two the secondary colour. Any
        // other value would leave the views untouched.
        switch (filterState) {
            case 67:
                textFilterTopRated.setSelected(true);
                textFilterTopRated.setTextColor(FbApplication.getInstance().getColorById(R.color.text_primary_dark));
                textFilterNew.setSelected(false);
                textFilterNew.setTextColor(FbApplication.getInstance().getColorById(R.color.text_secondary_dark));
                textFilterControversial.setSelected(false);
                textFilterControversial.setTextColor(FbApplication.getInstance().getColorById(R.color.text_secondary_dark));
                break;
            case 368:
                textFilterTopRated.setSelected(false);
                textFilterTopRated.setTextColor(FbApplication.getInstance().getColorById(R.color.text_secondary_dark));
                textFilterNew.setSelected(true);
                textFilterNew.setTextColor(FbApplication.getInstance().getColorById(R.color.text_primary_dark));
                textFilterControversial.setSelected(false);
                textFilterControversial.setTextColor(FbApplication.getInstance().getColorById(R.color.text_secondary_dark));
                break;
            case 200:
                textFilterTopRated.setSelected(false);
                textFilterTopRated.setTextColor(FbApplication.getInstance().getColorById(R.color.text_secondary_dark));
                textFilterNew.setSelected(false);
                textFilterNew.setTextColor(FbApplication.getInstance().getColorById(R.color.text_secondary_dark));
                textFilterControversial.setSelected(true);
                textFilterControversial.setTextColor(FbApplication.getInstance().getColorById(R.color.text_primary_dark));
                break;
        }
    }
}
