/*
 * The annotated type handle that Callable.getReturnType returns; it declares no members.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;

public interface TypeRef extends KAnnotatedElement {
}
