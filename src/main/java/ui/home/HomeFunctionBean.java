/*
 * Immutable value holding a function entry's type, icon resource id, title and description, with
 * value-based equality and hashing.
 */
package ui.home;

/**
 * Home页功能数据类
 */
public final class HomeFunctionBean {

    /**
     * Kind of function; the only field with a getter.
     */
    public final int type;

    public final int iconResId;

    public final String title;

    public final String desc;

    public HomeFunctionBean(int type, int iconResId, String title, String desc) {
        this.type = type;
        this.iconResId = iconResId;
        this.title = title;
        this.desc = desc;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeFunctionBean)) {
            return false;
        } else {
            HomeFunctionBean that = (HomeFunctionBean) other;
            // The cheap int fields are compared before the two strings.
            if (this.type != that.type) {
                return false;
            } else if (this.iconResId != that.iconResId) {
                return false;
            } else if (!com.bumptech.glide.c.c(this.title, that.title)) {
                return false;
            } else {
                return com.bumptech.glide.c.c(this.desc, that.desc);
            }
        }
    }

    public final int getType() {
        return this.type;
    }

    public String toString() {
        return "HhideMainFunctionBean(type=" + this.type + ", iconResId=" + this.iconResId + ", title=" + this.title + ", desc=" + this.desc + ')';
    }

    public int hashCode() {
        int result = Integer.hashCode(this.type);
        // Example: type 1 and iconResId 2 give (1*31+2)*31 = 1023 before the title is added.
        result = (result * 31 + Integer.hashCode(this.iconResId)) * 31;
        // A null title or desc makes hashCode throw NullPointerException, since both are
        // dereferenced directly.
        result = (result + this.title.hashCode()) * 31;
        return this.desc.hashCode() + result;
    }
}
