// Stand-in for the WeChat OpenSDK's WXAPIFactory: makes an IWXAPI for an app id. No WeChat app is
// installed on the device it runs on.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return id != null && id.equals(appId);
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }
        };
    }
}
