/*
 * Marker for method parameters that is visible at runtime, carrying a single encoded flag that
 * defaults to false and is included in generated documentation.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
	boolean encoded() default false;
}
