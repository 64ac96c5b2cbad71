/*
 * Declares an empty marker interface carrying SerializerAnnotation.
 */
package app.core

@SerializerAnnotation
public interface ExperimentalMarker
