package com.belvifen.kqjr.activity.baseactivity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.Gson;

/**
 * Base of every screen. Sets no content of its own; subclasses call setContentView after
 * super.onCreate. It is the default click listener of its subclasses (onClick does nothing
 * until overridden) and carries objects between screens as JSON in the intent.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Intent extra that holds the JSON written by putJsonDataToIntent. */
    public static final String KEY_JSON_DATA = "json_data";

    @Override
    public void onClick(View v) {
    }

    /**
     * Puts data as JSON into the intent and returns that intent. Read back with
     * getIntentJsonObject, also into another class with the same field names.
     */
    public static Intent putJsonDataToIntent(Object data, Intent intent) {
        if (data != null) {
            intent.putExtra(KEY_JSON_DATA, new Gson().toJson(data));
        }
        return intent;
    }

    /**
     * The object put into the launching intent by putJsonDataToIntent, or null when the intent
     * carries no JSON.
     */
    public <T> T getIntentJsonObject(Class<T> cls) {
        Intent intent = getIntent();
        String json = intent == null ? null : intent.getStringExtra(KEY_JSON_DATA);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, cls);
    }
}
