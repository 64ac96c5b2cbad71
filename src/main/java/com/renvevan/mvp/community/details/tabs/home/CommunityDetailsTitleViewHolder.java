/*
 * Fills a section header from a CommunityTitleItem. The title is shown in one of two text views
 * depending on whether an additional title is present, followed by a view-all link with an
 * optional action and an optional description. The visibility of each view is set on every bind,
 * so a recycled header never keeps the visibility of its previous item.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CommunityTitleItem;
import app.core.ItemClickListener;
import app.core.ViewUtils3;
import app.core.Section;

public class CommunityDetailsTitleViewHolder extends BaseViewHolder<CommunityTitleItem> {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_additional_title)
    TextView textAdditionalTitle;
    @Bind(R.id.text_view_all)
    TextView textViewAll;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_alt_title)
    TextView textAltTitle;

    public CommunityDetailsTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CommunityTitleItem item, int position, ItemClickListener itemClickListener) {
        if (item.getTitle() != null) {
            // With an additional title, the title moves to the alternate view and the main title
            // view is hidden, so exactly one of the two shows it. Its color comes from the item's
            // color resource via the data controller.
            if (item.getAdditionalTitle() != null) {
                textAdditionalTitle.setVisibility(View.VISIBLE);
                textAdditionalTitle.setText(item.getAdditionalTitle());
                textAltTitle.setVisibility(View.VISIBLE);
                textTitle.setVisibility(View.GONE);
                textAltTitle.setText(item.getTitle());
                textAltTitle.setTextColor(FbApplication.getDataController().getColor(item.getTitleColor()));
            } else {
                textAdditionalTitle.setVisibility(View.GONE);
                textAltTitle.setVisibility(View.GONE);
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(item.getTitle());
                textTitle.setTextColor(FbApplication.getDataController().getColor(item.getTitleColor()));
            }
        } else {
            textTitle.setVisibility(View.GONE);
            textAltTitle.setVisibility(View.GONE);
            textAdditionalTitle.setVisibility(View.GONE);
        }
        if (!item.isShowViewAll()) {
            textViewAll.setVisibility(View.GONE);
        } else {
            textViewAll.setVisibility(View.VISIBLE);
        }
        // The listener is set independently of visibility, so a hidden view-all may still hold an
        // action. It is cleared when the item has none, so a recycled header does not fire the
        // previous item's action.
        if (item.getOnActionListener() != null) {
            textViewAll.setOnClickListener(v -> item.getOnActionListener().onAction());
        } else {
            textViewAll.setOnClickListener(null);
        }
        if (item.getDescription() != null) {
            textDescription.setVisibility(View.VISIBLE);
            textDescription.setText(item.getDescription());
            // The bold part is styled only after the plain description text is in place.
            if (item.getDescriptionBoldPart() != null) {
                ViewUtils3.applyTextStyle(textDescription, item.getDescriptionBoldPart());
            }
            if (item.isAlignDescriptionToStart()) {
                textDescription.setGravity(Gravity.START);
            } else {
                textDescription.setGravity(Gravity.CENTER);
            }
        } else {
            textDescription.setVisibility(View.GONE);
        }
    }
}
