package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * One player of a saved comparison set.
 */
@Getter
@Setter
public class SetEntry {

    @SerializedName("record")
    @Expose
    private SavedRecord record;
}
