/*
 * Runtime-retained marker annotation; onlyForDebug is false unless set where it is applied.
 */
package ad.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DebugOnly {
    boolean onlyForDebug() default false;
}
