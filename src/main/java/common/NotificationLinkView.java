package common;

/**
 * The alerts link popup as its presenter sees it.
 */
public interface NotificationLinkView {

    void close();
}
