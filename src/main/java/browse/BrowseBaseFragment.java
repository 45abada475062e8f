/*
 * Base for browse screens: it wires the back button, sort button, title and a panel (the view with
 * id list_view) that slides left by drag or by animation. The sort button and filter-canceled
 * broadcasts toggle the panel with a 500 ms animation. A drag that ends past half of screenWidth
 * snaps it open, and a shorter one snaps it closed. Filter broadcasts are received only between
 * onStart and onStop. onViewCreated must run before any panel, touch or toggle code, because it
 * sets panelView and sortButton.
 */
package browse;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.AccessibleContainersCache;
import app.actions.ActionHelper;
import fragments.BaseFragment;
import app.common.FormatUtils;
import javax.inject.Inject;
import app.navigation4.ReleaseOpener;
import net.bravatec.livephish.R;
import net.bravatec.livephish.player.MediaContainer;
import org.jetbrains.annotations.NotNull;
import app.nav.screens.ReviewScreens;

public abstract class BrowseBaseFragment extends BaseFragment {
    /**
     * Width in dp the panel leaves uncovered when open: the open translation is -(view width -
     * this width). For example, a 1080 px view with dpToPx2 giving 210 px slides the panel to
     * -870.
     */
    public static final int PANEL_WIDTH_DP = 70;

    /**
     * Set by BrowseBaseFragmentMembersInjector.injectValdaRel.
     */
    @Inject
    AccessibleContainersCache valdaRel;

    protected ImageView backButton2;
    protected ImageView sortButton;
    protected ListView listView;
    protected TextView titleText;

    /**
     * True once an ACTION_MOVE has moved the panel, so the following ACTION_UP is consumed instead
     * of reaching the view as a click.
     */
    private boolean dragging;
    private View panelView;

