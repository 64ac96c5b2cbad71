/*
 * Relays each message lifecycle callback to the listeners held by the inherited ListenerSet,
 * through its fire method. Each method forwards its arguments unchanged to the matching
 * on-prefixed listener method. The will/was pairs tell listeners whether an event comes before or
 * after display or dismissal.
 */
package app.core

/**
 * @see MessageEventListener
 * @see ListenerSet
 */
class MessageEventDispatcher : ListenerSet<MessageListener>(), MessageEventListener {

    /**
     * Action events are split by where they occurred: on the full message here, and on its preview
     * in the next method.
     */
    override fun messageActionOccurredOnMessage(message: Message, action: MessageAction) =
        fire { listener -> listener.onMessageActionOccurredOnMessage(message, action) }

    override fun messageActionOccurredOnPreview(message: Message, action: MessageAction) =
        fire { listener -> listener.onMessageActionOccurredOnPreview(message, action) }

    override fun messagePageChanged(message: Message, page: MessagePage) =
        fire { listener -> listener.onMessagePageChanged(message, page) }

    override fun messageWasDismissed(message: Message) =
        fire { listener -> listener.onMessageWasDismissed(message) }

    override fun messageWasDisplayed(message: Message) =
        fire { listener -> listener.onMessageWasDisplayed(message) }

    override fun messageWillDismiss(message: Message) =
        fire { listener -> listener.onMessageWillDismiss(message) }

    override fun messageWillDisplay(message: Message) =
        fire { listener -> listener.onMessageWillDisplay(message) }

}
