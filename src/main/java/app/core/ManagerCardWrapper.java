/*
 * Gson model pairing a manager card's data with its id. The JSON key "id" fills cardId, and both
 * fields are marked @Expose.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagerCardWrapper {

    @SerializedName("managerCardData")
    @Expose
    private PlayerCardInfo managerCardData;

    @SerializedName("id")
    @Expose
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public PlayerCardInfo getManagerCardData() {
        return managerCardData;
    }
}
