/*
 * Gson-mapped media details: an embed string, a status flag and two string lists, with the rates
 * read from the JSON key rate. Keys missing from the JSON leave fields null, or false for status,
 * and the getters return them unchanged.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameMediaInfo {

    @SerializedName("iframe")
    @Expose
    private String iframe;

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("rate")
    @Expose
    private List<String> rates;

    @SerializedName("screens")
    @Expose
    private List<String> screens;

    public String getIframe() {
        return iframe;
    }

    public List<String> getRates() {
        return rates;
    }

    public List<String> getScreens() {
        return screens;
    }

    public boolean isStatus() {
        return status;
    }
}
