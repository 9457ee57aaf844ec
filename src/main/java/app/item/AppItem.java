package app.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import entity.AppEntity;

/**
 * One tile of the home grid: itemType 0 is an added app (entity), 1 an ad slot (no entity).
 */
public final class AppItem implements MultiItemEntity {
    public final int itemType;
    /**
     * Null for ad slots (itemType 1).
     */
    public final AppEntity entity;
    /**
     * Mutable and not set by the constructor; starts false.
     */
    public boolean selected;

    public AppItem(int itemType, AppEntity entity) {
        this.itemType = itemType;
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
