/*
 * Holds an operation's success flag and the squad it returned, as Gson reads them.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OperationResult {

    private boolean success;
    /** The imported squad. */
    @SerializedName("squad")
    private SquadResponse squad;
}
