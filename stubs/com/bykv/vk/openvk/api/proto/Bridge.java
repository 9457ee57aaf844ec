package com.bykv.vk.openvk.api.proto;

/** Stand-in for the Pangle (CSJ) SDK's method bridge between the app and its mediation adapters (the SDK is not served). */
public interface Bridge {
    <T> T call(int methodId, ValueSet values, Class<T> returnType);

    ValueSet values();
}
