package app.core;

/**
 * The dialog that confirms reporting a reply, as its presenter sees it.
 */
public interface CommentsReportView {

    void closeDialog();
}
