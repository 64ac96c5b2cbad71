/*
 * When a stat calculator item is clicked, this registers a slide-edit dialog event. The event
 * carries a localized title containing the item name, OK and Cancel labels, the values 10 and 99,
 * and the starting value. A selected index is forwarded as a StatValueEditedEvent.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

public class StatsEditDialogHandler implements ItemClickListener<StatCalculatorItem> {
    @Override
    public void onItemClick(StatCalculatorItem item) {
        AppServices.register(new SlideEditEvent(
                String.format(FbApplication.getInstance().getLocalizedString(R.string.stats_calculator_edit_title), item.getName()),
                FbApplication.getInstance().getLocalizedString(R.string.word_ok),
                FbApplication.getInstance().getLocalizedString(R.string.word_cancel),
                10,
                99,
                item.getEditedValue() != null ? item.getEditedValue() : item.getValue(),
                new DialogEventHandler.IndexListener() {
                    @Override
                    public void onNone() {
                    }

                    @Override
                    public void onIndexSelected(int index) {
                        // The index is forwarded as received, under the item's name.
                        AppServices.register(new StatValueEditedEvent(item.getName(), index));
                    }
                })
        );

    }
}
