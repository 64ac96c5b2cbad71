/*
 * A map entry bound to a PersistentMapBuilder.
 */
package app.core

internal class BuilderEntry<K, V>(
    private val builder: PersistentMapBuilder<K, V>,
    key: K,
    value: V,
) : MapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {

    override var value: V = value

    override fun setValue(newValue: V): V {
        val oldValue = value
        value = newValue
        // The new value is written through to the builder, so setValue also changes the map being
        // built.
        builder.updateValue(key, newValue)
        return oldValue
    }
}
