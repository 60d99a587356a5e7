/*
 * Holds one video row as String fields named after the table's columns, which Database fills and
 * reads by reflection, plus static sort and filter settings shared by all code.
 */
package com.jalmelia.cutelady;

public class YoutubeNews {
	public static String filterWord;
	public static int sortIndex;
	public static boolean filterLiked, filterUnread, filterNote, filterEarlyUnread, random;

	public String youtube_id, video_id, title, description, tags, channel_id, url, saveddate,
			enable, rating_average, rating_count, views, readed = "0", liked = "0", memo = "";

	public String getVideo_id() {
		return video_id;
	}

	public void read() {
		readed = "1";
	}
}
