package app.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Helper class for managing states of an endless pager
 * @param <FRAGMENT> The type of Fragment that implement {@link SwipeFragment}
 */
public abstract class SwipeStateHelper<FRAGMENT extends Fragment & SwipeStateHelper.SwipeFragment<ID>, ID> {
    private final PagerNavigationState stateController;

    /**
     * Never null. It starts with an empty node on each side, and shift moves it to one of its
     * neighbours.
     */
    @NonNull private SwipeNode<ID> currentNode;

    /**
     * Constructor for creating endless state manager
     *
     * @param initialId ID of the transmitted Fragment
     * @param swipeStateController Controller for managing the state of the navigation
     */
    public SwipeStateHelper(ID initialId, PagerNavigationState swipeStateController) {
        // Builds three nodes linked both ways: an empty left node, the current node holding
        // initialId, and an empty right node.
        this.stateController = swipeStateController;

        currentNode = new SwipeNode<>();
        currentNode.value = initialId;

        currentNode.left = new SwipeNode<>();
        currentNode.left.right = this.currentNode;

        currentNode.right = new SwipeNode<>();
        currentNode.right.left = this.currentNode;
    }

    /** Stores the values reported for both neighbours of the node and notifies their pending callbacks */
    private static void updateBothNodes(SwipeNode node, Object rightValue, Object leftValue) {
        // Marks the node as reported. shift checks this flag to disable the direction toward a
        // node whose neighbours are still unknown.
        node.isActive = false;
        node.left.value = leftValue;

        // A callback exists only while a fragment was created without a value. It fires once and
        // is then dropped, so later reports don't call it again.
        if (node.left.callback != null) {
            node.left.callback.invoke(leftValue);
            node.left.callback = null;
        }

        node.right.value = rightValue;

        if (node.right.callback != null) {
            node.right.callback.invoke(rightValue);
            node.right.callback = null;
        }
    }

    /** Stores the value reported for the left neighbour of the node and notifies its pending callback */
    private void updateLeftNode(SwipeNode node, Object rightValue, Object leftValue) {
        // A report from the left neighbour turns forward navigation back on after shift turned it
        // off.
        stateController.setNextEnabled(true);

        node.isActive = false;
        node.left.value = leftValue;

        if (node.left.callback != null) {
            node.left.callback.invoke(leftValue);
            node.left.callback = null;
        }
    }

    /** Stores the value reported for the right neighbour of the node and notifies its pending callback */
    private void updateRightNode(SwipeNode node, Object rightValue, Object leftValue) {
        // A report from the right neighbour turns backward navigation back on after shift turned
        // it off.
        stateController.setPreviousEnabled(true);

        node.isActive = false;
        node.right.value = rightValue;

        if (node.right.callback != null) {
            node.right.callback.invoke(rightValue);
            node.right.callback = null;
        }
    }

    /** Create a {@link Fragment} for the ID of the current node */
    public Fragment getCurrentFragment() {
        // Captured now, so a later report updates this node even after currentNode has moved.
        final SwipeNode<ID> current = currentNode;
        final Fragment fragment = createFragmentForId(current.value);

        ((SwipeFragment<ID>) fragment).setListener((leftValue, rightValue) ->
            updateBothNodes(current, leftValue, rightValue)
        );

        return fragment;
    }

    /** Create new {@link Fragment} */
    public abstract FRAGMENT createFragment();

    /** Create {@link Fragment} for specified id */
    public abstract FRAGMENT createFragmentForId(ID id);

    /** Get or create a {@link Fragment} for the left neighbour of the current node */
    public Fragment getNextFragment() {
        // Opening a fragment on the left makes the way back to the right available.
        stateController.setPreviousEnabled(true);

        // "Next" walks left along the chain.
        SwipeNode<ID> node = this.currentNode.left;

        // Keeps one more empty node past the neighbour, so the chain can always grow by one after
        // a shift.
        if (node.left == null) {
            node.left = new SwipeNode<>();
            node.left.right = node;
        }

        final Fragment fragment;

        // With no value yet, the fragment is created blank and receives the value through
        // onSelected once a neighbour reports it.
        if (node.value == null) {
            fragment = createFragment();
            node.callback = ((SwipeFragment) fragment)::onSelected;
        } else {
            fragment = createFragmentForId(node.value);
        }

        ((SwipeFragment<ID>) fragment).setListener((leftValue, rightValue) ->
            updateLeftNode(node, leftValue, rightValue)
        );

        return fragment;
    }

    /** Get or create a {@link Fragment} for the right neighbour of the current node */
    public Fragment getPreviousFragment() {
        // Opening a fragment on the right makes the way back to the left available.
        stateController.setNextEnabled(true);

        // "Previous" walks right along the chain, mirroring getNextFragment.
        SwipeNode<ID> node = this.currentNode.right;

        if (node.right == null) {
            node.right = new SwipeNode<>();
            node.right.left = node;
        }

        final Fragment fragment;

        if (node.value == null) {
            fragment = createFragment();
            node.callback = ((SwipeFragment) fragment)::onSelected;
        } else {
            fragment = createFragmentForId(node.value);
        }

        ((SwipeFragment<ID>) fragment).setListener((leftValue, rightValue) ->
            updateRightNode(node, leftValue, rightValue)
        );

        return fragment;
    }

    /** Method for changing active {@link SwipeNode} */
    public void shift(boolean isShiftToNext) {
        // Moving to next goes left. Any pending callback on the right node being left behind is
        // dropped, so that fragment is not notified afterwards.
        if (isShiftToNext) {
            if (currentNode.right != null && currentNode.right.callback != null) {
                currentNode.right.callback = null;
            }

            currentNode = currentNode.left;

            // If the new current node has not reported its neighbours, moving further forward
            // stays disabled until it does.
            if (currentNode.isActive) {
                stateController.setNextEnabled(false);
            }
        } else {
            if (currentNode.left != null && currentNode.left.callback != null) {
                currentNode.left.callback = null;
            }

            currentNode = currentNode.right;

            // If the new current node has not reported its neighbours, moving further backward
            // stays disabled until it does.
            if (currentNode.isActive) {
                stateController.setPreviousEnabled(false);
            }
        }
    }

    /**
     * Node of the endless chain
     * @param <T> Type of value for inner Node's data
     */
    private static class SwipeNode<T> {
        private T value;

        private SwipeNode<T> left;
        private SwipeNode<T> right;

        /**
         * Non-null only while a blank fragment waits for this node's value.
         */
        private Callback<T> callback;

        /**
         * True until a fragment for this node reports its neighbours.
         */
        private boolean isActive = true;
    }

    /**
     * Callback that receives the value of a {@link SwipeNode} once it is known
     * @param <T> Type of value that we can take from the function
     */
    private interface Callback<T> {
        void invoke(T value);
    }

    /**
     * Interface for reporting the values of the neighbours of a fragment
     * @param <T> Type of value that we should transmit to parent state
     */
    public interface OnSwipeListener<T> {
        /**
         * Method for passing a new state of {@link SwipeNode} from Fragment
         */
        void onSwipeStateChanged(T leftValue, T rightValue);
    }

    /**
     * Interface for performing some operations after fragment creating or selecting
     */
    public interface SwipeFragment<T> {

        /** Sets the {@link OnSwipeListener} that reports the neighbour values of this fragment */
        void setListener(OnSwipeListener<T> onSwipeListener);

        /** Called with the value once it becomes known for a fragment created without one
         * @param value Corresponding value for state manager */
        void onSelected(T value);
    }
}
