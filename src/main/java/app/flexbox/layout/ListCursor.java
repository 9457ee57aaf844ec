/*
 * Position in a list. hasNext stays true while index is below the list size, and items must be set
 * before it is called.
 */
package app.flexbox.layout;

import java.util.List;

public final class ListCursor {
    public int index;
    public List items;

    public final boolean hasNext() {
        return this.index < this.items.size();
    }

}
