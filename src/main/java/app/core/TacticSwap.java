package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One position swap of a tactic: the player of card "from" plays on card "to" (both cardlid1 to
 * cardlid11).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class TacticSwap {

    @SerializedName("from")
    @Expose
    private String from;

    @SerializedName("to")
    @Expose
    private String to;
}
