package shared;

/**
 * The notifications screen with its custom app bar, as its presenter sees it.
 */
public interface NotificationsView {

    void selectPage(int position);
}
