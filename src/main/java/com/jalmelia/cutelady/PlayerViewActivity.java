/*
 * Plays one video in an embedded web player and lets the user edit its like flag and memo. The id
 * comes from the "vid" extra and must exist in the database, since getYoutube throws otherwise;
 * edits are saved on every pause, and the result hands back the caller's "location" extra, or -1
 * when it is absent.
 */
package com.jalmelia.cutelady;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

public class PlayerViewActivity extends Activity {
	private String vid;
	private CheckBox like;
	private EditText memo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		vid = getIntent().getStringExtra("vid");
		WebView web = (WebView) findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.loadUrl("https://www.youtube.com/embed/" + vid);
		like = (CheckBox) findViewById(R.id.like);
		memo = (EditText) findViewById(R.id.memo);
		Database database = new Database(this);
		database.open();
		YoutubeNews youtube = database.getYoutube(vid);
		database.close();
		like.setChecked("1".equals(youtube.liked));
		memo.setText(youtube.memo);
		setResult(RESULT_OK, new Intent().putExtra("location", getIntent().getIntExtra("location", -1)));
	}

	@Override
	protected void onPause() {
		super.onPause();
		Database database = new Database(this);
		database.open();
		// Saving on pause covers leaving the screen by any route; the checkbox is stored as "1" or
		// "0", which is how onCreate reads it back.
		database.setLikeMemo(vid, like.isChecked() ? "1" : "0", memo.getText().toString());
		database.close();
	}
}
