/*
 * Hosts the main screen: a bottom navigation bar whose four known item ids map to tab screens, a
 * mini player, a player container and a progress overlay, all driven through the router of a
 * shared navigation controller. onCreate wires the injected playback, billing, network and
 * analytics services and registers listeners that onDestroy removes; onStart and onStop pair the
 * connectivity receiver with the logout listener, and onResumeFragments attaches the navigator
 * that onPause detaches. URIs from the launch intent, from new intents and from deep-link
 * attribution all go to one DeepLinkHelper. A logout or retry callback clears session state and
 * replaces this activity with LoginActivity.
 */
package net.bravatec.livephish.ui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.player.mini.PlaybackController;

import rateapp.LifecycleFragmentHost;

import rateapp.RatePromptTrigger;

import app.purchase.SubscriptionFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView.OnItemReselectedListener;
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener;

import app.share.ShareService;

import app.provider.SourceProvider;
import app.provider.StreamInfoProvider;

import app.deeplink.UriHandler;
import deeplink.DeepLinkAttribution;

import app.analytics.AnalyticsFacade;

import billing3.BillingManagerWrapper;

import app.billing3.BillingListener;

import app.common.ConnectivityReceiver;
import app.common.LogoutHandler;
import app.common.LogoutHandler.LogoutListener;

import app.preferences.UserPreferences;

import app.subscription2.SubscriberInfoUpdateTimer;

import subscription.manager.SubscriptionManager2;

import subscription.provider.SubscriptionProvider;

import purchase.proposal.ProposalDialog;

import app.playback.state2.PlaybackStateManager;

import app.playback.core.PlayerControl;

import app.playback.media.RateAppPlayerListener;

import errors2.ErrorListener;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import app.api.client.StashListRepository;

import kotlin.Unit;

import net.bravatec.livephish.R;
import net.bravatec.livephish.backend.utils.VolleyHelper;
import net.bravatec.livephish.ui.activity.login.LoginActivity;

import app.navigation.tabs.TabNavigator;
import app.navigation.tabs.TabBarNavigator;

import com.github.terrakok.cicerone.Screen;

import navigation2.DefaultRouter;
import navigation2.LocalCiceroneHolder;
import navigation2.MainNavigationController;

import app.nav.screens.MiscScreens;
import app.nav.screens.ReviewScreens;
import app.nav.screens.TabScreens;

import app.dialog.StashAddedDialog;

import app.purchase.ChangeSubscriptionPlanDialogFragment;

import app.ui.sort.ConfirmationDialog;

import barcodescanner.ScanData;

import deeplinks.DeepLinkHelper;

import app.ui.nav.MainNavigator;

import app.DalteNixWrapper;

import concurrency.RetryAction;

import app.inject2.AppLifecycleService;
import app.inject2.NoOpErrorListener;

import permissions.PermissionManager;
import permissions.PermissionRequest;
import permissions.PermissionState;

import app.subscription.SubscriptionRestorer;

import logging.Logger;

import app.tags.FragmentTags;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import net.bravatec.livephish.core.CatalogRepository;

@AndroidEntryPoint
public class MainActivity extends InjectableActivity implements LifecycleFragmentHost, UriHandler, StreamInfoProvider, SourceProvider {

    /**
     * Result key on the router; listenForBarcodeResult waits for results sent under this name.
     */
    public static final String BARCODE_RESULT_EVENT = "BARCODE_SCANNER_RESULT";
    /**
     * Intent extra under which navigateToLogin passes the logout error type to LoginActivity; the
     * value is null when the retry callback causes the switch.
     */
    public static final String ERROR_TYPE_EXTRA = "ERROR_TYPE";
    /**
     * onActivityResult looks up this tag to forward results to a subscription fragment.
     */
    private static final String SUBSCRIPTIONS_TAG = "fragtag:subscriptions";
    /**
     * showChangePlanDialog shows the dialog under this tag, and onActivityResult finds it again by
     * the same tag.
     */
    private static final String CHANGE_PLAN_TAG = "fragtag:change_plan";

