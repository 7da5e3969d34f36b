/*
 * Keeps the logged-in user in a one-table SQLite database and converts between that row and a
 * Table_user object. load reads one row or returns null, save replaces the table's contents with
 * one row, and delete empties the table. All three go through db(), which opens one shared helper
 * bound to the application context and replaces it when a different application context arrives.
 */
package com.belvifen.kqjr.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The logged-in user, kept as the one row of the table "user" in the app's SQLite database
 * "user.db". After a login only the access token is filled; phone and userId are "".
 */
public class Table_user {
    private static final String TABLE = "user";
    /**
     * Shared by all callers, and created or replaced only inside the synchronized db().
     */
    private static Helper helper;

    private String phone;
    private String userId;
    private String access_token;
    private String headUrl;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * The stored user, or null when none is stored.
     */
    public static Table_user load(Context context) {
        // The final "1" is the LIMIT, so at most one row is read even if several were stored.
        Cursor cursor = db(context).query(TABLE, new String[]{"phone", "userId", "access_token", "headUrl"},
                null, null, null, null, null, "1");
        try {
            // An empty table means nobody is logged in, and that is reported as null rather than
            // as an empty user.
            if (!cursor.moveToFirst()) {
                return null;
            }
            Table_user user = new Table_user();
            user.phone = cursor.getString(0);
            user.userId = cursor.getString(1);
            user.access_token = cursor.getString(2);
            user.headUrl = cursor.getString(3);
            return user;
        } finally {
            // Closed in finally, so both the early null return and the normal return release the
            // cursor.
            cursor.close();
        }
    }

    /**
     * Stores user in place of the stored one.
     */
    public static void save(Context context, Table_user user) {
        ContentValues values = new ContentValues();
        values.put("phone", user.phone);
        values.put("userId", user.userId);
        values.put("access_token", user.access_token);
        values.put("headUrl", user.headUrl);
        SQLiteDatabase db = db(context);
        // The delete runs before the insert, inside one transaction, so the table keeps a single
        // row; without the delete, each save would add another row and load would return just one
        // of them.
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static void delete(Context context) {
        db(context).delete(TABLE, null, null);
    }

    private static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext();
        // The context is compared by identity, so a different application context closes the old
        // helper and opens a new one.
        if (helper == null || helper.context != app) {
            if (helper != null) {
                helper.close();
            }
            helper = new Helper(app);
        }
        return helper.getWritableDatabase();
    }

    private static class Helper extends SQLiteOpenHelper {
        final Context context;

        Helper(Context context) {
            // Version 1 with an empty onUpgrade, so raising the version would leave the existing
            // table unchanged.
            super(context, "user.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (phone TEXT, userId TEXT, access_token TEXT, headUrl TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
