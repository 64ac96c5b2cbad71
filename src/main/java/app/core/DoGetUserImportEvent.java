package app.core;

import com.renvevan.FbApplication;

import lombok.Data;

@Data
public class DoGetUserImportEvent {

    private final String token;
    private final String pageType;

    /** The import is requested for the current game year and the user's platform. */
    public String getYear() {
        return RenvevanUrls.getVersion();
    }

    public String getPlatform() {
        return FbApplication.getDataController().getPlatform();
    }
}
