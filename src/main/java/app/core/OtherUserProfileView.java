package app.core;

import java.util.List;

/**
 * Another user's profile screen, as OtherUserProfilePresenter fills it.
 */
public interface OtherUserProfileView {

    void showProfile(ResultResponse profileResponse);

    void showAchievements(List<Countable> categories);

    String getTitle2();
}
