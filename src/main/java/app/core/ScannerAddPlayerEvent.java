package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to ask whether to add the named player to the scanned pack.
 */
@Getter
@AllArgsConstructor
public class ScannerAddPlayerEvent {
    private String playerName;
    private DialogEventHandler.ConfirmListener listener;
}
