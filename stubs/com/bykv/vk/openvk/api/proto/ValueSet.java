package com.bykv.vk.openvk.api.proto;

/** Stand-in for the Pangle (CSJ) SDK's keyed value set passed across its bridge (the SDK is not served). */
public interface ValueSet {
}
