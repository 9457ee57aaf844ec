/*
 * An ExecutableFunction that is also callable as a two-argument Kotlin Function2.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface Setter extends ExecutableFunction, Function2 {
}
