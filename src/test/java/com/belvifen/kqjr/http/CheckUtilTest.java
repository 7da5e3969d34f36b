/*
 * Tests three things. ResultCheckUtil accepts a reply whose code is 1 and otherwise toasts its
 * message, unless the silent form is used. The LoginCheckUtil chain reports only its first failing
 * check as a single toast and then skips the complete callback. UserUtil's logout clears the
 * stored user and posts UserExitLoginEvent on the default EventBus. Toasts are read through
 * ShadowToast. The completed flag and exitEvent are set by callbacks and then asserted.
 */
package com.belvifen.kqjr.http;

import android.app.Application;
import android.widget.CheckBox;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.UserExitLoginEvent;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The reply check, the form checks and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private boolean completed;
    private UserExitLoginEvent exitEvent;

    @Test
    public void resultCheckAcceptsCodeOneAndToastsTheMessageOfOthers() {
        // Code 1 passes and, even with an empty message, shows no toast.
        assertTrue(ResultCheckUtil.check(app, body("{\"code\":1,\"msg\":\"\"}")));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ResultCheckUtil.check(app, body("{\"code\":-1,\"msg\":\"余额不足\"}")));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A null body counts as a failure rather than throwing.
        assertFalse(ResultCheckUtil.check(app, null));
    }

    @Test
    public void resultCheckWithoutMessageStaysSilent() {
        // With false as the second argument, a failing code 0 with message "x" raises no toast.
        assertFalse(ResultCheckUtil.check(body("{\"code\":0,\"msg\":\"x\"}"), false));
        assertTrue(ResultCheckUtil.check(body("{\"code\":1}"), false));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksStopAtTheFirstFailureWithItsMessage() {
        // The blank phone fails first, so the later password-length failure adds no second toast;
        // assertFails checks that only one toast appeared.
        assertFails("请先输入手机号", LoginCheckUtil.with(app).checkPhone(" ").checkPassWordLength("1"));
        // Eleven characters ending in a letter fail the format check rather than the empty check.
        assertFails("手机号输入的格式有误,请重新输入!", LoginCheckUtil.with(app).checkPhone("2380000000a"));
        assertFails("请输入验证码", LoginCheckUtil.with(app).checkPhone("13800000000").checkCode(""));
        // The allowed password length is 6 to 16, so 5 characters and 17 characters both fail.
        assertFails("密码长度为6-16位", LoginCheckUtil.with(app).checkPassWordLength("12345"));
        assertFails("密码长度为6-16位", LoginCheckUtil.with(app).checkPassWordLength("12345678901234567"));
        assertFails("两次输入的密码不一致", LoginCheckUtil.with(app).checkPassWordSame("123456", "123457"));
        // A new CheckBox starts unchecked, which fails the agreement check.
        assertFails("请阅读并同意用户协议", LoginCheckUtil.with(app).checkCheckBox(new CheckBox(app)));
    }

    @Test
    public void loginChecksCompleteWhenAllPass() {
        CheckBox agreed = new CheckBox(app);
        agreed.setChecked(true);
        // The spaces around the phone do not fail the check, so checkPhone must ignore them.
        LoginCheckUtil.with(app).checkPhone(" 13800000000 ").checkCode("1234").checkPassWordLength("123456")
                .checkPassWordSame("123456", "123456").checkCheckBox(agreed)
                .complete(new LoginCheckUtil.Complete() {
                    @Override
                    public void complete() {
                        completed = true;
                    }
                });
        assertTrue(completed);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitForgetsTheUserAndPostsTheEvent() {
        Table_user user = new Table_user();
        user.setAccess_token("tok1");
        UserUtil.SaveAndUpdateUser(user);
        assertTrue(UserUtil.isLogined());
        assertEquals("tok1", UserUtil.getLoginedAssetsToken());

        // Registering this object lets onExit capture the event. Unregistering in finally keeps
        // the test from staying on the default bus if logout throws.
        EventBus.getDefault().register(this);
        try {
            UserUtil.exitLoginedUser();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(exitEvent != null);
        assertFalse(UserUtil.isLogined());
        assertNull(UserUtil.getLoginedUser());
    }

    @Subscribe
    public void onExit(UserExitLoginEvent event) {
        exitEvent = event;
    }

    /**
     * Resets completed so an earlier pass cannot leak in. It then expects no callback, exactly one
     * toast with the given message, and resets ShadowToast so the next call counts from zero.
     */
    private void assertFails(String message, LoginCheckUtil checks) {
        completed = false;
        checks.complete(new LoginCheckUtil.Complete() {
            @Override
            public void complete() {
                completed = true;
            }
        });
        assertFalse(completed);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        ShadowToast.reset();
    }

    private static BaseResultBody body(String json) {
        return new Gson().fromJson(json, BaseResultBody.class);
    }
}
