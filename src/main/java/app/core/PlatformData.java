package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A market index as the index endpoint reports it, under data: its value now, the change since
 * the day before (absolute and in percent) and the trend.
 */
@Getter
@Setter
public class PlatformData {

    private IndexValues data;

    @Getter
    @Setter
    public static class IndexValues {
        private String value;
        private String change;
        private String changePercent;
        private String trend;
    }
}
