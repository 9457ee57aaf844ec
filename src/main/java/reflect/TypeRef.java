package reflect;

/**
 * A type reference that carries only annotations and adds no members.
 */
public interface TypeRef extends Annotated {
}
