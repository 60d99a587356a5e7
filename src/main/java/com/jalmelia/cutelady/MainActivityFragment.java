/*
 * Shows a list of videos from a local Database in a RecyclerView and keeps that database in step
 * with a server. YoutubeTask checks a server update time against the one stored in
 * SharedPreferences. It downloads and decrypts either the full list (first run) or only rows past
 * the highest local id, and then YoutubeStatTask refreshes the view and rating figures. Search,
 * sort and filter choices live in static YoutubeNews fields, which getYoutubeList turns into SQL
 * each time the list is rebuilt. Tapping an item marks it read and opens PlayerViewActivity, after
 * an interstitial ad when one is loaded.
 */
package com.jalmelia.cutelady;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields below are written by the background tasks and read again in their onPostExecute methods,
 * so the tasks and the UI code share state through them.
 */
public class MainActivityFragment extends Fragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener ,YoutubeViewAdapter.OnFaceBookShare,AdBuddizDelegate {
	View rootView;
	private String youtubeUpdatetime;
	static private String LOG_TAG = "MainActivityFragment";
	private RecyclerView				mRecyclerView;
	private RecyclerView.Adapter		mAdapter;
	private SwipeRefreshLayout			mSwipeRefreshLayout;
	private YoutubeViewAdapter 			adapter;
	private Intent intent;
	LinearLayoutManager 				mLayoutManager;
	private ArrayList<YoutubeNews> 		arrayListYoutube;
	private Database 					database;
	/**
	 * isOnline is false only when the update-time request came back null; both tasks'
	 * onPostExecute branch on it first.
	 */
	boolean 							isOnline;
	private ProgressDialog 				progress;
	/**
	 * isUpdate is true when the server time differs from the stored one, and is cleared by any
	 * decrypt or JSON failure so the new time is not saved.
	 */
	boolean								isUpdate;
    /**
     * Static, so it keeps its value across fragment instances; it is cleared only after a first
     * full load succeeds.
     */
    public static boolean  				isFirstInstall;
	private InterstitialAd 				mInterstitialAd;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, container,
				false);
		mRecyclerView = (RecyclerView) rootView
				.findViewById(R.id.my_recycler_view);
		mRecyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(getContext());
		mRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new YoutubeViewAdapter(MainActivityFragment.this);
		mRecyclerView.setAdapter(mAdapter);
		mSwipeRefreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.swipeRefreshLayout);
		mSwipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						refreshItems();
					}
				});
		// Must be set before refreshItems, because YoutubeTask reads it to choose between a full
		// download and a partial one.
		isFirstInstall = isFirsttime();
		refreshItems();

		// On first run there is no cached list yet, so a blocking dialog waits for YoutubeTask;
		// otherwise the cached rows are shown at once, which works because refreshItems already
		// created the database.
		if (isFirstInstall) {
			progress = ProgressDialog.show(this.getActivity(), "รอโหลด",
					"โหลดข้อมูลที่จำเป็นครั้งแรก", true);
		} else {
			arrayListYoutube = getYoutubeList();
			renderListAdapter();
			onItemsLoadComplete();

		}

        // One interstitial is loaded per view creation and shown from the item click handler.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Load the interstitial ad.
        mInterstitialAd.loadAd(adRequest);
		return rootView;
	}

	/**
	 * Replaces the shared database field that getYoutubeList and saveYoutubeList open and close,
	 * then starts a sync.
	 */
	void refreshItems() {
		database = new Database(getContext());

		new YoutubeTask().execute();
	}

	void onItemsLoadComplete() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * The stored update time defaults to "0", which only happens before any successful sync has
	 * saved one.
	 */
	public boolean isFirsttime() {
		boolean result = false;
		SharedPreferences sharedPref = getActivity().getPreferences(
				getContext().MODE_PRIVATE);
		String updatetime = sharedPref.getString(
				getString(R.string.youtube_updatetime), "0");
		if (updatetime.equals("0")) {
			Log.d("LOG", updatetime);
			result = true;
		}
		return result;
	}

	/**
	 * Returns true when the server time is non-null and differs from the stored one, e.g. stored
	 * "0" and any real server value gives true.
	 */
	public boolean isYoutubeUpdate(String time) {
		boolean result = false;
		if (time != null) {
			SharedPreferences sharedPref = getActivity().getPreferences(
					getContext().MODE_PRIVATE);
			String updatetime = sharedPref.getString(
					getString(R.string.youtube_updatetime), "0");
			if (!updatetime.equals(time))
				result = true;
		}
		return result;
	}

	/**
	 * commit writes synchronously, so the time is on disk before the list is rebuilt.
	 */
	public void saveYoutubeUpdate(String time) {
		SharedPreferences sharedPref = getActivity().getPreferences(
				getContext().MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();

		editor.putString(getString(R.string.youtube_updatetime), time);

		editor.commit();

	}

	/**
	 * Writes the date only when it differs from the stored one (default "2000-01-01") and returns
	 * whether it wrote.
	 */
	public boolean saveLastDate(String lastdate) {
		boolean result = false;
		if (lastdate != null) {
			SharedPreferences sharedPref = getActivity().getPreferences(
					getContext().MODE_PRIVATE);
			String updatelastdate = sharedPref.getString(
					getString(R.string.prizes_lastdate), "2000-01-01");
			if (!updatelastdate.equals(lastdate)) {
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putString(getString(R.string.prizes_lastdate), lastdate);
				editor.commit();
				result = true;
			}
		}
		return result;
	}

	public String getLastDate() {
		SharedPreferences sharedPref = getActivity().getPreferences(
				getContext().MODE_PRIVATE);
		String updatelastdate = sharedPref.getString(
				getString(R.string.prizes_lastdate), "2000-01-01");
		return updatelastdate;
	}

	/**
	 * Runs the sync off the UI thread and returns decrypted JSON text, or "" when there is nothing
	 * to parse.
	 */
	private class YoutubeTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(final String... params) {
			ConnectServer connect = new ConnectServer(getContext());
			String strServer;

			Log.d("LOG", "DATA");
			if (isFirstInstall)
				Log.d("LOG", "FIRST INSTALL");
			else
				Log.d("LOG", "NO FIRST INSTALL");

			strServer = connect
					.get("http://videos.example/service/youtube_updatetime");
			Log.d("LOG", "http://videos.example/service/youtube_updatetime");
			// Kept in a field because onPostExecute of either task later saves it as the new
			// stored time.
			youtubeUpdatetime = strServer;
			String lastdate = strServer;

			// A null reply is treated as no network and skips every other request.
			if (youtubeUpdatetime == null) {
				isOnline = false;
                isUpdate = false;
				return "";
			} else {
				isOnline = true;
				isUpdate = isYoutubeUpdate(youtubeUpdatetime);
				// First run fetches the whole encrypted list; a decrypt failure returns "" with
				// isUpdate cleared.
				if (isFirstInstall) {
					Log.d(LOG_TAG, "get json");
					saveLastDate(lastdate);
					strServer = connect
							.get("http://videos.example/service/youtube.json");
					Log.d("LOG", "http://videos.example/service/youtube.json");
					try {
						MCrypt mcrypt = new MCrypt();
						strServer = new String(mcrypt.decrypt(strServer));
						Log.d("LOG", "FirstInstall");
					} catch (Exception e) {
						e.printStackTrace();
                        isUpdate = false;
						return "";
					}
				} else {// ไม่ใช่การเปิดครั้งแรก
					// เป็นการอัพเดข้อมูลจาก id สูงสุด
					if (isUpdate) {
						// Only the highest stored id is needed, so the database is opened just for
						// that query.
						database.open();
						String maxYoutubeid = database.getMaxYoutubeId();
						database.close();
						Log.d(LOG_TAG, "get json");
						strServer = connect
								.get("http://videos.example/service/loadyoutubepart.php?youtube_id=" + maxYoutubeid);
						Log.d("LOGDB", "http://videos.example/service/loadyoutubepart.php?youtube_id=" + maxYoutubeid);
						try {
							MCrypt mcrypt = new MCrypt();
							strServer = new String(mcrypt.decrypt(strServer));
							Log.d("LOG", "Update");
						} catch (Exception e) {
							e.printStackTrace();
                            isUpdate = false;
							return "";
						}

					} else {
						// Nothing changed on the server, so onPostExecute falls through to showing
						// the cached list.
						strServer = "";
					}
				}
				return strServer;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {
			// Branches are tested in order: offline, first run, update, then nothing to do. Each
			// branch ends with the list shown, or with the stats task started.
			if (!isOnline) {
				Toast.makeText(MainActivityFragment.this.getActivity(),
						"เครือข่ายมีปัญหา", Toast.LENGTH_LONG).show();
				arrayListYoutube = getYoutubeList();
				renderListAdapter();
				onItemsLoadComplete();
				try {
					// The dialog exists only on first run; the catch covers a null or already
					// dismissed dialog.
					progress.dismiss();
				} catch (Exception e) {
				}
			} else if (isFirstInstall) {
				parseJSONToArrayList(result, false);
				arrayListYoutube = getYoutubeList();
				renderListAdapter();
				onItemsLoadComplete();
				Log.d("LOG", "FIRST INSTALL");
				// If parsing failed, isUpdate is false, so the time stays "0" and the next launch
				// retries the full download.
				if (isUpdate) {
					saveYoutubeUpdate(youtubeUpdatetime);
					isFirstInstall = false;
				}
				try {
					progress.dismiss();
				} catch (Exception e) {
				}
			} else if (isUpdate) {
				// A body of the literal text "null" means no newer rows; otherwise the new rows
				// are inserted before the stats refresh starts.
				if(result.equals("null"))
					Toast.makeText(MainActivityFragment.this.getActivity(),
							"ข้อมูลอัพเดทแล้ว", Toast.LENGTH_LONG).show();
				else {
					parseJSONToArrayList(result, false);
					Log.d("LOG", "CALL STATTASK");

					new YoutubeStatTask().execute();
				}
				new YoutubeStatTask().execute();
			} else {
				arrayListYoutube = getYoutubeList();
				renderListAdapter();
				onItemsLoadComplete();
			}
		}

	}

	/**
	 * Downloads stats for the videos and, through parseJSONToArrayList with isPart true, updates
	 * only those columns.
	 */
	private class YoutubeStatTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(final String... params) {
			ConnectServer connect = new ConnectServer(getContext());
			String strServer;

			Log.d("LOG", "UPSTAT");

            // With isUpdate false nothing is fetched and "" is returned; onPostExecute then only
            // reloads from the database.
            if (isUpdate) {
				String rawByte = connect
						.get("http://videos.example/service/youtubeext.json");
                try {
				MCrypt mcrypt = new MCrypt();
					strServer = new String(mcrypt.decrypt(rawByte));
					Log.d("LOG", "Update" + rawByte);
				} catch (Exception e) {
					e.printStackTrace();
                    isUpdate = false;
					return "";
				}
			} else return "";

			return strServer;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {
			if (!isOnline) {
				Toast.makeText(MainActivityFragment.this.getActivity(),
						"เครือข่ายมีปัญหา", Toast.LENGTH_LONG).show();
			} else if (isUpdate) {
				Log.d("LOG", "UPDATE STAT");
				parseJSONToArrayList(result, true);
			}
			// Saving the time only after the stats are stored means a later refresh with the same
			// server time skips both downloads.
			if (isUpdate)
				saveYoutubeUpdate(youtubeUpdatetime);
			// In every case the list is read back from the database, so filters and sort apply to
			// the fresh rows.
			arrayListYoutube = getYoutubeList();
			renderListAdapter();
			onItemsLoadComplete();
		}

	}

	/**
	 * Relies on the adapter created by renderListAdapter; it does not rebuild the list.
	 */
	private void updateDataChanged() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Builds a new adapter over the current list, passing the last index, and attaches a click
	 * handler. The handler marks the item read in memory and in the database, then opens the
	 * player with request code 1.
	 */
	private void renderListAdapter() {
		adapter = new YoutubeViewAdapter(
				MainActivityFragment.this, arrayListYoutube, arrayListYoutube
						.size() - 1);
		mRecyclerView.setAdapter(adapter);
		ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(
				new ItemClickSupport.OnItemClickListener() {
					@Override
					public void onItemClicked(RecyclerView recyclerView,
											  final int position, View v) {
						intent = new Intent(getContext(),
								PlayerViewActivity.class);
						final String vid = arrayListYoutube.get(position)
								.getVideo_id();

						intent.putExtra("vid", vid);
						intent.putExtra("location", position);
						arrayListYoutube.get(position).read();
						updateDataChanged();
						setRead(vid);
                        // The listener is set before show so closing the ad launches the player;
                        // without a loaded ad the player starts directly.
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                startActivityForResult(intent, 1);
                            }
                        });

                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            startActivityForResult(intent, 1);
                        }
					}
				});

	}

	@Override
	public void share(ShareLinkContent content) {

	}

	/**
	 * Uses its own Database instance, separate from the shared field.
	 */
	private void setRead(String vid) {
		Database database = new Database(getContext());
		database.open();
		database.setRead(vid);
		database.close();
	}

	/**
	 * Code 1 reloads the one row at the "location" sent back by the player; code 2 reloads the
	 * whole list. Any exception, such as a null data intent, is ignored and the list left as is.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (requestCode == 1) {
				int location = data.getIntExtra("location", -1);
				YoutubeNews youtube = arrayListYoutube.get(location);
				Database database = new Database(getContext());
				database.open();
				arrayListYoutube.set(location,
						database.getYoutube(youtube.getVideo_id()));
				database.close();
				updateDataChanged();
			} else if (requestCode == 2) {
				Database database = new Database(getContext());
				database.open();
				arrayListYoutube = getYoutubeList();
				database.close();
				updateDataChanged();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces arrayListYoutube with the parsed rows. With isPart true only the id, enable flag
	 * and stats are read. An empty string, as returned after a failure, throws JSONException and
	 * clears isUpdate.
	 */
	private void parseJSONToArrayList(String json, boolean isPart) {
		try {
			JSONArray jsonArray = new JSONArray(json);
			arrayListYoutube = new ArrayList<YoutubeNews>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectArray = jsonArray.getJSONObject(i);
				YoutubeNews youtube = new YoutubeNews();
				youtube.youtube_id = jsonObjectArray.getString("youtube_id");

				if (!isPart) {
					youtube.description = jsonObjectArray
							.getString("description");
					youtube.saveddate = jsonObjectArray
							.getString("saveddate");
					youtube.tags = jsonObjectArray.getString("tags");
					youtube.channel_id = jsonObjectArray
							.getString("channel_id");
					youtube.url = jsonObjectArray.getString("url");
					youtube.title = jsonObjectArray.getString("title");
					youtube.video_id = jsonObjectArray.getString("video_id");
                    Log.d("LOGDB", youtube.url);

				}

				youtube.enable = jsonObjectArray.getString("enable");
				youtube.rating_average = jsonObjectArray
						.getString("rating_average");
				youtube.rating_count = jsonObjectArray
						.getString("rating_count");
				youtube.views = jsonObjectArray.getString("views");
				arrayListYoutube.add(youtube);
			}
			// Saving happens only after every element parsed, so one bad element stops all
			// inserts.
			saveYoutubeList(arrayListYoutube, isPart);
		} catch (JSONException e) {
			e.printStackTrace();
			isUpdate = false;
		}
	}

	/**
	 * Stat rows and full rows go through different insert methods; the database is held open for
	 * the whole batch.
	 */
	private void saveYoutubeList(ArrayList<YoutubeNews> arrayYoutube,
			boolean isPart) {
		database.open();
		for (YoutubeNews youtube : arrayYoutube) {
			if (isPart)
				database.insertStatYoutube(youtube);
			else
				database.insertYoutube(youtube);
		}
		database.close();
	}

	/**
	 * Builds a WHERE clause and an ORDER BY from the static YoutubeNews settings, joining
	 * conditions with AND. For example, word "cat" with liked on gives the title/description like
	 * '%cat%' group AND liked='1'. sortIndex 0 to 3 picks date, rating, views or random; any other
	 * value leaves the sort empty.
	 */
	private ArrayList<YoutubeNews> getYoutubeList() {
		String filter = "";
		String sort = "";
		database.open();
		Log.d("LOGDB",database.getUnreadCount());

		if (YoutubeNews.filterWord != null && YoutubeNews.filterWord.length() > 0) {
			// quotes doubled so the search word stays inside the SQL literal
			String word = YoutubeNews.filterWord.replace("'", "''");
			filter = "(" + Database.YOUTUBE_TITLE + " like '%"
					+ word + "%' OR "
					+ Database.YOUTUBE_DESCRIPTION + " like '%"
					+ word + "%')";
		}

		if (YoutubeNews.sortIndex == 0)
			sort = Database.YOUTUBE_SAVEDDATE + " DESC";
		if (YoutubeNews.sortIndex == 1)
			sort = Database.YOUTUBE_RATING_AVERAGE + " DESC,"
					+ Database.YOUTUBE_RATING_COUNT + " DESC";
		if (YoutubeNews.sortIndex == 2)
			sort = Database.YOUTUBE_VIEWS + " DESC";
        if (YoutubeNews.sortIndex == 3)
            sort = " RANDOM()";

		if (YoutubeNews.filterLiked) {
			if (filter.length() > 0)
				filter += " AND ";
			filter += Database.YOUTUBE_LIKED + "='1'";
		}
		if (YoutubeNews.filterUnread) {
			if (filter.length() > 0)
				filter += " AND ";
			filter += Database.YOUTUBE_READED + "=0";
		}
		if (YoutubeNews.filterNote) {
			if (filter.length() > 0)
				filter += " AND ";
			filter += Database.YOUTUBE_MEMO + "<>''";
		}
		// The other three flags were already appended in this call; clearing them only affects
		// later calls. For example, liked and early both on give both conditions now, but only the
		// early one next time.
		if (YoutubeNews.filterEarlyUnread) {
			YoutubeNews.filterLiked = false;
			YoutubeNews.filterNote = false;
			YoutubeNews.filterUnread = false;
			if (filter.length() > 0)
				filter += " AND ";
			// Enabled, unread rows whose saved date is later than two days before now, using
			// SQLite date functions.
			filter += Database.YOUTUBE_ENABLE + "=1  AND "
					+ Database.YOUTUBE_READED + "=0 AND date("
					+ Database.YOUTUBE_SAVEDDATE + ")>DATE('now','-2 day')";
		}
		Log.d("SQL", filter + " ... " + sort);
		ArrayList<YoutubeNews> list = database.getAllYoutube(filter, sort);
		database.close();

		// Lets MainActivity refresh its own views after each query; failures there are ignored.
		try {
			if (getActivity() instanceof MainActivity)
				((MainActivity) getActivity()).updateView();
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * An empty word is skipped by getYoutubeList just like null, so this removes the text filter.
	 */
	public void clearQueryText() {
		YoutubeNews.filterWord = "";
		arrayListYoutube = getYoutubeList();
		renderListAdapter();
		onItemsLoadComplete();
	}

	@Override
	public boolean onClose() {
		YoutubeNews.filterWord = null;
		return false;
	}

	/**
	 * Submit applies only queries shorter than 3 characters, while typing applies 3 or more, so
	 * every length takes effect one way or the other.
	 */
	@Override
	public boolean onQueryTextSubmit(String query) {
		if (query.length() < 3) {
			YoutubeNews.filterWord = query;
			arrayListYoutube = getYoutubeList();
			renderListAdapter();
			onItemsLoadComplete();
		}
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (newText.length() >= 3) {
			YoutubeNews.filterWord = newText;
			arrayListYoutube = getYoutubeList();
			renderListAdapter();
			onItemsLoadComplete();
		}
		return false;
	}

	/**
	 * Stores the sort choice globally, so it persists until changed, and reloads the list.
	 */
	public void onSort(int sortIndex) {
		YoutubeNews.sortIndex = sortIndex;
		arrayListYoutube = getYoutubeList();
		renderListAdapter();
		onItemsLoadComplete();
	}

	public void onFilterLiked(boolean checked) {
		YoutubeNews.filterEarlyUnread = false;
		YoutubeNews.filterLiked = checked;
		arrayListYoutube = getYoutubeList();
		renderListAdapter();
		onItemsLoadComplete();
	}

    /**
     * Sorts by views (index 2) and drops the liked and early-unread filters; the random flag is
     * not read in this fragment.
     */
    public void onPop() {
        YoutubeNews.filterEarlyUnread = false;
        YoutubeNews.filterLiked = false;
        YoutubeNews.random = false;
        YoutubeNews.sortIndex = 2;
        arrayListYoutube = getYoutubeList();
        renderListAdapter();
        onItemsLoadComplete();
    }

    /**
     * Index 3 orders by SQLite RANDOM(), so each reload gives a new order.
     */
    public void onRandom() {
        YoutubeNews.filterEarlyUnread = false;
        YoutubeNews.filterLiked = false;
        YoutubeNews.random = true;
        YoutubeNews.sortIndex = 3;
        arrayListYoutube = getYoutubeList();
        renderListAdapter();
        onItemsLoadComplete();
    }
	public void onFilterNote(boolean checked) {
		YoutubeNews.filterEarlyUnread = false;
		YoutubeNews.filterNote = checked;
		arrayListYoutube = getYoutubeList();
		renderListAdapter();
		onItemsLoadComplete();
	}

	public void onFilterUnread(boolean checked) {
		YoutubeNews.filterEarlyUnread = false;
		YoutubeNews.filterUnread = checked;
		arrayListYoutube = getYoutubeList();
		renderListAdapter();
		onItemsLoadComplete();
	}

	/**
	 * Leaves the other filter flags alone; getYoutubeList clears them on the next reload when this
	 * is on.
	 */
	public void onFilterUnreadEarly(boolean checked) {
		YoutubeNews.filterEarlyUnread = checked;
		arrayListYoutube = getYoutubeList();
		renderListAdapter();
		onItemsLoadComplete();
	}
	/**
	 * The ad delegate callbacks are empty, so these events have no effect here.
	 */
	@Override
	public void didCacheAd() {

	}
	@Override
	public void didShowAd() {

	}

	@Override
	public void didFailToShowAd(AdBuddizError adBuddizError) {

	}

	@Override
	public void didClick() {

	}

	@Override
	public void didHideAd() {

	}
}
