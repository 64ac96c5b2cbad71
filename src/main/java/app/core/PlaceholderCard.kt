/*
 * Empty class with no state or behavior beyond its type.
 */
package app.core

class PlaceholderCard
