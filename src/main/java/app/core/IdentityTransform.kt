package app.core

/** Identity transform; returns its argument unchanged. */
internal object IdentityTransform : Function1<TransformTarget, TransformTarget> {
    /**
     * Returns the same instance, so no copy is made and identity comparisons hold.
     */
    override fun invoke(coords: TransformTarget): TransformTarget {
        return coords
    }
}
