/*
 * Holds a value together with a Class; only the type has a getter.
 */
package app.model2;

public final class TypedValue2 {

    public Object value;
    public Class type;

    public Class<?> getType() {
        return type;
    }
}
