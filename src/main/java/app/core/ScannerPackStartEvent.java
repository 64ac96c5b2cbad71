package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to show the pack scanner's start dialog; its buttons go to the listener.
 */
@Getter
@AllArgsConstructor
public class ScannerPackStartEvent {
    private DialogEventHandler.MessageCallback listener;
}
