/*
 * Describes a StringValueNode by its string: create builds one, and update writes the string into
 * an existing node.
 */
package app.core

internal class StringValueRecord(private val value: String) : NodeElement<StringValueNode>() {
    override fun create() = StringValueNode(value)
    override fun update(node: StringValueNode) {
        node.updateValue(value)
    }
    /**
     * Equal strings make equal records, matching hashCode.
     */
    override fun equals(other: Any?) = other is StringValueRecord && value == other.value

    override fun hashCode() = value.hashCode()
}
