/*
 * Collects int-keyed values into an Android SparseArray and turns them into a SparseValueSet,
 * optionally paired with an existing ValueSet given to wrap. Each put stores under its key, and a
 * second put with the same key replaces the earlier value, whatever its type.
 */
package app.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {
    public final SparseArray sparseArray;
    public ValueSet values;
    /**
     * Built once at class load from a zero-capacity builder; DefaultBridge.values returns this
     * same instance.
     */
    public static final SparseValueSet EMPTY_VALUES = createWithCapacity(0).build();
    public static final DefaultBridge DEFAULT_BRIDGE = new DefaultBridge();

    public ValueSetBuilder(SparseArray sparseArray, ValueSet values) {
        this.sparseArray = sparseArray;
        this.values = values;
    }

    public ValueSetBuilder(SparseArray sparseArray) {
        this.sparseArray = sparseArray;
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }

    public static final ValueSetBuilder createWithCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray(capacity));
    }

    public static final ValueSetBuilder wrap(ValueSet valueSet) {
        return new ValueSetBuilder(new SparseArray(), valueSet);
    }

    /**
     * Unlike the other put methods, putDouble and putFloat take the value first and the key
     * second.
     */
    public final void putDouble(double value, int key) {
        sparseArray.put(key, value);
    }

    public final void putFloat(float f, int key) {
        sparseArray.put(key, f);
    }

    public final void putInt(int key, int value) {
        sparseArray.put(key, value);
    }

    public final void putLong(int key, long value) {
        sparseArray.put(key, value);
    }

    public final void putObject(int key, Object obj) {
        sparseArray.put(key, obj);
    }

    public final void putString(int key, String value) {
        sparseArray.put(key, value);
    }

    public final void putBoolean(int key, boolean z) {
        sparseArray.put(key, z);
    }

    /**
     * Passes this builder's own array and the stored ValueSet, which is null unless it was given
     * at construction as wrap does, to SparseValueSet.
     */
    public final SparseValueSet build() {
        ValueSet valueSet = values;
        SparseArray sparseArray = this.sparseArray;
        return new SparseValueSet(sparseArray, valueSet);
        
    }
}
