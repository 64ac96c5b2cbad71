package app.core

import android.content.Context

/**
 * A notification event. Implementations expose the notification data
 * and provide a way to prevent the default handling.
 */
interface NotificationEvent {

    val notification: NotificationData

    fun preventDefault()

    fun preventDefault(preventDefault: Boolean)

    fun getContext(): Context
}
