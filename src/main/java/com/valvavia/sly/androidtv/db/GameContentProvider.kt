/*
 * Serves the recent-games table to other components through content URIs, allowing query and
 * delete while insert and update always throw. A static UriMatcher maps the bare table path to the
 * whole table and the table path with a numeric id to a single row. query, getType and delete
 * branch on that code and reject any other URI with IllegalArgumentException. The database helper
 * is fetched in onCreate, so every method depends on onCreate having run first. Query cursors
 * watch their URI for changes, and delete posts a change to that URI when rows were removed.
 */
package com.valvavia.sly.androidtv.db

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import com.blankj.utilcode.util.LogUtils

/**
 * Game ContentProvider
 * */
class GameContentProvider : ContentProvider() {
    private lateinit var dbHelper: RecentPlayDbHelper

    override fun onCreate(): Boolean {
        dbHelper = RecentPlayDbHelper.getOrCreate(context)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        LogUtils.iTag("GameContentProvider", "query uri=$uri")
        val db = dbHelper.readableDatabase
        val cursor = when (URI_MATCHER.match(uri)) {
            CODE_GAMES -> {
                db.query(
                    TABLE_NAME, projection,
                    selection, selectionArgs, null, null, sortOrder
                )
            }

            // The caller's selection and selectionArgs are ignored here; only the id from the URI
            // is bound as the sole argument.
            CODE_GAME_ID -> {
                val id = ContentUris.parseId(uri)
                db.query(
                    TABLE_NAME, projection, "${RecentPlayDbHelper.COLUMN_ID}=?",
                    arrayOf(id.toString()), null, null, sortOrder
                )
            }

            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
        // Registers the cursor with descendants included, so a cursor on the table URI is also
        // told of changes posted for games/<id>, such as those sent by insertRecentPlay.
        cursor.setNotificationUri(context?.contentResolver, uri)
        return cursor
    }

    /**
     * Returns the directory MIME type for the whole table and the item type for a single id.
     */
    override fun getType(uri: Uri): String? {
        return when (URI_MATCHER.match(uri)) {
            CODE_GAMES -> "vnd.android.cursor.dir/$AUTHORITY.games"
            CODE_GAME_ID -> "vnd.android.cursor.item/$AUTHORITY.games"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("No insert allowed")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val db = dbHelper.writableDatabase
        val deleted = when (URI_MATCHER.match(uri)) {
            CODE_GAMES -> {
                db.delete(TABLE_NAME, selection, selectionArgs)
            }

            CODE_GAME_ID -> {
                val id = ContentUris.parseId(uri)
                db.delete(
                    TABLE_NAME, "${RecentPlayDbHelper.COLUMN_ID}=?",
                    arrayOf(id.toString())
                )
            }

            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
        // Notifies only when something was actually removed, so a delete that matches no rows
        // leaves observers alone.
        if (deleted > 0) {
            context?.contentResolver?.notifyChange(uri, null)
        }
        return deleted
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException("No update allowed")
    }

    companion object {
        const val AUTHORITY = "com.valvavia.sly.androidtv.provider"
        const val TABLE_NAME = "games"
        private const val CODE_GAMES = 1
        private const val CODE_GAME_ID = 2

        /**
         * "#" matches a numeric segment only, so a path such as games/abc gets NO_MATCH and the
         * methods throw.
         */
        private val URI_MATCHER = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(AUTHORITY, TABLE_NAME, CODE_GAMES)
            addURI(AUTHORITY, "$TABLE_NAME/#", CODE_GAME_ID)
        }
    }
}
