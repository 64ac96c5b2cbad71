/*
 * Orders indices by the values they point to in list, largest first.
 */
package app.core

class IndexComparator(private val list: ArrayList<Int>) : Comparator<Int> {
    override fun compare(o1: Int?, o2: Int?): Int {
        return compareValues(list[o2!!], list[o1!!])
    }
}
