/*
 * A reflectable callable that can be invoked positionally or by a parameter map, and queried for
 * its name, parameters, return type, type parameters and modifiers. Visibility comes back as
 * Kotlin's KVisibility, not this package's Visibility enum.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KVisibility;

public interface Callable extends KAnnotatedElement {
    Object call( Object... args);

    Object callBy( Map args);

    String getName();

    List getParameters();

    TypeRef getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
