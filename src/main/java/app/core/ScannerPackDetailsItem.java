/*
 * Scanner results list row wrapping one player; getCount returns the row's layout id.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScannerPackDetailsItem implements Countable {

    private int screenType;
    private boolean showDivider;
    private PlayerInformationData player;
    private int type;
    private boolean dividerVisible;

    /**
     * Only the player is set here; the other fields stay false or 0 until their setters run.
     */
    public ScannerPackDetailsItem(PlayerInformationData player) {
        this.player = player;
    }

    @Override
    public int getCount() {
        return R.layout.item_scanner_result_list;
    }
}
