package app.core

import app.core.ti7
import app.core.y7d

/**
 * Caches [y7d] results by [LayoutKey]. A cached result whose `v().k().b()` is true is not returned.
 * Uses a [ti7] when the size is not 1, otherwise keeps only the last entry.
 */
class ResponseCache(size: Int) {
    /**
     * A size of 1 keeps no map, only the latest key and value.
     */
    private val cache = if (size != 1) ti7<LayoutKey, y7d>(size) else null
    private var lastKey: LayoutKey? = null
    private var lastValue: y7d? = null

    fun get(params: LayoutParams): y7d? {
        val layoutKey = LayoutKey(params)
        // lastValue is set only when cache is null, so the fallback matters only then.
        val value = cache?.get(layoutKey) ?: lastValue.takeIf { layoutKey == lastKey }
        return value
            ?.takeUnless { it.v().k().b() }
    }

    fun put(params: LayoutParams, value: y7d) {
        if (cache != null) {
            cache.put(LayoutKey(params), value)
            return
        }
        lastKey = LayoutKey(params)
        lastValue = value
    }
}
