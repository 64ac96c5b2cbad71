package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Generated;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class ImportAnalyzerSquadListItem implements Countable {
    private AnalyzedSquad item;

    @Override
    public int getCount() {
        return R.layout.item_import_analyzer_squad;
    }

    @Override
    @Generated
    public String toString() {
        return "GenericListItemImportAnalyzerSquad(item=" + getItem() + ")";
    }
}
