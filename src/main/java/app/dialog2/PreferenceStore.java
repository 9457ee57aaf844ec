/*
 * Gives typed access to one MMKV store, created on first use from VipAdCallbacks.Companion's
 * INIT_MMKV initializer. get and put dispatch on the runtime type of the value, covering String,
 * Integer, Boolean and Long. The value comes first and the key second in both methods.
 */
package app.dialog2;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PreferenceStore {
   public static final Lazy<Object> lazyMmkv$delegate;

   // Reads a value of defaultValue's type; unsupported types give null.
   public static Object get(Object defaultValue, String name) {
      // The default both selects the decode call and is what MMKV returns when name is absent. For
      // example, get(0, "count") uses decodeInt and yields an Integer.
      Object value;
      if (defaultValue instanceof String) {
         value = mmkv().decodeString(name, (String)defaultValue);
      } else if (defaultValue instanceof Integer) {
         value = mmkv().decodeInt(name, ((Number)defaultValue).intValue());
      } else if (defaultValue instanceof Boolean) {
         value = mmkv().decodeBool(name, ((Boolean)defaultValue).booleanValue());
      } else {
         // A null or unsupported default, such as a Double, leaves this null, so get returns null
         // rather than throwing.
         Object longValue = null;
         if (defaultValue instanceof Long) {
            longValue = mmkv().decodeLong(name, ((Number)defaultValue).longValue());
         }

         value = longValue;
      }

      return value;
   }

   // Stores String, Integer, Boolean or Long values; other types are ignored.
   public static void put(Object value, String name) {
      if (value instanceof String) {
         mmkv().encode(name, (String)value);
      } else if (value instanceof Integer) {
         mmkv().encode(name, ((Number)value).intValue());
      } else if (value instanceof Boolean) {
         mmkv().encode(name, ((Boolean)value).booleanValue());
      } else if (value instanceof Long) {
         mmkv().encode(name, ((Number)value).longValue());
      }

   }

   /**
    * Every call reads through the lazy delegate, so the store is built once and then reused.
    */
   public static MMKV mmkv() {
      return (MMKV)lazyMmkv$delegate.getValue();
   }

   static {
      lazyMmkv$delegate = LazyKt.lazy(VipAdCallbacks.Companion.getINIT_MMKV());
   }
}
