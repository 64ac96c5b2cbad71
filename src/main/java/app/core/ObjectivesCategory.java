package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A tab of the objectives screen: its header (id and name) and its objectives.
 */
@Getter
@Setter
public class ObjectivesCategory {

    @SerializedName("header")
    @Expose
    private Header header;

    @SerializedName("items")
    @Expose
    private List<SbcChallenge> items;

    @Getter
    @Setter
    public static class Header {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
    }
}
