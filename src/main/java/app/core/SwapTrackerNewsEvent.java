package app.core;

import java.util.List;

import lombok.Generated;

public class SwapTrackerNewsEvent {
    private final List<NewsItem> listData;

    @Generated
    public SwapTrackerNewsEvent(List<NewsItem> listData) {
        this.listData = listData;
    }

    @Generated
    protected boolean canEqual(Object object) {
        return object instanceof SwapTrackerNewsEvent;
    }

    @Generated
    public List<NewsItem> getListData() {
        return this.listData;
    }

    @Override
    @Generated
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SwapTrackerNewsEvent)) {
            return false;
        }
        SwapTrackerNewsEvent other = (SwapTrackerNewsEvent)object;
        if (!other.canEqual(this)) {
            return false;
        }
        List<NewsItem> list = this.getListData();
        List<NewsItem> otherList = other.getListData();
        if (list == null ? otherList != null : !list.equals(otherList)) {
            return false;
        }
        return true;
    }

    @Override
    @Generated
    public int hashCode() {
        List<NewsItem> list = this.getListData();
        int result = 59;
        return result + (list == null ? 43 : list.hashCode());
    }

    @Override
    @Generated
    public String toString() {
        return "ShowSwapTrackerNewsDialogEvent(listData=" + this.getListData() + ")";
    }
}
