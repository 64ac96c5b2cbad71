/*
 * List item pairing insight data with a year; getCount returns a layout resource id rather than a
 * count, and Lombok generates the constructor, getters and field-wise equality.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class ClubImportInsightItem implements Countable {
    private ClubInsightData insight;
    private String year;

    @Override
    public int getCount() {
        return R.layout.item_club_import_insight;
    }

    @Override
    public String toString() {
        return "GenericListItemClubImportInsight(insight=" + getInsight() + ", year=" + getYear() + ")";
    }
}
