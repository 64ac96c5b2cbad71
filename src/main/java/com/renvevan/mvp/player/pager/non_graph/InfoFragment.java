/*
 * Fragment that shows one player's information cards and colors them for the chosen theme.
 * onCreateView inflates the layout, binds the fields through the generated binder, attaches a
 * GraphsPresenter and applies the theme; onDestroyView unregisters the presenter and unbinds.
 * updateTheme walks six cards, giving each card a background and each themed icon, label and value
 * a light or dark color based on one preference read. The GraphsView price callback does nothing
 * here.
 */
package com.renvevan.mvp.player.pager.non_graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.GraphsPresenter;
import app.core.GraphsView;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;

public class InfoFragment extends Fragment implements GraphsView {
    /**
     * Each fragment instance owns its own presenter, created with the fragment but attached to it
     * only once a view exists.
     */
    GraphsPresenter presenter = new GraphsPresenter();
    /**
     * Bound fields stay package-private because InfoFragment$$ViewBinder, in the same package,
     * assigns them directly; they are null before onCreateView and after onDestroyView.
     */
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.player_info_photo) ImageView photoImageView;
    @Bind(R.id.player_info_name) TextView nameTextView;
    @Bind(R.id.player_info_club_icon) ImageView clubIcon;
    @Bind(R.id.player_info_club_name) TextView clubName;
    @Bind(R.id.player_info_nation_icon) ImageView nationIcon;
    @Bind(R.id.player_info_nation_name) TextView nationName;
    @Bind(R.id.player_info_league_icon) ImageView leagueIcon;
    @Bind(R.id.player_info_league_name) TextView leagueName;
    @Bind(R.id.player_info_skills_value) TextView skillsValue;
    @Bind(R.id.player_info_weak_foot_value) TextView weakFootValue;
    @Bind(R.id.player_info_int_rep_value) TextView intRepValue;
    @Bind(R.id.player_info_pref_foot_value) TextView prefFootValue;
    @Bind(R.id.player_info_height_value) TextView heightValue;
    @Bind(R.id.player_info_weight_value) TextView weightValue;
    @Bind(R.id.player_info_def_wr_value) TextView defWRValue;
    @Bind(R.id.player_info_att_wr_value) TextView attWRValue;
    @Bind(R.id.player_info_revision_value) TextView revisionValue;
    @Bind(R.id.player_info_added_on_value) TextView addedOnValue;
    @Bind(R.id.player_info_origin_value) TextView originValue;
    @Bind(R.id.player_info_age_value) TextView ageValue;
    @Bind(R.id.player_info_traits_value) TextView traitsValue;
    @Bind(R.id.player_info_specialities_value) TextView specialitiesValue;
    /**
     * Filled from the foot string resource during bind and, unlike the view fields, not cleared on
     * unbind.
     */
    @BindString(R.string.foot) String footText;

    // ======================== Life cycle ================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to container here; the fragment returns it and the
        // framework adds it.
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);
        // Binding must come before updateTheme, which passes layoutMain as the root of every
        // theming call and would otherwise receive null.
        ButterKnife.bind(this, rootView);
        presenter.attachView(this);
        updateTheme();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Teardown reverses the setup order of onCreateView: the presenter is unregistered first,
        // then the bound view fields are cleared.
        super.onDestroyView();
        presenter.unregisterScreen();
        // Unbinding nulls every bound view field, so updateTheme must not be called after this
        // until onCreateView runs again.
        ButterKnife.unbind(this);
    }

    // ======================== INTERFACE ================================

    @Override
    public void showPrices(String buyPrice, String sellPrice) {

    }

    @Override
    public void updateTheme() {
        // The preference is read once so every call below applies the same choice between each
        // light and dark color pair.
        boolean isLight = PreferencesManager.isDefaultEnabled();

        // Each call hands ThemeUtils2 the root layout, the id of the view to color, a light and a
        // dark color resource and the theme flag; here the target is the root's own id.
        ThemeUtils2.setBackgroundColor(layoutMain,R.id.layout_main, R.color.bg_main_light, R.color.bg_main_dark, isLight);

        // Info card
        ThemeUtils2.setCardBackgroundColor(layoutMain,R.id.card_1, R.color.card_main_bg_light, R.color.card_main_bg_dark, isLight);
        // Only the club, nation and league labels of the info card are themed, with the secondary
        // text color; their icons and name fields get no calls here.
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_club_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_nation_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_league_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);

        // Skills card
        ThemeUtils2.setCardBackgroundColor(layoutMain,R.id.card_2, R.color.card_main_bg_light, R.color.card_main_bg_dark, isLight);
        // Each skills row follows one pattern: the star icon is tinted with the primary text
        // color, the label takes the secondary color and the value the primary color.
        ThemeUtils2.setImageTint(layoutMain,R.id.player_info_skills_star, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_skills_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_skills_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setImageTint(layoutMain,R.id.player_info_weak_foot_star, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_weak_foot_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_weak_foot_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setImageTint(layoutMain,R.id.player_info_int_rep_star, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_int_rep_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_int_rep_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);

        // Physique card
        ThemeUtils2.setCardBackgroundColor(layoutMain,R.id.card_3, R.color.card_main_bg_light, R.color.card_main_bg_dark, isLight);
        // The physique rows repeat the skills pattern with icons in place of stars: preferred
        // foot, height, weight.
        ThemeUtils2.setImageTint(layoutMain,R.id.player_info_pref_foot_icon, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_pref_foot_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_pref_foot_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setImageTint(layoutMain,R.id.player_info_height_icon, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_height_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_height_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setImageTint(layoutMain,R.id.player_info_weight_icon, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_weight_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_weight_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);

        // Work rate card
        ThemeUtils2.setCardBackgroundColor(layoutMain,R.id.card_4, R.color.card_main_bg_light, R.color.card_main_bg_dark, isLight);
        // Work-rate and revision rows have no icons, only a label in the secondary color and a
        // value in the primary color.
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_def_wr_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_def_wr_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_att_wr_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_att_wr_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_revision_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_revision_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);

        // Details card
        ThemeUtils2.setCardBackgroundColor(layoutMain,R.id.card_5, R.color.card_main_bg_light, R.color.card_main_bg_dark, isLight);
        // Details rows use the same label and value pattern, for the added-on date, origin and
        // age.
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_added_on_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_added_on_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_origin_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_origin_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_age_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_age_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);

        // Traits card
        ThemeUtils2.setCardBackgroundColor(layoutMain,R.id.card_6, R.color.card_main_bg_light, R.color.card_main_bg_dark, isLight);
        // The traits card ends the method; a row added to the layout keeps its default colors
        // unless its label and value get calls here.
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_traits_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_traits_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_specialities_label, R.color.text_secondary_light, R.color.text_secondary_dark, isLight);
        ThemeUtils2.setTextColor(layoutMain,R.id.player_info_specialities_value, R.color.text_primary_light, R.color.text_primary_dark, isLight);
    }
}
