/*
 * List header row holding a player's PlayerChemData and a title flag. getCount returns the
 * item_player_comments_header layout id.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Item representation for player comments header item in list
 */
@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class PlayerCommentsHeaderItem implements Countable {

    /**
     * Only playerInfo gets a Lombok setter, so hasTitle is fixed by the constructor.
     */
    @Setter
    private PlayerChemData playerInfo;
    private boolean hasTitle;

    @Override
    public int getCount() {
        return R.layout.item_player_comments_header;
    }

    @Override
    public String toString() {
        return "GenericListItemPlayerCommentsHeader(playerInfo=" + getPlayerInfo() + ", hasTitle=" + isHasTitle() + ")";
    }
}
