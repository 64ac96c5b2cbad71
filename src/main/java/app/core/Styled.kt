/*
 * Joins StyleBase and Scoped; defaultConfig falls back to EmptyStyleConfig.
 */
package app.core

interface Styled : StyleBase, Scoped {
    val defaultConfig: StyleConfig get() = EmptyStyleConfig
}
