package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The player in one card slot of a saved squad: ids, chemistry, position, loyalty, manager
 * chemistry, untradable and champion flags (1 or 0) and the chemistry style.
 */
@Getter
@Setter
public class PlayerSlotData {

    @SerializedName("eid")
    @Expose
    private String eid;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("chemistry")
    @Expose
    private Integer chemistry;

    @SerializedName("position")
    @Expose
    private String position;

    @SerializedName("loyalty")
    @Expose
    private boolean loyalty;

    @SerializedName("manager_chemistry")
    @Expose
    private Integer managerChemistry;

    @SerializedName("unt")
    @Expose
    private int unt;

    @SerializedName("wl")
    @Expose
    private int wl;

    @SerializedName("csi")
    @Expose
    private String csi;
}
