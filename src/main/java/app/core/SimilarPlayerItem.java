package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * A player in the grid of similar players.
 */
@Getter
@Setter
@AllArgsConstructor
public class SimilarPlayerItem implements Countable {

    private PlayerInformationData player;

    @Override
    public int getCount() {
        return R.layout.item_similar_player;
    }
}
