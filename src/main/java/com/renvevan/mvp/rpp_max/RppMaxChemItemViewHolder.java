/*
 * Renders one chemistry style cell as an icon with a name. bind reads the item's ChemStyleModel
 * and fills the image and text from it. It then applies theme-dependent colours through
 * ThemeUtils, looking up the views by id under the root layout.
 */
package com.renvevan.mvp.rpp_max;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.ChemStyleModel;
import com.renvevan.model.items.RppChemItem;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;
import x.ThemeUtils;

public class RppMaxChemItemViewHolder extends BaseViewHolder<RppChemItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_chem)
    ImageView imageChem;
    @Bind(R.id.text_chem)
    TextView textChem;

    public RppMaxChemItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void bindColors() {
        // Each call finds its view by id under layoutMain and uses the light or dark colour
        // resource. This runs after bind has set the content.
        ThemeUtils.applyTextColor(layoutMain, R.id.text_chem, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyImageTint(layoutMain, R.id.image_chem, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public void bind(RppChemItem item, int position, ItemClickListener callback) {
        ChemStyleModel chemStyle = item.getChemStyle();
        // Cells without a chem style are cleared, so a recycled cell does not keep what it showed
        // before.
        if (chemStyle == null) {
            imageChem.setImageDrawable(null);
            textChem.setText(null);
            // bindColors is skipped on this path, so the cleared views keep the colours from their
            // previous binding.
            return;
        }
        // The bitmap comes from FbApplication, keyed by the style's image id, with the resolved
        // dark primary text colour passed as the second argument. bindColors then applies the
        // theme-based tint on top of it.
        imageChem.setImageBitmap(FbApplication.getInstance().getChemStyleBitmap(chemStyle.getImageId(), FbApplication.getInstance().resolveColor(R.color.text_primary_dark)));
        textChem.setText(chemStyle.getName());
        bindColors();
    }
}
