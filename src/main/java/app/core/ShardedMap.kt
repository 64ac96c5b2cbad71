/*
 * Builds a segmented map over a fixed array of eight Shard segments, fed by the given source.
 */
package app.core

public class ShardedMap<K, V> : SegmentedMapBase<K, V, Map.Entry<K, V>> {
    public constructor(
        source: ShardSource<K, V>
    ) : super(
        source,
        Array<Segment<K, V>>(8) { Shard() }
    )
}
