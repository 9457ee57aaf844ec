/*
 * Four visibility constants whose ordinals run from 0 for PUBLIC to 3 for PRIVATE.
 */
package reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
