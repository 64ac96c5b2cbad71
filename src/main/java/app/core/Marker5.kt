/*
 * Empty interface with no members that types can implement as a marker.
 */
package app.core

interface Marker5 { }
