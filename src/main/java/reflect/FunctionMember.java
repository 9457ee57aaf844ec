package reflect;

import core.Suspendable;

/**
 * A callable function that also exposes external, infix, inline and operator flags.
 */
public interface FunctionMember extends Callable, Suspendable {
 @Override
 Object call( Object... obj);

 boolean isExternal();

 boolean isInfix();

 boolean isInline();

 boolean isOperator();

 @Override
 boolean isSuspend();
}
