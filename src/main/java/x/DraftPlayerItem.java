package x;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One player a draft offers for a squad position: the position he would take and his card.
 */
@Getter
@AllArgsConstructor
public class DraftPlayerItem implements ChemistryItem {

    private String player;
    private SearchPlayer card;

    @Override
    public int getCount() {
        return R.layout.item_draft_chooser_player;
    }
}
