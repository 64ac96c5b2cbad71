/*
 * Shows a dialog of options for one manager in a squad builder. On creation it inflates its layout
 * and binds its views, then fills the manager card, the nation and league rows and a chemistry
 * summary from the manager passed in. Nation and league rows are hidden when the manager has no id
 * for them, and each chemistry boost row shows only when its formatted value doesn't end in 0.
 * Button clicks go to the ManagerOptionsListener given at construction, except the prices button,
 * which opens the manager prices screen for managerId. Once clearKeyListener drops the listener,
 * those listener clicks do nothing.
 */
package com.renvevan.mvp.builder.manager_options;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.mvp.cardview.CommonPitchCardView;

import java.util.Locale;

import app.core.AppUtils;
import app.core.ChemistryCalculator;
import app.core.CountryFilterModel;
import app.core.DialogContext;
import app.core.FilterLeague;
import app.core.RenvevanUrls;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;

public class BuilderManagerOptionsDialog extends FilterDialog {

    @Bind(R.id.card_manager)
    CommonPitchCardView cardManager;
    @Bind(R.id.layout_nation)
    ViewGroup layoutNation;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.text_nation)
    TextView textNation;
    @Bind(R.id.layout_league)
    ViewGroup layoutLeague;
    @Bind(R.id.image_league)
    ImageView imageLeague;
    @Bind(R.id.text_league)
    TextView textLeague;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.layout_nation_chemistry_boost)
    ViewGroup layoutNationChemistryBoost;
    @Bind(R.id.text_nation_chemistry_boost)
    TextView textNationChemistryBoost;
    @Bind(R.id.layout_league_chemistry_boost)
    ViewGroup layoutLeagueChemistryBoost;
    @Bind(R.id.text_league_chemistry_boost)
    TextView textLeagueChemistryBoost;
    @Bind(R.id.text_manager_prices)
    TextView textManagerPrices;
    /**
     * Receives the remove, league and change choices. It may be null after clearKeyListener, so
     * each use checks it first.
     */
    private ManagerOptionsListener listener;

    private Manager manager;
    /**
     * When ViewUtils3.hasText rejects this id, onCreate hides the prices button, so
     * onManagerPrices is only reachable when an id is present.
     */
    private String managerId;

    public BuilderManagerOptionsDialog(DialogContext context, Manager manager, String managerId,
                                       ManagerOptionsListener listener) {
        super(context);
        this.manager = manager;
        this.managerId = managerId;
        this.listener = listener;
    }

    private void showLeagueChemistry(String leagueId, ViewGroup layout, TextView textView) {
        String chemistry = AppUtils.formatLeagueChemistry(FbApplication.getInstance().getChemistryCalculator(), leagueId);
        // A formatted value ending in 0 hides the boost row. Otherwise the text is set and the row
        // is made visible.
        if (!chemistry.endsWith("0")) {
            textView.setText(chemistry);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void updateChemistry(Manager result) {
        int gain = 0;
        int leagueChemistry = 0;
        ChemistryCalculator calculator = FbApplication.getInstance().getChemistryCalculator();
        // Without a calculator both numbers stay 0, so the label reads "0/33 +0". With squad
        // chemistry 25 and a gain of 3 it reads "25/33 +3". Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale is.
        if (calculator != null) {
            gain = AppUtils.chemistryGainForLeague(calculator, result);
            leagueChemistry = calculator.getSquadChemistry2();
        }
        textChemistry.setText(String.format(Locale.ENGLISH, "%d/33 +%d", leagueChemistry, gain));
    }

    private void bindManager(Manager result) {
        // A null manager leaves the card, the nation and league rows and the chemistry text
        // unfilled.
        if (result == null) {
            return;
        }
        ViewUtils3.bindManagerCard(cardManager, result, false);
        updateChemistry(result);
        if (result.getCountryId() != null) {
            layoutNation.setVisibility(View.VISIBLE);
            FbApplication.getResourceHelper().loadNationImage(imageNation, result.getCountryId(), RenvevanUrls.getBaseUrl());
            String nation = ResourceLoader2.getInstance(FbApplication.getInstance()).getNationNameById(result.getCountryId());
            // An unknown country id keeps the row visible with its image but leaves the name text
            // unchanged.
            if (nation != null) {
                textNation.setText(nation);
            }
            showNationChemistry(result.getCountryId(), layoutNationChemistryBoost, textNationChemistryBoost);
        } else {
            layoutNation.setVisibility(View.GONE);
        }
        if (result.getLeagueId() != null) {
            layoutLeague.setVisibility(View.VISIBLE);
            FbApplication.getResourceHelper().loadLeagueImage(imageLeague, result.getLeagueId(), RenvevanUrls.getBaseUrl());
            String league = ResourceLoader2.getInstance(FbApplication.getInstance()).getLeagueNameById(result.getLeagueId());
            if (league != null) {
                textLeague.setText(league);
            }
            showLeagueChemistry(result.getLeagueId(), layoutLeagueChemistryBoost, textLeagueChemistryBoost);
        } else {
            layoutLeague.setVisibility(View.GONE);
        }
    }

    private void showNationChemistry(String countryId, ViewGroup layout, TextView textView) {
        String chemistry = AppUtils.formatNationChemistry(FbApplication.getInstance().getChemistryCalculator(), countryId);
        if (!chemistry.endsWith("0")) {
            textView.setText(chemistry);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        // Dropping the listener turns later remove, league and change clicks into no-ops.
        this.listener = null;
    }

    @OnClick(R.id.text_change)
    void onChange() {
        hideLoading();
        if (listener != null) {
            listener.change();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_builder_manager_options);
        // Binding must follow setContentView so the views exist, and bindManager must follow
        // binding because it writes to the bound fields.
        ButterKnife.bind(this, this);
        setupListeners();
        textTitle.setText(FbApplication.getResourceHelper().getString(R.string.builder_select_manager));
        if (!ViewUtils3.hasText(managerId)) {
            textManagerPrices.setVisibility(View.GONE);
        }
        bindManager(manager);
    }

    @OnClick(R.id.layout_league)
    void onLeague() {
        hideLoading();
        if (listener != null) {
            listener.selectLeague(manager);
        }
    }

    @OnClick(R.id.text_manager_prices)
    void onManagerPrices() {
        hideLoading();
        // The manager id and the constant 1 go straight to the navigator. No listener is involved,
        // so this still works after clearKeyListener.
        FbApplication.getInstance().getNavigator().openManagerPrices(managerId, 1);
    }

    @OnClick(R.id.text_remove)
    void onRemove() {
        hideLoading();
        if (listener != null) {
            listener.remove();
        }
    }

    public interface ManagerOptionsListener {

        void remove();

        /**
         * Called from onLeague with the manager this dialog was built with, which may be null.
         */
        void selectLeague(Manager league);

        void change();
    }
}
