package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.aclink.rest.aclink.wallet.WalletCheckUserNFCAuthRestResponse;
import com.taltevo.aclink.rest.aclink.wallet.WalletNFCCommand;
import com.taltevo.android.volley.vendor.RestRequestBase;

public class CheckUserNFCAuthRequest extends RestRequestBase {

    /**
     * Takes a WalletNFCCommand from the wallet package and reads the reply as that package's
     * WalletCheckUserNFCAuthRestResponse.
     */
    public CheckUserNFCAuthRequest(Context context, WalletNFCCommand cmd) {
        super(context, cmd);
        setApi("/aclink/checkUserNFCAuth");
        setResponseClazz(WalletCheckUserNFCAuthRestResponse.class);
    }
}
