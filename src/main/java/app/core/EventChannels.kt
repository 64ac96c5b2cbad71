/*
 * Defines shared event keys, each typed by the payload it carries.
 */
package app.core

val dragEvents = EventKey<RequestSpec>()
val clickEvents = EventKey<RequestSpec>()
val dismissEvents = EventKey<ResponseInfo>()
val startEvents = EventKey<ResponseFailure>()
val stopEvents = EventKey<ResponseInfo>()
