/*
 * Wraps an analyzed SbcInfo as a list item. Its getCount returns the item_import_analyzed_sbc
 * layout resource id, not a count.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemImportAnalyzedSbc implements Countable {

    private SbcInfo analyzedSbc;

    @Override
    public int getCount() {
        return R.layout.item_import_analyzed_sbc;
    }

}
