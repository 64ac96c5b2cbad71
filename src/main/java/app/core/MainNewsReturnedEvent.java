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
        // Reports itself by its class name and its response.
        return "MainNewsReturnedEvent(response=" + getResponse() + ")";
    }
}
