/*
 * Shows one PSA entry as a clickable row. bind keeps the passed listener and fills the row from
 * the item's entry. It then hooks a click on the main layout that hands that entry back to the
 * listener, and applies light and dark theme colors to the row's texts and divider. Optional parts
 * such as the images, date and date label are shown only when their data exists and hidden
 * otherwise.
 */
package com.renvevan.mvp.home.tabs.psa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.utils.Utils;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.PsaEntry;
import x.PsaItem;
import x.PsaClickListener;
import x.ThemeUtils;

public class HomePsaItemViewHolder extends BaseViewHolder<PsaItem> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.text_date) TextView textDate;
    @Bind(R.id.text_date_type) TextView textDateType;
    @Bind(R.id.image_1) ImageView image1;
    @Bind(R.id.image_2) ImageView image2;

    PsaClickListener clickListener;

    public HomePsaItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void applyThemeColors() {
        ThemeUtils.applyTextColor(layoutMain, R.id.text_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyTextColor(layoutMain, R.id.text_date, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils.applyTextColor(layoutMain, R.id.text_date_type, R.color.white, R.color.white);
        ThemeUtils.applyBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    private void bindItem(PsaEntry entry) {
        // A null entry leaves the row's views as the previous bind left them, while bind still
        // sets the click handler and colors.
        if(entry == null) return;

        // Kind 457 makes the name bold, and every other kind sets it back to normal, which matters
        // because holders are reused.
        if (entry.getKind() == 457) {
            Utils.setTextBold(textName, true);
        } else {
            Utils.setTextBold(textName, false);
        }

        // Each optional view is set in both branches, so a reused row never keeps an image or date
        // from an earlier entry.
        if (entry.getImage1() != null) {
            Utils.loadImage(entry.getImage1(), image1);
            image1.setVisibility(View.VISIBLE);
        } else {
            image1.setVisibility(View.GONE);
        }

        if (entry.getImage2() != null) {
            Utils.loadImage(entry.getImage2(), image2);
            image2.setVisibility(View.VISIBLE);
        } else {
            image2.setVisibility(View.GONE);
        }

        textName.setText(entry.getName());

        if (entry.getDate() != null) {
            textDate.setVisibility(View.VISIBLE);
            textDate.setText(entry.getDate());
        } else {
            textDate.setVisibility(View.GONE);
        }

        // 77 marks a new entry, 775 an expiring one.
        if (entry.getDateType() == 77) {
            textDateType.setVisibility(View.VISIBLE);
            textDateType.setText(FbApplication.getDataController().getString(R.string.home_psa_tab_new));
            textDateType.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_psa_new));
        } else if (entry.getDateType() == 775) {
            textDateType.setVisibility(View.VISIBLE);
            textDateType.setText(FbApplication.getDataController().getString(R.string.home_psa_tab_expiring));
            textDateType.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_psa_expiring));
        } else {
            textDateType.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(PsaItem item, int position, ItemClickListener context) {
        // The listener passed in must be a PsaClickListener, since any other type fails this cast.
        clickListener = (PsaClickListener) context;

        final PsaEntry entry = item.getEntry();
        bindItem(entry);

        // The click handler reads the clickListener field when tapped, so it calls whatever
        // listener the last bind stored, with the entry captured here.
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(entry);
            }
        });

        applyThemeColors();
    }
}
