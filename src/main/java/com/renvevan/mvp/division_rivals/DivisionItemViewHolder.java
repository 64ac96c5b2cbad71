/*
 * Renders one division row: an icon, a two-digit division label, an optional selection mark, and
 * promotion, relegation and points texts built from the division's league settings. bind reads
 * everything from the Division's LeagueSettings and formats the texts with string resources from
 * the shared data controller. The relegation figure is the promotion value minus the relegation
 * gap, computed by subtractValues. Rows without settings are cleared and made unclickable, and
 * rows with settings pass taps to the given listener along with the Division.
 */
package com.renvevan.mvp.division_rivals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.Division;
import app.core.ItemClickListener;
import app.core.LeagueSettings;

public class DivisionItemViewHolder extends BaseViewHolder<Division> {
    @Bind(R.id.image_selection)
    ImageView imageSelection;
    @Bind(R.id.image_division)
    ImageView imageDivision;
    @Bind(R.id.text_promotion)
    TextView textPromotion;
    @Bind(R.id.text_relegation)
    TextView textRelegation;
    @Bind(R.id.text_points)
    TextView textPoints;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_division)
    TextView textDivision;

    public DivisionItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    // Returns the difference of two numeric strings, or an empty string if either is not a number
    private String subtractValues(String promotion, String relegation) {
        try {
            // Example: promotion "10" and gap "3" give "7"; a null or non-numeric value makes
            // parseInt throw, which yields "".
            int result = Integer.parseInt(promotion) - Integer.parseInt(relegation);
            return String.valueOf(result);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public void bind(final Division object, final int position, final ItemClickListener listener) {
        // The icon is set before the settings check, so it shows even on rows that are otherwise
        // cleared.
        imageDivision.setImageBitmap(FbApplication.getDataController().getBitmap("division"));

        LeagueSettings settings = object.getSettings();
        // Without settings, the selection mark is hidden, the division, promotion, relegation and
        // points texts are cleared and the click listener is removed.
        if (settings == null) {
            imageSelection.setVisibility(View.GONE);
            textDivision.setText("");
            textPromotion.setText("");
            textRelegation.setText("");
            textPoints.setText("");
            layoutMain.setOnClickListener(null);
            return;
        }

        if (settings.getDivision() != null) {
            // Single-character names get a leading zero: "5" becomes "05", "12" stays "12", and an
            // empty string becomes "0".
            String name = settings.getDivision().length() > 1 ? settings.getDivision() : "0" + settings.getDivision();
            textDivision.setText(name);
        }

        // Visibility is set in both branches on every bind, so a recycled row never keeps the mark
        // of an earlier item.
        if (object.isSelected()) {
            imageSelection.setImageBitmap(FbApplication.getDataController().getBitmap("selected"));
            imageSelection.setVisibility(View.VISIBLE);
        } else {
            imageSelection.setVisibility(View.GONE);
        }

        textPromotion.setText(String.format(FbApplication.getDataController().getStringResource(R.string.division_promotion), settings.getPromotion()));
        // If either value is not a number, subtractValues returns "" and the format receives an
        // empty string instead of failing.
        textRelegation.setText(String.format(FbApplication.getDataController().getStringResource(R.string.division_relegatioln), subtractValues(settings.getPromotion(), settings.getRelegationGap())));
        textPoints.setText(String.format(FbApplication.getDataController().getStringResource(R.string.division_wl_points), settings.getPoints()));

        // The new handler replaces any handler from an earlier bind and captures this row's
        // Division; with a null listener a tap does nothing.
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(object);
                }
            }
        });
    }
}
