/*
 * Covers sign-in and the VIP purchase across MainActivity, LoginActivity and VipActivity. mePage
 * opens the 我的 tab of a fresh MainActivity, and loginDialog taps its login button and checks that
 * a LoginDialog shows. The two payment tests differ only in the Alipay outcome. Without a shadow
 * the payment ends as 支付失败; with ShadowPayTask it succeeds, so the VIP state and the row-7 gate
 * can be checked.
 */
package com.yc.healthcare;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.utils.SPUtils;
import com.yc.healthcare.dialog.LoginDialog;
import com.yc.healthcare.ui.ListTwoActivity;
import com.yc.healthcare.ui.LoginActivity;
import com.yc.healthcare.ui.MainActivity;
import com.yc.healthcare.ui.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, the Me page and the VIP purchase. */
public class LoginVipTest extends AppTest {

    private static MainActivity mePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_four).performClick();
        return main;
    }

    private static Dialog loginDialog(MainActivity main) {
        main.findViewById(R.id.login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void theLoginDialogsDoors() {
        MainActivity main = mePage();
        // The phone door opens LoginActivity and closes the dialog; the QQ door only shows a toast
        // and logs nobody in.
        loginDialog(main).findViewById(R.id.iv_login_sj).performClick();
        assertEquals(".ui.LoginActivity", nextActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        loginDialog(main).findViewById(R.id.iv_login_qq).performClick();
        assertEquals("QQ登录暂不可用，请使用手机登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.isLogin());

        loginDialog(main).findViewById(R.id.iv_dialog_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void phoneLoginChecksTheNumberThenTheMePageShowsTheUserUntilLogout() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_login_phone);
        // An empty field, then a seven-digit number, are each refused with their own toast;
        // neither finishes the screen nor logs anyone in.
        login.findViewById(R.id.tv_login_ok).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000");
        login.findViewById(R.id.tv_login_ok).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing() || SPUtils.isLogin());
        // Eleven digits pass, and the Me page then shows the number masked as 138****1234.
        phone.setText("13800001234");
        login.findViewById(R.id.tv_login_ok).performClick();
        assertTrue(login.isFinishing() && SPUtils.isLogin());

        MainActivity main = mePage();
        assertEquals("138****1234", text(main, R.id.userName));
        assertEquals("退出登录", text(main, R.id.login));
        // While a user is logged in, the same login button logs out.
        main.findViewById(R.id.login).performClick();
        assertEquals("未登录", text(main, R.id.userName));
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void theBannerAsksToLogInElseOpensVip() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner gates on login only: logged out, it shows the LoginDialog, while a non-VIP
        // user already reaches VipActivity.
        main.findViewById(R.id.iv_one_banner).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        login(false);
        main.findViewById(R.id.iv_one_banner).performClick();
        assertEquals(".ui.VipActivity", nextActivity());
        mePage().findViewById(R.id.vip).performClick();
        assertEquals(".ui.VipActivity", nextActivity());
    }

    @Test
    public void anUnpaidPaymentFails() throws Exception {
        login(false);
        // setup runs onStart, so the activity is registered on EventBus before the pay click.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.findViewById(R.id.tv_vip_pay).performClick();
        await(() -> "支付失败".equals(text(vip, R.id.tv_vip_result)));
        assertFalse(SPUtils.isVip() || vip.isFinishing());
    }

    /**
     * ShadowPayTask shadows a class in com.alipay.sdk.app. Robolectric applies shadows only to
     * instrumented packages, hence instrumentedPackages.
     */
    @Test
    @Config(shadows = ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aPaidPaymentMakesAVipWhomTheGateLetsThrough() throws Exception {
        login(false);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.findViewById(R.id.tv_vip_pay).performClick();
        // Success finishes the activity, so isFinishing is the signal to wait for.
        await(vip::isFinishing);
        assertEquals("支付成功", text(vip, R.id.tv_vip_result));
        assertTrue(SPUtils.isVip());
        // The Me page now shows the VIP expiry.
        assertTrue(text(mePage(), R.id.vip).startsWith("会员中心   到期时间:"));

        // With VIP, the row-7 scroll in 汤羹药膳 brings up no dialog at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListTwoActivity.class).putExtra("name", "汤羹药膳");
        ListTwoActivity list = Robolectric.buildActivity(ListTwoActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) list.findViewById(R.id.rlv_list)).scrollBy(0, 2_000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
