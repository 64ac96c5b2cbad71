package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A player of the favourites list, shown as a small or a full card (viewType).
 */
@Getter
public class FavoritePlayerItem implements Countable {

    private PlayerInformationData player;

    @Setter
    private int viewType;

    @Override
    public int getCount() {
        return R.layout.item_favorites;
    }

    public FavoritePlayerItem(PlayerInformationData player, int viewType) {
        this.player = player;
        this.viewType = viewType;
    }
}
