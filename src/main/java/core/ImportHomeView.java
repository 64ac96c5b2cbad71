package core;

/**
 * The import hub: shows the summary of the imported club.
 */
public interface ImportHomeView {

    void updateSummary(ClubImportResponse userStats);
}
