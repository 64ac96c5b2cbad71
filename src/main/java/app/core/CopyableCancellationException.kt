/*
 * A CancellationException that carries an optional CancellationSource, skipped by Java
 * serialization. nextCause returns a copy with the same message (null becomes empty) and source,
 * whose cause is this exception.
 */
package app.core

import java.util.concurrent.CancellationException

class CopyableCancellationException(
    message: String,
    @JvmField @Transient val context: CancellationSource?
) : CancellationException(message), ChainedThrowable<CopyableCancellationException> {

    constructor(message: String) : this(message, null)

    override fun nextCause(): CopyableCancellationException {
        val message = this.message ?: ""
        val copy = CopyableCancellationException(message, context)
        copy.initCause(this)
        return copy
    }
}
