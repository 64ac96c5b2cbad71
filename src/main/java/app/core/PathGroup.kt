/*
 * Immutable vector group node that carries transform values, a clip path and its child nodes.
 * Equality and hashing are by value, and the group can be iterated over its children.
 */
package app.core

class PathGroup(
    val name: String = "",
    val rotation: Float = 0f,
    val pivotX: Float = 0f,
    val pivotY: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val clipPathData: List<PathSegment> = DefaultClipPathData,
    val children: List<VectorNode> = emptyList()
) : VectorNode(), Iterable<VectorNode> {
    
    val numChildren: Int
        get() = children.size

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until numChildren.
     */
    fun getChild(index: Int): VectorNode = children[index]
    
    /**
     * Structural equality over all ten constructor properties; children compares as a list, so
     * each child's own equals is applied element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathGroup) return false
        
        return name == other.name &&
                rotation == other.rotation &&
                pivotX == other.pivotX &&
                pivotY == other.pivotY &&
                scaleX == other.scaleX &&
                scaleY == other.scaleY &&
                translationX == other.translationX &&
                translationY == other.translationY &&
                clipPathData == other.clipPathData &&
                children == other.children
    }

    /**
     * Hashes the same properties, in the same order, that equals compares.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + translationY.hashCode()
        result = 31 * result + clipPathData.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    // Read-only view over the children.
    override fun iterator(): Iterator<VectorNode> = object : Iterator<VectorNode> {
        // Wrapping the list iterator stops callers from casting back to the list's own iterator.
        private val childIterator = children.iterator()

        override fun hasNext(): Boolean = childIterator.hasNext()

        override fun next(): VectorNode = childIterator.next()
    }
}
