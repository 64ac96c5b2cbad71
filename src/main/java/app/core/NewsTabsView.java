package app.core;

/**
 * The news screen: a tab for the latest news, one for the secondary news and one for each news
 * topic, built once the main news answer is loaded.
 */
public interface NewsTabsView {

    void onTopicsLoaded(HomeResponse response);
}
