/*
 * Starts a WeChat sign-in: it builds the open-SDK API object for APP_ID, stops with a toast when
 * the WeChat app is missing, and otherwise sends an auth request for the user-info scope.
 */
package com.yc.healthcare.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.basis.utils.Toaster;

public class WeChatPay {

    /** The app's id at WeChat's open platform. */
    public static final String APP_ID = "wx_app_id";

    public static void weChatLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            Toaster.toast("您还未安装微信客户端");
            return;
        }
        // Registration comes after the install check, so nothing is registered when WeChat is
        // absent.
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
