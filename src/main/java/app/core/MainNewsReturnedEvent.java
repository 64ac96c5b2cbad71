package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class MainNewsReturnedEvent {
    HomeResponse response;

    @Override
    public String toString() {
        // Reports itself as MainNewsReturnedEvent, not by its class name.
        return "MainNewsReturnedEvent(response=" + getResponse() + ")";
    }
}
