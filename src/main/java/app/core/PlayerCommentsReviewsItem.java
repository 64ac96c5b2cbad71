/*
 * Holds a player's data and whether comments are selected.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerCommentsReviewsItem {

    private PlayerChemData playerData;
    private boolean commentsSelected;
}
