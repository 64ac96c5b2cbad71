package app.core;

import android.graphics.Bitmap;

import com.renvevan.R;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the TOTW list: the squad, and once loaded its players and the background drawn
 * behind their cards. The list presenter loads the details when the row first shows.
 */
@Getter
@Setter
public class TotwItem implements Countable {

    private TotwSquad squad;
    private TotwListPresenter presenter;
    private Bitmap background;
    private List<PlayerInformationData> players;

    public TotwItem(TotwSquad squad) {
        this.squad = squad;
    }

    /**
     * The presenter loads the row's players and background.
     */
    public TotwListPresenter getDetailsLoader() {
        return presenter;
    }

    @Override
    public int getCount() {
        return R.layout.item_totw;
    }
}
