/*
 * Drives MainActivity under Robolectric against a local VideoService built from JSON data,
 * checking the list rows after start, refresh, taps, search, sorting and filters. setUp resets the
 * static filter state, starts the service and launches the activity. Each helper acts on the UI
 * and then calls await, so background loads and main-looper posts finish before assertions read
 * rows from the list view's children.
 */
package com.jalmelia.cutelady;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;

import example.videos.VideoService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String ALL = "ต้มยำ\nลูกทุ่ง\nMai's dance\n";
	VideoService service;
	MainActivity activity;

	/**
	 * YoutubeNews keeps filter and sort settings in statics that outlive each activity, so they
	 * are reset before every test; the service reads the file named by the data property, or
	 * stubs/videos.json.
	 */
	@Before
	public void setUp() throws Exception {
		YoutubeNews.filterWord = null;
		YoutubeNews.sortIndex = 0;
		YoutubeNews.filterLiked = YoutubeNews.filterNote = YoutubeNews.filterUnread = YoutubeNews.filterEarlyUnread = false;
		service = new VideoService(Files.readString(Paths.get(System.getProperty("data", "stubs/videos.json"))));
		service.start();
		activity = Robolectric.setupActivity(MainActivity.class);
		await();
	}

	@After
	public void tearDown() {
		service.stop();
	}

	/**
	 * Loops until no AsyncTask pool thread is busy and the main looper is idle, advancing the
	 * looper 100 ms and sleeping 50 ms each round, so results posted back from background work are
	 * on screen.
	 */
	void await() throws Exception {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		do {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		} while (pool.getActiveCount() > 0 || !shadowOf(getMainLooper()).isIdle());
	}

	/**
	 * Each visible row gives its title, plus "  |  " and the second line when info is true, then a
	 * newline; an empty list gives "".
	 */
	String rows(boolean info) {
		ViewGroup list = activity.findViewById(R.id.my_recycler_view);
		String rows = "";
		for (int i = 0; i < list.getChildCount(); i++)
			rows += ((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + (info ? "  |  "
					+ ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText() : "") + "\n";
		return rows;
	}

	void swipe() throws Exception {
		// A drag from y 0 to y 300 on the fragment view, past the 100-pixel pull
		// SwipeRefreshLayout needs here, so it starts a refresh while the list is at its top.
		for (int action : new int[] { ACTION_DOWN, ACTION_MOVE, ACTION_UP })
			activity.findViewById(R.id.fragment).dispatchTouchEvent(obtain(0, 0, action, 9, action == ACTION_DOWN ? 0 : 300, 0));
		await();
	}

	void addVideo(String date) throws Exception {
		// The copy of the first video gets youtube_id 11, video_id and title "new" and the given
		// saved date; the service's update time changes too before the refresh.
		service.videos.put(new JSONObject(service.videos.getJSONObject(0).toString()).put("youtube_id", 11)
				.put("video_id", "new").put("title", "new").put("saveddate", date));
		service.updatetime = "new";
		swipe();
	}

	void firstStart() throws Exception {
		// Clearing the activity's preferences drops the stored update time, so the new activity
		// starts as on a first launch while the database keeps its rows.
		activity.getPreferences(Activity.MODE_PRIVATE).edit().clear().commit();
		activity = Robolectric.setupActivity(MainActivity.class);
		await();
	}

	Intent tap() throws Exception {
		((ViewGroup) activity.findViewById(R.id.my_recycler_view)).getChildAt(1).performClick();
		await();
		return shadowOf(activity).getNextStartedActivity();
	}

	void menu(int id) throws Exception {
		activity.menu.performIdentifierAction(id, 0);
		await();
	}

	String search(String query, boolean submit) throws Exception {
		((SearchView) activity.menu.findItem(R.id.search).getActionView()).setQuery(query, submit);
		await();
		return rows(false);
	}

	@Test
	public void firstStartShowsNewestFirstAndSavesTime() {
		assertEquals(ALL, rows(false));
		assertEquals(service.updatetime, activity.getPreferences(Activity.MODE_PRIVATE).getString("youtube_updatetime", null));
	}

	@Test
	public void refreshAddsNewVideoAndStats() throws Exception {
		// Video 0 in the data is Mai's dance; raising its views checks that a refresh updates
		// statistics of old rows while the added video lands on top.
		service.videos.getJSONObject(0).put("views", 7777);
		addVideo("2026-12-02 00:00:00");
		assertEquals("new\nต้มยำ\nลูกทุ่ง\nMai's dance\n", rows(false));
		assertTrue(rows(true).contains("Mai's dance  |  ดู 7777"));
	}

	@Test
	public void refreshWithoutNewVideo() throws Exception {
		service.videos.getJSONObject(0).put("views", 7777);
		service.updatetime = "new";
		swipe();
		assertEquals("ข้อมูลอัพเดทแล้ว", ShadowToast.getTextOfLatestToast());
		assertTrue(rows(true).contains("ดู 7777"));
		// With the update time already seen, the second refresh is expected not to change
		// statistics, so the row keeps 7777.
		service.videos.getJSONObject(0).put("views", 1);
		swipe();
		assertTrue(rows(true).contains("ดู 7777"));
	}

	@Test
	public void refreshOfflineKeepsList() throws Exception {
		// With the server stopped the refresh fails; the list must survive, and a restart must
		// rebuild it from the database with no dialog showing.
		service.stop();
		swipe();
		assertEquals("เครือข่ายมีปัญหา", ShadowToast.getTextOfLatestToast());
		assertEquals(ALL, rows(false));
		firstStart();
		assertEquals(ALL, rows(false));
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void undecryptableReplyKeepsList() throws Exception {
		// Four bytes are not a whole 16-byte AES block, so decrypt must throw.
		assertThrows(Exception.class, () -> new MCrypt().decrypt("00112233"));
		service.stop();
		// This service sends plain JSON that MCrypt cannot read; the list must stay as it was and
		// no update time other than "0" may be stored.
		service = new VideoService(Files.readString(Paths.get("stubs/videos.json"))) {
			@Override
			protected String encrypt(String text) {
				return text;
			}
		};
		service.start();
		addVideo("2026-12-02 00:00:00");
		assertEquals(ALL, rows(false));
		firstStart();
		assertEquals("0", activity.getPreferences(Activity.MODE_PRIVATE).getString("youtube_updatetime", "0"));
	}

	@Test
	public void tapMarksReadAndOpensPlayer() throws Exception {
		Intent intent = tap();
		ViewGroup list = activity.findViewById(R.id.my_recycler_view);
		assertEquals(PlayerViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Zt7wQ1nVb4R", intent.getStringExtra("vid"));
		assertEquals(1, intent.getIntExtra("location", -1));
		// Row 0 is still unread while the tapped row 1 is read, so their typefaces must differ.
		assertNotSame(((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getTypeface(),
				((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getTypeface());
		menu(R.id.filter_unread);
		assertEquals("ต้มยำ\nMai's dance\n", rows(false));
	}

	@Test
	public void playerSavesLikeAndMemo() throws Exception {
		Intent intent = tap();
		ActivityController<PlayerViewActivity> player = Robolectric.buildActivity(PlayerViewActivity.class, intent).setup();
		((CheckBox) player.get().findViewById(R.id.like)).setChecked(true);
		((TextView) player.get().findViewById(R.id.memo)).setText("ดีมาก");
		player.pause();
		assertEquals(Activity.RESULT_OK, shadowOf(player.get()).getResultCode());
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(player.get()).getResultIntent());
		// arrayListYoutube is the fragment's private list, read by reflection to check that the
		// returned result refreshed row 1 in memory.
		List<YoutubeNews> list = ReflectionHelpers.getField(activity.fragment, "arrayListYoutube");
		assertEquals("1ดีมาก", list.get(1).liked + list.get(1).memo);
	}

	@Test
	public void searchFiltersTitlesAndDescriptions() throws Exception {
		activity.menu.findItem(R.id.search).expandActionView();
		// tom is in no title, yet ต้มยำ is expected, so the search looks beyond titles.
		assertEquals("ต้มยำ\n", search("tom", false));
		assertEquals("ต้มยำ\n", search("da", false));
		assertEquals("Mai's dance\n", search("da", true));
		assertEquals("Mai's dance\n", search("'s d", false));
		activity.menu.findItem(R.id.search).collapseActionView();
		await();
		assertEquals(ALL, rows(false));
	}

	@Test
	public void sortsByRatingViewsDateAndRandom() throws Exception {
		menu(R.id.sort_rating);
		assertEquals("Mai's dance\nต้มยำ\nลูกทุ่ง\n", rows(false));
		menu(R.id.sort_pop);
		assertEquals("ลูกทุ่ง\nต้มยำ\nMai's dance\n", rows(false));
		menu(R.id.sort_new);
		assertEquals(ALL, rows(false));
		menu(R.id.sort_random);
		assertEquals(3, rows(false).split("\n").length);
	}

	@Test
	public void filtersShowTheirVideosAndCheckMarksFollow() throws Exception {
		addVideo(LocalDate.now() + " 00:00:00");
		Database database = new Database(activity);
		database.open();
		// Zt7wQ1nVb4R, Hc5yT0sJm9K and aQ3mK8pLx2E are the rows ลูกทุ่ง, ต้มยำ and Mai's dance, as
		// the expected rows below show.
		database.setLikeMemo("Zt7wQ1nVb4R", "1", "");
		database.setLikeMemo("Hc5yT0sJm9K", "0", "memo");
		database.setRead("aQ3mK8pLx2E");
		database.close();
		menu(R.id.filter_liked);
		assertEquals("ลูกทุ่ง\n", rows(false));
		menu(R.id.filter_liked);
		menu(R.id.filter_note);
		assertEquals("ต้มยำ\n", rows(false));
		menu(R.id.filter_note);
		menu(R.id.filter_unread);
		assertEquals("new\nต้มยำ\nลูกทุ่ง\n", rows(false));
		// The early filter is expected to leave only the new video and to clear the unread check
		// mark.
		menu(R.id.filter_early);
		assertEquals("new\n", rows(false));
		assertTrue(activity.menu.findItem(R.id.filter_early).isChecked());
		assertTrue(!activity.menu.findItem(R.id.filter_unread).isChecked());
	}
}
