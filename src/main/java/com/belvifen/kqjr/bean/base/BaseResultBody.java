package com.belvifen.kqjr.bean.base;

/**
 * The envelope of every backend reply: {"code":1,"msg":"",...}. code 1 means success; the login
 * call also answers 9001 (not registered), 400 (wrong credentials) and -1 (msg shown as a dialog).
 * The payload fields sit next to code and msg and are parsed into the request's own result type.
 */
public class BaseResultBody {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
