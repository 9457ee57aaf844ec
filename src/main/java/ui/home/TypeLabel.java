/*
 * Immutable pair of an int type and its String label.
 */
package ui.home;

public final class TypeLabel {
    public final int type;
    public final String label;

    public TypeLabel(int i, String str) {
        this.type = i;
        this.label = str;
    }
}
