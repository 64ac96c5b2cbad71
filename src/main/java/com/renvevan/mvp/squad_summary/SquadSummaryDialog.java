/*
 * Shows a summary of the current squad in a popup dialog: its rating, chemistry, three leading
 * players, and how many leagues, clubs and nations it spans, with an icon for the most common of
 * each. onCreate inflates the layout, binds the views, attaches the presenter and hooks dismissal.
 * showSummary then reads the squad, its stats and the formation from AppServices and writes them
 * into the bound views. Every dismissal reaches the presenter through onClose. showSummary writes
 * to bound views, so it needs onCreate to have run first.
 */
package com.renvevan.mvp.squad_summary;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.view.TextProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.ChemistryHelper;
import app.core.DialogContext;
import app.core.FormationChangedEvent;
import app.core.RenvevanUrls;
import app.core.PlayerFullCardSizesNew;
import app.core.ScreenEvent;
import app.core.SearchPlayerComparator;
import app.core.SquadStatsEvent;
import app.core.SquadSummaryPresenter;
import app.core.SquadSummaryView;
import app.core.SquadUpdateEvent;
import app.core.ViewUtils3;

/**
 * Dialog with squad building summary
 */

public class SquadSummaryDialog extends BaseDialog implements SquadSummaryView {
    @Bind(R.id.squad_chemistry_progress)
    TextProgressBar squadChemistryProgress;
    @Bind(R.id.squad_rating_bar)
    RatingBar squadRatingBar;
    @Bind(R.id.squad_rating_value)
    TextView squadRatingValue;
    @Bind(R.id.squad_summary_best_player_center)
    GenerationsPitchCardView playerCenter;
    @Bind(R.id.squad_summary_best_player_left)
    GenerationsPitchCardView playerLeft;
    @Bind(R.id.squad_summary_best_player_right)
    GenerationsPitchCardView playerRight;
    @Bind(R.id.squad_summary_leagues_icon)
    ImageView topLeagueIcon;
    @Bind(R.id.squad_summary_leagues_title)
    TextView topLeagueValue;
    @Bind(R.id.squad_summary_clubs_icon)
    ImageView topClubIcon;
    @Bind(R.id.squad_summary_clubs_title)
    TextView topClubValue;
    @Bind(R.id.squad_summary_nations_icon)
    ImageView topNationIcon;
    @Bind(R.id.squad_summary_nations_title)
    TextView topNationValue;

    private PlayerFullCardSizesNew centerCardState;
    private PlayerFullCardSizesNew sideCardState;

    /**
     * Created together with the dialog and attached in onCreate; the same instance is told about
     * the close in onDialogDismissed.
     */
    private SquadSummaryPresenter presenter = new SquadSummaryPresenter();

    /**
     * Runs on every dismissal, not only from the close button, so the presenter is told the dialog
     * closed however it goes away.
     */
    private void onDialogDismissed(final DialogInterface dialog) {
        if (presenter != null) {
            presenter.onClose();
        }
    }

    /**
     * Shows the player on the given card view; does nothing without a player
     *
     * @param view   Card view to use
     * @param player Player to show
     * @param state  card state
     */
    private void bindPlayerCard(GenerationsPitchCardView view, SearchPlayer player, PlayerFullCardSizesNew state) {
        if (player == null) {
            return;
        }
        ViewUtils3.showPlayerCard(view, player);
    }

    @OnClick(R.id.button_close)
    public void closeButtonClicked() {
        // dismiss() fires the listener set in onCreate, which already informs the presenter, so
        // this method makes no presenter call of its own.
        dismiss();
    }

