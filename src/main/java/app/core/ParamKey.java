/*
 * Runtime-retained annotation for method parameters that names a key through value, with an
 * encoded flag defaulting to false.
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
public @interface ParamKey {
    boolean encoded() default false;

    String value();
}
