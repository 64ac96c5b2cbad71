package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the SBC analyser's results: the challenge found, whether it is already completed,
 * and whether completed challenges are marked (checked).
 */
@Getter
public class ImportAnalyzerItem implements Countable {

    private AnalyzedItem analyzedItem;

    @Setter
    private boolean completed;

    private boolean checked;

    @Override
    public int getCount() {
        return R.layout.item_import_analyzer;
    }

    public ImportAnalyzerItem(AnalyzedItem analyzedItem) {
        this.analyzedItem = analyzedItem;
    }

    public AnalyzedItem getItem() {
        return analyzedItem;
    }

    public void setMarkCC(boolean markCC) {
        this.checked = markCC;
    }
}
