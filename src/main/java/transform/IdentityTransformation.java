package transform;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import load.Transformation;

import engine.Resource;

/** Transformation that returns the resource unchanged. */
public final class IdentityTransformation implements Transformation {

    /**
     * Adds no bytes to the digest, so every use of this transformation hashes the same.
     */
    @Override
    public void updateDigest(MessageDigest digest) {
    }

    @Override
    public Resource transform(h_2 context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final IdentityTransformation instance = new IdentityTransformation();
}
