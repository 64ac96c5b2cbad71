/*
 * Fills one row of a saved-squads list from a GenerationsSquadItem. bind is the single entry
 * point: it takes the squad out of the item and hands its fields to private helpers for the type
 * icon, formation and chemistry. It sets the name, date and rating directly, attaches the row
 * click and finally reapplies the light or dark theme colors. The chemistry bar is sized in a
 * posted task because it needs the measured width of its track.
 */
package com.renvevan.mvp.my_generations_squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SquadType;

import java.util.Date;

import app.core.BaseViewHolder;
import core.CommonUtils;
import x.FormationUtils;
import shared.GenerationsSquad;
import shared.GenerationsSquadItem;
import app.core.ItemClickListener;
import x.ThemeUtils;

public class MyGenerationsSquadsItemViewHolder extends BaseViewHolder<GenerationsSquadItem> {

    @Bind(R.id.my_squad_in_list)
    ViewGroup mainLayout;
    @Bind(R.id.squad_in_list_icon)
    ImageView squadIconImageView;
    @Bind(R.id.squad_in_list_name)
    TextView squadNameTextView;
    @Bind(R.id.squad_in_list_formation)
    TextView squadFormationTextView;
    @Bind(R.id.squad_in_list_date)
    TextView squadDateTextView;
    @Bind(R.id.view_chemistry)
    View viewChemistry;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.layout_chemistry_progress)
    ViewGroup layoutChemistryProgress;
    @Bind(R.id.text_rating)
    TextView textRating;

    /**
     * Binding happens here so every view field is set before bind is first called.
     */
    public MyGenerationsSquadsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void showFormation(String formation) {
        squadFormationTextView.setText(FormationUtils.formatFormation(formation));
    }

    /**
     * A null type clears the icon and returns early.
     */
    private void showSquadIcon(SquadType squadType, int position) {
        if (squadType == null) {
            squadIconImageView.setImageDrawable(null);
            return;
        }
        // Only GENERATIONS gets its own icon; every other non-null type falls back to the custom
        // icon.
        if (squadType == SquadType.GENERATIONS) {
            squadIconImageView.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_generations));
        } else {
            squadIconImageView.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_custom));
        }

    }

    private void showChemistry(String chemistry) {
        // Posted to the track view's queue so its width is read after layout; on a row that has
        // not been measured yet, getWidth returns 0 and the bar would stay empty.
        viewChemistry.post(() -> updateChemistryProgress(chemistry));
        textChemistry.setText(String.valueOf(chemistry));
    }

    /**
     * Each call names a target inside mainLayout by id and gives a light and a dark resource. This
     * also covers static titles and the price and options views, which have no field in this
     * holder.
     */
    private void applyThemeColors() {
        ThemeUtils.setBackgroundColor(mainLayout, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.squad_in_list_name, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.squad_in_list_date, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.squad_in_list_formation, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.text_formation_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.text_chemistry_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.text_rating_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.text_rating, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.text_price_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColor(mainLayout, R.id.text_price, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setImageColor(mainLayout, R.id.squad_in_list_options, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setImageColor(mainLayout, R.id.squad_in_list_icon, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildBackgroundColor(mainLayout, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils.setBackgroundDrawable(mainLayout, R.id.view_chemistry, R.drawable.bg_progress_light, R.drawable.bg_progress_dark);
        ThemeUtils.setBackgroundDrawable(mainLayout, R.id.layout_chemistry_progress, R.drawable.bg_progress_inner_light, R.drawable.bg_progress_inner_dark);
    }

    private void updateChemistryProgress(String chemistryStr) {
        // The fill is the track width scaled by the chemistry percentage: a 300 px track and "75"
        // give 300 * 75 / 100f = 225.0, rounded to 225 px, while "100" fills the whole track.
        int progressWidth = Math.round(viewChemistry.getWidth() * CommonUtils.parseInt(chemistryStr) / 100f);
        CommonUtils.setWidth(layoutChemistryProgress, progressWidth);
    }

    @Override
    public void bind(GenerationsSquadItem item, int position, ItemClickListener listener) {
        GenerationsSquad squad = item.getSquad();
        showSquadIcon(squad.getType(), position);
        squadNameTextView.setText(squad.getName());
        // The stored date must match yyyy-MM-dd HH:mm:ss to be shown; it is then reformatted as
        // dd.MM.yy.
        Date date = CommonUtils.parseDate("yyyy-MM-dd HH:mm:ss", squad.getDate());
        if (date != null) {
            squadDateTextView.setVisibility(View.VISIBLE);
            squadDateTextView.setText(CommonUtils.formatDate("dd.MM.yy", date));
        } else {
            // INVISIBLE rather than GONE keeps the date's space, so rows with and without a date
            // share the same layout; text left from a recycled row stays but is not visible.
            squadDateTextView.setVisibility(View.INVISIBLE);
        }
        showFormation(squad.getFormation());
        // A new listener is set on every bind because holders are reused across rows; it captures
        // this row's squad, so a click reports the squad currently shown.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(squad);
            }
        });
        // Chemistry is turned into text here and parsed back to an int in updateChemistryProgress.
        showChemistry(String.valueOf(squad.getChemistry()));
        textRating.setText(String.valueOf(squad.getRating()));
        applyThemeColors();
    }
}
