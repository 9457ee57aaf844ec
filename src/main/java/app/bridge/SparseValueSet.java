package app.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** The values a ValueSetBuilder collected, keyed by int, over an optional value set they extend. */
public final class SparseValueSet implements ValueSet {
    public final SparseArray values;
    public final ValueSet parent;

    /**
     * Keeps the given array itself, not a copy; parent may be null.
     */
    public SparseValueSet(SparseArray values, ValueSet parent) {
        this.values = values;
        this.parent = parent;
    }
}
