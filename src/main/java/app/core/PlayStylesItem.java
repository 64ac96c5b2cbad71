package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayStylesItem implements Countable {

    private PlayerChemData chemData;

    public PlayStylesItem(PlayerChemData chemData) {
        this.chemData = chemData;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
