/*
 * Refines FunctionMember without adding members; Getter extends it.
 */
package reflect;

public interface MarkedFunction extends FunctionMember {
}
