/*
 * Stand-in for Android's blocked-numbers provider (BlockedNumberContract, authority
 * "com.android.blockednumber"), which the Robolectric host lacks. A plain ContentProvider over an
 * in-memory SQLite table answering queries, inserts and deletes on
 * BlockedNumberContract.BlockedNumbers.CONTENT_URI, plus the "is_blocked" and
 * "can_current_user_block_numbers" calls behind BlockedNumberContract.isBlocked and
 * canCurrentUserBlockNumbers. Register it in tests and in the start command with
 * Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY).
 */
package com.android.providers.blockednumber;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

public class BlockedNumberProvider extends ContentProvider {
    private static final String TABLE = "blocked";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + BlockedNumbers.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " TEXT NOT NULL, " + BlockedNumbers.COLUMN_E164_NUMBER + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        String byId = BlockedNumbers.COLUMN_ID + " = " + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        return ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, where(uri, selection), selectionArgs);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if ("is_blocked".equals(method)) {
            boolean blocked = false;
            try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{BlockedNumbers.COLUMN_ORIGINAL_NUMBER},
                    null, null, null, null, null)) {
                while (cursor.moveToNext() && !blocked) {
                    blocked = PhoneNumberUtils.compare(cursor.getString(0), arg);
                }
            }
            result.putBoolean("blocked", blocked);
        } else if ("can_current_user_block_numbers".equals(method)) {
            result.putBoolean("can_block", true);
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/blocked_number";
    }
}
