/*
 * Drives a community topic detail screen: it loads the topic, builds the header items, fetches
 * pages of comments, and posts, reports and votes for the attached view. Network work goes one of
 * two ways. Some calls use the comments helper from getProgressDialog() with success, error and
 * failure callbacks. Others use the repository's Observables, subscribed on the IO scheduler and
 * observed on the main thread. Results and UI requests mostly leave as events passed to
 * AppServices.register, while the view receives items, comments, user and refresh state directly.
 * attachView must come first, because most paths stop when view is null, and detach clears it
 * again.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CommentPresenter extends BasePresenter implements CommentsHeaderCallback {
    /**
     * Set by attachView and cleared by detach; callbacks re-check it because replies can arrive
     * after the screen has gone.
     */
    private CommunityTopicDetailsView view;
    private CommunityRepository repository;
    /**
     * The reply this presenter just posted. It is kept until the next comment page arrives so it
     * can be highlighted there, and is then cleared.
     */
    private Comment pendingComment = null;

    public CommentPresenter() {
        repository = ApiClient3.getApi().create(CommunityRepository.class);
    }

    @Override
    public void onCommentAdded() {

    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void detach() {
        // On leaving, the top panel is expanded again before the base detach runs.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
        super.detach();
        view = null;
    }

    /**
     * Returns the index of the comment with the same id, or inserts the comment at the front and
     * returns 0. For ids [7, 9], comment 9 gives 1, while comment 5 produces [5, 7, 9] and gives
     * 0. A null list or comment gives -1, which means no highlight.
     */
    private int findOrAddComment(List<CommentData> data, Comment comment) {
        if (data == null || comment == null) {
            return -1;
        }

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getComment().getId() == comment.getId()) {
                return i;
            }
        }

        data.add(0, new CommentData(comment));
        return 0;
    }

    /**
     * Fetches one page of comments in the given sort. It runs only while a view is attached and
     * the connection check passes. Results go to onCommentsLoaded or onCommentsError, and the
     * third callback posts both an error event and a loading-finished event so the list can stop
     * showing progress.
     */
    public void loadComments(String sort, String topicId, int page) {
        if (view == null) {
            return;
        }

        String version = RenvevanUrls.getVersion();
        // When checkConnectionPanel returns false, no request is made at all.
        if (checkConnectionPanel()) {
            getProgressDialog().comments.getComments(
                    ViewUtils3.getYearNumber(version),
                    PageType.fromValue(ForumTopicType.COMMUNITY),
                    topicId,
                    CommentUtils.parseCommentSort(sort),
                    page,
                    this::onCommentsLoaded,
                    this::onCommentsError,
                    error -> {
                        AppServices.register(new CommentsErrorEvent());
                        AppServices.register(new CommentsLoadingFinishedEvent());
                    });
        }
    }

    public void postLoadingEvent() {
        AppServices.register(new RecyclerTouchEvent());
    }

    /**
     * Posts a comment built from the given parts. With no connection it emits a send-error event
     * that carries the parts back. On success it emits events, shows a toast and hands the created
     * reply to the callback. A rejected submission becomes error text, a request error becomes a
     * generic message, and a failure hides loading.
     */
    public void addComment(String topicId, List<CommentPart> replies, PlayerCommentsPresenter.CommentSubmitCallback callback) {
        if (!checkConnection(ConnectionCheck.Mode.SILENT)) {
            AppServices.register(new CommentSendErrorEvent(replies, FbApplication.getInstance().getLocalizedString(R.string.internet_connection_error_content)));
            return;
        }

        postLoadingEvent();
        requestPlayerRefresh();

        String gameVersion = RenvevanUrls.getVersion();

        getProgressDialog().comments.postComment(
                ViewUtils3.getYearNumber(gameVersion),
                PageType.fromValue(ForumTopicType.COMMUNITY),
                topicId,
                replies,
                result -> {
                    // The server's error names are mapped through CommentRejection to user-facing
                    // text.
                    if (result instanceof SubmitResult.Failure) {
                        AppServices.register(new CommentSendErrorEvent(replies, CommentUtils.getCommentErrorText(CommentRejection.fromNames(((SubmitResult.Failure) result).getErrors()))));
                    } else {
                        AppServices.register(new EmptyMarker12());
                        String message = FbApplication.getInstance().getLocalizedString(R.string.comments_comment_added);
                        AppServices.register(new ShowToast24Event(message, 896));

                        if (callback != null) {
                            // The cast relies on every non-Failure result being a Success.
                            callback.onSubmitted(((SubmitResult.Success) result).getReply());
                        }
                    }
                },
                (error, errorBody) -> AppServices.register(new CommentSendErrorEvent(replies, FbApplication.getInstance().getLocalizedString(R.string.common_error))),
                this::onAddFailure);
    }

    /**
     * Asks for confirmation through a dialog event. Only the third button calls reportTopic; the
     * other buttons and cancel do nothing.
     */
    public void confirmReportTopic(String topicId) {
        AppServices.register(new ConfirmDialogParams(
                FbApplication.getInstance().getLocalizedString(R.string.community_report_topic_title),
                FbApplication.getInstance().getLocalizedString(R.string.community_report_topic_message),
                FbApplication.getInstance().getLocalizedString(R.string.comments_report_report),
                FbApplication.getInstance().getLocalizedString(R.string.comments_report_cancel),
                true,
                true,
                new DialogEventHandler.MessageCallback() {
                    @Override
                    public void onFirstButton() {

                    }

                    @Override
                    public void onSecondButton() {

                    }

                    @Override
                    public void onThirdButton() {
                        reportTopic(topicId);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
    }

    /**
     * Switches the view to the given sort and reloads page 1 of comments for its topic. After a
     * successful post, the CommentSubmitEvent handler calls this with "new".
     */
    @Override
    public void onError(String sort) {
        CommunityTopicDetailsView currentView = view;
        if (currentView == null) {
            return;
        }

        currentView.setSort(sort);
        loadComments(sort, currentView.getTopicId(), 1);
    }

    /**
     * Loads the topic page, sending the user's token when logged in and using the public call
     * otherwise. It then sets the header items on the view and loads page 1 of "top" comments, but
     * only when the topic carries comments info.
     */
    public void loadTopic(String topicId) {
        if (topicId == null) {
            return;
        }

        Observable<PageResponse> response;

        if (FbApplication.getInstance().isLoggedIn()) {
            response = repository.fetchAuthenticated(RenvevanUrls.forumTopicUrl(topicId), FbApplication.getInstance().getCurrentUser().getToken());
        } else {
            response = repository.fetchPublic(RenvevanUrls.forumTopicUrl(topicId));
        }

        if (checkConnectionPanel()) {
            RxHelper.addDisposable(response
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PageResponse>(true) {
                        @Override
                        public void onNext(PageResponse page) {
                            if (view != null) {
                                view.setItems(buildItems(page.getTopic()));

                                if (page.getTopic() != null && page.getTopic().getCommentsInfo() != null) {
                                    loadComments("top", topicId, 1);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Reports a topic as the current user; a null id does nothing, and a guest gets a login prompt
     * instead. The result is shown as a toast: a success message, the server's error text through
     * reportErrorMessage, or a generic error when no error is given.
     */
    public void reportTopic(String topicId) {
        if (topicId == null) {
            return;
        }
        if (!FbApplication.getInstance().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(
                    FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_have_to_login),
                    null,
                    FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_login_title)));
            return;
        }

        Observable<ReportResponse> response = repository.reportTopicRequest(
                RenvevanUrls.reportTopicUrl(topicId),
                FbApplication.getInstance().getCurrentUser().getToken()
        );

        requestPlayerRefresh();

        if (checkConnectionPanel()) {
            RxHelper.addDisposable(response
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<ReportResponse>(false) {
                        @Override
                        public void onNext(ReportResponse result) {
                            if (result.isSuccess()) {
                                String message = FbApplication.getInstance().getLocalizedString(R.string.community_topic_reported);
                                AppServices.register(new ShowToast24Event(message, 896));
                            } else {
                                if (result.getError() != null) {
                                    String content = RenvevanUrls.reportErrorMessage(result.getError());
                                    AppServices.register(new ShowToast24Event(content, 562));
                                } else {
                                    String content = FbApplication.getInstance().getLocalizedString(R.string.common_error);
                                    AppServices.register(new ShowToast24Event(content, 562));
                                }
                            }
                        }
                    }));
        }
    }

    public void showLogin() {
        AppServices.register(new ShowLoginEvent(FbApplication.getInstance().getLocalizedString(R.string.login_popup_title)));
    }


    /**
     * The event is tagged with this presenter's hashCode. The CommentSubmitEvent handler accepts
     * only submissions carrying the same id, so submissions meant for other presenters are
     * ignored.
     */
    public void openAddComment() {
        String version = RenvevanUrls.getVersion();
        AppServices.register(new IndexedLabel(hashCode(), version));
    }


    public void openProfile() {
        AppServices.register(new FragmentRequest(ProfileFragment.class));
    }

    public void openTopicStats(ForumTopic data) {
        AppServices.register(new CommunityTopicStatsEvent(data));
    }

    public void attachView(CommunityTopicDetailsView view) {
        this.view = view;
        super.attach();
    }

    /**
     * Submits a vote for an option on the view's topic. It needs a non-null option and a logged-in
     * user, and on success tells the view which option was voted.
     */
    public void vote(String optionId) {
        if (optionId == null) {
            return;
        }

        if (!FbApplication.getInstance().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(
                    FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_have_to_login),
                    null,
                    FbApplication.getInstance().getLocalizedString(R.string.evolution_hub_login_title)));
            return;
        }

        Observable<SubmitResponse> response = repository.voteRequest(
                RenvevanUrls.forumTopicVoteUrl(view.getTopicId()),
                FbApplication.getInstance().getCurrentUser().getToken(),
                optionId
        );

        if (checkConnectionPanel()) {
            RxHelper.addDisposable(response
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SubmitResponse>(true) {
                        @Override
                        public void onNext(SubmitResponse result) {
                            if (view != null) {
                                view.onVoted(optionId);
                            }
                        }
                    }));
        }
    }

    /**
     * Returns the topic header followed by the comments header; a null topic gives an empty list.
     */
    private List<Countable> buildItems(ForumTopic data) {
        List<Countable> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        items.add(new TopicHeaderItem(data, this));
        items.add(new CommentsHeaderItem(this, data.getCommentsInfo()));
        return items;
    }

    /**
     * Wraps each comment in a CommentItem bound to the view, keeping the input order.
     */
    private List<Countable> toViewModels(List<CommentData> data, int selectedIndex) {
        List<Countable> items = new ArrayList<>();
        if (data == null) {
            return items;
        }

        for (CommentData comment : data) {
            CommentItem item = new CommentItem(comment);

            if (view != null) {
                item.setView(view);
            }

            items.add(item);
        }

        // An index of -1, or one past the end, highlights nothing.
        if (selectedIndex != -1 && items.size() > selectedIndex) {
            ((CommentItem) items.get(selectedIndex)).setHighlighted(true);
        }

        return items;
    }

    /**
     * Sets the refreshing state from whether more pages remain, then converts the page into items.
     * When a post is pending, the post is merged in, highlighted, and setComments receives true;
     * otherwise the plain list goes out with false.
     */
    private void onCommentsLoaded(Page page) {
        CommunityTopicDetailsView currentView = view;
        if (currentView == null) {
            return;
        }
        currentView.setRefreshing(page.getHasMore());

        List<CommentData> comments = CommentData.fromPage(page);

        if (pendingComment != null) {
            // The comment just posted is highlighted and, if missing, put first
            int index = findOrAddComment(comments, pendingComment);
            List<Countable> items = toViewModels(comments, index);
            view.setComments(items, true);
            pendingComment = null;
        } else {
            List<Countable> items = toViewModels(comments, -1);
            view.setComments(items, false);
        }
    }

    /**
     * On a load error the view gets an empty list, which replaces any comments already shown.
     */
    private void onCommentsError(GameError error, ChangeListener2 errorBody) {
        if (view != null) {
            view.setComments(new ArrayList<>(), false);
        }
    }

    private void onAddFailure(RequestError error) {
        hideLoading();
    }

    private void onReportFailure(RequestError error) {
        hideLoading();
    }

    /**
     * Reports a comment. It needs an attached view, a comment in the event (otherwise a generic
     * error toast is shown) and a logged-in user (otherwise a login prompt). The resulting toast
     * shows either success or the error mapped through ReportError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportCommentEvent event) {
        if (view == null) {
            return;
        }

        if (event.getComment() == null) {
            String message = FbApplication.getInstance().getLocalizedString(R.string.common_error);
            AppServices.register(new ShowToast24Event(message, 562));
            return;
        }

        if (!FbApplication.getInstance().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(
                    FbApplication.getInstance().getLocalizedString(R.string.login_popup_title_for_reporting)));
            return;
        }
        Comment comment = event.getComment();
        requestPlayerRefresh();

        if (checkConnectionPanel()) {
            getProgressDialog().comments.reportComment(
                    comment,
                    result -> {
                        if (result.getError() == null) {
                            String content = FbApplication.getInstance().getLocalizedString(R.string.comments_report_success);
                            AppServices.register(new ShowToast24Event(content, 896));
                        } else {
                            String content = CommentUtils.getReportErrorText(ReportError.fromName(result.getError()));
                            AppServices.register(new ShowToast24Event(content, 562));
                        }
                    },
                    (error, errorBody) -> {
                        String content = FbApplication.getInstance().getLocalizedString(R.string.common_error);
                        AppServices.register(new ShowToast24Event(content, 562));
                    },
                    this::onReportFailure);
        }
    }

    /**
     * Ignores submissions whose source id differs from the hashCode sent by openAddComment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentSubmitEvent event) {
        if (event.getSourceId() != hashCode()) {
            return;
        }

        addComment(view.getTopicId(), event.getReplies(), new PlayerCommentsPresenter.CommentSubmitCallback() {
            @Override
            public void onSubmitted(Reply newComment) {
                // The reply is stored before onError("new") reloads page 1, so onCommentsLoaded
                // can find it and highlight it.
                pendingComment = newComment;
                onCommentAdded();
                onError("new");
            }
        });
    }

    /**
     * After a session change the view gets the current user, or null when nobody is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SessionHolder event) {
        if (view == null) {
            return;
        }

        User user = FbApplication.getInstance().getCurrentUser();

        if (user == null) {
            view.setUser(null);
            return;
        }

        view.setUser(user);
    }

    /**
     * The new avatar is written into the current user object before the view gets that user, so
     * the view shows it straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AvatarChangedEvent event) {
        if (view == null) {
            return;
        }

        User user = FbApplication.getInstance().getCurrentUser();

        if (user == null) {
            view.setUser(null);
            return;
        }

        user.setAvatar(event.getAvatar());
        view.setUser(user);
    }

    /**
     * The refresh data is forwarded to the view unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        if (view == null) {
            return;
        }

        view.handleRefresh(event.getData());
    }
}
