/*
 * Ad row entry, visible by default; getCount returns the ad layout resource.
 */
package app.core;

import com.renvevan.R;

import lombok.Data;

@Data
public class GenericListItemAds implements Countable {
    private boolean showAds = true;

    @Override
    public int getCount() {
        return R.layout.item_ads;
    }
}
