/*
 * App update check. The system parameters that SplashActivity saves through OnLineStringUtil carry
 * the newest Android version code and its download address. When that code is above the running
 * app's version code, a CommonDialog offers the download; its button opens the address outside
 * the app. A missing or non-numeric code offers nothing.
 */
package com.belvifen.kqjr.activity.controler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;

public class UpdateControler {
    /**
     * System parameter codes of the newest version code and of its download address.
     */
    public static final String KEY_VERSION_CODE = "Android_version_code";
    public static final String KEY_DOWNLOAD_URL = "Android_download_url";

    public void check(final BaseActivity activity) {
        int newest;
        try {
            newest = Integer.parseInt(OnLineStringUtil.getString(activity, KEY_VERSION_CODE).trim());
        } catch (Exception e) {
            return;
        }
        final String url = OnLineStringUtil.getString(activity, KEY_DOWNLOAD_URL);
        if (newest <= ApkInfoUtil.getAppVersionCode(activity) || url == null || url.length() == 0) {
            return;
        }
        CommonDialog dialog = new CommonDialog().setMessage("发现新版本,是否立即更新?").setButtonCenterText("立即更新");
        dialog.setButtonCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        dialog.show(activity.getSupportFragmentManager(), CommonDialog.TAG);
    }
}
