/*
 * Presenter for a player comments screen. It loads comment pages, submits, fetches and reports
 * comments through getProgressDialog().comments, and forwards the results and app-wide bus events
 * to an attached PlayerCommentsView. attachView registers the event bus and sets the view, and
 * unregisterScreen clears it; the view checks in the handlers drop results that arrive after
 * detach. A successful submit started by a CommentSubmitEvent stores the new reply in
 * pendingComment. The next onCommentsLoaded highlights that reply, inserting it at the top if the
 * page lacks it, and then clears it. Outcomes are posted as events through AppServices.register.
 */
package app.core;

import android.view.WindowManager;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlayerCommentsPresenter extends BaseScreen implements CommentsActions {

    private PlayerCommentsView view;
    /**
     * Set by the submit callback in onEvent(CommentSubmitEvent) and cleared by the next
     * onCommentsLoaded that reaches the view.
     */
    private Reply pendingComment = null;

    // Returns the position of the reply in the list, inserting it at the top when it is missing.
    private int findOrAddComment(List<CommentData> comments, Reply reply) {
        if (comments == null || reply == null) {
            return -1;
        }
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getReply().getId() == reply.getId()) {
                return i;
            }
        }
        // Mutates the caller's list, shifting every existing entry down by one. Example: three
        // comments without the reply become four, with the reply at 0, and 0 is returned.
        comments.add(0, new CommentData(reply));
        return 0;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
        // Pairs with attachView, which switches the activity to SOFT_INPUT_ADJUST_NOTHING; here
        // the activity's applySoftInputMode is called once the view is cleared.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().applySoftInputMode();
        }
    }

    @Override
    public void onConfirm() {
        if (view == null) {
            return;
        }
        view.onConfirm();
    }

    @Override
    public void onCancel() {
        if (view == null) {
            return;
        }
        view.onCancel();
    }

    public void loadComments(int pageType, String version, int page, String cardId) {
        if (view == null) {
            return;
        }
        // A null version shows an empty list without sending any request.
        if (version == null) {
            view.showComments(new ArrayList<>(), false);
            return;
        }
        String token = FbApplication.getInstance().getCurrentScreenYear();
        // When the connection check fails, no request is sent and nothing is shown.
        if (!checkConnectionPanel()) {
            return;
        }
        // Success goes to onCommentsLoaded, a game error is ignored, and a transport failure goes
        // to onRefreshFailure, which posts refresh and loading-finished events.
        getProgressDialog().comments.getComments(
                ViewUtils3.parseYear(token),
                PageType.fromValue(pageType),
                version,
                CommentUtils.parseCommentSort(cardId),
                page,
                this::onCommentsLoaded,
                (gameError, errorDetails) -> {},
                this::onRefreshFailure
        );
    }

    private void onCommentsLoaded(Page page) {
        if (view == null) {
            return;
        }
        List<CommentData> comments = CommentData.fromPage(page);
        // findOrAddComment may insert the pending reply at index 0, so the index it returns always
        // points at that reply in the same list that is turned into items.
        int highlightedIndex = pendingComment != null
                ? findOrAddComment(comments, pendingComment)
                : -1;
        if (pendingComment != null) {
            view.showComments(buildCommentItems(comments, highlightedIndex), true);
            // Cleared only after being shown. If the view was detached, the early return keeps the
            // reply for a later load.
            pendingComment = null;
        } else {
            view.showComments(buildCommentItems(comments, -1), false);
        }
    }

    public void postLoadingFinished() {
        AppServices.register(new LoadingFinishedEvent());
    }

    @Override
    public void onError(String cardId) {
        if (view == null) {
            return;
        }
        view.showError(cardId);
    }

    public void submitComment(String text, List<CommentPart> commentItems, CommentSubmitCallback callback) {
        // Input problems are reported by posting a ReopenCommentEvent with the original parts and
        // an error string, not by throwing.
        if (text == null) {
            AppServices.register(new ReopenCommentEvent(commentItems, FbApplication.getDataController().getString(R.string.common_error)));
            return;
        }
        if (!checkConnection(ConnectionCheck.Mode.SILENT)) {
            AppServices.register(new ReopenCommentEvent(commentItems, FbApplication.getDataController().getString(R.string.internet_connection_error_content)));
            return;
        }
        postLoadingStarted();
        String token = FbApplication.getInstance().getCurrentScreenYear();
        // Reads the page type from view, so this path needs an attached view.
        getProgressDialog().comments.postComment(
                ViewUtils3.parseYear(token),
                PageType.fromValue(view.getPageType()),
                text,
                commentItems,
                result -> {
                    // Any result that is not a Failure is cast to Success. A Failure maps its
                    // error names through CommentRejection to the text shown.
                    if (result instanceof SubmitResult.Failure) {
                        AppServices.register(new ReopenCommentEvent(commentItems, CommentUtils.getCommentErrorText(CommentRejection.fromNames(((SubmitResult.Failure) result).getErrors()))));
                    } else {
                        AppServices.register(new CommentAddedEvent());
                        AppServices.register(new ShowToastEvent(FbApplication.getDataController().getString(R.string.comments_comment_added), 896));
                        if (callback != null) {
                            callback.onSubmitted(((SubmitResult.Success) result).getReply());
                        }
                    }
                },
                (gameError, errorDetails) -> AppServices.register(new ReopenCommentEvent(commentItems, FbApplication.getDataController().getString(R.string.common_error))),
                this::onSubmitFailure
        );
    }

    public boolean isViewAttached() {
        return this.view != null;
    }

    public void attachView(PlayerCommentsView view) {
        // The bus is registered before view is set, so events handled in between see no attached
        // view and are skipped by the view checks.
        super.registerEventBus();
        this.view = view;
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerUpdatedEvent event) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.onPlayerUpdated();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelayedRefreshEvent event) {
        if (view != null) {
            view.onDelayedRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AvatarChangedEvent event) {
        if (!isViewAttached()) return;
        if (view == null) return;
        User user = FbApplication.getDataController().getUser();
        if (user == null) {
            view.showUser(null);
            return;
        }
        // Sets the avatar on the user object returned by getUser before showing it.
        user.setAvatar(event.getAvatar());
        view.showUser(user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SessionHolder event) {
        if (!isViewAttached()) return;
        if (view == null) return;
        User user = FbApplication.getDataController().getUser();
        if (user == null) {
            view.showUser(null);
            return;
        }
        view.showUser(user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentSubmitEvent event) {
        if (!isViewAttached()) return;
        // Only events whose request id equals this presenter's hashCode are handled;
        // requestPlayerEvent tags its IndexedLabel with the same value.
        if (event.getRequestId() != this.hashCode()) return;
        CommentSubmitCallback callback = new CommentSubmitCallback() {
            @Override
            public void onSubmitted(Reply reply) {
                // The reply is stored before the view calls, so the next comment load can
                // highlight it; onError passes "new" to view.showError.
                pendingComment = reply;
                onConfirm();
                onError("new");
            }
        };
        // A null comment text sends submitComment down its error path, reopening the comment with
        // the generic error.
        submitComment(view.getCommentText(), event.getComments(), callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueChangedEvent event) {
        if (!isViewAttached()) return;
        view.applyValue(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        if (view != null) {
            view.applyHomeRefresh(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportCommentEvent event) {
        // The checks run in a fixed order: attached view, canReport, a non-null comment, then
        // login. Only after all of them pass does it request a player refresh and check the
        // connection.
        if (view == null) return;
        if (!view.canReport()) return;
        if (event.getComment() == null) {
            AppServices.register(new ShowToastEvent(FbApplication.getDataController().getString(R.string.common_error), 562));
            return;
        }
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title_for_reporting)));
            return;
        }
        Reply comment = event.getComment();
        requestPlayerRefresh();
        if (!checkConnectionPanel()) {
            return;
        }
        // A report with a null error counts as success. Otherwise the error name is mapped to its
        // text, a game error shows the generic error, and a transport failure hides the progress
        // display.
        getProgressDialog().comments.reportComment(
                comment,
                report -> {
                    if (report.getError() == null) {
                        AppServices.register(new ShowToastEvent(FbApplication.getDataController().getString(R.string.comments_report_success), 896));
                    } else {
                        AppServices.register(new ShowToastEvent(CommentUtils.getReportErrorText(ReportError.fromName(report.getError())), 562));
                    }
                },
                (gameError, errorDetails) -> AppServices.register(new ShowToastEvent(FbApplication.getDataController().getString(R.string.common_error), 562)),
                this::onReportFailure
        );
    }

    /**
     * A null version falls back to RenvevanUrls.getVersion(). A game error clears the pending
     * comment, and a transport failure posts refresh and loading-finished events.
     */
    public void fetchComment(int pageType, String cardId, String version) {
        if (version == null) {
            version = RenvevanUrls.getVersion();
        }
        if (!checkConnectionPanel()) {
            return;
        }
        Comment request = new Comment(StringHelper.orEmpty(version), PageType.fromValue(pageType), StringHelper.orEmpty(cardId));
        getProgressDialog().comments.fetchComment(
                request,
                reply -> showComment(cardId, reply),
                (gameError, errorDetails) -> onCommentError(gameError, errorDetails),
                this::onFetchFailure
        );
    }

    private void onFetchFailure(RequestError error) {
        postRefreshEvents();
    }

    private void postRefreshEvents() {
        AppServices.register(new RefreshCommentsEvent());
        AppServices.register(new LoadingFinishedEvent());
    }

    private void onReportFailure(RequestError error) {
        hideProgress();
    }

    private void onRefreshFailure(RequestError error) {
        postRefreshEvents();
    }

    private void onSubmitFailure(RequestError error) {
        postLoadingFinished();
    }

    private void onCommentError(GameError gameError, ChangeListener2 errorDetails) {
        if (view != null) {
            view.showPendingComment(null);
        }
    }

    private void showComment(String cardId, Reply comment) {
        if (view == null) {
            return;
        }
        CommentData data = CommentData.of(comment, StringHelper.orEmpty(cardId));
        view.showPendingComment(data);
    }

    public void showLoginPrompt() {
        AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.login_popup_title)));
    }

    public void requestPlayerEvent() {
        AppServices.register(new IndexedLabel(this.hashCode(), FbApplication.getInstance().getCurrentScreenYear()));
    }

    public void postLoadingStarted() {
        AppServices.register(new SbcFavoriteRequestEvent());
    }

    public interface CommentSubmitCallback {
        void onSubmitted(Reply comment);
    }

    /**
     * Each entry becomes a CommentItem that is marked interactive only while a view is attached.
     * Example: five comments with highlighted 0 select the first item; highlighted -1 or 7 selects
     * none.
     */
    private List<Countable> buildCommentItems(List<CommentData> comments, int highlighted) {
        List<Countable> items = new ArrayList<>();
        if (comments != null) {
            for (CommentData item : comments) {
                CommentItem commentItem = new CommentItem(item);
                if (view != null) {
                    commentItem.setInteractive(true);
                }
                items.add(commentItem);
            }
            if (highlighted != -1 && items.size() > highlighted) {
                ((CommentItem) items.get(highlighted)).setSelected(true);
            }
        }
        return items;
    }

    public void openProfile() {
        AppServices.register(new FragmentRequest(ProfileFragment.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshViewEvent event) {
        if (view != null) {
            view.refresh();
        }
    }
}
