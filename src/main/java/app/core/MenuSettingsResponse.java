package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The menu settings the server sends, of which the side menu reads the import settings.
 */
@Getter
@Setter
public class MenuSettingsResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    @Setter
    public static class Data {

        @SerializedName("settings")
        @Expose
        private Settings settings;
    }

    @Getter
    @Setter
    public static class Settings {

        @SerializedName("import_settings")
        @Expose
        private ImportSettings importSettings;
    }
}
