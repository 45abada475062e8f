/*
 * Supplies shared screen behaviour for fragments. onCreate caches the screen size and builds four
 * horizontal slide animations, and onViewCreated finds the optional spinner, empty-view,
 * status-view and back-button children. From onStart to onStop it keeps listeners registered with
 * the connectivity monitor, the subscription provider and an application-context broadcast
 * receiver. Those listeners forward events to empty protected hooks that subclasses override, and
 * connectivity callbacks are moved onto the UI thread first. Each start resets the screen to its
 * loading state and logs a screen view; API failures and ErrorMessage values become snackbars,
 * toasts, status-view states or logout-handler notifications.
 */
package fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsFacade;

import result.ApiResult;

import timber.log.Timber;

import net.bravatec.livephish.R;

import app.common.ErrorMessage;
import app.common.LogoutHandler;
import app.common.MessageUtils;
import app.common.ScreenUtils;
import app.common.SimpleErrorMessage;

import app.util.ConnectivityListener;
import app.util.ConnectivityMonitor;

import kotlin.Unit;

import javax.inject.Inject;

import androidx.annotation.Nullable;

import navigation2.DefaultRouter;

import net.bravatec.apiresult.exception.NetworkException;
import net.bravatec.livephish.backend.utils.VolleyHelper;
import net.bravatec.livephish.core.CatalogRepository;
import net.bravatec.livephish.player.MediaContainer;
import net.bravatec.livephish.ui.activity.main.MainActivity;
import net.bravatec.livephish.views.GeneralScreenStatusView;

import app.playback.contract.PlaybackGate;

import app.playback7.PlaybackLauncher;

import app.actions.ActionHelper;

import app.provider.StreamInfoProvider;

import subscription.provider.SubscriptionProvider;

import subscription.db.SubscriptionListener;

import app.subscription3.Subscription;

import app.core.AnalyticsTracker;

/**
 * Subclasses that override the lifecycle methods below need to call through to them, because
 * listener registration, view lookup and animation setup all happen there.
 */
