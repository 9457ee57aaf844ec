/*
 * A Function1 Property that reads a value or its delegate from a receiver and exposes a Getter.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface DelegatedProperty extends Property, Function1 {
 @Override
 Object call( Object... obj);

 Object get( Object t);

 Object getDelegate( Object t);

 Getter getGetter();
}
