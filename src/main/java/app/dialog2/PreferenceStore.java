package app.dialog2;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PreferenceStore {
   public static final Lazy<MMKV> lazyMmkv$delegate;

   // Reads a value of defaultValue's type; unsupported types give null.
   public static Object get(Object defaultValue, String name) {
      Object value;
      // A null defaultValue matches no branch and returns null.
      if (defaultValue instanceof String) {
         value = mmkv().readString(name, (String)defaultValue);
      } else if (defaultValue instanceof Integer) {
         // The int and long readers take the default before the key, unlike the String and Boolean
         // ones.
         value = mmkv().readInt(((Number)defaultValue).intValue(), name);
      } else if (defaultValue instanceof Boolean) {
         value = mmkv().readBoolean(name, ((Boolean)defaultValue).booleanValue());
      } else {
         Object longValue = null;
         if (defaultValue instanceof Long) {
            longValue = mmkv().readLong(((Number)defaultValue).longValue(), name);
         }

         value = longValue;
      }

      return value;
   }

   // Stores String, Integer, Boolean or Long values; other types are ignored.
   public static void put(Object value, String name) {
      // A null value matches no branch, so nothing is written and any stored value stays.
      if (value instanceof String) {
         mmkv().writeString(name, (String)value);
      } else if (value instanceof Integer) {
         mmkv().writeInt(((Number)value).intValue(), name);
      } else if (value instanceof Boolean) {
         mmkv().writeBoolean(name, (Boolean)value);
      } else if (value instanceof Long) {
         mmkv().writeLong(((Number)value).longValue(), name);
      }

   }

   public static MMKV mmkv() {
      return (MMKV)lazyMmkv$delegate.getValue();
   }

   static {
      // The MMKV instance is created on the first mmkv() call, not when the class loads.
      lazyMmkv$delegate = LazyKt.lazy(MMKV::defaultMMKV);
   }
}
