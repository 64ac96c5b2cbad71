package common;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The nation narrowing the manager picker: its chip text and the nation's id.
 */
@Getter
@AllArgsConstructor
public class FilterItem {
    private String label;
    private String countryId;
}
