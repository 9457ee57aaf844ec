package app.ui.handlers;

import android.graphics.drawable.Drawable;

/**
 * One installed app offered on the add screen: its label, icon, package and the index letter it
 * is grouped under.
 */
public final class AppItemData {
    public String name;
    public Drawable icon;
    public String packageName;
    public String initial;

    /**
     * Sets the label and the index letter: the label's first letter in upper case, or "#" when it
     * does not start with a Latin letter.
     */
    public void setName(String name) {
        this.name = name;
        // An empty label, or one starting with a digit, a CJK character or an accented letter,
        // goes under "#". For example "maps" gives "M" and "7zip" gives "#".
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        this.initial = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
