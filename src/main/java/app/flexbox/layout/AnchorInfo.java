package app.flexbox.layout;

import androidx.recyclerview.widget.OrientationHelper;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.lang.reflect.Field;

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
     * When the main axis is vertical and the layout is right-to-left, the non-end coordinate is width minus start padding, e.g.
     * width 1080 and padding 16 give 1064.
     */
    public static void assignCoordinateFromPadding(AnchorInfo anchorInfo) {
        FlexboxLayoutManager manager = anchorInfo.layoutManager;
        if (!manager.isMainAxisDirectionHorizontal() && (boolean) managerField(manager, "mIsRtl")) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? ((OrientationHelper) managerField(manager, "mOrientationHelper")).getEndAfterPadding() : manager.getWidth() - ((OrientationHelper) managerField(manager, "mOrientationHelper")).getStartAfterPadding();
        } else {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? ((OrientationHelper) managerField(manager, "mOrientationHelper")).getEndAfterPadding() : ((OrientationHelper) managerField(manager, "mOrientationHelper")).getStartAfterPadding();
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
        if (manager.isMainAxisDirectionHorizontal()) {
            int mode = manager.getFlexWrap();
            // Without wrapping, the flex direction alone decides, compared with 1 or 3 depending on
            // the main axis; any other wrap mode lays out from the end only when it is 2.
            if (mode == 0) {
                anchorInfo.layoutFromEnd = manager.getFlexDirection() == 1;
            } else {
                anchorInfo.layoutFromEnd = mode == 2;
            }
        } else {
            int mode = manager.getFlexWrap();
            if (mode == 0) {
                anchorInfo.layoutFromEnd = manager.getFlexDirection() == 3;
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

    /** The layout manager keeps its RTL flag and orientation helper private: read them as its own anchor does. */
    private static Object managerField(FlexboxLayoutManager manager, String name) {
        try {
            Field field = FlexboxLayoutManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
