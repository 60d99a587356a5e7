// Stand-in for the support library's RecyclerView: shows its Adapter's rows through a framework ListView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class RecyclerView extends ListView {
	public abstract static class Adapter<VH extends ViewHolder> {
		private BaseAdapter rows;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public final void notifyDataSetChanged() {
			if (rows != null)
				rows.notifyDataSetChanged();
		}
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class LayoutManager {
	}

	public interface OnChildAttachStateChangeListener {
		void onChildViewAttachedToWindow(View view);

		void onChildViewDetachedFromWindow(View view);
	}

	private final ArrayList<OnChildAttachStateChangeListener> listeners = new ArrayList<>();

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setLayoutManager(LayoutManager layout) {
	}

	public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
		listeners.add(listener);
	}

	public int getChildAdapterPosition(View child) {
		return getPositionForView(child);
	}

	@SuppressWarnings("unchecked")
	public void setAdapter(final Adapter adapter) {
		adapter.rows = new BaseAdapter() {
			public int getCount() {
				return adapter.getItemCount();
			}

			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View view, ViewGroup parent) {
				ViewHolder holder = view == null ? adapter.onCreateViewHolder(parent, 0) : (ViewHolder) view.getTag();
				if (view == null) {
					holder.itemView.setTag(holder);
					for (OnChildAttachStateChangeListener listener : listeners)
						listener.onChildViewAttachedToWindow(holder.itemView);
				}
				adapter.onBindViewHolder(holder, position);
				return holder.itemView;
			}
		};
		setAdapter(adapter.rows);
	}
}
