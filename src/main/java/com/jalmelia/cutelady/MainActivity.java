/*
 * Hosts the video list fragment and forwards the options menu to it: search box events, sort
 * choices and filter toggles all go to MainActivityFragment. updateView copies the static filter
 * flags of YoutubeNews onto the menu's check marks, so it works only after onCreateOptionsMenu has
 * stored the menu.
 */
package com.jalmelia.cutelady;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

public class MainActivity extends Activity {
	MainActivityFragment fragment;
	Menu menu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		fragment = (MainActivityFragment) getFragmentManager().findFragmentById(R.id.fragment);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		this.menu = menu;
		MenuItem search = menu.findItem(R.id.search);
		SearchView searchView = (SearchView) search.getActionView();
		// The fragment gets query text changes and the close event; collapsing the action view
		// clears its query separately below.
		searchView.setOnQueryTextListener(fragment);
		searchView.setOnCloseListener(fragment);
		search.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				fragment.clearQueryText();
				return true;
			}
		});
		updateView();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The new check state is the inverse of the current one; the item itself is not changed
		// here, so its mark follows only through updateView.
		boolean checked = !item.isChecked();
		switch (item.getItemId()) {
		case R.id.sort_new: fragment.onSort(0); break;
		case R.id.sort_rating: fragment.onSort(1); break;
		case R.id.sort_pop: fragment.onPop(); break;
		case R.id.sort_random: fragment.onRandom(); break;
		case R.id.filter_liked: fragment.onFilterLiked(checked); break;
		case R.id.filter_note: fragment.onFilterNote(checked); break;
		case R.id.filter_unread: fragment.onFilterUnread(checked); break;
		case R.id.filter_early: fragment.onFilterUnreadEarly(checked); break;
		}
		// True is returned for every item, even ids the switch does not list.
		return true;
	}

	public void updateView() {
		menu.findItem(R.id.filter_liked).setChecked(YoutubeNews.filterLiked);
		menu.findItem(R.id.filter_note).setChecked(YoutubeNews.filterNote);
		menu.findItem(R.id.filter_unread).setChecked(YoutubeNews.filterUnread);
		menu.findItem(R.id.filter_early).setChecked(YoutubeNews.filterEarlyUnread);
	}
}
