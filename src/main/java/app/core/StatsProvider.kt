/*
 * Makes an element tracked by DragStateHolder also expose its StatsData.
 */
package app.core

interface StatsProvider : DragStateHolder.Element {
    val statsData: StatsData
}