    @Inject CatalogRepository appInitializer;
    @Inject PlayerControl eventRegistry;
    @Inject PlaybackStateManager playbackListener;
    @Inject RateAppPlayerListener downloadListener;
    @Inject ShareService resultHandler;
    @Inject AnalyticsFacade userSession;
    @Inject DalteNixWrapper networkStateManager;
    @Inject AppLifecycleService dataManager;
    @Inject BillingManagerWrapper subscriptionManager;
    @Inject SubscriptionProvider appConfig;
    @Inject SubscriptionRestorer stateSaver;
    @Inject UserPreferences playbackManager;
    @Inject PlaybackController sessionTracker;
    @Inject SubscriptionManager2 updateChecker;
    @Inject ErrorListener playerErrorListener;
    @Inject MainNavigationController eventDispatcher;
    @Inject TabNavigator menuController;
    @Inject TabBarNavigator navigationDelegate;
    @Inject LocalCiceroneHolder navigationState;
    @Inject LogoutHandler connectionListener;
    @Inject PermissionManager permissionManager;
    @Inject StashListRepository preferenceStore;
    @Inject RatePromptTrigger cacheListener;

    private BottomNavigationView bottomNavigation;
    private View progressView;
    private DeepLinkHelper deepLinkRouter;
    /**
     * True between onResume and onPause; hidePlayer checks it so no fragment transaction is
     * committed while the activity is not resumed.
     */
    private boolean resumed;
    /**
     * One cookie store for the whole process that accepts every cookie; onCreate installs it as
     * the default CookieHandler so java.net connections share it.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }

    /**
     * Returning true tells the bar to show the tapped item as selected.
     */
    private final OnItemSelectedListener selectListener = menuItem -> {
        onNavItemSelected(menuItem);
        return true;
    };

    /**
     * Tapping the current tab again builds that tab's screen with the first flag set to true,
     * which a first selection does not do.
     */
    private final OnItemReselectedListener reselectListener = this::onNavItemReselected;

    private final LogoutListener errorListener = errorType -> {
        onLoggedOut(errorType);
    };

    /**
     * Registered in onStart and unregistered in onStop, so it is active only while the activity is
     * started.
     */
    private final ConnectivityReceiver lifecycleObserver = new ConnectivityReceiver();

    private void navigateToLogin(final String errorType) {
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP together with finish() leaves LoginActivity in place of this
        // activity instead of stacking it on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ERROR_TYPE_EXTRA, errorType);
        startActivity(intent);
        finish();
    }

    private void requestNotificationPermission() {
        // Only API 33 (TIRAMISU) and above need a runtime POST_NOTIFICATIONS grant; on older
        // versions the method returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        final boolean granted = permissionManager.isGranted("android.permission.POST_NOTIFICATIONS");
        if (!granted) {
            ArrayList<String> permissionList = new ArrayList<String>() {{
                add("android.permission.POST_NOTIFICATIONS");
            }};
            // onPermissionResult later receives a map from each requested permission to its state.
            PermissionRequest request = new PermissionRequest(permissionList, true, this::onPermissionResult);

            permissionManager.request(request);
        }
    }

    private void handleScanResult(final ScanData result) {
        // A release id of "0" shows the multipass info dialog instead; any other id opens that
        // release screen and then shows the stash-added dialog over it.
        if (Objects.equals(result.getReleaseId(), "0")) {
            showMultipassDialog();
            return;
        }

        eventDispatcher.getRouter().navigateTo(new ReviewScreens.ReleaseScreen(result.getReleaseId()));
        final StashAddedDialog dialog = StashAddedDialog.newInstance(result);
        dialog.show(getSupportFragmentManager(), FragmentTags.tagFor(StashAddedDialog.class));
    }

    private void handleIntentData() {
        final Uri uri = getIntent().getData();
        if (uri == null) {
            return;
        }

        // Clearing the data consumes the link, so a later onResumeFragments does not handle the
        // same URI again.
        getIntent().setData(null);

        deepLinkRouter.handle(uri);
    }

    private void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * flushSolbeLix runs if any permission in the map is Granted; the method returns null as the
     * Unit value the Kotlin callback type requires.
     */
    private Unit onPermissionResult(final Map<String, ? extends PermissionState> result) {
        if (result.containsValue(PermissionState.Granted)) {
            userSession.flushSolbeLix();
        }

        return null;
    }


