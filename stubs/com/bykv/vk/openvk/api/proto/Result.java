package com.bykv.vk.openvk.api.proto;

/** Stand-in for the Pangle (CSJ) SDK's bridge call result (the SDK is not served). */
public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
