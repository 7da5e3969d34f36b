package com.belvifen.kqjr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the app icon used when sharing to the app's folder on external storage
 * (share_icon.png), once, on its own thread. Any failure, such as storage that is not there,
 * is only logged.
 */
public class WriteShareIconToSDCard extends Thread {

    private final Context context;
    private final int drawableRes;

    public WriteShareIconToSDCard(Context context, int drawableRes) {
        this.context = context.getApplicationContext();
        this.drawableRes = drawableRes;
    }

    @Override
    public void run() {
        try {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                return;
            }
            File file = new File(dir, "share_icon.png");
            if (file.exists()) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
            if (bitmap == null) {
                return;
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Log.e("WriteShareIconToSDCard", e.toString());
        }
    }
}
