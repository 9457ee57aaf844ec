package reflect;

import java.util.List;
import java.util.Map;

/**
 * call takes positional arguments, and callBy takes them as a map.
 */
public interface Callable extends Annotated {
    Object call( Object... args);

    Object callBy( Map args);

    String getName();

    List getParameters();

    TypeRef getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
