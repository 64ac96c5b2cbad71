/*
 * Gson model for a response whose "managers" JSON array fills the list; the getter returns null
 * when the key is absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManagersResponse {
    @SerializedName("managers")
    @Expose
    private List<ManagerCardWrapper> managers;

    public List<ManagerCardWrapper> getManagers() {
        return managers;
    }
}
