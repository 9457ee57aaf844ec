/*
 * A Callable that is also a Kotlin Function and reports its external, infix, inline, operator and
 * suspend modifiers.
 */
package reflect;

import kotlin.Function;

public interface FunctionMember extends Callable, Function {
 @Override
 Object call( Object... obj);

 boolean isExternal();

 boolean isInfix();

 boolean isInline();

 boolean isOperator();

 @Override
 boolean isSuspend();
}
