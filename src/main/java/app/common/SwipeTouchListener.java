package app.common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener with swipe and tap detection.
 * Subclasses override the callbacks they need.
 */
public class SwipeTouchListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;
	/**
	 * Overwritten on every touch. The gesture callbacks report whichever view received the most
	 * recent event.
	 */
	private View 					touchedView;
	
	public SwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureListener());
	}

	/**
	 * Called when a horizontal swipe to the left is detected on the touched view.
	 * @return <code>true</code> if this event is consumed
	 */
	public boolean onSwipeLeft(View v) {
		return false;
	}

	/**
	 * Called when a horizontal swipe to the right is detected on the touched view.
	 * @return <code>true</code> if this event is consumed
	 */
	public boolean onSwipeRight(View v) {
		return false;
	}

	/**
	 * Called when a vertical down swipe is detected
	 */
	public boolean onSwipeDown() {
		return false;
	}

	/**
	 * Called when a vertical up swipe is detected
	 */
	public boolean onSwipeUp() {
		return false;
	}
	
	/**
	 * Called when a single tap is detected on the touched view.
	 * @return <code>true</code> if this event is consumed
	 */
	@SuppressWarnings("SameReturnValue")
	public boolean onSingleTap(View v) {
		return false;
	}
	
	/**
	 * Remembers the touched view and hands the event to the gesture detector.
	 */
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// Must be stored before the event reaches the detector, because the detector calls the
		// listener during onTouchEvent and that reads touchedView.
		touchedView = v;
		return gestureDetector.onTouchEvent(event);
	}
	
	
	/**
	 * Private class for detecting swipe actions
	 */
	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
		
		/**
		 * Thresholds are raw pixels and pixels per second, not scaled by screen density.
		 */
		private static final int	SWIPE_MIN_DISTANCE	= 50;
		private static final int	SWIPE_MIN_VELOCITY	= 50;
		
		@Override
		public boolean onDown(MotionEvent e) {
			// Have to return true so the GestureDetector will continue to receive events
			// from the containing view
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Any exception, such as a missing start event, is printed and the fling is reported
			// as not consumed.
			try {
				boolean result = false;
				// Vertical travel is divided by 3, so it takes over 150 px of raw vertical
				// movement to pass the distance check. For example, 120 px down and 60 px right
				// gives diffY 40 and diffX 60, which is a right swipe.
				float diffY = (e2.getY() - e1.getY()) / 3;
				float diffX = e2.getX() - e1.getX();
				// First check to see if the plane of movement more greatly lies on the horizontal or vertical axis
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
						if (diffX > 0) {
							result = onSwipeRight(touchedView);
						} else {
							result = onSwipeLeft(touchedView);
						}
					}
				} else {
					if (Math.abs(diffY) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_MIN_VELOCITY) {
						if (diffY > 0) {
							result = onSwipeDown();
						} else {
							result = onSwipeUp();
						}
					}
				}
				// Stays false when the fling is under either threshold, leaving it unconsumed.
				return result;
			} catch (Exception exception) {
				exception.printStackTrace();
				return false;
			}
		}
		
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// Delegates to the overridable onSingleTap, and its return value decides whether the
			// tap is consumed.
			return SwipeTouchListener.this.onSingleTap(touchedView);
		}
	}
}
