package com.jalmelia.cutelady;

import android.view.ViewGroup;
import android.widget.TextView;

import example.videos.VideoService;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: runs the video service stand-in on stubs/videos.json (or -Ddata=FILE), launches MainActivity
// and prints the rows that the screen shows. Run: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		new VideoService(Files.readString(Paths.get(System.getProperty("data", "stubs/videos.json")))).start();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		MainActivityTest.await();
		ViewGroup list = activity.findViewById(R.id.my_recycler_view);
		for (int i = 0; i < list.getChildCount(); i++)
			System.out.println(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText() + "  |  "
					+ ((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText());
	}
}
