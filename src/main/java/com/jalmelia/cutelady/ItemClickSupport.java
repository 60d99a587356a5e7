/*
 * Routes clicks on RecyclerView rows to one listener, reporting the row's adapter position. addTo
 * keeps a single instance per RecyclerView in the view's tag, and that instance installs a click
 * handler on each child as it attaches; setOnItemClickListener must be called before any row is
 * clicked, since the handler calls the listener without checking it.
 */
package com.jalmelia.cutelady;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemClickSupport {
	public interface OnItemClickListener {
		void onItemClicked(RecyclerView recyclerView, int position, View v);
	}

	private OnItemClickListener mOnItemClickListener;

	private ItemClickSupport(final RecyclerView recyclerView) {
		recyclerView.setTag(this);
		recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(View view) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnItemClickListener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v);
					}
				});
			}

			@Override
			public void onChildViewDetachedFromWindow(View view) {
			}
		});
	}

	public static ItemClickSupport addTo(RecyclerView view) {
		ItemClickSupport support = (ItemClickSupport) view.getTag();
		return support != null ? support : new ItemClickSupport(view);
	}

	public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
		return this;
	}
}
