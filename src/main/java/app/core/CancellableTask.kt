/*
 * Job handle that also supplies the CancellationException passed to its children.
 */
package app.core

import java.util.concurrent.CancellationException

interface CancellableTask : JobHandle {
    fun getChildCancellationCause(): CancellationException
}
