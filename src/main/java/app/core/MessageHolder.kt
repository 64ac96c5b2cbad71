/*
 * Lets a type expose a message body as a read-only property.
 */
package app.core

interface MessageHolder {
    val message: MessageBody
}
