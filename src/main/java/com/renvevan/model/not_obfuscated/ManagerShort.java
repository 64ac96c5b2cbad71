/*
 * Compact form of a manager's country and league ids, written by Gson under the one-letter keys c
 * and l; OptimizeRequest carries it as its manager part.
 */
package com.renvevan.model.not_obfuscated;

import com.google.gson.annotations.SerializedName;

public class ManagerShort {
    @SerializedName("c")
    private String countryId;
    @SerializedName("l")
    private String leagueId;

    public ManagerShort(String countryId, String leagueId) {
        this.countryId = countryId;
        this.leagueId = leagueId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
