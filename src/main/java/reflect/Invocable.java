/*
 * Combines the ValueAccessor and Accessor contracts under one redeclared vararg call.
 */
package reflect;

public interface Invocable extends ValueAccessor, Accessor {
 @Override
 Object call( Object... obj);
}
