package app.core;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * What the token store's spend tab shows for one currency: the spending terms for the header
 * (null when the store sends none), the currency the costs are paid in, and the purchases.
 */
@Getter
@Setter
public class SpendSection {

    private SpendInfo info;
    private Section section;
    private List<TokenStorePurchase> purchases;

    /** The currency of the section: its name and the icon shown beside each cost. */
    @Getter
    @AllArgsConstructor
    public static class Section {
        private final String name;
        private final ImageDescriptor descriptor;
    }
}
