/*
 * A Property that redeclares the vararg call without adding members.
 */
package reflect;

public interface Accessor extends Property {
 @Override
 Object call( Object... obj);
}
