/*
 * Runtime-retained annotation holding a single Class value for reflective lookup.
 */
package ad.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
    Class value();
}