    /**
     * Uses the same id-to-screen mapping as onNavItemSelected but passes true as the first flag,
     * so reselecting home builds deeplinkTab(true, false); an id outside the four throws
     * IllegalArgumentException.
     */
    private void onNavItemReselected(final MenuItem menuItem) {
        final Screen screen;
        final int menuItemId = menuItem.getItemId();
        if (menuItemId == R.id.nav_home) {
            screen = TabScreens.deeplinkTab(true, false);
        } else if (menuItemId == R.id.nav_watch) {
            screen = TabScreens.libraryTab(true);
        } else if (menuItemId == R.id.nav_browse) {
            screen = TabScreens.browseTab(true);
        } else if (menuItemId == R.id.nav_my_stash) {
            screen = TabScreens.searchTab(true);
        } else {
            throw new IllegalArgumentException("Unknown bottom view id " + menuItem.getItemId());
        }

        eventDispatcher.getRouter().navigateForward(screen);
    }

    /**
     * selectListener ignores this return value and returns true itself.
     */
    private boolean onNavItemSelected(final MenuItem menuItem) {
        final Screen screen;
        final int menuItemId = menuItem.getItemId();
        if (menuItemId == R.id.nav_home) {
            screen = TabScreens.deeplinkTab(false, false);
        } else if (menuItemId == R.id.nav_watch) {
            screen = TabScreens.libraryTab(false);
        } else if (menuItemId == R.id.nav_browse) {
            screen = TabScreens.browseTab(false);
        } else if (menuItemId == R.id.nav_my_stash) {
            screen = TabScreens.searchTab(false);
        } else {
            throw new IllegalArgumentException("Unknown bottom view id " + menuItem.getItemId());
        }

        eventDispatcher.getRouter().navigateForward(screen);
        return true;
    }

    /**
     * Logout and retry share resetState and then open LoginActivity; the retry path passes no
     * error type.
     */
    private void onLoggedOut(String errorType) {
        resetState();
        navigateToLogin(errorType);
    }

    private void onRetryCallback() {
        resetState();
        navigateToLogin(null);
    }

    /**
     * The result arrives as an Object, and anything that is not ScanData is skipped; the listener
     * is set again either way so later scans are still received.
     */
    private void onBarcodeScannerResult(final Object data) {
        if (data instanceof ScanData) {
            final ScanData result = (ScanData) data;
            handleScanResult(result);
        }

        listenForBarcodeResult();
    }

    /**
     * Close callback for the multipass dialog, which does nothing.
     */
    private static Unit onInfoDialogClosed() {
        return null;
    }

    /**
     * Resets the proposal popup's last-shown time to 0, logs out, and unregisters retryCallback so
     * it cannot fire again during the switch to login.
     */
    private void resetState() {
        playbackManager.setSubscriptionPopupShownLastTime(0L);
        dataManager.logout();
        networkStateManager.unregisterRetryCallback(retryCallback);
    }

    /**
     * Runs from onPostResume, so any restore starts only after the activity and its fragments have
     * resumed.
     */
    private void restorePlaybackIfNeeded() {
        if (!playbackListener.isRestorable()) {
            return;
        }

        playbackListener.restorePlaybackStateAsync(this);
    }

    private void listenForBarcodeResult() {
        eventDispatcher
                .getRouter()
                .setResultListener(
                        BARCODE_RESULT_EVENT,
                        result -> {
                            onBarcodeScannerResult(result);
                        });
    }

    /**
     * Adds the handler to the deep-link attribution listener only when analytics has one;
     * onDestroy removes this activity from the same registry.
     */
    private void registerUriHandler(@NonNull final UriHandler listener) {
        final DeepLinkAttribution registry = userSession
                .getAppsFlyerAnalytics()
                .findListener(DeepLinkAttribution.class);

        if (registry != null) {
            registry.addListener(listener);
        }
    }

    private void showMultipassDialog() {
        final String title = getString(R.string.barcode_scanned_successfully);
        final String description = getString(R.string.barcode_multipass_dialog_description);

        ConfirmationDialog
                .newInfoWithHeaderDialog(
                        title,
                        "",
                        description,
                        MainActivity::onInfoDialogClosed)
                .show(
                        getSupportFragmentManager(),
                        FragmentTags.tagFor(ConfirmationDialog.class));
    }

