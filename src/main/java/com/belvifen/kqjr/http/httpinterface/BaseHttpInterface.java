package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;

/**
 * Common base of the request classes: each subclass names its endpoint path (appended to
 * H5Address.API_BASE) and the type the reply is parsed into. HttpUtil.post sends the request and
 * calls back on the main thread: onResponse with the reply parsed twice, as the envelope
 * (code, msg) and as the result type, or onError on a transport failure, a status that is not 2xx
 * or an unreadable reply. id is always 0.
 *
 * @param <T> the result type
 */
public abstract class BaseHttpInterface<T> {
    private final String path;
    private final Class<T> resultType;
    private boolean enableProgressDialog = true;
    private String progressInfo;
    private PostFormBuilder.FileInput fileInput;

    protected BaseHttpInterface(String path, Class<T> resultType) {
        this.path = path;
        this.resultType = resultType;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(BaseResultBody baseResult, T result, int id);

    public String getPath() {
        return path;
    }

    public Class<T> getResultType() {
        return resultType;
    }

    /**
     * true (the default) shows a progress dialog on the calling activity until the reply arrives.
     */
    public void setEnableProgressDialog(boolean enableProgressDialog) {
        this.enableProgressDialog = enableProgressDialog;
    }

    public boolean isEnableProgressDialog() {
        return enableProgressDialog;
    }

    /**
     * The progress dialog's text; null shows the default text.
     */
    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }

    public String getProgressInfo() {
        return progressInfo;
    }

    /**
     * A file to upload with the form; the request then goes out as multipart/form-data.
     */
    public void setFileInput(PostFormBuilder.FileInput fileInput) {
        this.fileInput = fileInput;
    }

    public PostFormBuilder.FileInput getFileInput() {
        return fileInput;
    }
}