    @Override
    public void showSummary() {
        // Each of the three sources is optional. If the squad, its stats or the formation event is
        // missing, the method returns before touching any view, so values shown earlier stay on
        // screen.
        SquadUpdateEvent squadUpdateEvent = AppServices.getComponent(SquadUpdateEvent.class);
        if (squadUpdateEvent == null || squadUpdateEvent.getSquad() == null) {
            return;
        }
        Squad squad = squadUpdateEvent.getSquad();
        SquadStatsEvent squadStatsEvent = AppServices.getComponent(SquadStatsEvent.class);
        if (squadStatsEvent == null) {
            return;
        }
        FormationChangedEvent formationEvent = AppServices.getComponent(FormationChangedEvent.class);
        if (formationEvent == null) {
            return;
        }
        // populate squad rating and chem
        squadRatingValue.setText(String.valueOf(squadStatsEvent.getStats().getRating()));
        // The rating is scaled for the bar by dividing by 20 in floating point; for example, a
        // rating of 85 gives 4.25.
        squadRatingBar.setRating((float) squadStatsEvent.getStats().getRating() / 20);
        squadChemistryProgress.setProgress(squadStatsEvent.getStats().getChemistry());

        // populate top players
        List<SearchPlayer> sortedPlayers = new ArrayList<>(squad.getPlayerToCardsMap().values());
        // After sorting in SearchPlayerComparator order, the first three entries go to the center,
        // left and right cards. The list is assumed to hold at least three players, because get
        // throws an IndexOutOfBoundsException otherwise.
        Collections.sort(sortedPlayers, new SearchPlayerComparator());

        bindPlayerCard(playerCenter, sortedPlayers.get(0), centerCardState);
        bindPlayerCard(playerLeft, sortedPlayers.get(1), sideCardState);
        bindPlayerCard(playerRight, sortedPlayers.get(2), sideCardState);

        // populate chemistry details
        ChemistryHelper.updateChemistry(FbApplication.getInstance().getFormationByName((formationEvent.getFormationName())).getCards(), squad.getPlayerToCardsMap());

        // Each count is turned into a string with + "" and substituted into its format resource;
        // for example, 4 leagues gives the argument "4". The matching icon is then loaded using
        // the base URL.
        topLeagueValue.setText(FbApplication.getInstance().getStringWithArgs(R.string.amount_leagues, ChemistryHelper.countLeagues(squad.getPlayerToCardsMap()) + ""));
        FbApplication.getInstance().loadLeagueImage(topLeagueIcon, ChemistryHelper.getMostCommonLeague(squad.getPlayerToCardsMap()), RenvevanUrls.getBaseUrl());
        topClubValue.setText(FbApplication.getInstance().getStringWithArgs(R.string.amount_clubs, ChemistryHelper.countClubs(squad.getPlayerToCardsMap()) + ""));
        // The club image loader takes one more argument than the league and nation loaders, and it
        // is passed as null here.
        FbApplication.getInstance().loadClubImage(topClubIcon, ChemistryHelper.getMostCommonClub(squad.getPlayerToCardsMap()), null, RenvevanUrls.getBaseUrl());
        topNationValue.setText(FbApplication.getInstance().getStringWithArgs(R.string.amount_nations, ChemistryHelper.countNations(squad.getPlayerToCardsMap()) + ""));
        FbApplication.getInstance().loadNationImage(topNationIcon, ChemistryHelper.getMostCommonNation(squad.getPlayerToCardsMap()), RenvevanUrls.getBaseUrl());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Android requires the no-title feature to be requested before setContentView, and throws
        // otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.screen_squad_summary);
        // Binding needs the content view already set, because every id in the binder is required.
        ButterKnife.bind(this, this);
        presenter.attachView(this);
        // The lambda forwards the DialogInterface to onDialogDismissed, which ignores it and only
        // calls the presenter.
        setOnDismissListener(dialog -> onDialogDismissed(dialog));
        // Registers a screen event for this dialog with AppServices each time the dialog is
        // created.
        AppServices.register(new ScreenEvent("Draft summary"));
    }

    /**
     * Uses the CommonPopupDialog style; no bound view exists until onCreate runs.
     */
    public SquadSummaryDialog(DialogContext context) {
        super(context, R.style.CommonPopupDialog);
    }
}
