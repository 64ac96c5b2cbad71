/*
 * Gson model of a suggestions reply: the JSON object under "data" holds a "groups" list of
 * suggestion groups, which Lombok getters and setters expose.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Search suggestions, in groups.
 */
@Getter
@Setter
public class SuggestionsResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    @Setter
    public static class Data {

        @SerializedName("groups")
        @Expose
        private List<SuggestionGroup> groups;
    }
}
