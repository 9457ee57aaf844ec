/*
 * A Callable that also reports whether it is const or lateinit.
 */
package reflect;

public interface Property extends Callable {
 @Override
 Object call( Object... obj);

 boolean isConst();

 boolean isLateinit();
}
