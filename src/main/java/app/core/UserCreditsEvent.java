/*
 * Event carrying one token; Lombok adds its constructor, its getter and equality based on that
 * token.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class UserCreditsEvent {
    private String token;

    @Override
    public String toString() {
        return "GetUserCreditsEvent(token=" + getToken() + ")";
    }
}
