/*
 * Handles one comment row's actions: voting, loading replies, posting a reply, following a link in
 * a comment, and closing. attachDataSource binds the CommentRow and registers on the event bus.
 * Results come back through callbacks passed to getProgressDialog().comments and through bus
 * events, which are filtered by using this controller's hashCode as an owner id. A reply drafted
 * while existing replies are still unloaded is held in pendingReplies. It is posted, or handed
 * back to the composer, once the reply load ends. unregisterScreen drops the row and clears the
 * loading flag, which is why several callbacks check dataSource for null.
 */
package app.core;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CommentsController
        extends BaseScreen {

    /**
     * The row being served; null before attachDataSource and after unregisterScreen.
     */
    private CommentRow dataSource;
    /**
     * Draft reply held until the comment's replies finish loading; while it is non-null,
     * hasPendingReplies returns true.
     */
    private List<CommentPart> pendingReplies = null;
    /**
     * Stops claimObjective from starting a second objectives request; cleared on completion, on
     * error and on unregister.
     */
    private boolean loading = false;

    /**
     * Called from the observer in claimObjective to clear the loading flag when the request ends.
     */
    static void setInProgress(CommentsController controller, boolean inProgress) {
        controller.loading = inProgress;
    }

    static SbcChallenge findComment(PayloadEnvelope payload, String challengeId) {
        return searchComments(payload, challengeId);
    }

    @Nullable
    private static SbcChallenge searchComments(
            PayloadEnvelope payload, String challengeId) {
        // Returns null when the payload has no data or no groups. Groups without challenges are
        // skipped, and the first challenge whose id matches is returned.
        if (payload.getData() == null || payload.getData().getGroups() == null) return null;
        for (ChallengeGroup set : payload.getData().getGroups()) {
            if (set.getChallenges() == null) continue;
            for (SbcChallenge ch : set.getChallenges()) {
                if (ViewUtils3.safeEquals(ch.getId(), challengeId)) return ch;
            }
        }
        return null;
    }

    private void onReplyResult(List<CommentPart> reply, CommentData comment, SubmitResult result) {
        // On rejection, the draft goes back to the composer with the message for the first
        // rejection reason. On success, a toast is shown, the new reply is appended to the
        // comment, and the row is told if it is still attached.
        if (result instanceof SubmitResult.Failure) {
            SubmitResult.Failure rejected = (SubmitResult.Failure) result;
            AppServices.register(new ReopenCommentEvent(reply, CommentUtils.getCommentErrorText(CommentRejection.fromNames(rejected.getErrors()))));
        } else {
            String message = FbApplication.getFacade().getString(R.string.comments_reply_added);
            AppServices.register(new ShowToast24Event(message, 896));
            SubmitResult.Success ok = (SubmitResult.Success) result;
            comment.addReply(ok.getReply());
            if (dataSource != null) {
                dataSource.onReplyAdded();
            }
        }
    }

    private void onReplyFailure(RequestError error) {
        hideProgress();
    }


    private void onVotesLoaded(CommentData comment, List<? extends Reply> votes) {
        // Replies are stored on the comment even if the row was detached. Only the row update and
        // the held draft depend on the row; the draft is posted and then cleared.
        comment.setReplies(CommentData.fromReplies(votes));
        if (dataSource == null) return;
        dataSource.onRepliesLoaded();

        if (pendingReplies != null) {
            fetchReplies(pendingReplies);
            pendingReplies = null;
        }
    }

    /**
     * Ends the row's loading state and sends any held draft back to the composer with a generic
     * error, so the typed text is not lost.
     */
    private void onVotesFailure(GameError error, ChangeListener2 operation) {
        if (dataSource != null) {
            dataSource.onRepliesLoaded();
        }

        if (pendingReplies != null) {
            AppServices.register(new ReopenCommentEvent(
                    pendingReplies,
                    FbApplication.getFacade().getString(R.string.common_error)
            ));
            pendingReplies = null;
        }
    }

    private void onVoteSuccess(CommentData comment, VoteResult result) {
        handleVoteResult(comment, result);
    }

    /**
     * Shows a generic error and asks the row, if still attached, to refresh.
     */
    private void onVoteFailure(GameError error, ChangeListener2 operation) {
        AppServices.register(new ErrorEvent(R.string.common_error, 268));
        if (dataSource != null) {
            dataSource.refresh();
        }
    }

    /**
     * With no connection, the draft goes back to the composer with a connection message and
     * nothing is sent. Otherwise it is posted against the row's current comment, which requires
     * dataSource to be attached. A result goes to onReplyResult, the second callback reopens the
     * composer with a generic error, and the third only hides progress.
     */
    private void fetchReplies(List<CommentPart> reply) {
        if (!checkConnection(ConnectionCheck.Mode.SILENT)) {
            String message = FbApplication.getFacade().getString(R.string.internet_connection_error_content);
            AppServices.register(new ReopenCommentEvent(reply, message));
            return;
        }
        final CommentData comment = dataSource.getComment();
        requestPlayerRefresh();

        getProgressDialog().comments.postReply(comment.getComment(), reply,
                result -> onReplyResult(reply, comment, result),
                (error, op) -> {
                    String message = FbApplication.getFacade().getString(R.string.common_error);
                    AppServices.register(new ReopenCommentEvent(reply, message));
                },
                this::onReplyFailure
        );
    }

    private void claimObjective(DataStore actions, String objectiveId) {
        // Runs only when no lookup is in progress and checkConnectionPanel passes. The objectives
        // list is fetched on a background scheduler and handled on the main one.
        if (!loading && checkConnectionPanel()) {
            loading = true;
            requestPlayerRefresh();
            ObjectivesApi api = ApiClient.getInstance().create(ObjectivesApi.class);
            disposables.add(api.getObjectives(RenvevanUrls.objectivesUrl(RenvevanUrls.getVersion()))
                    .subscribeOn(WorkerSchedulers.background())
                    .observeOn(MainSchedulers.main())
                    .subscribeWith(new SafeObserver<PayloadEnvelope>(true) {
                        @Override
                        public void onNext(PayloadEnvelope payload) {
                            SbcChallenge challenge = CommentsController.findComment(payload, objectiveId);
                            // A challenge found in the payload opens directly; otherwise it is
                            // opened by id alone.
                            if (challenge != null) {
                                actions.openChallenge(challenge);
                            } else {
                                actions.openChallengeById(objectiveId, null, true);
                            }
                            // The refresh is posted here rather than by performAction, so it
                            // follows the objective result, matching what performAction does for
                            // the other link types.
                            CommentsController.this.postRefresh();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            CommentsController.setInProgress(CommentsController.this, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            CommentsController.setInProgress(CommentsController.this, false);
                        }
                    }));
        }
    }

    private void handleVoteResult(CommentData comment, VoteResult voteResult) {
        // Vote counts are applied before the error is checked, so ALREADY_VOTED and OWN_COMMENT
        // results still update the tally. OWN_COMMENT shows no toast, ALREADY_VOTED shows its own
        // message, and any other error shows a generic one.
        comment.setVotes(voteResult.getVotes());
        if (voteResult.getError() == VoteError.ALREADY_VOTED) {
            AppServices.register(new ShowToast24Event(FbApplication.getFacade().getString(R.string.comments_already_voted), 431));
        } else if (voteResult.getError() != null && voteResult.getError() != VoteError.OWN_COMMENT) {
            AppServices.register(new ShowToast24Event(FbApplication.getFacade().getString(R.string.common_error), 562));
        }
        // Compares by identity, so the refresh happens only while the row still shows this exact
        // comment object.
        if (dataSource != null && dataSource.getComment() == comment) {
            dataSource.refresh();
        }
    }

    private void sendVote(CommentData comment, VoteType vote) {
        // Signed-out users get a login prompt and the row is refreshed; this path reads dataSource
        // without a null check, so the row must be attached.
        if (!FbApplication.getFacade().hasSquadLoaded()) {
            AppServices.register(new ErrorEvent(FbApplication.getFacade().getString(R.string.login_to_vote_title), 268));
            dataSource.refresh();
            return;
        }
        if (!checkConnectionPanel()) return;
        getProgressDialog().comments.vote(comment.getComment(), vote,
                result -> onVoteSuccess(comment, result),
                (error, op) -> onVoteFailure(error, op)
        );
    }


    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        dataSource = null;
        loading = false;
    }

    public void postRefresh() {
        AppServices.register(new CommentsNavigatedEvent());
    }

    public boolean hasPendingReplies() {
        return pendingReplies != null;
    }

    public void voteDown(CommentData comment) {
        sendVote(comment, VoteType.DOWN);
    }

    public void voteUp(CommentData comment) {
        sendVote(comment, VoteType.UP);
    }

    /**
     * Tapping the link the player already shows closes it rather than reopening it. Otherwise the
     * call dispatches on link type. PLAYER, SBC and EVOLUTION post a refresh immediately,
     * OBJECTIVE defers it to claimObjective's result, and UNKNOWN does nothing.
     */
    public void performAction(LinkData linkData, String serverId, @Nullable LinkedCommentsScreen player) {
        if (player != null && linkData.equals(player.getLink())) {
            player.closeCurrent();
            return;
        }

        DataStore actions = FbApplication.getInstance().getDataStore();
        String id = String.valueOf(linkData.getId());
        String type = String.valueOf(linkData.getExtra());

        switch (linkData.getType()) {
            case PLAYER:
                actions.onSearchChanged(id, type);
                break;

            case SBC:
                actions.onFilterChanged(id, null);
                break;

            case OBJECTIVE:
                claimObjective(actions, id);
                return;

            case EVOLUTION:
                actions.onNotificationCreated(id, type, serverId);
                break;

            case UNKNOWN:
                return;
        }

        postRefresh();
    }

    public void loadVotes() {
        // Needs an attached row; a null comment or a missing connection skips the request.
        CommentData comment = dataSource.getComment();
        if (comment == null || !checkConnectionPanel()) return;
        getProgressDialog().comments.loadReplies(comment.getComment(),
                comment1 -> onVotesLoaded(comment, comment1),
                (error, op) -> onVotesFailure(error, op)
        );
    }

    public void refreshComments() {
        AppServices.register(new RefreshCommentsEvent());
    }

    /**
     * When signed in, posts the child row and then a reply-composer request tagged with this
     * controller's hashCode. The onEvent handlers below ignore drafts and close events whose owner
     * id differs. When signed out, shows a login prompt instead.
     */
    public void replyToComment(CommentData comment, int childRow) {
        if (FbApplication.getFacade().hasSquadLoaded()) {
            AppServices.register(new ValueHolder8(childRow));
            AppServices.register(new NewCommentReplyEvent(
                    hashCode(),
                    CommentUtils.getCommentUsername(comment.getReply()),
                    dataSource.getNestingLevel(),
                    comment.isThread(),
                    String.valueOf(comment.getComment().getThreadId())
            ));
        } else {
            AppServices.register(new ShowLoginEvent(
                    FbApplication.getFacade().getString(R.string.login_popup_title_for_reply)
            ));
        }
    }

    /**
     * The row is set before registering, because the EmptyMarker7 handler uses dataSource without
     * a null check.
     */
    public void attachDataSource(CommentRow cell) {
        this.dataSource = cell;
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMarker7 event) {
        dataSource.refresh();
    }

    /**
     * Handles a drafted reply in one of three ways. If replies are expanded or already loaded, it
     * posts at once, expanding first if needed. If the comment has replies not yet loaded, it
     * holds the draft and expands, leaving onVotesLoaded or onVotesFailure to post it or hand it
     * back. If the comment has no replies, it expands and posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReplyDraftEvent event) {
        if (event.getOwnerId() != hashCode()) return;
        if (dataSource == null || dataSource.getComment() == null) return;

        final CommentData comment = dataSource.getComment();
        if (comment.isExpanded()) {
            fetchReplies(event.getItems());
            return;
        }

        if (!comment.getReplies().isEmpty()) {
            dataSource.expandReplies();
            fetchReplies(event.getItems());
            return;
        }

        if (comment.getReplyCount() > 0) {
            pendingReplies = event.getItems();
            dataSource.expandReplies();
        } else {
            dataSource.expandReplies();
            fetchReplies(event.getItems());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseCommentsEvent event) {
        // Only the controller whose hashCode matches the owner id tears itself down.
        if (event.getOwnerId() != hashCode()) return;
        unregisterScreen();
    }
}
