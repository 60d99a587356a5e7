package com.jalmelia.cutelady;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import example.videos.VideoService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	VideoService service;
	MainActivity activity;

	static void await() throws Exception {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		do {
			shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(50);
		} while (pool.getActiveCount() > 0 || !shadowOf(getMainLooper()).isIdle());
	}

	@Before
	public void setUp() throws Exception {
		service = new VideoService(Files.readString(Paths.get("stubs/videos.json")));
		service.start();
		activity = Robolectric.setupActivity(MainActivity.class);
		await();
	}

	@After
	public void tearDown() {
		service.stop();
	}

	@Test
	public void firstStart() throws Exception {
		System.out.println(activity.fragment);
	}
}
