/*
 * Supplies an in-code instance of the MethodMarker annotation and places it at the front of
 * annotation arrays that lack one. Every instance equals any MethodMarker and has hash code 0,
 * which matches how annotations with no members compare.
 */
package app.core;

import java.lang.annotation.Annotation;

final class SkipAnnotation implements MethodMarker {

  private static final MethodMarker INSTANCE = new SkipAnnotation();

  // Prepends the marker annotation unless it is already present
  static Annotation[] withSkipAnnotation(Annotation[] originalAnnotations) {
    if (AnnotationUtils.isAnnotationPresent(originalAnnotations, MethodMarker.class)) {
      return originalAnnotations;
    }

    // For example, an array of two annotations becomes three, with the marker at index 0 and the
    // originals after it in order.
    Annotation[] newAnnotations = new Annotation[1 + originalAnnotations.length];
    newAnnotations[0] = INSTANCE;

    System.arraycopy(originalAnnotations, 0, newAnnotations, 1, originalAnnotations.length);
    return newAnnotations;
  }

  @Override
  public Class<? extends Annotation> annotationType(){return MethodMarker.class;}
  @Override
  public boolean equals(Object o) {return o instanceof MethodMarker;}
  @Override
  public int hashCode() {return 0;}
  @Override
  public String toString() {return '@' + MethodMarker.class.getName() + "()";}
}
