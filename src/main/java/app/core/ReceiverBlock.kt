/*
 * Wraps a suspending block mapping A to B on a SuspendProcessor receiver.
 */
package app.core

class ReceiverBlock<A, B> (val block: suspend SuspendProcessor<A, B>.(A) -> B)
