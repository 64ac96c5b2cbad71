package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Gson maps the server's mixed-case keys, e.g. "IndexName" and "percentvalue", onto these fields;
 * all values except status are strings.
 */
@NoArgsConstructor
@Getter
public class PlayerIndex {
    @SerializedName("IndexName")
    @ApiField
    private String indexName;
    @SerializedName("percentvalue")
    @ApiField
    private String percentValue;
    @SerializedName("term")
    @ApiField
    private String term;
    @SerializedName("status")
    @ApiField
    private Integer status;
    @SerializedName("AID")
    @ApiField
    private String aid;
    @SerializedName("current_value")
    @ApiField
    private String currentValue;
    @SerializedName("IndexValueTarget")
    @ApiField
    private String indexValueTarget;
}
