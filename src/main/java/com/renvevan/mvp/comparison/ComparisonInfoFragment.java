/*
 * Shows details of two players in a two-column table, one row per attribute. setPlayers stores the
 * pair and redraws only once the view exists, and onCreateView marks the view as made and draws
 * with any players stored before, so the two calls may come in either order. updateRows fills the
 * rows only when both players are set, turning missing rating and rarity values into "0" and
 * missing specialities and traits into an empty string.
 */
package com.renvevan.mvp.comparison;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.Player;
import com.renvevan.view.ComparePlayerInfoRowLayout;

public class ComparisonInfoFragment extends Fragment {
    @Bind(R.id.compare_info_row_title)
    ComparePlayerInfoRowLayout rowInformationTitle;

    @Bind(R.id.compare_info_row_name)
    ComparePlayerInfoRowLayout rowName;

    @Bind(R.id.compare_info_row_position)
    ComparePlayerInfoRowLayout rowPosition;

    @Bind(R.id.compare_info_row_rating)
    ComparePlayerInfoRowLayout rowRating;

    @Bind(R.id.compare_info_row_specialities)
    ComparePlayerInfoRowLayout rowSpecialities;

    @Bind(R.id.compare_info_row_traits)
    ComparePlayerInfoRowLayout rowTraits;

    @Bind(R.id.compare_info_row_origin)
    ComparePlayerInfoRowLayout rowOrigin;

    @Bind(R.id.compare_info_row_added_on)
    ComparePlayerInfoRowLayout rowAddedOn;

    @Bind(R.id.compare_info_row_version)
    ComparePlayerInfoRowLayout rowVersion;

    @Bind(R.id.compare_info_row_club)
    ComparePlayerInfoRowLayout rowClub;

    @Bind(R.id.compare_info_row_country)
    ComparePlayerInfoRowLayout rowCountry;

    @Bind(R.id.compare_info_row_league)
    ComparePlayerInfoRowLayout rowLeague;

    protected Player player1;
    protected Player player2;

    /**
     * Guards updateRows from setPlayers so rows are not filled before ButterKnife has bound them.
     */
    protected boolean viewCreated = false;

    public void updateRows() {
        // With either player missing, the rows keep their previous values.
        if (player1 != null && player2 != null) {

            String rating1 = player1.getRating();
            // A null or empty rating or rarity id becomes "0", so the packed row strings below
            // always have a number in those slots.
            rating1 = rating1 != null && !rating1.isEmpty() ? rating1 : "0";
            String rarity1 = player1.getRarityId();
            rarity1 = rarity1 != null && !rarity1.isEmpty() ? rarity1 : "0";
            String specialities1 = player1.getSpecialities();
            // Null is turned into an empty string first, since cleanText calls replaceAll on its
            // argument.
            specialities1 = cleanText(specialities1 != null ? specialities1 : "");
            String traits1 = player1.getTraits();
            traits1 = cleanText(traits1 != null ? traits1 : "");

            String rating2 = player2.getRating();
            rating2 = rating2 != null && !rating2.isEmpty() ? rating2 : "0";
            String rarity2 = player2.getRarityId();
            rarity2 = rarity2 != null && !rarity2.isEmpty() ? rarity2 : "0";
            String specialities2 = player2.getSpecialities();
            specialities2 = cleanText(specialities2 != null ? specialities2 : "");
            String traits2 = player2.getTraits();
            traits2 = cleanText(traits2 != null ? traits2 : "");

            // The title row gets null on both sides.
            rowInformationTitle.setValues(null, null);
            rowName.setValues(player1.getName(), player2.getName());
            rowPosition.setValues(player1.getPosition(), player2.getPosition());
            // Packs rating, rarity and rarity again with "#"; rating "87" and rarity "3" give
            // "87#3#3".
            rowRating.setValues(
                    rating1 + "#" + rarity1 + "#" + rarity1,
                    rating2 + "#" + rarity2 + "#" + rarity2);
            rowSpecialities.setValues(specialities1, specialities2);
            rowTraits.setValues(traits1, traits2);
            rowOrigin.setValues(player1.getOrigin(), player2.getOrigin());
            rowAddedOn.setValues(player1.getAddedOn(), player2.getAddedOn());
            // Same packing with the version last; the version is not defaulted, so a null version
            // gives "87#3#null".
            rowVersion.setValues(
                    rating1 + "#" + rarity1 + "#" + player1.getVersion(),
                    rating2 + "#" + rarity2 + "#" + player2.getVersion());
            // Club and country rows pack name and id as "name#id".
            rowClub.setValues(
                    player1.getClubName() + "#" + player1.getClubId(),
                    player2.getClubName() + "#" + player2.getClubId());
            rowCountry.setValues(
                    player1.getCountryName() + "#" + player1.getNationId(),
                    player2.getCountryName() + "#" + player2.getNationId());
            rowLeague.setValues(player1.getLeagueName(), player2.getLeagueName());
        }
    }

    public void setPlayers(Player player1, Player player2) {
        this.player1 = player1;
        this.player2 = player2;

        if (viewCreated) {
            updateRows();
        }
    }

    // Strips the u' prefix before quoted words and all single quotes from the text.
    protected String cleanText(String text) {
        // "\\b" limits removal to a u at the start of a word: "[u'Pace', u'Power']" becomes
        // "[Pace', Power']" here, then "[Pace, Power]" after the next line.
        text = text.replaceAll("\\bu'", "");
        text = text.replace("'", "");
        return text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_info, container, false);
        // Binding before setting viewCreated and calling updateRows ensures the row fields are
        // non-null when filled.
        ButterKnife.bind(this, view);
        viewCreated = true;
        updateRows();
        return view;
    }
}
