package com.jalmelia.cutelady;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;

public class YoutubeViewAdapter extends RecyclerView.Adapter<YoutubeViewAdapter.ViewHolder> {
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

	static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView title, info;

		ViewHolder(View v) {
			super(v);
			title = (TextView) v.findViewById(android.R.id.text1);
			info = (TextView) v.findViewById(android.R.id.text2);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(android.R.layout.simple_list_item_2, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		YoutubeNews youtube = list.get(position);
		holder.title.setText(youtube.title);
		holder.title.setTypeface(null, "0".equals(youtube.readed) ? Typeface.BOLD : Typeface.NORMAL);
		holder.info.setText("ดู " + youtube.views + " ครั้ง  ★ " + youtube.rating_average);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
