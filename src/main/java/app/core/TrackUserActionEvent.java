package app.core;

import lombok.EqualsAndHashCode;
import lombok.Generated;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TrackUserActionEvent {
    private final String category;
    private final String action;
    private final String label;
    private final Long value;

    public TrackUserActionEvent(String category, String action) {
        this(category, action, (String) null);
    }

    public TrackUserActionEvent(String category, String action, String label) {
        this(category, action, label, null);
    }

    @Generated
    public TrackUserActionEvent(final String category, final String action, final String label, final Long value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }
}
