package app.core;

public interface NewsView {

    String getNewsData();
    int getScreenType();
    String getExploreKey();
    void refresh();
    void loadPage(int p0);
}
