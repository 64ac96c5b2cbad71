/*
 * Gson-mapped answer holding a success flag, a nation list and a league list, each filled from its
 * JSON key.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The nations and leagues (with their clubs) of a version.
 */
@Getter
@Setter
public class NationsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("nations")
    @Expose
    private List<CountryFilterModel> nations;

    @SerializedName("leagues")
    @Expose
    private List<FilterLeague> leagues;

    /**
     * Returns only the nations; the leagues are read through the Lombok getter getLeagues.
     */
    public List<CountryFilterModel> getData() {
        return nations;
    }
}