    private void selectHomeIfEmpty() {
        // A fragment in the container, as after recreation, means a tab is already shown.
        // Otherwise home is selected, which fires selectListener and navigates to the home tab.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }

        bottomNavigation.setSelectedItemId(R.id.nav_home);
    }

    private void showSubscriptionPopupIfNeeded() {
        // Active subscribers never see the proposal; for everyone else ProposalDialog decides
        // based on the stored last-shown time.
        if (appConfig.getSubscription().isActive()) {
            return;
        }

        final long lastShownTime = playbackManager.getSubscriptionPopupShownLastTime();
        ProposalDialog.showIfDue(getSupportFragmentManager(), lastShownTime);
    }

    @Nullable
    @Override
    public StreamInfoProvider getSource() {
        // Delegates to the tab navigator, so the returned source follows the selected tab and may
        // be null.
        return navigationDelegate.getActiveTabContainer();
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public void selectNavItem(@IdRes final int itemId) {
        bottomNavigation.setSelectedItemId(itemId);
    }

    public LocalCiceroneHolder getNavigationState() {
        return navigationState;
    }

    public int getContentHeight() {
        // The measured height is 0 until the content view has been laid out.
        return findViewById(android.R.id.content).getMeasuredHeight();
    }

    public void hidePlayer() {
        // Shuffle is turned off even when no fragment ends up removed, because this line runs
        // before the resumed and null checks.
        eventRegistry.setShuffleModeEnabled(false);

        if (!resumed) {
            return;
        }

        Fragment playerFragment = getSupportFragmentManager().findFragmentById(R.id.player_container);
        if (playerFragment == null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(playerFragment);
        transaction.commit();
    }

    public void showChangePlanDialog(int changePlanTo) {
        ChangeSubscriptionPlanDialogFragment.newInstance(changePlanTo)
                .show(getSupportFragmentManager(), CHANGE_PLAN_TAG);
    }

    @NonNull
    @Override
    public DefaultRouter getStreamInfo() {
        return eventDispatcher.getRouter();
    }

    public void showErrorDialog(@StringRes final int title, @StringRes final int msg) {
        // Skipped unless the activity is started, so no dialog is shown while it is in the
        // background.
        if (!getStarted()) {
            return;
        }

        final ConfirmationDialog dialog = ConfirmationDialog.newInfoDialog(
                getString(title),
                getString(msg),
                null);

        dialog.show(
                getSupportFragmentManager(),
                FragmentTags.tagFor(ConfirmationDialog.class));
    }

    public void showOfflineDialog() {
        showErrorDialog(
                R.string.you_are_offline,
                R.string.no_internet_connection_aux);
    }

    public void postInitialEvent() {
        // Pushes the info screen onto the shared router; openSubscription follows the same path.
        getStreamInfo().navigateTo(new MiscScreens.InfoScreen());
    }

    /**
     * The subscription plans, opened from the subscribe proposal.
     */
    public void openSubscription() {
        postInitialEvent();
    }

    @Override
    public void handleUri(final Uri uri) {
        deepLinkRouter.handle(uri);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding order: the share service goes first, and a true result ends handling there.
        // Otherwise the subscription fragment and the change-plan dialog each get the result if
        // present, and then the progress overlay is hidden.
        Logger.log("onActivityResult(" + requestCode + "," + resultCode + "," + data);

        if (resultHandler.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        final Fragment fragment = (SubscriptionFragment) getSupportFragmentManager().findFragmentByTag(SUBSCRIPTIONS_TAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        final Fragment changeFragment = (ChangeSubscriptionPlanDialogFragment) getSupportFragmentManager().findFragmentByTag(CHANGE_PLAN_TAG);
        if (changeFragment != null) {
            changeFragment.onActivityResult(requestCode, resultCode, data);
        }

        hideProgress();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().getBackStackEntryAt(
                    getSupportFragmentManager().getBackStackEntryCount() - 1);
        }

        // Back navigation goes to the router, and super.onBackPressed is not called.
        eventDispatcher.getRouter().back();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Hilt injection happens inside super.onCreate, so the injected fields used below are set
        // only after this call.
        super.onCreate(savedInstanceState);
        // Installing the static manager only when it is not already the default keeps a single
        // cookie store across activity recreations.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Playback starts and the four player listeners are attached before any state is restored
        // or UI is built.
        dataManager.startPlayback();
        eventRegistry.addListener(playbackListener);
        eventRegistry.addListener(downloadListener);
        eventRegistry.addListener(preferenceStore);
        eventRegistry.addListener(playerErrorListener);

        if (savedInstanceState != null) {
            // Restores what onSaveInstanceState stored through the same restorer.
            stateSaver.restoreState(savedInstanceState);
        }

        subscriptionManager.connect(this);
        // Each billing stream gets its own no-op observer. Field initializers run during
        // construction, so these fields are already set here even though they are declared at the
        // end of the class.
        subscriptionManager.getProductDetails().addListener(primaryObserver);
        subscriptionManager.getPurchases().addListener(secondaryObserver);

        setContentView(R.layout.activity_main);
        // Added only on a fresh start; after recreation the FragmentManager restores the mini
        // player itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mini_player_container, new app.player.mini.MiniPlayerFragment()).commit();
        }

        bottomNavigation = findViewById(R.id.bottom_navigation_panel);
        bottomNavigation.setOnItemSelectedListener(selectListener);
        bottomNavigation.setOnItemReselectedListener(reselectListener);
        // Lets the tab navigator change the selected bar item by calling selectNavItem.
        menuController.setNavigationDelegate(this::selectNavItem);
        navigationDelegate.setBottomNavigationView(bottomNavigation);

        progressView = findViewById(R.id.progress);

        appInitializer.clearLocalPlaylists();

        // Both onResumeFragments and onNewIntent use deepLinkRouter, so it has to be built here in
        // onCreate.
        this.deepLinkRouter = new DeepLinkHelper(new MainNavigator(this));
        showSubscriptionPopupIfNeeded();

        // Paired with unregisterRetryCallback in onDestroy and in resetState.
        networkStateManager.registerRetryCallback(retryCallback);
        userSession.getSolbeLix().bindToActivity(this);

        new SubscriberInfoUpdateTimer(this, updateChecker, appConfig, playbackManager);

        requestNotificationPermission();
        // Starts the barcode result listener; onBarcodeScannerResult renews it after each result.
        listenForBarcodeResult();
    }

    /**
     * Removes exactly the four listeners added in onCreate. Keep the two lists in step.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventRegistry.removeListener(playbackListener);
        eventRegistry.removeListener(downloadListener);
        eventRegistry.removeListener(preferenceStore);
        eventRegistry.removeListener(playerErrorListener);
        // Unregistering the same retryCallback instance that onCreate registered is what lets the
        // match succeed.
        networkStateManager.unregisterRetryCallback(retryCallback);
        VolleyHelper.cancelAllRequests();
        final DeepLinkAttribution registry = userSession.getAppsFlyerAnalytics().findListener(DeepLinkAttribution.class);
        if (registry != null) {
            registry.removeListener(this);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // The new intent's data goes straight to the helper. getIntent() is not replaced here, so
        // handleIntentData keeps reading the original intent.
        deepLinkRouter.handle(intent.getData());
    }

    @Override
    protected void onPause() {
        // Detaching the navigator pairs with setNavigator in onResumeFragments, so the router does
        // not apply screen changes while paused.
        resumed = false;
        eventDispatcher.removeNavigator();
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        restorePlaybackIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The navigator is attached here because fragments are resumed by now. After that an empty
        // container gets the home tab and any pending launch URI is handled.
        eventDispatcher.setNavigator(navigationDelegate);

        selectHomeIfEmpty();
        handleIntentData();
        registerUriHandler(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves state for stateSaver.restoreState in a later onCreate.
        stateSaver.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleObserver.register(this);
        // errorListener is added on each start; onStop clears all logout listeners, so logouts are
        // acted on only while the activity is started.
        connectionListener.addListener(errorListener);

        sessionTracker.refresh(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleObserver.unregister(this);
        // clearListeners drops every registered logout listener, not only errorListener.
        connectionListener.clearListeners();
    }

    /**
     * Kept in a field so the same instance is registered and unregistered; a new method reference
     * each time might not match.
     */
    private final RetryAction retryCallback = this::onRetryCallback;

    /**
     * Two separate no-op instances, one for product details and one for purchases.
     */
    private final BillingListener primaryObserver = new NoOpErrorListener();
    private final BillingListener secondaryObserver = new NoOpErrorListener();
}
