package app.core;

import com.renvevan.mvp.sbc_community.dialogs.price.SbcCommunityPricePresetsDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler for the price presets dialog, opened at the current range.
 */
@Getter
@AllArgsConstructor
public class SbcCommunityPricePresetsEvent {
    private String minPrice;
    private String maxPrice;
    private SbcCommunityPricePresetsDialog.PriceRangeListener listener;
}
