/*
 * Creates one plain object shared across the module as a lock.
 */
package app.core

internal val lock: Any = Any()
