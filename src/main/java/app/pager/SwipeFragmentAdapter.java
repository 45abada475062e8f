package app.pager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import android.annotation.SuppressLint;
import androidx.annotation.Nullable;

/** Endless {@link PagerAdapter} that places the current, previous and next fragments around the current position. */
public abstract class SwipeFragmentAdapter extends PagerAdapter {
    /**
     * The count is Integer.MAX_VALUE and paging starts at the midpoint, leaving 1073741823
     * positions on each side (2147483647 / 2, rounded down by integer division).
     */
    private static final int MAX_POSITION = Integer.MAX_VALUE;
    static final int HALF_MAX_POSITION = MAX_POSITION/2;

    private final FragmentManager fragmentManager;

    /**
     * Created lazily by destroyItem or instantiateItem and shared by both until finishUpdate clears it, so all items
     * added in one pass go into one transaction.
     */
    private FragmentTransaction fragmentTransaction = null;
    /**
     * Stays false until setResumed(true) is called, so finishUpdate does nothing before then.
     */
    private boolean isResumed = false;
    private Fragment currentPrimaryFragment = null;

    /**
     * Starts at the midpoint so the pager can move both ways. setPrimaryItem updates it when the primary item
     * changes, and restoreState sets it.
     */
    private int currentPosition = HALF_MAX_POSITION;

    public SwipeFragmentAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    @Override
    @SuppressLint("CommitTransaction")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        fragmentTransaction.remove(fragment);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // While the host is not resumed the transaction stays pending, and later calls keep adding
        // to the same one.
        if (fragmentTransaction != null && isResumed) {
            fragmentTransaction.commitNowAllowingStateLoss();
            // Cleared so the next destroyItem or instantiateItem starts a new transaction.
            fragmentTransaction = null;
        }
    }

    @Override
    public int getCount() {
        // Matches MAX_POSITION, so the midpoint start stays inside the range.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    @SuppressLint("CommitTransaction")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }

        final Fragment fragment;

        // With current 100, position 101 calls getPreviousFragment directly, while 103 calls
        // prepareFragments(true) first. Position 97 calls prepareFragments(false) and then
        // getNextFragment.
        if (currentPosition == position) {
            fragment = getCurrentFragment();
        } else if (currentPosition < position) {
            if (currentPosition == position - 1) {
                fragment = getPreviousFragment();
            } else {
                prepareFragments(true);
                fragment = getPreviousFragment();
            }
        } else {
            if (currentPosition == position + 1) {
                fragment = getNextFragment();
            } else {
                prepareFragments(false);
                fragment = getNextFragment();
            }
        }

        // New items start hidden; only setPrimaryItem turns menu visibility and the user hint on, for the
        // primary item.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // The fragment is attached by container id, which startUpdate requires to be set.
        fragmentTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Expects the object made by saveState. Any other Parcelable type throws
        // ClassCastException.
        EndlessAdapterState adapterState = ((EndlessAdapterState) state);

        currentPosition = adapterState.component1();
    }

    @Override
    public Parcelable saveState() {
        return new EndlessAdapterState(currentPosition);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @Nullable Object object) {
        Fragment fragment = (Fragment) object;

        // Acts only when the primary object changes, so repeated calls with the same fragment
        // leave currentPosition alone.
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }

            // The object may be null. The old primary is still hidden, and currentPrimaryFragment
            // becomes null.
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            currentPrimaryFragment = fragment;
            // This is the only place paging updates the position, so instantiateItem measures
            // distances from the last primary item.
            currentPosition = position;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are placed by container id, so a pager with no id is rejected before any item
        // is added.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException(
                "ViewPager with adapter " + this + " requires a view id");
        }
    }

    /** Returns the Fragment for the current position. */
    public abstract Fragment getCurrentFragment();

    /** Returns the Fragment requested for a position above the current one. */
    public abstract Fragment getPreviousFragment();

    /** Returns the Fragment requested for a position below the current one. */
    public abstract Fragment getNextFragment();

    /**
     * Stores whether the host is resumed; pending transactions are only committed in {@link #finishUpdate}
     * while it is.
     *
     * @param isResumed True if the host is resumed and false if it was paused or stopped.
     */
    public void setResumed(boolean isResumed) {
        // Only changes the flag. Transactions already pending wait for the next finishUpdate call.
        this.isResumed = isResumed;
    }

    /**
     * Called before a Fragment is requested for a position that is not next to the current one.
     * @param isShiftToPrevious - <b>true</b> when that position lies above the current one.
     */
    public abstract void prepareFragments(boolean isShiftToPrevious);
}
