package com.belvifen.kqjr.utils;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.Toast;

/**
 * Checks the fields of the login, register and new-password forms in the order called:
 * LoginCheckUtil.with(this).checkPhone(phone).checkPassWordLength(password).complete(...).
 * The first failing check shows its message as a toast and the later checks are skipped;
 * complete runs its callback only when every check passed.
 */
public class LoginCheckUtil {
    private static final String MSG_PHONE_EMPTY = "请先输入手机号";
    private static final String MSG_PHONE_FORMAT = "手机号输入的格式有误,请重新输入!";
    private static final String MSG_CODE_EMPTY = "请输入验证码";
    private static final String MSG_PASSWORD_LENGTH = "密码长度为6-16位";
    private static final String MSG_PASSWORD_DIFFERENT = "两次输入的密码不一致";
    private static final String MSG_AGREEMENT = "请阅读并同意用户协议";

    private final Context context;
    private boolean failed;

    private LoginCheckUtil(Context context) {
        this.context = context;
    }

    public static LoginCheckUtil with(Context context) {
        return new LoginCheckUtil(context);
    }

    /**
     * 11 digits starting with 1, after trimming.
     */
    public LoginCheckUtil checkPhone(String phone) {
        String s = phone == null ? "" : phone.trim();
        if (s.isEmpty()) {
            return fail(MSG_PHONE_EMPTY);
        }
        return s.matches("1\\d{10}") ? this : fail(MSG_PHONE_FORMAT);
    }

    public LoginCheckUtil checkCode(String code) {
        return code == null || code.trim().isEmpty() ? fail(MSG_CODE_EMPTY) : this;
    }

    /**
     * 6 to 16 characters.
     */
    public LoginCheckUtil checkPassWordLength(String password) {
        return password == null || password.length() < 6 || password.length() > 16 ? fail(MSG_PASSWORD_LENGTH) : this;
    }

    public LoginCheckUtil checkPassWordSame(String password, String again) {
        return password != null && password.equals(again) ? this : fail(MSG_PASSWORD_DIFFERENT);
    }

    /**
     * The agreement box must be ticked.
     */
    public LoginCheckUtil checkCheckBox(CheckBox checkBox) {
        return checkBox.isChecked() ? this : fail(MSG_AGREEMENT);
    }

    public void complete(Complete complete) {
        if (!failed) {
            complete.complete();
        }
    }

    private LoginCheckUtil fail(String message) {
        if (!failed) {
            failed = true;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    public interface Complete {
        void complete();
    }
}
