/*
 * A named group of club insights, with Lombok getters and setters.
 */
package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SuggestionGroup {

    private String name;
    private List<ClubInsightData> insights;
}
