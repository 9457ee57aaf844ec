/*
 * Registers itself on the given lifecycle as soon as it is built and unregisters itself when that
 * lifecycle reaches ON_DESTROY. RegistryCleanupObserver may also detach it through the public
 * lifecycle field.
 */
package koin.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.model.BaseModel;

public final class SelfRemovingObserver implements LifecycleEventObserver {
    public final Lifecycle lifecycle;

    public SelfRemovingObserver(BaseModel scopedModel, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Runs after the field assignment on purpose: a lifecycle such as LifecycleRegistry can
        // deliver catch-up events synchronously inside addObserver, and onStateChanged reads this
        // field.
        lifecycle.addObserver(this);
        // Any exception or error from the reflection is caught, so the constructor still finishes
        // with the observer already registered.
        try {
            // 查找 ScopeLifecycleHelper 的直接子类，并读取其第一个泛型参数
            Class<?> clazz = BaseModel.class;
            // If no ancestor has ScopeLifecycleHelper as its direct superclass, the walk passes
            // Object and ends with clazz null.
            while (clazz != null && clazz.getSuperclass() != ScopeLifecycleHelper.class) {
                clazz = clazz.getSuperclass();
            }
            if (clazz != null) {
                Type genericType = clazz.getGenericSuperclass();
                if (genericType instanceof ParameterizedType) {
                    Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
                    if (types.length > 0) {
                        // Throws ClassCastException when the argument is a parameterized type or a
                        // type variable, and the catch below absorbs it.
                        clazz = (Class<?>) types[0];
                    }
                }
            }
        }catch (Throwable t){
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
        }
    }
}
