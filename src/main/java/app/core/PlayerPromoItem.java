package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerPromoItem implements Countable {

    private boolean value1;

    private PlayerChemData chemData;

    public PlayerPromoItem(PlayerChemData chemData, boolean value1) {
        this.chemData = chemData;
        this.value1 = value1;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
