package app.core;

import com.renvevan.mvp.common.dialogs.premium.SubscriptionDowngradeDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the dialog offering to keep or leave the subscription being downgraded.
 */
@Getter
@AllArgsConstructor
public class SubscriptionDowngradeEvent {
    private SubscriptionDowngradeDialog.Listener listener;
}
