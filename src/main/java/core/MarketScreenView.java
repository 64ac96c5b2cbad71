package core;

/**
 * The market screen: a pager of market index and top movers pages under a collapsing header.
 */
public interface MarketScreenView {

    void selectIndex(String index);

    void updateHeaderHeight();

    void refreshCurrentPage();

    void resetHeaderOffset();
}
