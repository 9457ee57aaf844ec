/*
 * A Property that is also usable as a two-argument Kotlin Function2.
 */
package reflect;

import kotlin.jvm.functions.Function2;

public interface BinaryAccessor extends Property, Function2 {
 @Override
 Object call( Object... obj);
}
