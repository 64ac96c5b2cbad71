package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * One statement of the site's Digital Asset Links file (.well-known/assetlinks.json): the
 * relations it grants and the app it grants them to.
 */
@Getter
public class AssetLink {

    @SerializedName("relation")
    private List<String> relation;

    @SerializedName("target")
    private Target target;

    /**
     * The app a statement names: its namespace, package and signing certificate fingerprints
     * (colon-separated hex).
     */
    @Getter
    public static class Target {

        @SerializedName("namespace")
        private String namespace;

        @SerializedName("package_name")
        private String packageName;

        @SerializedName("sha256_cert_fingerprints")
        private List<String> fingerprints;
    }
}
