/*
 * A MotionLayout that writes its current transition ids and position into a custom Parcelable when
 * state is saved, and applies them again on restore. The nested SavedState class writes its fields
 * in a fixed order, and its creator reads them back in that same order.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import parcel.ClassAnnotation

/**
 * Explicitly saves and restores MotionLayout's transition start/end states and progress.
 */

class SavedStateAwareMotionLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {
	override fun onRestoreInstanceState(state: Parcelable?) {
		// Only states of the nested SavedState type are handled here. The wrapped super state is
		// unpacked before the transition is applied.
		if (state is SavedState) {
			super.onRestoreInstanceState(state.superState)

			// The transition is set before the progress, because progress is a position along
			// whichever transition is current.
			setTransition(state.startState2, state.endState2)
			progress = state.progress
		}
	}

	override fun onSaveInstanceState(): Parcelable {
		// targetPosition is stored in the progress slot and becomes progress on restore.
		return SavedState(super.onSaveInstanceState(), startState, endState, targetPosition)
	}

	@ClassAnnotation
	private class SavedState(
		val superState: Parcelable?,
		val startState2: Int,
		val endState2: Int,
		val progress: Float
	) : Parcelable {

		override fun describeContents(): Int = 0

		/**
		 * The order here must match the reads in createFromParcel: super state, start id, end id,
		 * progress.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeParcelable(superState, flags)
			out.writeInt(startState2)
			out.writeInt(endState2)
			out.writeFloat(progress)
		}

		class SavedStateCreator : Parcelable.Creator<SavedState> {
			override fun createFromParcel(parcel: Parcel) = SavedState(
				parcel.readParcelable(SavedState::class.java.classLoader), parcel.readInt(), parcel.readInt(), parcel.readFloat()
			)

			override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
		}
	}
}
