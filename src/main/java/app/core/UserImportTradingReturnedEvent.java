/*
 * Event holding one ImportTradingResponse; Lombok generates its constructor, getter, equals,
 * hashCode and toString.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@RequiredArgsConstructor
public class UserImportTradingReturnedEvent {

    private final ImportTradingResponse response;
}
