/*
 * Filter parameter that sends its stored id under the key "cat_id" and shows that same id inside a
 * localized label.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
@Getter
public class CategoryIdFilter extends FilterParam {

    private final String filterId;

    @Override
    public String getKey() {
        return "cat_id";
    }

    @Override
    public String getLeagueId() {
        return filterId;
    }

    @Override
    public String getLeagueName() {
        // The localized string serves as the format pattern, so the id is substituted into its
        // format specifier.
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.sbc_filter_type_representative), filterId);
    }
}
