/*
 * Shows one chemistry style in a list cell as a tinted icon and its name. bind reads the ChemStyle
 * from the item, sets the image and text, and then applies the theme colors. A null style returns
 * without touching the views, so they keep what they last showed.
 */
package com.renvevan.mvp.player.rpp_max;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ChemStyle;
import app.core.ItemClickListener;
import app.core.RppMaxChemItem;
import app.core.ThemeUtils2;

public class RppMaxChemItemViewHolder extends BaseViewHolder<RppMaxChemItem> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.image_chem) ImageView imageChem;
    @Bind(R.id.text_chem) TextView textChem;

    public RppMaxChemItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void applyColors() {

        // Passes a light and a dark color resource for the text and for the image, both looked up
        // under layoutMain.
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_chem, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyImageColor(layoutMain, R.id.image_chem, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public void bind(RppMaxChemItem data, int position, ItemClickListener listener) {
        ChemStyle item = data.getChemStyle();
        if(item == null)
            return;
        // The icon bitmap is tinted with text_primary_dark before it is set. applyColors then runs
        // last, after the content is in place.
        imageChem.setImageBitmap(FbApplication.getAppResources().getTintedBitmap(item.getIcon(), FbApplication.getAppResources().getColor(R.color.text_primary_dark)));
        textChem.setText(item.getName());
        applyColors();
    }
}
