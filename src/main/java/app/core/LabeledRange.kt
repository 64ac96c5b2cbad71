/*
 * A RangeBase that carries a name, a public first bound and a private last bound.
 */
package app.core

class LabeledRange (val name: String, val first: Int, private val last: Int) : RangeBase() {

}
