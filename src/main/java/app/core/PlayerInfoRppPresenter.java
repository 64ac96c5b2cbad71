package app.core;

import com.renvevan.mvp.player.info_item.rpp.PlayerInfoRppItemViewHolder;

public class PlayerInfoRppPresenter {


    public void attach(PlayerInfoRppItemViewHolder p0) {
    }
}
