/*
 * Opens pickers by posting request objects through AppServices and routes each answer back to the
 * attached SessionCallback. The position, version and year pickers carry their own listeners. Club
 * and nation answers come back as event bus events, so attach must register the bus before they
 * can arrive. The pending flags tie those events to a picker this presenter opened, and each flag
 * is cleared after one accepted answer. Once the view is null, every later answer is dropped.
 */
package core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.list_dialog.ListDialog;
import com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog.CustomVersionDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.ClubSelectEvent;
import app.core.Countable;
import app.core.CustomVersionEvent;
import app.core.FilterChangedEvent;
import app.core.FilterFormatter;
import app.core.ListDialogItem;
import app.core.NationDialogSaveEvent;
import app.core.NationSelectEvent;
import app.core.RenvevanUrls;
import app.core.ResourceLoader2;
import app.core.SessionCallback;
import app.core.SquadPlayerItem;

/**
 * The custom player dialog's pickers: club, nation, position, card version and year. Each pick is
 * handed back to the dialog through its SessionCallback: club as onWarning(id, name), nation as
 * onSessionEvent(id, name), position as onRequestFailed(position), version as
 * onKeyUpdated(versionId, year) and year as onMessage(year).
 */
public class CustomPlayerPresenter extends BaseScreen {

    private SessionCallback view;
    /** Club and nation picks arrive as events; only the picker opened here answers to this view. */
    private boolean clubPending;
    private boolean nationPending;

    public void attach(SessionCallback view) {
        this.view = view;
        // Registering here lets the FilterChangedEvent and NationDialogSaveEvent handlers below
        // receive answers.
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    @Override
    public void detach() {
        // detach ends the same way as unregisterScreen, with the view set to null.
        unregisterScreen();
    }

    public void openClubPicker() {
        // The flag is set before posting, so the FilterChangedEvent that answers this request is
        // accepted.
        clubPending = true;
        AppServices.register(new ClubSelectEvent());
    }

    public void openNationPicker() {
        nationPending = true;
        AppServices.register(new NationSelectEvent());
    }

    public void openPositionPicker(String year) {
        // A null year falls back to the current version, whose localized position names fill the
        // list.
        String version = year != null ? year : RenvevanUrls.getVersion();
        AppServices.register(new ListDialogItem(FbApplication.getDataController().getString(R.string.custom_dialog_position_selection_title),
                ResourceLoader2.getInstance(FbApplication.getInstance()).getLocalizedPositionNames(version).toArray(new String[0]),
                new ListDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String item) {
                        if (view != null && item != null) {
                            view.onRequestFailed(item);
                        }
                    }
                }));
    }

    public void openVersionPicker(final String year) {
        final String version = year != null ? year : RenvevanUrls.getVersion();
        AppServices.register(new CustomVersionEvent(version, true, false, new CustomVersionDialog.VersionSelectListener() {
            @Override
            public void onSelected(Countable selected) {
                // Only SquadPlayerItem picks carry a card name, so any other selection is ignored.
                if (view == null || !(selected instanceof SquadPlayerItem)) {
                    return;
                }
                String cardName = ((SquadPlayerItem) selected).getName();
                // The card name is looked up as a card id for the same version, so a null year
                // resolves against the current version.
                view.onKeyUpdated(ResourceLoader2.getInstance(FbApplication.getInstance()).getCardIdByName(cardName, version), version);
            }
        }));
    }

    public void openYearPicker() {
        AppServices.register(new ListDialogItem(FbApplication.getDataController().getString(R.string.generations_filter_by_year_title),
                FilterFormatter.getRecentYearOptions(),
                new ListDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String item) {
                        if (view != null && item != null) {
                            view.onMessage(item);
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterChangedEvent event) {
        // A filter change counts as the club answer only while a club pick is pending. The club id
        // and name are read from the filter's league fields.
        if (view == null || !clubPending || event.getFilter() == null) {
            return;
        }
        clubPending = false;
        view.onWarning(event.getFilter().getLeagueId(), event.getFilter().getLeagueName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        if (view == null || !nationPending || event.getNation() == null) {
            return;
        }
        // Clearing the flag on the first accepted answer keeps later nation saves from reaching
        // this view.
        nationPending = false;
        view.onSessionEvent(event.getNation().getId(), event.getNation().getName());
    }
}
