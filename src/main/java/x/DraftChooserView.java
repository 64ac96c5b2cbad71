package x;

import java.util.List;

/**
 * A draft chooser screen (formation, manager or player picks), as its presenter drives it.
 */
public interface DraftChooserView {

    boolean isFullScreen();

    void applyBackground();

    void setItems(List<ChemistryItem> panels);

    Object getSelectedItem();

    void setConfirmEnabled(boolean enabled);

    void setupTopPanel();

    void updateAds();
}
