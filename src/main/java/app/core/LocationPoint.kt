/*
 * Mutable holder for one location sample; every field starts as null until set, and toString
 * prints all six fields in order, with unset ones shown as null.
 */
package app.core

class LocationPoint{


    var lat: Double? = null
    var log: Double? = null
    var accuracy: Float? = null
    var type: Int? = null
    var bg: Boolean? = null
    var timeStamp: Long? = null

    override fun toString(): String {
        return "LocationPoint{" +
                "lat=" + lat +
                ", log=" + log +
                ", accuracy=" + accuracy +
                ", type=" + type +
                ", bg=" + bg +
                ", timeStamp=" + timeStamp +
                '}'
    }
}
