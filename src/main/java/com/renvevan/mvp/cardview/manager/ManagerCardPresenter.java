/*
 * Drives the manager slot on the pitch. A tap on the linked ManagerPitchCardLayout reaches
 * openOptions, which registers a dialog event through AppServices. The dialog callbacks then
 * register a DeleteManagerEvent, and onEvent turns it into layout.bindManager. With no manager
 * shown, the selection dialog opens directly; with one, the options dialog offers remove, league
 * selection and change. attachLayout stores the layout and calls registerEventBus, and both
 * handlers dereference the layout, so it must be set before events arrive. unregisterScreen clears
 * it again.
 */
package com.renvevan.mvp.cardview.manager;

import com.renvevan.model.not_obfuscated.Manager;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.builder.manager.BuilderManagerSelectionDialog;
import com.renvevan.mvp.builder.manager_options.BuilderManagerOptionsDialog;

import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.BuilderManagerOptionsEvent;
import app.core.BuilderManagerSelectionEvent;
import app.core.ClearSquadEvent;
import app.core.DeleteManagerEvent;
import app.core.RenvevanUrls;
import app.core.SquadUpdateEvent;

import org.greenrobot.eventbus.Subscribe;

public class ManagerCardPresenter extends BaseScreen {

    private ManagerPitchCardLayout layout;
    /**
     * Passed into every dialog event. It starts as RenvevanUrls.getVersion() and is replaced
     * through setYear.
     */
    private String year = RenvevanUrls.getVersion();

    @Override
    public void unregisterScreen() {
        layout = null;
        super.unregisterScreen();
    }

    public void clearManager() {
        // Needs an attached layout. Binding null removes the manager from the card.
        layout.bindManager(null);
    }

    protected Squad getSquad() {
        // Reads the SquadUpdateEvent component from AppServices and returns null when there is
        // none.
        SquadUpdateEvent squadUpdateEvent = AppServices.getComponent(SquadUpdateEvent.class);
        if (squadUpdateEvent == null) {
            return null;
        }
        return squadUpdateEvent.getSquad();
    }

    protected boolean isDraftSquad() {
        Squad squad = getSquad();
        // A missing squad is treated as not a draft.
        if (squad == null) {
            return false;
        }
        return SquadType.DRAFT.equals(squad.getType());
    }

    public void openOptions() {
        if (layout == null || layout.getManager() == null) {
            // The chosen manager comes back as a DeleteManagerEvent registered with a delay of
            // 300, but only while a layout is still attached. onEvent then binds it to the card.
            AppServices.register(new BuilderManagerSelectionEvent(year, null,
                    false, new BuilderManagerSelectionDialog.ManagerSelectionListener() {
                @Override
                public void onManagerSelected(Manager manager) {
                    if (layout != null) {
                        AppServices.registerDelayed(new DeleteManagerEvent(
                                manager, false), 300);
                    }
                }
            }));
        } else {
            AppServices.register(new BuilderManagerOptionsEvent(layout.getManager(),
                    year, new BuilderManagerOptionsDialog.ManagerOptionsListener() {
                @Override
                public void remove() {
                    // A DeleteManagerEvent carrying null clears the slot once onEvent receives it.
                    AppServices.registerDelayed(new DeleteManagerEvent(null,
                            false), 300);
                }

                @Override
                public void selectLeague(Manager manager) {
                    // Reopens the selection dialog after the delay, passing the current manager
                    // and true. change passes null and false instead. Both route the selected
                    // manager back the same way.
                    AppServices.registerDelayed(new BuilderManagerSelectionEvent(
                            year, manager, true, new BuilderManagerSelectionDialog.ManagerSelectionListener() {
                        @Override
                        public void onManagerSelected(Manager manager) {
                            if (layout != null) {
                                AppServices.registerDelayed(
                                        new DeleteManagerEvent(manager, false), 300);
                            }
                        }
                    }), 300);
                }

                @Override
                public void change() {
                    AppServices.registerDelayed(new BuilderManagerSelectionEvent(
                            year, null, false, new BuilderManagerSelectionDialog.ManagerSelectionListener() {
                        @Override
                        public void onManagerSelected(Manager manager) {
                            if (layout != null) {
                                AppServices.registerDelayed(
                                        new DeleteManagerEvent(manager, false), 300);
                            }
                        }
                    }), 300);
                }
            }));
        }
    }

    /**
     * Affects only dialogs opened after this call.
     */
    public void setYear(String year) {
        this.year = year;
    }

    public void attachLayout(ManagerPitchCardLayout layout) {
        this.layout = layout;
        super.registerEventBus();
    }

    /**
     * Handled on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteManagerEvent event) {
        layout.bindManager(event.getManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearSquadEvent event) {
        clearManager();
    }
}
