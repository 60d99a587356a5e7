// Stand-in for the support library's SwipeRefreshLayout: a downward drag from the top of its list calls the listener.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener listener;
	private boolean refreshing;
	private float startY;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * In this stub setRefreshing only stores the flag; the support library's version also shows or
	 * hides its progress spinner.
	 */
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	private boolean pulled(MotionEvent e) {
		return e.getY() - startY > 100 && !getChildAt(0).canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN)
			startY = e.getY();
		return e.getAction() != MotionEvent.ACTION_DOWN && pulled(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP && pulled(e) && !refreshing && listener != null) {
			refreshing = true;
			listener.onRefresh();
		}
		return true;
	}
}
