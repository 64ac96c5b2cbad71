package x;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Manager;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One manager a draft offers, shown as its card.
 */
@Getter
@AllArgsConstructor
public class DraftManagerItem implements ChemistryItem {

    private Manager cardData;

    @Override
    public int getCount() {
        return R.layout.item_draft_chooser_manager;
    }
}
