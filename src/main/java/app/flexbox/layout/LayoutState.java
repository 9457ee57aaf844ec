/*
 * Mutable holder for the state of one flexbox layout pass: the available amount, item and
 * flex-line positions, offsets, scroll values, directions, and the recycle and infinite-scroll
 * flags. It has no logic beyond toString.
 */
package app.flexbox.layout;

public final class LayoutState {
    public int available;

    public int flexLinePosition;

    public boolean infiniteScroll;
    public int lastScrollDelta;
    public int layoutDirection;
    public int scrollingOffset;
    public int itemDirection;
    public int offset;
    public int position;
    public boolean recycle;

    public LayoutState() {
    }

    /**
     * Prints every field except infiniteScroll and recycle, under their m-prefixed names.
     */
    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("LayoutState{mAvailable=").append(this.available).append(", mFlexLinePosition=").append(this.flexLinePosition);
        a.append(", mPosition=").append(this.position);
        a.append(", mOffset=").append(this.offset);
        a.append(", mScrollingOffset=").append(this.scrollingOffset);
        a.append(", mLastScrollDelta=").append(this.lastScrollDelta);
        a.append(", mItemDirection=").append(this.itemDirection);
        a.append(", mLayoutDirection=").append(this.layoutDirection);
        a.append('}');
        return a.toString();
    }
}
