package x;

import app.core.ErrorEvent;

/**
 * A message about premium (e.g. no price could be read from the store), shown to the user as the
 * other short messages are; type tells its kind (268 an error).
 */
public class ShowPremiumMessageEvent extends ErrorEvent {

    public ShowPremiumMessageEvent(int messageTextResource, int type) {
        super(messageTextResource, type);
    }
}
