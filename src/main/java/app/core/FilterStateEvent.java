package app.core;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The filters currently applied to the player search, with the title shown above them. The
 * no-argument form is the empty state.
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
public class FilterStateEvent {
    private List<FilterParam> filters = new ArrayList<>();
    private String title;

    public boolean isActive() {
        return filters != null && !filters.isEmpty();
    }
}
