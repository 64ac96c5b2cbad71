package app.core;

import java.util.List;

public class ManagersResponse {
    /**
     * Holds the list read from the JSON field named managers.
     */
    @JsonName("managers")
    @ApiField
    private List<ManagerCardWrapper> managers;

    public List<ManagerCardWrapper> getManagers() {
        return managers;
    }
}
