/*
 * Event carrying a username and password; Lombok generates its constructor, getters, equality and
 * toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class DoLoginEvent {

    private String username;
    private String password;

}