public abstract class BaseFragment extends Fragment
        implements StreamInfoProvider, PlaybackGate {

    public static final String FILTER_UPDATED = "FILTER_UPDATED";
    public static final String FILTER_CANCELED = "FILTER_CANCELED";

    @Deprecated
    public static final String CONNECTION_EVENT = "CONNECTION_EVENT";
    @Deprecated
    public static final String IS_CONNECTED = "IS_CONNECTED";
    public static final int CODE_100 = 100;
    /**
     * Duration in milliseconds given to all four slide animations in onCreate.
     */
    public static final int ANIMATION_DURATION = 200;
    public static final int CODE_166 = 166;
    public static final int CODE_178 = 178;

    @Inject
    protected CatalogRepository mCoreController;

    @Inject
    protected PlaybackLauncher playContainerManager;

    @Inject
    public AnalyticsFacade analyticsService;

    /**
     * Package-private rather than protected, which still lets the members injector assign it
     * because that class shares this package.
     */
    @Inject
    SubscriptionProvider subscriptionProvider;

    @Inject
    ConnectivityMonitor connectivityMonitor;

    @Inject
    LogoutHandler appLogoutHandler;

    @Inject
    AnalyticsTracker analyticsHelper;

    /**
     * Null until onCreate builds them; each one moves a view horizontally by one full screen
     * width.
     */
    public Animation slideOutRight;
    public Animation slideOutLeft;
    public Animation slideInLeft;
    public Animation slideInRight;

    // False between onSaveInstanceState and the next onViewStateRestored or onStart.
    protected boolean canCommit = true;

    /**
     * Optional views looked up by id in onViewCreated, so either may be null when the layout lacks
     * the id.
     */
    protected View emptyView;
    protected View backButton;

    /**
     * Read once in onCreate and used as the slide distance for the animations.
     */
    protected int screenWidth;
    protected int screenHeight;

    private View loadingSpinner;
    protected GeneralScreenStatusView generalStatusView;

    /**
     * Registered on the application context in onStart and unregistered in onStop. The filter also
     * matches CONNECTION_EVENT, but only an action equal to accessible_containers, compared
     * ignoring case, reaches onAccessibleContainersChanged; any other action returns early.
     */
    @Deprecated
    private final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equalsIgnoreCase("accessible_containers")) {
                return;
            }
            BaseFragment.this.onAccessibleContainersChanged();
        }
    };

    /**
     * Added and removed together with the connectivity listener; it reduces each Subscription to a
     * subscribed flag for onSubscriptionStatusChanged.
     */
    private final SubscriptionListener subscriptionListener = subscription ->
            BaseFragment.this.handleSubscriptionChange(subscription);

    public static void disableBriefly(@Nullable final View view) {
        disableViewFor(view, 500L);
    }

    /**
     * Disables the view at once and posts a re-enable to the view's queue after delay
     * milliseconds, so it runs on the UI thread; a null view is ignored.
     */
    public static void disableViewFor(@Nullable final View view, long delay) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, delay);
    }

    /**
     * Subclass hook run when the receiver gets an accessible_containers broadcast; does nothing by
     * default.
     */
    protected void onAccessibleContainersChanged() {
    }

    /**
     * Subclass hook run on the UI thread when the connectivity monitor reports a loss; does
     * nothing by default.
     */
    protected void onDisconnected() {
    }

    /**
     * The default reaction to regaining connectivity puts the screen back into its loading state.
     */
    protected void onConnected() {
        resetScreen();
    }

    private void handleSubscriptionChange(Subscription subscription) {
        onSubscriptionStatusChanged(subscription.isUserSubscribed());
    }

    // Returns null as the Unit result expected by the router callback.
    private static Unit navigateBack(DefaultRouter router) {
        router.back();
        return null;
    }

    protected void onSubscriptionStatusChanged(boolean userSubscribed) {
    }

    /**
     * Empty view gone, status view hidden, spinner shown. This runs on every onStart and on
     * reconnect, so a subclass has to hide the spinner itself once its content is ready.
     */
    protected void resetScreen() {
        this.hideEmptyView();
        this.clearStatus();
        this.showSpinner();
    }

    /**
     * Drops the action when the fragment has no activity. Connectivity callbacks go through here,
     * so the hooks run on the UI thread and are skipped after detach.
     */
    public void runOnUiThreadIfAttached(Runnable action) {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(action);
    }

    public void playContainer(MediaContainer mediaContainer) {
        this.playContainerManager.playContainerAt(mediaContainer, 0, null);
    }

    protected void showEmptyView() {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also hides the aux_message line when the layout has one, so only the given message shows.
     */
    protected void showEmptyViewWithMessage(String s) {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) this.emptyView.findViewById(R.id.message)).setText(s);
            if (this.emptyView.findViewById(net.bravatec.livephish.R.id.aux_message) != null) {
                this.emptyView.findViewById(net.bravatec.livephish.R.id.aux_message).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both the message and aux_message TextViews are used without null checks, so the empty-view
     * layout must contain both ids when this method is called.
     */
    protected void showEmptyViewWithTitle(String s, String s2) {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            TextView textView = this.emptyView.findViewById(R.id.message);
            TextView textView2 = this.emptyView.findViewById(net.bravatec.livephish.R.id.aux_message);
            textView.setText(s);
            textView2.setText(s2);
            textView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back button's click listener calls this. ActionHelper runs navigateBack against this
     * fragment's router, and the method then returns true whatever the outcome.
     */
    @Override
    public boolean canStream() {
        ActionHelper.withRouter(this, router -> navigateBack(router));
        return true;
    }

    /**
     * No-op when the layout has no generalStatusView; otherwise the status view shows its default
     * error.
     */
    protected void showErrorView(String s) {
        GeneralScreenStatusView generalScreenStatusView = this.generalStatusView;
        if (generalScreenStatusView != null) {
            generalScreenStatusView.showDefaultError();
        }
    }

    /**
     * Needs an attached fragment, because getActivity() is dereferenced without a check.
     */
    protected void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    protected void showSpinner() {
        View view = this.loadingSpinner;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown through showToast, which posts a snackbar on the fragment's activity.
     */
    public void showNoConnectionError() {
        this.showToast(net.bravatec.livephish.R.string.no_connection_error);
    }

    public void showConnectionError() {
        this.showToast(net.bravatec.livephish.R.string.connection_error);
    }

    /**
     * Returns whatever router ActionHelper finds for this fragment, or null when there is none.
     */
    @Nullable
    @Override
    public DefaultRouter getStreamInfo() {
        return ActionHelper.getRouter(this);
    }

    /**
     * Switches the status view back to its content state; handleError uses this for a
     * SimpleErrorMessage.
     */
    protected void hideErrorView() {
        GeneralScreenStatusView generalScreenStatusView = this.generalStatusView;
        if (generalScreenStatusView != null) {
            generalScreenStatusView.showContent();
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, so call this
     * only while attached.
     */
    public void showToast(int id) {
        MessageUtils.showSnackbarWithResId(this.requireActivity(), id);
    }

    /**
     * Picks a message by error kind. A server ErrorResponse, or an ExceptionError wrapping
     * BackendTechnicalProblemsException, shows the connection error. ServerUnreachableException or
     * NoInternetException shows the no-connection error, and so does any other Error subtype. An
     * ExceptionError wrapping, say, an IllegalStateException matches no branch and shows nothing.
     * The tag appears only in the debug log.
     */
    public void handleGenericError(ApiResult.Error error, String tag) {
        Timber.d("handle generic error %s, error %s",  tag, error);
        if (error instanceof ApiResult.ErrorResponse) {
            this.showConnectionError();
        } else if (error instanceof ApiResult.ExceptionError throwable) {
            Throwable throwable2 = throwable.getThrowable();

            if (throwable2 instanceof NetworkException.BackendTechnicalProblemsException) {
                this.showConnectionError();
            } else if (throwable2 instanceof NetworkException.ServerUnreachableException) {
                this.showNoConnectionError();
            } else if (throwable2 instanceof NetworkException.NoInternetException) {
                this.showNoConnectionError();
            }
        } else {
            this.showNoConnectionError();
        }
    }

    /**
     * With a screen width of 1080, slideOutRight moves from x 0 to 1080 and slideInLeft moves from
     * -1080 to 0, each over 200 ms. requireActivity succeeds here because onCreate runs after
     * attach.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenWidth = ScreenUtils.getScreenWidth(this.requireActivity());
        this.screenHeight = ScreenUtils.getScreenHeight(this.requireActivity());
        this.slideOutRight = new TranslateAnimation(0, this.screenWidth, 0, 0);
        this.slideOutLeft = new TranslateAnimation(0, -this.screenWidth, 0, 0);
        this.slideInLeft = new TranslateAnimation(-this.screenWidth, 0, 0, 0);
        this.slideInRight = new TranslateAnimation(this.screenWidth, 0, 0, 0);
        this.slideOutRight.setDuration(ANIMATION_DURATION);
        this.slideOutLeft.setDuration(ANIMATION_DURATION);
        this.slideInLeft.setDuration(ANIMATION_DURATION);
        this.slideInRight.setDuration(ANIMATION_DURATION);
    }

    /**
     * A fragment transaction committed after this point throws IllegalStateException, and clearing
     * the flag lets callers check for that first.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.canCommit = false;
    }

    /**
     * Each registration here is undone in onStop, so each start/stop pair adds and removes the
     * three listeners once. resetScreen runs after the connectivity and subscription listeners are
     * added, and the analytics screen name is the concrete subclass's simple name.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.canCommit = true;
        connectivityMonitor.addListener(connectivityListener);
        subscriptionProvider.addListener(subscriptionListener);
        this.resetScreen();
        this.analyticsHelper.logScreenView(this.getClass().getSimpleName());
        IntentFilter intentFilter = new IntentFilter(CONNECTION_EVENT);
        intentFilter.addAction("accessible_containers");
        this.requireActivity().getApplicationContext().registerReceiver(this.connectionReceiver, intentFilter);
    }

    /**
     * Both callbacks are moved onto the UI thread through runOnUiThreadIfAttached. The private
     * helpers let the method references reach the fragment's hooks rather than this listener's own
     * methods with the same names.
     */
    private final ConnectivityListener connectivityListener = new ConnectivityListener() {

        private void connected() {
            BaseFragment.this.onConnected();
        }

        private void disconnected() {
            BaseFragment.this.onDisconnected();
        }

        @Override
        public void onDisconnected() {
            runOnUiThreadIfAttached(this::disconnected);
        }

        @Override
        public void onConnected() {
            runOnUiThreadIfAttached(this::connected);
        }
    };

    /**
     * Removes both listeners, cancels pending Volley requests tagged with this fragment, and
     * unregisters the receiver from the same application context it was registered on.
     * Unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    @Override
    public void onStop() {
        super.onStop();
        connectivityMonitor.removeListener(connectivityListener);
        subscriptionProvider.removeListener(subscriptionListener);
        VolleyHelper.cancelAll(this);
        this.requireActivity().getApplicationContext().unregisterReceiver(this.connectionReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets keyboard resizing on the whole activity window, not just on this fragment's views.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.loadingSpinner = view.findViewById(net.bravatec.livephish.R.id.loading_spinner);
        this.emptyView = view.findViewById(net.bravatec.livephish.R.id.empty_view);
        this.generalStatusView = (GeneralScreenStatusView) view.findViewById(net.bravatec.livephish.R.id.generalStatusView);
        this.backButton = view.findViewById(net.bravatec.livephish.R.id.button_back);
        if (this.backButton != null) {
            // Only an ImageView back button gets the left-arrow icon, but any view with that id
            // still gets the click handler.
            if (this.backButton instanceof ImageView) {
                ((ImageView) this.backButton).setImageResource(net.bravatec.livephish.R.drawable.ic_arrow_left);
            }
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseFragment.this.canStream();
                }
            });
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Allows commits again once state is restored, matching the reset in onStart.
        this.canCommit = true;
    }

    /**
     * Sends the action's name as a string to the logout handler's listeners: UPGRADE when
     * isUpgrade is true, EXIT otherwise.
     */
    protected void upgradeOrExit(boolean isUpgrade) {
        String s = (!isUpgrade) ? ErrorMessage.ErrorAction.EXIT.toString() : ErrorMessage.ErrorAction.UPGRADE.toString();
        this.appLogoutHandler.notifyListeners(s);
    }

    /**
     * Throws ClassCastException under any other activity type and returns null when detached.
     */
    protected MainActivity getMainActivity() {
        return (MainActivity) this.getActivity();
    }

    /**
     * Ignored while the fragment is not added, because the toast and view helpers need an
     * activity. A SimpleErrorMessage goes straight to the content state whatever its action;
     * otherwise the action selects a toast, the status view or a logout-handler notification.
     */
    protected void handleError(final ErrorMessage errorMessage) {
        if (!this.isAdded()) {
            return;
        }
        if (errorMessage instanceof SimpleErrorMessage) {
            this.hideErrorView();
            return;
        }
        switch (errorMessage.getAction()) {
            case TOAST:
                Toast.makeText(this.getActivity(), errorMessage.getMessage(), Toast.LENGTH_LONG).show();
                break;
            case ERROR_VIEW:
                this.showErrorView(errorMessage.getMessage());
                break;
            case UPGRADE:
                this.upgradeOrExit(true);
                break;
            case EXIT:
                this.upgradeOrExit(false);
                break;
            case ALERT_DIALOG:
                Toast.makeText(this.getActivity(), "Alert not implemented yet", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    protected void hideEmptyView() {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    protected void clearStatus() {
        GeneralScreenStatusView generalScreenStatusView = this.generalStatusView;
        if (generalScreenStatusView != null) {
            generalScreenStatusView.hide();
        }
    }

    /**
     * Skips when there is no view; otherwise it uses the root view's window token, and like
     * showKeyboard it needs an attached activity.
     */
    protected void hideKeyboard() {
        if (this.getView() == null) {
            return;
        }
        ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
    }

    /**
     * Unlike the other view helpers, a missing spinner is logged at debug level.
     */
    protected void hideSpinner() {
        View view = this.loadingSpinner;
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            Timber.d("cannot hide spinner. spinner is null");
        }
    }

    protected boolean isConnected() {
        return connectivityMonitor.isConnected();
    }

    protected void logoutApp() {
        this.appLogoutHandler.logout();
    }


}
