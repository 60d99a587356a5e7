/*
 * Shows each YoutubeNews in a two-line row: the title, bold while unread, above the view count and
 * average rating. The adapter keeps the list it is given, not a copy, so the caller's changes to
 * that list decide what getItemCount and onBindViewHolder see.
 */
package com.jalmelia.cutelady;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;

public class YoutubeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public interface OnFaceBookShare {
		void share(ShareLinkContent content);
	}

	private final ArrayList<YoutubeNews> list;

	public YoutubeViewAdapter(OnFaceBookShare share) {
		this(share, new ArrayList<YoutubeNews>(), -1);
	}

	public YoutubeViewAdapter(OnFaceBookShare share, ArrayList<YoutubeNews> list, int last) {
		this.list = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// ViewHolder is abstract, so an empty anonymous subclass wraps the inflated platform
		// layout holding text1 and text2.
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(android.R.layout.simple_list_item_2, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		YoutubeNews youtube = list.get(position);
		TextView title = (TextView) holder.itemView.findViewById(android.R.id.text1);
		title.setText(youtube.title);
		// Only readed equal to "0" counts as unread; "1" or null gives the normal weight.
		title.setTypeface(null, "0".equals(youtube.readed) ? Typeface.BOLD : Typeface.NORMAL);
		((TextView) holder.itemView.findViewById(android.R.id.text2))
				.setText("ดู " + youtube.views + " ครั้ง  ★ " + youtube.rating_average);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
