/*
 * Draws one chem style type tile whose icon, text color and background depend on two things:
 * whether the item is selected and whether the dark variant applies. Colors and drawables are
 * injected by ButterKnife in the constructor along with the views, and bind picks among them,
 * tinting the icon bitmap from the application with the same color as the text. A click on the
 * root layout reports the item to the listener.
 */
package com.renvevan.mvp.chemstyle.items;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ChemStyleTypeItem;
import app.core.ItemClickListener;
import app.core.PreferencesManager;

public class ChemStyleTypeItemViewHolder extends BaseViewHolder<ChemStyleTypeItem> {

    @Bind(R.id.chem_style_root_layout)
    RelativeLayout rootLayout;
    @Bind(R.id.chem_style_icon)
    ImageView imageView;
    @Bind(R.id.chem_style_name)
    TextView nameTextView;

    @BindColor(R.color.black)
    int colorBlack;
    @BindColor(R.color.green_primary)
    int colorGreen;
    @BindColor(R.color.white)
    int colorWhite;
    @BindColor(R.color.chem_style_golden)
    int colorGolden;
    @BindDrawable(R.drawable.bg_chem_item_selected_light)
    Drawable backgroundChemStyleSelectedLight;
    @BindDrawable(R.drawable.bg_chem_item_selected)
    Drawable backgroundChemStyleSelected;
    @BindDrawable(R.drawable.background_rounded_2_grey_transparent)
    Drawable greyRounded;
    @BindDrawable(R.drawable.bg_chem_item_dark)
    Drawable greyRoundedDark;

    public ChemStyleTypeItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ChemStyleTypeItem item, int position, ItemClickListener listener) {
        // The dark variant applies when the preference check returns true or when the item itself
        // is enabled; either one alone is enough.
        final boolean isDarkTheme = PreferencesManager.isDefaultEnabled() || item.isEnabled();
        nameTextView.setText(item.getName());
        // Selected tiles always use a white icon and white text, and only the background differs:
        // with the dark variant they get the selected drawable, otherwise the light selected one.
        if (item.isSelected()) {
            imageView.setImageBitmap(FbApplication.getInstance().getIconBitmap(item.getType(), colorWhite));
            nameTextView.setTextColor(colorWhite);
            if (isDarkTheme) {
                rootLayout.setBackgroundDrawable(backgroundChemStyleSelected);
            } else {
                rootLayout.setBackgroundDrawable(backgroundChemStyleSelectedLight);
            }
        } else {
            // Unselected tiles show white on the dark background with the dark variant, and black
            // on the rounded grey background otherwise.
            if (isDarkTheme) {
                imageView.setImageBitmap(FbApplication.getInstance().getIconBitmap(item.getType(), colorWhite));
                nameTextView.setTextColor(colorWhite);
                rootLayout.setBackgroundDrawable(greyRoundedDark);
            } else {
                imageView.setImageBitmap(FbApplication.getInstance().getIconBitmap(item.getType(), colorBlack));
                nameTextView.setTextColor(colorBlack);
                rootLayout.setBackgroundDrawable(greyRounded);
            }
        }

        rootLayout.setOnClickListener(view -> listener.onItemClick(item));
    }
}
