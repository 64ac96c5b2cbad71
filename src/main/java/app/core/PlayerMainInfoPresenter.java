package app.core;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.mvp.player.main_info_item.PlayerMainInfoItemViewHolder;

@Getter
@Setter
public class PlayerMainInfoPresenter {

    private PlayerMainInfoItemViewHolder view;

    public void release() {
    }

    public boolean cancelLoading() {
        return false;
    }
}