    /**
     * togglePanel reads this to pick its direction; the animator listener flips it when a toggle
     * finishes, and setPanelVisible sets it directly.
     */
    private boolean panelVisible;
    private boolean filterEnabled = false;
    /**
     * Attached only by togglePanel: the sort button is disabled while the animation runs so a
     * second toggle cannot start mid-slide.
     */
    private final Animator.AnimatorListener panelAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Can't interact with sort button.
            sortButton.setEnabled(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Can interact with sort button.
            sortButton.setEnabled(true);
            // Toggle panel visible.
            BrowseBaseFragment.this.panelVisible = !panelVisible;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    private void resetFilterState() {
        // Intentionally empty.
    }

    /**
     * Both receivers recheck the action even though each is registered with a single-action
     * filter.
     */
    private final BroadcastReceiver filterUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("FILTER_UPDATED".equalsIgnoreCase(intent.getAction())) {
                onFilterUpdated();
            }
        }
    };
    private final BroadcastReceiver filterCanceledReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("FILTER_CANCELED".equalsIgnoreCase(intent.getAction())) {
                onFilterCanceled();
            }
        }
    };

    /**
     * Only an enabled filter attaches the drag listener (to the root view, the sort button and, if
     * already set, listView); disabling only hides the button, with INVISIBLE keeping its layout
     * space.
     */
    private void updateSortButton(final View view) {
        if (filterEnabled) {
            view.setOnTouchListener(panelTouchListener);
            sortButton.setOnTouchListener(panelTouchListener);
            if (listView != null)
                listView.setOnTouchListener(panelTouchListener);
            sortButton.setVisibility(View.VISIBLE);
        } else {
            sortButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * -1 marks "no drag started"; startX is reset to -1 only on ACTION_UP.
     */
    private final View.OnTouchListener panelTouchListener = new View.OnTouchListener() {
        float startX = -1;
        float lastY = -1;
        float lastX = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                if (startX == -1) {
                    startX = event.getX();
                    lastY = event.getY();
                }
                // Moving right of the closed position, or a panel sitting exactly at 0, clamps it
                // to 0 and lets the view handle the event, so dragging only moves a panel already
                // off zero.
                if (panelView.getTranslationX() + event.getX() - startX > 0 || panelView.getTranslationX() == 0) {
                    panelView.setTranslationX(0);
                    v.onTouchEvent(event);
                    dragging = false;
                    return false;
                }
                float curY = event.getY();
                float curX = event.getX();
                // A move that is more vertical than horizontal goes to the view, so the list can
                // still scroll.
                if (Math.abs(curY - lastY) > Math.abs(curX - lastX)) {
                    v.onTouchEvent(event);
                    dragging = false;
                    return false;
                }
                lastX = curX;
                lastY = curY;
                // Shifts the panel by the horizontal distance from the drag's starting x.
                panelView.setTranslationX(panelView.getTranslationX() + event.getX() - startX);
                dragging = true;
            }

            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                startX = -1;
                // Snaps open past half the screen width: with screenWidth 1080, a translation of
                // -600 gives 600 > 540, so the panel opens.
                if (-panelView.getTranslationX() > screenWidth / 2) {
                    setPanelVisible(true);
                } else {
                    setPanelVisible(false);
                }

                if (dragging) {
                    dragging = false;
                    return true;
                }
            }

            // Every other event reaches the view and is reported as handled.
            v.onTouchEvent(event);
            return true;
        }
    };

    protected final ReleaseOpener browseCallbacks = new ReleaseOpener() {
        @Override
        public void openRelease(@NotNull String releaseId,
                                boolean shouldReplaceCurrentScreen) {
            // Replaces the current screen or pushes on top of it, as the caller asks.
            ActionHelper.withRouter(BrowseBaseFragment.this, (router)->{
                final ReviewScreens.ReleaseScreen screen = new ReviewScreens.ReleaseScreen(releaseId);
                if (shouldReplaceCurrentScreen) {
                    router.replaceScreen(screen);
                } else {
                    router.navigateTo(screen);
                }
                return null;
            });
        }

        @Override
        public void openContainer(@NonNull final MediaContainer container) {
            // Containers are not routed; they go straight to playContainer.
            playContainer(container);
        }
    };

    protected void onFilterCanceled() {
        togglePanel();
    }

    protected void onFilterUpdated() {
        resetFilterState();
    }

    /**
     * Callable before the view exists; in that case onViewCreated applies the stored flag through
     * updateSortButton.
     */
    protected void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        if (getView() != null) {
            updateSortButton(getView());
        }
    }

    /**
     * Animates from the panel's current translation, so it finishes a partial drag. No listener is
     * attached, so panelVisible takes the target value as the animation starts.
     */
    protected void setPanelVisible(boolean visible) {
        int measuredWidth = this.getView().getMeasuredWidth() - FormatUtils.dpToPx2(getActivity(), PANEL_WIDTH_DP);
        final ObjectAnimator animator;
        if (visible) {
            animator = ObjectAnimator.ofFloat(panelView, "TranslationX", panelView.getTranslationX(), -measuredWidth);
        } else {
            animator = ObjectAnimator.ofFloat(panelView, "TranslationX", panelView.getTranslationX(), 0);
        }
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.start();
        panelVisible = visible;
    }

    /**
     * Unlike setPanelVisible, this animates between the fixed end positions whatever the current
     * translation, and panelVisible changes only when the animation ends.
     */
    protected void togglePanel() {
        int measuredWidth = this.getView().getMeasuredWidth() - FormatUtils.dpToPx2(getActivity(), PANEL_WIDTH_DP);
        final ObjectAnimator animator;
        if (panelVisible) {
            animator = ObjectAnimator.ofFloat(panelView, "TranslationX", -measuredWidth, 0);
        } else {
            animator = ObjectAnimator.ofFloat(panelView, "TranslationX", 0, -measuredWidth);
        }
        animator.addListener(panelAnimatorListener);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on the application context and paired with the unregister calls in onStop.
        requireActivity().getApplicationContext()
                .registerReceiver(filterUpdatedReceiver, new IntentFilter("FILTER_UPDATED"));
        requireActivity().getApplicationContext()
                .registerReceiver(filterCanceledReceiver, new IntentFilter("FILTER_CANCELED"));

        resetFilterState();
    }

    @Override
    public void onStop() {
        super.onStop();
        requireActivity().getApplicationContext().unregisterReceiver(filterUpdatedReceiver);
        requireActivity().getApplicationContext().unregisterReceiver(filterCanceledReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton2 = view.findViewById(R.id.button_back);
        sortButton = view.findViewById(R.id.button_sort);
        titleText = view.findViewById(R.id.text_title);
        // The panel that slides is the list_view view.
        panelView = view.findViewById(R.id.list_view);

        backButton2.setOnClickListener((v) -> this.onBackClicked(v));
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowseBaseFragment.this.togglePanel();
            }
        });
        // Applies whatever setFilterEnabled stored before the view existed.
        updateSortButton(view);
    }

    private void onBackClicked(View view) {
        ActionHelper.withRouter(this, (router)->{
            router.exit();
            return null;
        });
    }
}
