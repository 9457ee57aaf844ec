package reflect;

/**
 * Joins Declaration and Annotated and adds no members of its own.
 */
public interface AnnotatedDeclaration extends Declaration, Annotated {
}
