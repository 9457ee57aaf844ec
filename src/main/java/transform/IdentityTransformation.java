/*
 * Lets a Glide request that needs a Transformation keep the decoded resource as is, through the
 * single shared instance.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** Transformation that returns the resource unchanged. */
public final class IdentityTransformation implements Transformation {

    /**
     * Adds nothing to the digest, so using it leaves the disk cache key unchanged.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * equals is not overridden, so sharing one instance keeps requests that use it comparable by
     * reference.
     */
    public static final IdentityTransformation instance = new IdentityTransformation();
}
