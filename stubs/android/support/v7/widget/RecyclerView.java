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
	public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
		private RecyclerView parent;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public int getCount() {
			return getItemCount();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("unchecked")
		public View getView(int position, View view, ViewGroup group) {
			if (view == null) {
				VH holder = onCreateViewHolder(group, 0);
				view = holder.itemView;
				view.setTag(holder);
				// The support library calls these listeners each time a child attaches; this stub
				// calls them only when getView creates a row's view, and never calls
				// onChildViewDetachedFromWindow.
				for (OnChildAttachStateChangeListener listener : parent.listeners)
					listener.onChildViewAttachedToWindow(view);
			}
			onBindViewHolder((VH) view.getTag(), position);
			return view;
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

	public void setAdapter(Adapter adapter) {
		adapter.parent = this;
		super.setAdapter(adapter);
	}
}
