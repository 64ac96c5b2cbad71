/*
 * Marker interface with no members.
 */
package app.core

interface SdkComponent2
