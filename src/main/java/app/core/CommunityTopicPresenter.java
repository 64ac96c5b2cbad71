/*
 * Presenter for a forum's topic list: it loads pages of topics, publishes new topics and toggles
 * topic subscriptions through a CommunityRepository created from ApiClient3. Each request runs on
 * the io scheduler and is delivered on the Android main thread to the CommunityTopicsView that
 * attachView sets and unregisterScreen clears. Callbacks drop their results once the view is gone.
 * loadTopics replaces the title and body length limits and the publish cooldown with server
 * values. onPublishClicked checks that cooldown and passes the limits to the publication dialog.
 */
package app.core;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.community.details.dialogs.CommunityTopicPublicationDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommunityTopicPresenter extends BaseScreen {
    private CommunityTopicsView view;
    /**
     * These defaults apply until a successful loadTopics overwrites them with the server's limits.
     */
    private int minTitleLength = 3;
    private int maxTitleLength = 100;
    private int minBodyLength = 3;
    private int maxBodyLength = 200;

    /**
     * Minimum gap between publishes, in seconds. lastPublishTime holds the epoch milliseconds of
     * the last successful create; 0 means none yet, so the first publish is never blocked.
     */
    private int publishCooldownSeconds = 300;
    private long lastPublishTime = 0;

    private CommunityRepository communityService;

    public CommunityTopicPresenter() {
        communityService = ApiClient3.getApi().create(CommunityRepository.class);
    }

    /**
     * Builds a local copy of a just-created topic so it can be shown at once. It is stamped with
     * the device's current time and zero replies and views, and gets an author only when a current
     * user exists.
     */
    private CommunityTopic buildTopic(String newTopicId, String title, String body) {
        CommunityTopic newTopic = new CommunityTopic();
        newTopic.setId(newTopicId);
        newTopic.setTitle(title);
        newTopic.setBody(body);
        newTopic.setDate(ViewUtils3.formatDate("yyyy-MM-dd HH:mm:ss", ViewUtils3.currentDate()));
        newTopic.setReplyCount(0);
        newTopic.setViewCount(0);

        User user = FbApplication.getDataController().getCurrentUser();
        if (user != null) {
            UserProfile profile = new UserProfile();
            profile.setName(user.getUsername());
            profile.setAvatar(user.getAvatar());
            profile.setAvatarBackground(user.getAvatarBackground());
            newTopic.setAuthor(profile);
        }
        return newTopic;
    }

    /**
     * The cooldown clock and the new list item are set only in onNext with a non-null topic id, so
     * a failed create does not start the cooldown.
     */
    private void postTopic(String forumId, String title, String body) {
        User user = FbApplication.getDataController().getCurrentUser();
        // Without a token no request is sent.
        if (user.getToken() == null) {
            return;
        }
        requestPlayerRefresh();
        Observable<CreateTopicResponse> create =
                communityService.createTopic(RenvevanUrls.forumTopicCreateUrl(forumId),
                        user.getToken(),
                        title,
                        body);
        // The observable is built first, but it is never subscribed when checkConnectionPanel
        // returns false.
        if (!checkConnectionPanel()) {
            return;
        }
        RxHelper.addDisposable(create.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<CreateTopicResponse>(true, new SafeObserver.ErrorCallback() {
                    @Override
                    public void onError(int code, ErrorResponse error, String errorMessage) {
                        // Uses the server's message when there is one, otherwise the generic
                        // common_error string.
                        if (error != null && error.getMessage() != null) {
                            AppServices.register(new ErrorEvent(error.getMessage(), 268));
                        } else {
                            AppServices.register(new ErrorEvent(R.string.common_error, 268));
                        }
                    }
                }) {
                    @Override
                    public void onNext(CreateTopicResponse response) {
                        // A response that arrives after unregisterScreen is dropped, and a
                        // response without a topic id adds nothing.
                        if (view == null || response.getTopicId() == null) {
                            return;
                        }
                        lastPublishTime = System.currentTimeMillis();
                        view.addNewTopic(new GenericListItemCommunityForumsTopic(buildTopic(response.getTopicId(),
                                title, body), true, CommunityTopicPresenter.this));
                    }
                }));
    }

    /**
     * Wraps each topic as a list item not marked as new; a null list yields an empty one.
     */
    private List<Countable> toTopicItems(List<CommunityTopic> response, int page) {
        List<Countable> countables = new ArrayList<>();
        if (response != null) {
            for (CommunityTopic topic : response) {
                countables.add(
                        new GenericListItemCommunityForumsTopic(topic, false, this));
            }
        }
        return countables;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Cleared so pending callbacks, which check view, stop touching the screen.
        view = null;
    }

    /**
     * Guests get a login prompt instead of a request. On success the view gets the new subscribe
     * state and the item position passed in.
     */
    public void subscribeTopic(String topicId, final boolean subscribe, final int position) {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getStringResource(R.string.evolution_hub_have_to_login), null, FbApplication.getDataController().getStringResource(R.string.evolution_hub_login_title)));
            return;
        }
        Observable<JsonReader3> topics =
                communityService.subscribeTopic(RenvevanUrls.topicSubscribeUrl(topicId),
                        FbApplication.getDataController().getCurrentUser().getToken(), subscribe);
        if (!checkConnectionPanel()) {
            return;
        }
        RxHelper.addDisposable(topics
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<JsonReader3>(true) {
                    @Override
                    public void onNext(JsonReader3 response) {
                        if (view == null) {
                            return;
                        }
                        view.onSubscriptionChanged(subscribe, position);
                    }
                })
        );

    }

    /**
     * Checks login first, then the cooldown, and only then opens the publication dialog. Example:
     * a 300 s cooldown with the last publish 120 s ago gives diff 120000 < 300000, so a toast is
     * shown instead.
     */
    public void onPublishClicked() {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getStringResource(R.string.evolution_hub_have_to_login), null, FbApplication.getDataController().getStringResource(R.string.evolution_hub_login_title)));
            return;
        }
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastPublishTime;
        if (diff < (publishCooldownSeconds * 1000L)) {
            // The wait shown is the full cooldown in whole minutes rounded up, not the time left:
            // 300 s shows 5 and 90 s shows 2.
            String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getStringResource(R.string.community_wait_before_publish_next_topic), (int) Math.ceil(publishCooldownSeconds / 60D));
            AppServices.register(new ShowToast24Event(message, 431));
            return;
        }
        AppServices.register(new CommunityTopicPublicationEvent(minTitleLength, maxTitleLength, minBodyLength, maxBodyLength, new CommunityTopicPublicationDialog.PublishListener() {

            private void publish(String title, String body) {
                if (view == null) {
                    return;
                }
                postTopic(view.getForumId(), title, body);
            }

            @Override
            public void submit(String title, String body) {
                if (view == null) {
                    return;
                }
                // The post waits 300 ms on a Handler, and publish checks view again because it may
                // have been unregistered by then.
                new Handler().postDelayed(() -> publish(title, body), 300);
            }
        }));
    }

    /**
     * Page 1 calls requestPlayerRefresh and later pages call hideSpinner before the request is
     * built.
     */
    public void loadTopics(String forumId, final int page) {
        if (page == 1) {
            requestPlayerRefresh();
        } else {
            hideSpinner();
        }
        // Logged-in users send their token with the request; guests use the endpoint without a
        // token.
        Observable<TopicsResponse> topicCall = FbApplication.getDataController().isLoggedIn() ?
                communityService.getTopicsWithToken(RenvevanUrls.forumUrl(forumId), FbApplication.getDataController().getCurrentUser().getToken(), page) :
                communityService.getTopics(RenvevanUrls.forumUrl(forumId), page);
        if (!checkConnectionPanel()) {
            return;
        }
        RxHelper.addDisposable(
                topicCall
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SafeObserver<TopicsResponse>(true) {
                            @Override
                            public void onNext(TopicsResponse response) {
                                if (view == null) {
                                    return;
                                }

                                // If data or topics is missing, an empty list is shown and the
                                // limits and cooldown stay as they were.
                                if (response.getData() != null && response.getData().getTopics() != null) {
                                    view.showTopics(toTopicItems(response.getData().getTopics(), page));
                                    minTitleLength = ViewUtils3.toInt(response.getData().getMinTitleLength());
                                    maxTitleLength = ViewUtils3.toInt(response.getData().getMaxTitleLength());
                                    minBodyLength = ViewUtils3.toInt(response.getData().getMinBodyLength());
                                    maxBodyLength = ViewUtils3.toInt(response.getData().getMaxBodyLength());

                                    publishCooldownSeconds = ViewUtils3.toInt(response.getData().getPublishCooldown());
                                } else {
                                    view.showTopics(new ArrayList<>());
                                }
                            }
                        })
        );
    }

    /**
     * Must be called before any result can reach a view; it also registers the presenter on the
     * event bus.
     */
    public void attachView(CommunityTopicsView view) {
        this.view = view;
        registerEventBus();
    }
}
