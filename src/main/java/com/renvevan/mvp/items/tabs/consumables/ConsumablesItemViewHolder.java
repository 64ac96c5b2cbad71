/*
 * Draws one consumables row: a background striped by position, then the name, compact price and
 * formatted update time from the item's data. For items of type 865 it also shows a chemistry
 * style image. Given a listener, it makes the row clickable, so a tap looks up the ChemStyle by
 * name and passes it to the listener.
 */
package com.renvevan.mvp.items.tabs.consumables;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ChemStyle;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ConsumablesDataResponse;
import app.core.ConsumablesItem;
import app.core.ViewUtils3;
import app.core.FormatUtils;

public class ConsumablesItemViewHolder extends BaseViewHolder<ConsumablesItem> {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.text_name) TextView textName;
	@Bind(R.id.text_price) TextView textPrice;
	@Bind(R.id.text_updated) TextView textUpdated;
	@Bind(R.id.image_name) AppCompatImageView imageName;

	public ConsumablesItemViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override
	public void bind(ConsumablesItem item, int position, ItemClickListener itemClickListener) {
		ConsumablesDataResponse data = item.getData();
		// With no data, the row keeps the text, colors and listener from its previous binding.
		if (data != null) {
			// Even positions such as 0 and 2 get the odd background color, and odd positions get
			// the even one.
			if (position % 2 == 0) {
				layoutMain.setBackgroundColor(FbApplication.getInstance().getResourceColor(R.color.market_sales_odd_bg));
			} else {
				layoutMain.setBackgroundColor(FbApplication.getInstance().getResourceColor(R.color.market_sales_even_bg));
			}

			textName.setText(data.getSubType());
			textPrice.setText(FormatUtils.formatCompactString(data.getLCPrice()));
			textUpdated.setText(FbApplication.getInstance().formatUpdatedTime(data.getUpdatedOn()));

			if (item.getType() != 865) {
				imageName.setVisibility(View.GONE);
			} else {
				imageName.setVisibility(View.VISIBLE);
				String name = data.getSubType();
				// "GK Basic" is drawn with the image named "Basic", while the click lookup below
				// still uses the unchanged name.
				if (ViewUtils3.isSameText(name, "GK Basic")) {
					name = "Basic";
				}

				imageName.setImageBitmap(FbApplication.getInstance().getChemStyleImage(name, FbApplication.getInstance().getResourceColor(R.color.text_primary_dark_new)));

				if (itemClickListener != null) {
					String lookupName = data.getSubType();
					layoutMain.setOnClickListener(view -> {
						ChemStyle chemStyle = FbApplication.getInstance().findChemStyle(lookupName);
						if (chemStyle != null) {
							itemClickListener.onItemClick(chemStyle);
						}
					});
				}
			}
		}

	}
}
