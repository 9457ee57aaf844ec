/*
 * A MarkedFunction that is also callable as a one-argument Kotlin Function1.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface Getter extends MarkedFunction, Function1 {
}
