package app.core;

import com.renvevan.common.subscription.LinkSubscriptionDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks whether a store subscription held by another account is linked to this one: the account
 * named, and the listener told the answer.
 */
@Getter
@AllArgsConstructor
public class LinkSubscriptionEvent {
    private String subscription;
    private LinkSubscriptionDialog.ResultListener listener;
}
