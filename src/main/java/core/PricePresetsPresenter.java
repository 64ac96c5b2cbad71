package core;

import com.renvevan.mvp.my_squadlist.dialogs.price_presets.MySquadsPricePresetsDialog;
import com.renvevan.mvp.sbc_community.dialogs.price.SbcCommunityPricePresetsDialog;

public class PricePresetsPresenter {


    public void detach() {
    }

    public void attach(SbcCommunityPricePresetsDialog p0) {
    }

    public void attach(MySquadsPricePresetsDialog p0) {
    }
}
