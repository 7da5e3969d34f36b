/*
 * Drives the real login, register, password, nickname, avatar, QR code and sign-out screens under
 * Robolectric against the stub server returned by server(). Input goes in through setText (type),
 * and taps go through click, which first advances the main looper by a second. Replies that arrive
 * later are awaited with waitFor. Results are read from toasts, started intents, the latest popup,
 * the CommonDialog fragment, UserUtil and the server's stored data. Each test takes its phone
 * numbers from newPhone or loginNewUser.
 */
package com.belvifen.kqjr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.QyCodeActivity;
import com.belvifen.kqjr.activity.RegisterActivity;
import com.belvifen.kqjr.activity.ResetPassWordActivity;
import com.belvifen.kqjr.activity.SetAndChangeNickname;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.fragment.MoreFragment;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lling.photopicker.PhotoPickerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

import static com.belvifen.kqjr.AppTestSupport.loginNewUser;
import static com.belvifen.kqjr.AppTestSupport.newPhone;
import static com.belvifen.kqjr.AppTestSupport.server;
import static com.belvifen.kqjr.AppTestSupport.settle;
import static com.belvifen.kqjr.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, passwords and the account page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * server() is called before each test, ahead of any activity being built.
     */
    @Before
    public void startServer() {
        server();
    }

    @Test
    public void logInWithPictureCode() {
        StubServer s = server();
        String phone = newPhone();
        s.createUser(phone, "abc12345");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Dropping the first digit leaves a number that fails the screen's format check, so a
        // toast appears and, as the next lines assert, no picture-code popup opens.
        type(a, R.id.accountlogonactivity_phone, phone.substring(1));
        type(a, R.id.accountlogonactivity_password, "abc12345");
        click(a, R.id.accountloginactivity_ok);
        assertEquals("手机号输入的格式有误,请重新输入!", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
        // After tapping iv_yan, the password field must no longer use
        // PasswordTransformationMethod, so the password shows as plain text.
        click(a, R.id.iv_yan);
        assertFalse(password(a).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // An unknown phone is answered with code 9001.
        String stranger = newPhone();
        type(a, R.id.accountlogonactivity_phone, stranger);
        submitPictureCode(a, R.id.accountloginactivity_ok, s.pictureCode(stranger));
        waitFor(() -> a.getString(R.string.need_register).equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.accountlogonactivity_phone, phone);
        // A wrong picture code gets the server's message in a dialog.
        submitPictureCode(a, R.id.accountloginactivity_ok, "1111");
        // The error dialog is added as a fragment later, so the test waits for its tag, then
        // settles before reading its view.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG) != null);
        settle();
        View dialog = a.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG).getView();
        // Child 0 is the message TextView that CommonDialog.onCreateView adds first.
        assertEquals("图形验证码错误,请重新输入", ((TextView) ((ViewGroup) dialog).getChildAt(0)).getText().toString());
        // A wrong password is answered with code 400.
        type(a, R.id.accountlogonactivity_password, "abc99999");
        submitPictureCode(a, R.id.accountloginactivity_ok, s.pictureCode(phone));
        waitFor(() -> "账号或密码输入错误,请重新输入!".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.accountlogonactivity_password, "abc12345");
        submitPictureCode(a, R.id.accountloginactivity_ok, s.pictureCode(phone));
        // A successful login finishes the activity; the toast and the logged-in state are checked
        // only after that.
        waitFor(a::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserUtil.isLogined());
    }

    @Test
    public void registerWithSmsCode() {
        StubServer s = server();
        String phone = newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link must start WebActivity with the agreement page passed in the "url"
        // extra.
        a.findViewById(R.id.tv_useragreement).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://static.app.example/agreement/register.html", web.getStringExtra("url"));
        type(a, R.id.restactivity_phone, phone.substring(1));
        click(a, R.id.restactivity_get_code);
        assertEquals("手机号输入的格式有误,请重新输入!", ShadowToast.getTextOfLatestToast());
        type(a, R.id.restactivity_phone, phone);
        // A valid number passes the format check, so the picture-code popup opens and its code is
        // submitted.
        submitPictureCode(a, R.id.restactivity_get_code, s.pictureCode(phone));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the SMS is sent, the code button shows a countdown label starting with "重发(".
        assertTrue(text(a, R.id.restactivity_get_code).startsWith("重发("));
        type(a, R.id.restactivity_yanzengma, s.smsCode(phone));
        type(a, R.id.restactivity_password, "abc12345");
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(false);
        // The agreement box is cleared first, so the test expects a toast and no registration
        // attempt.
        click(a, R.id.restactivity_ok);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(true);
        click(a, R.id.restactivity_ok);
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserUtil.isLogined());
        // Advancing the main looper by 61 seconds runs past the countdown; the test then expects
        // the button to show its initial "获取验证码" label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(a, R.id.restactivity_get_code));
    }

    @Test
    public void resetForgottenPasswordFromLogin() {
        StubServer s = server();
        String phone = newPhone();
        s.createUser(phone, "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.accountlogonactivity_phone, phone);
        // The forgot-password link starts ResetPassWordActivity, which must arrive with the typed
        // phone already filled in.
        click(login, R.id.textView_forgetpwd);
        ResetPassWordActivity a = Robolectric.buildActivity(ResetPassWordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Child 1 of the title bar is the title TextView that CommonTitleBar adds second.
        assertEquals("忘记密码", ((TextView) ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString());
        assertEquals(phone, text(a, R.id.restactivity_phone));
        type(a, R.id.restactivity_phone, "");
        // With an empty phone field, the test expects the "请先输入手机号" toast rather than the format
        // error.
        click(a, R.id.restactivity_get_code);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.restactivity_phone, phone);
        resetBySms(a, s, phone);
    }

    @Test
    public void changePasswordFromAccountPage() {
        StubServer s = server();
        String phone = loginNewUser();
        MoreActivity more = accountPage();
        // From the account page, the security setting opens the same ResetPassWordActivity, titled
        // "修改密码" this time.
        click(more, R.id.safesetting);
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(ResetPassWordActivity.class.getName(), next.getComponent().getClassName());
        ResetPassWordActivity a = Robolectric.buildActivity(ResetPassWordActivity.class, next).setup().get();
        assertEquals(phone, text(a, R.id.restactivity_phone));
        assertEquals("修改密码", ((TextView) ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString());
        resetBySms(a, s, phone);
        // After the password is changed from the account page, the test expects the user to be
        // logged out.
        assertFalse(UserUtil.isLogined());
    }

    @Test
    public void accountPageShowsUserAfterRefresh() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // With nobody logged in, the page must show an empty phone field and the version label.
        settle();
        // Logged out: nothing to show but the version.
        assertEquals("", text(more, R.id.phonenumber));
        assertEquals("V1.0", text(more, R.id.account_activity_update_number));
        String phone = loginNewUser();
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test call onRefresh directly, without simulating a pull gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(more.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        waitFor(() -> text(more, R.id.phonenumber).length() > 0);
        // The masked phone keeps the first three and the last four characters of an 11-digit
        // number; for example, 12345678901 becomes 123****8901.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(more, R.id.phonenumber));
    }

    @Test
    public void setNickname() {
        String phone = loginNewUser();
        org.robolectric.android.controller.ActivityController<MoreActivity> c = Robolectric.buildActivity(MoreActivity.class).setup();
        MoreActivity more = c.get();
        settle();
        click(more, R.id.changenickname);
        SetAndChangeNickname a = Robolectric.buildActivity(SetAndChangeNickname.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        // A nickname of only spaces must be rejected with the "请设置昵称" toast.
        type(a, R.id.et_nickname, "  ");
        click(a, R.id.assure);
        assertEquals("请设置昵称", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_nickname, "小明");
        click(a, R.id.assure);
        waitFor(a::isFinishing);
        assertEquals("昵称设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", server().nickname(phone));
        // Pausing and resuming the account page must make it show the new nickname, which the test
        // waits for.
        c.pause().resume();
        waitFor(() -> "小明".equals(text(more, R.id.textView_account_name)));
    }

    @Test
    public void changeAvatarThroughPicker() throws Exception {
        String phone = loginNewUser();
        MoreActivity more = accountPage();
        click(more, R.id.account_photos);
        // The first tap opens a popup, and its shezhitouxiang item must start PhotoPickerActivity
        // for a result, limited to one photo by max_num.
        popup().getContentView().findViewById(R.id.shezhitouxiang).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(more).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("max_num", 0));
        // A cancelled picker uploads nothing.
        shadowOf(more).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertNull(server().avatar(phone));
        // These bytes are written to a cache file, and the server must later hold exactly the same
        // bytes.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Files.write(file.toPath(), png);
        // The picker returns its chosen paths in the picker_result string list; here it contains
        // only the cache file.
        shadowOf(more).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Collections.singletonList(file.getPath()))));
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(png, server().avatar(phone));
        // After the upload, the stored head URL must end with the uploaded file's name, and the
        // popup must be closed.
        assertTrue(UserUtil.getLoginedUserHeadUrl().endsWith("head.png"));
        assertFalse(popup().isShowing());
    }

    @Test
    public void qrCodeFromAccountPage() throws Exception {
        // Opened while logged out, the QR screen must show no image.
        QyCodeActivity out = Robolectric.buildActivity(QyCodeActivity.class).setup().get();
        settle();
        // Logged out: no code.
        assertNull(((ImageView) out.findViewById(R.id.qr_image)).getDrawable());
        String phone = loginNewUser();
        MoreActivity more = accountPage();
        click(more, R.id.erweima);
        QyCodeActivity qr = Robolectric.buildActivity(QyCodeActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        ImageView image = qr.findViewById(R.id.qr_image);
        waitFor(() -> image.getDrawable() != null);
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The bitmap's pixels are decoded with ZXing's QRCodeReader, and the decoded text must be
        // the logged-in phone number.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals(phone, decoded);
    }

    @Test
    public void signOutClearsMoreTab() {
        loginNewUser();
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // The main screen's More tab must first load the user's level and points; the test waits
        // for the level before signing out.
        waitFor(() -> "白银".equals(text(main, R.id.dengji)));
        assertEquals("0", text(main, R.id.my_interal));
        MoreActivity more = accountPage();
        // Signing out from the account page must finish that page, clear the login state and,
        // through the event it posts, empty the More tab's fields.
        click(more, R.id.account_setting_activity_sign_out);
        assertEquals("退出账号成功", ShadowToast.getTextOfLatestToast());
        assertTrue(more.isFinishing());
        assertFalse(UserUtil.isLogined());
        // UserExitLoginEvent reached the More tab.
        assertEquals("", text(main, R.id.dengji));
        assertEquals("", text(main, R.id.my_interal));
        // Once the main screen is gone, the More tab no longer listens.
        Object tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MoreFragment).findFirst().get();
        // Destroying the main activity must unregister the More tab fragment from EventBus.
        c.destroy();
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    // ---- helpers

    /** Taps Get code / Log in, then types the picture code in the popup and confirms it. */
    private static void submitPictureCode(Activity a, int button, String code) {
        // The button tap opens the picture-code popup; popup() then returns it as the latest popup
        // window.
        click(a, button);
        View pop = popup().getContentView();
        // sd_image is tapped before the code is typed, in the order a user would go through the
        // popup.
        pop.findViewById(R.id.sd_image).performClick();
        ((EditText) pop.findViewById(R.id.et_yanzhengma)).setText(code);
        // queren submits the typed code; the server's reply arrives later, so callers follow this
        // with waitFor.
        pop.findViewById(R.id.queren).performClick();
    }

    /** Gets an SMS code, tries a wrong one, then resets the password with the right one. */
    private static void resetBySms(ResetPassWordActivity a, StubServer s, String phone) {
        submitPictureCode(a, R.id.restactivity_get_code, s.pictureCode(phone));
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.setpwdactivity_password, "new12345");
        // "12345" is expected to differ from the server's SMS code, so the reset must fail with a
        // toast and leave the activity open.
        type(a, R.id.restactivity_yanzengma, "12345");
        click(a, R.id.restactivity_ok);
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        type(a, R.id.restactivity_yanzengma, s.smsCode(phone));
        click(a, R.id.restactivity_ok);
        waitFor(a::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
    }

    private static MoreActivity accountPage() {
        // setup() takes the activity through create, start and resume; the page counts as loaded
        // once the phone field has text, which needs a logged-in user.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        waitFor(() -> text(more, R.id.phonenumber).length() > 0);
        return more;
    }

    private static EditText password(Activity a) {
        return a.findViewById(R.id.accountlogonactivity_password);
    }

    static PopupWindow popup() {
        // Returns whichever popup window was shown last in the application, either the
        // picture-code popup or the avatar popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks after a second has passed, so LimitOnClickListener lets the tap through. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /**
     * setText changes the field directly, without key events.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Reads the text currently shown as a plain String, for comparison with toasts and expected
     * labels.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
