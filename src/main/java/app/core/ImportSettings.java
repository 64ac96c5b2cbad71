/*
 * Holds server flags that switch each club import menu entry on or off. Gson fills them, and a key
 * missing from the JSON leaves its flag false.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Which club import entries the side menu shows, as the server sets them.
 */
@Getter
@Setter
public class ImportSettings {

    /**
     * The JSON key "import" is a Java keyword and can't be a field name, so the field has another
     * name and getImport exposes it under the key's name.
     */
    @SerializedName("import")
    @Expose
    private boolean importEnabled;

    @SerializedName("import_home")
    @Expose
    private boolean importHome;

    @SerializedName("import_tutorial")
    @Expose
    private boolean importTutorial;

    @SerializedName("import_analyse_results")
    @Expose
    private boolean importAnalyseResults;

    @SerializedName("import_sbc_analyzer")
    @Expose
    private boolean importSbcAnalyzer;

    @SerializedName("import_faq")
    @Expose
    private boolean importFaq;

    public boolean getImport() {
        return importEnabled;
    }

    public boolean getImportHome() {
        return importHome;
    }

    public boolean getImportTutorial() {
        return importTutorial;
    }

    public boolean getImportAnalyseResults() {
        return importAnalyseResults;
    }

    public boolean getImportSbcAnalyzer() {
        return importSbcAnalyzer;
    }

    public boolean getImportFaq() {
        return importFaq;
    }
}
