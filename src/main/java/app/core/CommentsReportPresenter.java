package app.core;

/**
 * Sends the report of a reply through the comments list's presenter (ReportCommentEvent), which
 * checks the login and tells the result, and closes the dialog.
 */
public class CommentsReportPresenter {

    private CommentsReportView view;

    public void attachView(CommentsReportView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void report(Reply reply) {
        AppServices.register(new ReportCommentEvent(reply));
        if (view != null) {
            view.closeDialog();
        }
    }
}
