// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat Pay's answer.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String prepayId;
    public String returnKey;
    public String extData;

    public PayResp() {
    }

    public PayResp(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public int getType() {
        return PayReq.COMMAND;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wxapi_payresp_prepayid", prepayId);
        bundle.putString("_wxapi_payresp_extdata", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("_wxapi_payresp_prepayid");
        extData = bundle.getString("_wxapi_payresp_extdata");
    }
}
