/*
 * Gson model of one player index entry, mapping mixed-case JSON keys such as IndexName,
 * percentvalue and AID onto camel-case fields. Value fields stay strings; only status is an
 * Integer. Lombok adds getters and a no-argument constructor.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class PlayerIndex {
    @SerializedName("IndexName")
    @Expose
    private String indexName;
    @SerializedName("percentvalue")
    @Expose
    private String percentValue;
    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("AID")
    @Expose
    private String aid;
    @SerializedName("current_value")
    @Expose
    private String currentValue;
    @SerializedName("IndexValueTarget")
    @Expose
    private String indexValueTarget;
}
