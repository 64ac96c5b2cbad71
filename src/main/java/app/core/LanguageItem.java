/*
 * Holds one country code for a language list row, with Lombok generating the constructor, getter
 * and value equality.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class LanguageItem implements Countable {

    private String countryCode;

    @Override
    public int getCount() {
        // Returns the row's layout resource id, not a count.
        return R.layout.item_language;
    }

    @Override
    public String toString() {
        return "GenericListItemLanguage(countryCode=" + getCountryCode() + ")";
    }
}
