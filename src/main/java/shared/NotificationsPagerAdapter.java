package shared;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NotificationsPagerAdapter {

    private String PAGE_COUNT;
    private String OFFSCREEN_PAGE_LIMIT;
    private String TAB_SECOND;
    private String TAB_THIRD;
    private int currentTab;
    private String TAB_FIRST;

    public void clear() {
    }

    public void refreshCurrent() {
    }

    public void release() {
    }

    public void addFirstTabNotification() {
    }

    public void addSecondTabNotification() {
    }

    public void addThirdTabNotification() {
    }
}
