/*
 * Stores video records in one SQLite table and maps rows to and from YoutubeNews objects by
 * reflection, matching each column name to a public field of the same name. open must run before
 * any other method, since every query goes through the database it opens. Whole rows arrive
 * through insertYoutube and their statistics through insertStatYoutube, while the read flag, like
 * and memo are written separately by video_id.
 */
package com.jalmelia.cutelady;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class Database {
	public static final String YOUTUBE_TITLE = "title", YOUTUBE_DESCRIPTION = "description", YOUTUBE_SAVEDDATE = "saveddate",
			YOUTUBE_ENABLE = "enable", YOUTUBE_RATING_AVERAGE = "rating_average",
			YOUTUBE_RATING_COUNT = "rating_count", YOUTUBE_VIEWS = "views", YOUTUBE_READED = "readed",
			YOUTUBE_LIKED = "liked", YOUTUBE_MEMO = "memo";
	private static final String TABLE = "youtube";
	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public Database(Context context) {
		helper = new SQLiteOpenHelper(context, "cutelady.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// readed, liked and memo have defaults because insertYoutube never writes them, so
				// a new row starts unread, not liked and with an empty memo.
				db.execSQL("CREATE TABLE " + TABLE + " (youtube_id INTEGER PRIMARY KEY, video_id TEXT,"
						+ " title TEXT, description TEXT, tags TEXT, channel_id TEXT, url TEXT, saveddate TEXT,"
						+ " enable INTEGER, rating_average REAL, rating_count INTEGER, views INTEGER,"
						+ " readed INTEGER DEFAULT 0, liked TEXT DEFAULT '0', memo TEXT DEFAULT '')");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	/**
	 * max over an empty table still yields one row holding NULL, so this gives null; count in
	 * getUnreadCount gives "0" instead.
	 */
	public String getMaxYoutubeId() {
		return first("SELECT max(youtube_id) FROM " + TABLE);
	}

	public String getUnreadCount() {
		return first("SELECT count(*) FROM " + TABLE + " WHERE readed=0");
	}

	private String first(String sql) {
		try (Cursor c = db.rawQuery(sql, null)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	public void insertYoutube(YoutubeNews y) {
		// With CONFLICT_IGNORE a youtube_id already in the table makes the insert a silent no-op
		// rather than an error, so the stored read, like and memo columns survive a repeated
		// download.
		db.insertWithOnConflict(TABLE, null, values(y, "youtube_id", "video_id", "title", "description", "tags",
				"channel_id", "url", "saveddate", "enable", "rating_average", "rating_count", "views"),
				SQLiteDatabase.CONFLICT_IGNORE);
	}

	public void insertStatYoutube(YoutubeNews y) {
		db.update(TABLE, values(y, "enable", "rating_average", "rating_count", "views"), "youtube_id=?",
				new String[] { y.youtube_id });
	}

	private ContentValues values(YoutubeNews y, String... columns) {
		ContentValues v = new ContentValues();
		try {
			// Each column must name a public field of YoutubeNews; a missing one ends in the
			// IllegalStateException below, and a null field is stored as SQL NULL.
			for (String column : columns)
				v.put(column, (String) YoutubeNews.class.getField(column).get(y));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return v;
	}

	public void setRead(String videoId) {
		ContentValues v = new ContentValues();
		v.put(YOUTUBE_READED, 1);
		db.update(TABLE, v, "video_id=?", new String[] { videoId });
	}

	public void setLikeMemo(String videoId, String liked, String memo) {
		ContentValues v = new ContentValues();
		v.put(YOUTUBE_LIKED, liked);
		v.put(YOUTUBE_MEMO, memo);
		db.update(TABLE, v, "video_id=?", new String[] { videoId });
	}

	public YoutubeNews getYoutube(String videoId) {
		// Throws IndexOutOfBoundsException when no row has this video_id.
		return query("video_id=?", new String[] { videoId }, null).get(0);
	}

	/**
	 * filter is used as a raw SQL WHERE clause and sort as ORDER BY, neither with arguments; null
	 * means all rows or no set order.
	 */
	public ArrayList<YoutubeNews> getAllYoutube(String filter, String sort) {
		return query(filter, null, sort);
	}

	private ArrayList<YoutubeNews> query(String where, String[] args, String sort) {
		ArrayList<YoutubeNews> list = new ArrayList<YoutubeNews>();
		try (Cursor c = db.query(TABLE, null, where, args, null, null, sort)) {
			while (c.moveToNext()) {
				YoutubeNews y = new YoutubeNews();
				for (int i = 0; i < c.getColumnCount(); i++)
					YoutubeNews.class.getField(c.getColumnName(i)).set(y, c.getString(i));
				list.add(y);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return list;
	}
}
