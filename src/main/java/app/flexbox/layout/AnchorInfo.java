package app.flexbox.layout;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Anchor for one layout pass. reset() puts it back to unset sentinels before a new anchor is
 * chosen.
 */
public final class AnchorInfo {
    public int flexLinePosition;
    public boolean valid;

    public final FlexboxLayoutManager layoutManager;

    public int position;

    public int coordinate;

    public int perpendicularCoordinate;
    public boolean assignedFromSavedState;
    public boolean layoutFromEnd;

    public AnchorInfo(FlexboxLayoutManager flexboxLayoutManager) {
        this.layoutManager = flexboxLayoutManager;
        this.perpendicularCoordinate = 0;
    }

    /**
     * When p() is false and f is set, the non-end coordinate is width minus start padding, e.g.
     * width 1080 and padding 16 give 1064.
     */
    public static void assignCoordinateFromPadding(AnchorInfo anchorInfo) {
        FlexboxLayoutManager manager = anchorInfo.layoutManager;
        if (!manager.p() && manager.f) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? manager.n.getEndAfterPadding() : manager.getWidth() - manager.n.getStartAfterPadding();
        } else {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? manager.n.getEndAfterPadding() : manager.n.getStartAfterPadding();
        }
    }

    /**
     * Position and line -1 and coordinate Integer.MIN_VALUE mark the anchor as unset; valid stays
     * false until something assigns it.
     */
    public static void reset(AnchorInfo anchorInfo) {
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        FlexboxLayoutManager manager = anchorInfo.layoutManager;
        if (manager.p()) {
            int mode = manager.c;
            // With c at 0, b alone decides the direction, compared with 1 or 3 depending on p();
            // any other c lays out from the end only when it is 2.
            if (mode == 0) {
                anchorInfo.layoutFromEnd = manager.b == 1;
            } else {
                anchorInfo.layoutFromEnd = mode == 2;
            }
        } else {
            int mode = manager.c;
            if (mode == 0) {
                anchorInfo.layoutFromEnd = manager.b == 3;
            } else {
                anchorInfo.layoutFromEnd = mode == 2;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("AnchorInfo{mPosition=").append(this.position).append(", mFlexLinePosition=").append(this.flexLinePosition);
        a.append(", mCoordinate=").append(this.coordinate);
        a.append(", mPerpendicularCoordinate=").append(this.perpendicularCoordinate);
        a.append(", mLayoutFromEnd=").append(this.layoutFromEnd);
        a.append(", mValid=").append(this.valid).append(", mAssignedFromSavedState=").append(this.assignedFromSavedState).append('}');
        return a.toString();
    }
}
