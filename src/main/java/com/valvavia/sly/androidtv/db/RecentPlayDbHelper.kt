/*
 * Owns the SQLite file that records recently played games, one row per game id with a name, a logo
 * and a creation time stored as text. getOrCreate keeps one process-wide instance built on the
 * application context, using a volatile field and a second check inside a lock. insertRecentPlay
 * writes or replaces a row and posts a change to the item URI that GameContentProvider serves. Any
 * schema version change drops the table and recreates it, discarding the stored rows.
 */
package com.valvavia.sly.androidtv.db

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * RecentPlay database
 * */
class RecentPlayDbHelper private constructor(context: Context?) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        private const val DATABASE_NAME = "RecentPlayGame.db"
        private const val DATABASE_VERSION = 1

        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_LOGO = "logo"
        const val COLUMN_CREATED_AT = "created_at"

        @Volatile
        private var INSTANCE: RecentPlayDbHelper? = null

        private val CONTENT_URI: Uri by lazy {
            Uri.parse("content://${GameContentProvider.AUTHORITY}/${GameContentProvider.TABLE_NAME}")
        }

        /**
         * The unlocked read serves the common case; the second check inside synchronized stops two
         * threads from both constructing a helper.
         */
        fun getOrCreate(context: Context?) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: RecentPlayDbHelper(context?.applicationContext).also { INSTANCE = it }
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        val createTableQuery = """
            CREATE TABLE ${GameContentProvider.TABLE_NAME} (
                $COLUMN_ID INTEGER PRIMARY KEY,
                $COLUMN_NAME TEXT,
                $COLUMN_LOGO TEXT,
                $COLUMN_CREATED_AT TEXT
            )
        """.trimIndent()
        db?.execSQL(createTableQuery)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL("DROP TABLE IF EXISTS ${GameContentProvider.TABLE_NAME}")
        onCreate(db)
    }

    /**
     * Because id is the primary key, CONFLICT_REPLACE turns a repeat insert for the same id into
     * an overwrite with a fresh created_at; the result is false only when insertWithOnConflict
     * returns -1.
     */
    fun insertRecentPlay(context: Context?, id: Long, name: String?, logo: String?): Boolean {
        val db = this.writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_ID, id)
            put(COLUMN_NAME, name)
            put(COLUMN_LOGO, logo)
            // created_at holds text in yyyy-MM-dd HH:mm:ss form, formatted with the device's
            // default locale.
            put(COLUMN_CREATED_AT, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
        }
        val rowId = db.insertWithOnConflict(
            GameContentProvider.TABLE_NAME, null, values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        if (rowId != -1L) {
            val uri = ContentUris.withAppendedId(CONTENT_URI, id)
            context?.contentResolver?.notifyChange(uri, null)
        }
        db.close()
        return rowId != -1L
    }
}
