package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerInfoItem implements Countable {

    private PlayerChemData chemData;
    private String playerData;
    private boolean title;
    private String data;

    public PlayerInfoItem(PlayerChemData chemData) {
        this.chemData = chemData;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_info_price;
    }
}
