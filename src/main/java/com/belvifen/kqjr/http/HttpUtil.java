package com.belvifen.kqjr.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.httpinterface.BaseHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests to the backend: a form POST to H5Address.API_BASE + the callback's path,
 * multipart when the callback carries a file. The reply is a flat JSON object
 * {"code":1,"msg":"",<payload fields>} parsed into both BaseResultBody and the callback's result
 * type. Routing (e.g. to a local server) comes from the JVM's proxy settings.
 */
public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    /**
     * Posts in the background and calls back on the main thread. Null values in params are not
     * sent; params may be null. While a user is logged in, the stored access token is sent as
     * access_token unless params already has one. Unless the callback disabled it, a progress
     * dialog with the callback's text shows on context (when it is an activity) until the reply.
     */
    public static <T> void post(Context context, HttpParam params, final BaseHttpInterface<T> callback) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getMap().entrySet()) {
                if (entry.getValue() != null) {
                    fields.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (!fields.containsKey("access_token") && UserUtil.isLogined()) {
            fields.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        Request request = new Request.Builder()
                .url(H5Address.API_BASE + callback.getPath())
                .post(buildBody(fields, callback.getFileInput()))
                .build();

        final ProgressDialog dialog = showProgressDialog(context, callback);
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(handler, dialog, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    String body = response.body().string();
                    final BaseResultBody baseResult = gson.fromJson(body, BaseResultBody.class);
                    final T result = gson.fromJson(body, callback.getResultType());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss(dialog);
                            callback.onResponse(baseResult, result, 0);
                        }
                    });
                } catch (Exception e) {
                    deliverError(handler, dialog, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static RequestBody buildBody(Map<String, String> fields, PostFormBuilder.FileInput file) {
        if (file == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        String type = URLConnection.guessContentTypeFromName(file.filename);
        multipart.addFormDataPart(file.key, file.filename,
                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file.file));
        return multipart.build();
    }

    private static ProgressDialog showProgressDialog(Context context, BaseHttpInterface<?> callback) {
        if (!callback.isEnableProgressDialog() || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setOwnerActivity((Activity) context);
        dialog.setMessage(callback.getProgressInfo() != null ? callback.getProgressInfo() : "加载中...");
        dialog.show();
        return dialog;
    }

    /**
     * A dialog whose activity is finishing or gone is left to go with the activity's window.
     */
    private static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing() && !dialog.getOwnerActivity().isFinishing()
                && !dialog.getOwnerActivity().isDestroyed()) {
            dialog.dismiss();
        }
    }

    private static void deliverError(Handler handler, final ProgressDialog dialog, final BaseHttpInterface<?> callback,
                                     final Call call, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dismiss(dialog);
                callback.onError(call, e, 0);
            }
        });
    }
}
