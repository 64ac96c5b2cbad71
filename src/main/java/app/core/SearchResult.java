/*
 * Pairs a list of saved squad summaries with one search player; both start out null.
 */
package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import com.renvevan.model.not_obfuscated.SearchPlayer;

@Getter
@Setter
public class SearchResult {

    private List<SavedSquadSummary> squads;
    private SearchPlayer searchPlayer;
}
