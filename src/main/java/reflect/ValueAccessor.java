/*
 * A Property that is also a zero-argument Kotlin Function0.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface ValueAccessor extends Property, Function0 {
 @Override
 Object call( Object... obj);
}
