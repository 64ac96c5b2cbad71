/*
 * Pairs a list of filter parameters with a MySquadsPricePresetsDialog.PresetsSelectionListener.
 * Both are set in the constructor and only read back through getters, and the list is the caller's
 * own reference.
 */
package app.core;

import com.renvevan.mvp.my_squadlist.dialogs.price_presets.MySquadsPricePresetsDialog;

import java.util.List;

public class PricePresetGroup {

    private List<FilterParam> items;

    private MySquadsPricePresetsDialog.PresetsSelectionListener callback;

    public PricePresetGroup(List<FilterParam> items, MySquadsPricePresetsDialog.PresetsSelectionListener callback) {
        this.items = items;
        this.callback = callback;
    }


    public List<FilterParam> getItems() {
        return items;
    }

    public MySquadsPricePresetsDialog.PresetsSelectionListener getCallback() {
        return callback;
    }


}
