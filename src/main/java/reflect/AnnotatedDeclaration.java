/*
 * Joins Kotlin's declaration-container and annotated-element contracts without adding members.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KDeclarationContainer;

public interface AnnotatedDeclaration extends KDeclarationContainer, KAnnotatedElement {
}
