/*
 * Plain holder for a profile's identities, properties and subscriptions, without equals, so
 * instances compare by reference.
 */
package app.core

class ProfileSnapshot(
    val identities: Map<String, String>,
    val properties: ProfileProperties,
    val subscriptions: List<Subscription>
)
