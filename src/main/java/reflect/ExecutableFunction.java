/*
 * Refines FunctionMember without adding members; Setter builds on it.
 */
package reflect;

public interface ExecutableFunction extends FunctionMember {
}
