/*
 * Shows a card's foot, weak-foot, skills and work-rate values, colored to match the card.
 * setPlayerInformationData and setSearchPlayer each look up the card for the record's rare type,
 * rating and year. They then set texts, text colors, icon tints and divider colors from that
 * card's appearance. Depending on the year, the work-rate views are either hidden or filled in and
 * shown. The constructor neither inflates nor binds, so the @Bind fields stay null until the view
 * binder runs on this view, and both setters need that to have happened first.
 */
package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.CardItem;
import app.core.PlayerInformationData;
import app.core.RareTypeAppearance;
import app.core.ViewUtils3;

public class CardAdditionalInfoView extends RelativeLayout {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_content) ViewGroup layoutContent;
    @Bind(R.id.text_foot) TextView textFoot;
    @Bind(R.id.image_foot) AppCompatImageView imageFoot;
    @Bind(R.id.text_weak_foot) TextView textWeakFoot;
    @Bind(R.id.text_weak_foot_title) TextView textWeakFootTitle;
    @Bind(R.id.text_skills) TextView textSkills;
    @Bind(R.id.image_skills) AppCompatImageView imageSkills;
    @Bind(R.id.text_attack_work_rates) TextView textAttackWorkRates;
    @Bind(R.id.text_deffence_work_rates) TextView textDeffenceWorkRates;
    @Bind(R.id.text_hyphen) TextView textHyphen;
    @Bind(R.id.divider_1) View divider1;
    @Bind(R.id.divider_2) View divider2;
    @Bind(R.id.divider_3) View divider3;
    private String dataKey;

    protected CardAdditionalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public entry for PlayerInformationData records; it delegates without further checks.
     */
    public void setPlayerInformationData(PlayerInformationData playerInformationData) {
        bindPlayerInformation(playerInformationData);
    }

    public void setSearchPlayer(SearchPlayer searchPlayer) {
        bindSearchPlayer(searchPlayer);
    }

    private void bindPlayerInformation(PlayerInformationData playerInformationData) {
        // A null record leaves whatever the view showed before.
        if (playerInformationData == null) return;
        String newDataKey = buildDataKey(playerInformationData);
        // Returns early when ViewUtils3.isEqual reports dataKey equal to the key built from the
        // new record.
        if (ViewUtils3.isEqual(dataKey, newDataKey)) return;
        // Rare type and rating are converted to int before the lookup. If no card matches, or the
        // card has no appearance, the view stays unchanged.
        CardItem cardItem = FbApplication.getDataController().getRareCardByYear(ViewUtils3.toInt(playerInformationData.getRareType()), ViewUtils3
                .toInt(playerInformationData.getPlayerRating()), playerInformationData.getYear());
        if (cardItem == null) return;
        RareTypeAppearance rareTypeAppearance = cardItem.getRareTypeAppearance();
        if (rareTypeAppearance == null) return;

        layoutContent.setBackground(cardItem.getRareTypeAppearance().getAdditionalInfoBgDrawable());
        // Any foot value that isTextEqual does not match to "Right" shows "L".
        if (ViewUtils3.isTextEqual(playerInformationData.getPlayerFoot(), "Right")) {
            textFoot.setText("R");
        } else {
            textFoot.setText("L");
        }
        textWeakFoot.setText(playerInformationData.getWeakFoot());
        textSkills.setText(playerInformationData.getSkills());
        String attWr = "-";
        // Only the first letter is kept and uppercased, so "high" shows "H". A null or empty work
        // rate shows "-".
        if (playerInformationData.getAttWorkrate() != null && playerInformationData.getAttWorkrate().length() > 0) {
            attWr = playerInformationData.getAttWorkrate().substring(0, 1).toUpperCase();
        }
        String defWr = "-";
        if (playerInformationData.getDefWorkrate() != null && playerInformationData.getDefWorkrate().length() > 0) {
            defWr = playerInformationData.getDefWorkrate().substring(0, 1).toUpperCase();
        }
        // Every text, icon and divider takes the same color, parsed from the appearance's border
        // color string.
        textFoot.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textWeakFoot.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textSkills.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textAttackWorkRates.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textDeffenceWorkRates.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textWeakFootTitle.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        ViewUtils3.setImageTint(imageFoot, ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        ViewUtils3.setImageTint(imageSkills, ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        divider1.setBackgroundColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        divider2.setBackgroundColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));

        // Work rates are hidden for years where hidesWorkRates is true, and returning here skips
        // setting their text.
        if (ViewUtils3.hidesWorkRates(playerInformationData.getYear())) {
            textAttackWorkRates.setVisibility(GONE);
            textDeffenceWorkRates.setVisibility(GONE);
            divider3.setVisibility(GONE);
            textHyphen.setVisibility(GONE);
            return;
        }

        textAttackWorkRates.setText(attWr);
        textDeffenceWorkRates.setText(defWr);
        textAttackWorkRates.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textDeffenceWorkRates.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        divider3.setBackgroundColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textHyphen.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));

        // Visibility is set back to VISIBLE explicitly because an earlier call with a hiding year
        // may have left these views GONE.
        textAttackWorkRates.setVisibility(VISIBLE);
        textDeffenceWorkRates.setVisibility(VISIBLE);
        divider3.setVisibility(VISIBLE);
        textHyphen.setVisibility(VISIBLE);
    }

    /**
     * Takes the same steps as bindPlayerInformation but reads SearchPlayer's fields and makes no
     * key check. Each call that finds a card with an appearance therefore rewrites the views.
     */
    private void bindSearchPlayer(SearchPlayer searchPlayer) {
        if (searchPlayer == null) return;
        CardItem cardItem = FbApplication.getDataController().getRareCardByYear(ViewUtils3.toInt(searchPlayer.getRareType()), ViewUtils3.toInt(searchPlayer
                .getRating()), searchPlayer.getYear());
        if (cardItem == null) return;
        RareTypeAppearance rareTypeAppearance = cardItem.getRareTypeAppearance();
        if (rareTypeAppearance == null) return;

        layoutContent.setBackground(cardItem.getRareTypeAppearance().getAdditionalInfoBgDrawable());
        // Defaults the other way from bindPlayerInformation: any foot value not matching "Left"
        // shows "R".
        if (ViewUtils3.isTextEqual(searchPlayer.getPlayerFootHome(), "Left")) {
            textFoot.setText("L");
        } else {
            textFoot.setText("R");
        }
        // Weak foot and skills come from the Home-suffixed getters.
        textWeakFoot.setText(searchPlayer.getWeakFootHome());
        textSkills.setText(searchPlayer.getSkillsHome());
        String attWr = "-";
        if (searchPlayer.getAttWr() != null && searchPlayer.getAttWr().length() > 0) {
            attWr = searchPlayer.getAttWr().substring(0, 1).toUpperCase();
        }
        String defWr = "-";
        if (searchPlayer.getDefWr() != null && searchPlayer.getDefWr().length() > 0) {
            defWr = searchPlayer.getDefWr().substring(0, 1).toUpperCase();
        }
        textFoot.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textWeakFoot.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textSkills.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textWeakFootTitle.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        ViewUtils3.setImageTint(imageFoot, ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        ViewUtils3.setImageTint(imageSkills, ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        divider1.setBackgroundColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        divider2.setBackgroundColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));

        if (ViewUtils3.hidesWorkRates(searchPlayer.getYear())) {
            textAttackWorkRates.setVisibility(GONE);
            textDeffenceWorkRates.setVisibility(GONE);
            divider3.setVisibility(GONE);
            textHyphen.setVisibility(GONE);
            return;
        }

        textAttackWorkRates.setText(attWr);
        textDeffenceWorkRates.setText(defWr);
        textAttackWorkRates.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textDeffenceWorkRates.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        divider3.setBackgroundColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        textHyphen.setTextColor(ViewUtils3.parseColor(rareTypeAppearance.getPsPlusBorderColor()));
        // As in bindPlayerInformation, these are shown again in case a prior call hid them.
        textAttackWorkRates.setVisibility(VISIBLE);
        textDeffenceWorkRates.setVisibility(VISIBLE);
        divider3.setVisibility(VISIBLE);
        textHyphen.setVisibility(VISIBLE);
    }


    /**
     * Joins the eight fields with no separator, and String.format writes a null field as "null".
     * Rating "85", rare type "3" and null elsewhere give "853" followed by six "null" strings.
     */
    private String buildDataKey(PlayerInformationData playerInformationData) {
        return String.format("%s%s%s%s%s%s%s%s",
                playerInformationData.getPlayerRating(),
                playerInformationData.getRareType(),
                playerInformationData.getYear(),
                playerInformationData.getPlayerFoot(),
                playerInformationData.getWeakFoot(),
                playerInformationData.getSkills(),
                playerInformationData.getAttWorkrate(),
                playerInformationData.getDefWorkrate()
        );
    }
}
