package app.core;

import com.renvevan.mvp.builder.squad_options.SquadOptionDialog;

/**
 * Opens the squad options of the builder. The options shown depend on the builder's layout mode,
 * which the dialog handler reads as getSquad().
 */
public class SquadOptionEvent {

    private final int layoutMode;
    private final SquadOptionDialog.SquadOptionListener listener;

    public SquadOptionEvent(int layoutMode, SquadOptionDialog.SquadOptionListener listener) {
        this.layoutMode = layoutMode;
        this.listener = listener;
    }

    public int getSquad() {
        return layoutMode;
    }

    public SquadOptionDialog.SquadOptionListener getListener() {
        return listener;
    }
}
