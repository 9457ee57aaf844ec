/*
 * A DelegatedProperty and Accessor that additionally exposes a Setter.
 */
package reflect;

public interface MutableProperty extends DelegatedProperty, Accessor {
 @Override
 Object call( Object... obj);

 Setter getSetter();
}
