/*
 * A base screen for squad builder variants that reads the current squad from the SquadUpdateEvent
 * held by AppServices. It turns user actions (save, share, formation choice, back press) into
 * events posted through AppServices. attachFragment stores the SquadDetailView and registers for
 * events, and unregisterScreen clears the fragment and the stored squad and formation events.
 * Subclasses choose the squad type and the save callback. A successful save result gives a new
 * squad its returned id, reposts the squad, and shows a toast whose action reopens the builder.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class BuilderBase extends BaseScreen {
    /**
     * Set by attachFragment and cleared by unregisterScreen. popChildFragment checks it for null,
     * while refreshSquad, the save branch of saveSquad and the event handlers use it directly.
     */
    protected SquadDetailView fragment;

    /**
     * Static route used by the anonymous toast listener in onEvent(SquadSavedEvent) to reach the
     * private openBuilderFragment.
     */
    static void openSquadTypeBuilder(BuilderBase builderBase, SquadType type) {
        builderBase.openBuilderFragment(type);
    }

    /**
     * Posts navigation to BuilderFragment, then records a screen track whose number depends only
     * on whether the type is CUSTOM.
     */
    private void openBuilderFragment(SquadType type) {
        AppServices.register(new NavigateToEvent(BuilderFragment.class));
        if (type == SquadType.CUSTOM) {
            FbApplication.getInstance().getDataStore().trackScreen(520);
        } else {
            FbApplication.getInstance().getDataStore().trackScreen(309);
        }
    }

    /**
     * Returns true only when a child back-stack entry was actually popped, so handleBackPressed
     * reports the press as consumed. It returns false when there is no fragment, the stack is
     * empty, or the pop throws.
     */
    private boolean popChildFragment() {
        if (fragment == null) {
            return false;
        }
        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            try {
                // popBackStackImmediate can throw IllegalStateException, for example after state
                // has been saved. The catch turns that into false rather than a crash.
                fragment.getChildFragmentManager().popBackStackImmediate();
                return true;
            } catch (IllegalStateException e) {
                //nothing to do
                return false;
            }
        } else {
            return false;
        }
    }

    protected abstract SquadType getSquadType();

    protected abstract SquadSaveInfo getBuilderCallback();

    @Override
    public void unregisterScreen() {

        super.unregisterScreen();
        fragment = null;
        AppServices.removeStickyEvent(SquadUpdateEvent.class);
        AppServices.removeStickyEvent(FormationChangedEvent.class);
        AppServices.register(new AnalyticsToggleEvent(false));
    }

    protected Squad getSquad() {
        // The squad lives in the stored SquadUpdateEvent, so this returns null whenever no such
        // event is held.
        SquadUpdateEvent squadUpdateEvent = AppServices.getComponent(SquadUpdateEvent.class);
        if (squadUpdateEvent == null) {
            return null;
        } else {
            return squadUpdateEvent.getSquad();
        }
    }

    /**
     * Scans the eleven pitch slots 0 to 10 and skips empty ones. The list can hold fewer than
     * eleven players, and it is empty when presenter is null.
     */
    public List<SearchPlayer> getSquadPlayers(SquadPitchPresenter presenter) {
        List<SearchPlayer> list = new ArrayList<>();
        if (presenter != null) {
            for (int i = 0; i < 11; i++) {
                SearchPlayer searchPlayer = presenter.getPlayerAt(i);
                if (searchPlayer != null) {
                    list.add(searchPlayer);
                }
            }
        }
        return list;
    }

    public void refreshSquad() {
        FbApplication.getInstance().getDataStore().showSquad(
                getSquad(),
                fragment.getSquadModel(), true, fragment.getFormationName());
    }

    public boolean handleBackPressed() {
        return popChildFragment();
    }

    public void saveSquad() {
        // A logged-out user gets a login prompt instead, and nothing is saved.
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(
                    FbApplication.getDataController().getString(R.string.evolution_hub_have_to_login),
                    null,
                    FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
        } else {
            Squad squad = getSquad();
            if (squad == null) {
                AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.cant_save_empty_squad), 431));
            } else if (!squad.hasAtLeastOnePlayer() && !squad.hasManager()) {
                AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.cant_save_empty_squad), 431));
            } else {
                // The save request carries the squad, the subclass's callback and squad type, and
                // the fragment's squad model. Its outcome comes back as a SquadSavedEvent.
                AppServices.register(new SaveSquadEvent(
                        squad,
                        getBuilderCallback(), getSquadType(), fragment.getSquadModel()));
            }
        }
    }

    public void saveFormations(String formation) {
        Logger.log("builder -> builder saveFormations " + formation);
        AppServices.register(new FormationSelectedEvent(formation));
    }

    public void attachFragment(SquadDetailView fragment) {
        this.fragment = fragment;
        super.registerEventBus();
        setMenuVisible();
    }

    public void shareSquad() {
        Squad squad = getSquad();
        // Any null in the squad or its card map posts the common error instead of sharing.
        if (squad == null || squad.getPlayerToCardsMap() == null || squad.getPlayerToCardsMap().values() == null) {
            AppServices.register(new ErrorEvent(FbApplication.getDataController().getString(R.string.common_error), 268));
            return;
        }
        // Shares the current screen year with the card ids of the field players only, joined by
        // ChemistryHelper.
        AppServices.register(new PlayerIdsEvent(
                FbApplication.getInstance().getCurrentScreenYear(),
                ChemistryHelper.joinCardIds(new ArrayList<>(squad.getFieldPlayerToCardsMap().values()))));
    }

    @Subscribe
    public void onEvent(SquadNameEvent event) {
        fragment.setSubtitle(event.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SquadSavedEvent event) {
        // A failed save shows an error and leaves the squad untouched.
        if (!event.isSuccess()) {
            AppServices.register(new ErrorEvent(R.string.logged_user_action_error, 268));
            return;
        }
        Squad squad = getSquad();
        // Only a squad with no id, or one marked new, takes the returned id. It is then reposted
        // as a SquadUpdateEvent, and a DelayedSquadEvent for its type is scheduled 1000 ms later.
        if (squad.getId() == null || squad.isNew()) {
            squad.setId(event.getId());
            AppServices.post(new SquadUpdateEvent(true, true, squad));
            AppServices.registerDelayed(new DelayedSquadEvent(squad.getType()), 1000L);
        }
        // The subtitle update and the saved toast happen on every successful save, whether the
        // squad is new or existing.
        AppServices.register(new SquadNameEvent(squad.getName()));
        AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.builder_squad_saved),
                896,
                FbApplication.getDataController().getString(R.string.builder_view_my_squads), new Toast24Dialog.ActionListener() {
            @Override
            public void onAction() {
                // The toast action reopens the builder for the type carried by the save event, not
                // for getSquadType.
                openSquadTypeBuilder(BuilderBase.this, event.getType());
            }
        }));

        // The tactics nudge appears only when a fragment is attached, it has no squad model, and
        // the type is not CUSTOM. Of its buttons, only the third does anything: it redraws the
        // squad.
        if (fragment != null && fragment.getSquadModel() == null && getSquadType() != SquadType.CUSTOM) {
            AppServices.register(new TacticsNudgeEvent(new DialogEventHandler.MessageCallback() {
                @Override
                public void onFirstButton() {

                }

                @Override
                public void onSecondButton() {

                }

                @Override
                public void onThirdButton() {
                    refreshSquad();
                }

                @Override
                public void onCancel() {

                }
            }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BringToFrontEvent event) {
        // The bottom view is raised first and the container second, so the container ends up on
        // top.
        fragment.getBottomView().bringToFront();
        fragment.getContainerView().bringToFront();
    }
}
