/*
 * Describes one stat filter. Gson fills name, get, is_title and is_base_stat from JSON, while min,
 * max and isChecked are local state that starts at 1, 99 and false.
 */
package app.core;

import androidx.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class FilterStatModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("get")
    @Expose
    @Nullable
    private String get = null;

    /**
     * isTitle is a nullable Boolean rather than a primitive, so callers of its getter should allow
     * for null.
     */
    @SerializedName("is_title")
    @Expose
    @Nullable
    private Boolean isTitle = false;

    @Setter
    @SerializedName("is_base_stat")
    @Expose
    private boolean isBaseStat = false;

    @Setter
    private int min = 1;
    @Setter
    private int max = 99;

    @Setter
    private boolean isChecked = false;

    /**
     * The stat's field name the search sends ("get").
     */
    public String getGetter() {
        return get;
    }
}
