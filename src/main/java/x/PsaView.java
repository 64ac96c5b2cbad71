package x;

import java.util.List;

/**
 * The PSA tab of the older home, as PsaPresenter fills it.
 */
public interface PsaView {

    boolean shouldShowEmpty();

    void onDataChanged();

    void showItems(List<ChemistryItem> items);
}
