package x;

import app.core.ChemStyleChangedEvent;

/**
 * The squad menu's chemistry on/off button: the pitch flips the chemistry styles shown on its
 * cards.
 */
public class ChemsOnOffEvent extends ChemStyleChangedEvent {

    public ChemsOnOffEvent() {
        super(true);
    }
}
