package com.android.baselibrary.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image loading through Fresco's pipeline (and its caches); Fresco is initialised by the
 * Application.
 */
public class FrescoHelper {

    public static void loadImage(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
