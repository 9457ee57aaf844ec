/*
 * Static helpers that each reset one field of a BitmapFactory.Options to null: the preferred
 * colour space, the decoded colour space, or the decoded config.
 */
package graphics.options;

import android.graphics.BitmapFactory;

/**
 * 图像处理工具
 */
public abstract class BitmapOptionsHelper {

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
