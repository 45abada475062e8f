/*
 * Copies seven dependencies into fields of a TabContainerFragment. The constructor, or the static
 * create factory that forwards to it, stores one Provider per dependency. injectMembers then asks
 * each provider for a value and passes it to a matching static setter, which writes one field of
 * the instance directly. Because the setters write the fields from another class, those fields
 * cannot be private. The static setters can also be called on their own to set a single field.
 */
package app.navigation.tabs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import navigation2.LocalCiceroneHolder;
import navigation2.MainNavigationController;
import app.playback.contract.Controller;
import app.playback.contract.Lifecycle;
import app.offline.view.OfflineStatusManager;

@DaggerGenerated
@QualifierMetadata
public final class TabContainerFragment_MembersInjector implements MembersInjector<TabContainerFragment> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks them anew; whether
     * that yields a fresh or a shared object depends on how each type is bound.
     */
    private final Provider<ContentNavigator> navigatorProvider;

    private final Provider<LocalCiceroneHolder> ciceroneHolderProvider;

    private final Provider<MainNavigationController> routerHolderProvider;

    private final Provider<TabInfoProvider> tabInfoProvider;

    private final Provider<Lifecycle> bottomNavigationAppearanceProvider;

    private final Provider<Controller> miniPlayerAppearanceProvider;

    private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

    /**
     * Stores the providers without calling them, so nothing is obtained until injectMembers runs.
     */
    public TabContainerFragment_MembersInjector(
            Provider<ContentNavigator> navigatorProvider,
            Provider<LocalCiceroneHolder> ciceroneHolderProvider,
            Provider<MainNavigationController> routerHolderProvider,
            Provider<TabInfoProvider> tabInfoProvider,
            Provider<Lifecycle> bottomNavigationAppearanceProvider,
            Provider<Controller> miniPlayerAppearanceProvider,
            Provider<OfflineStatusManager> offlineStatusManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.ciceroneHolderProvider = ciceroneHolderProvider;
        this.routerHolderProvider = routerHolderProvider;
        this.tabInfoProvider = tabInfoProvider;
        this.bottomNavigationAppearanceProvider = bottomNavigationAppearanceProvider;
        this.miniPlayerAppearanceProvider = miniPlayerAppearanceProvider;
        this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    }

    /**
     * Same as calling the constructor; the arguments follow the constructor's order, not the
     * alphabetical order of the static setters below.
     */
    public static MembersInjector<TabContainerFragment> create(
            Provider<ContentNavigator> navigatorProvider,
            Provider<LocalCiceroneHolder> ciceroneHolderProvider,
            Provider<MainNavigationController> routerHolderProvider,
            Provider<TabInfoProvider> tabInfoProvider,
            Provider<Lifecycle> bottomNavigationAppearanceProvider,
            Provider<Controller> miniPlayerAppearanceProvider,
            Provider<OfflineStatusManager> offlineStatusManagerProvider) {
        return new TabContainerFragment_MembersInjector(navigatorProvider, ciceroneHolderProvider, routerHolderProvider, tabInfoProvider, bottomNavigationAppearanceProvider, miniPlayerAppearanceProvider, offlineStatusManagerProvider);
    }

    /**
     * The field each setter writes does not match its parameter name; here the Lifecycle value
     * lands in bottomNavController.
     */
    @InjectedFieldSignature("net.bravatec.livephish.navigation.tabs.TabContainerFragment.bottomNavigationAppearance")
    public static void injectBottomNavigationAppearance(TabContainerFragment instance,
            Lifecycle bottomNavigationAppearance) {
        instance.bottomNavController = bottomNavigationAppearance;
    }

    @InjectedFieldSignature("net.bravatec.livephish.navigation.tabs.TabContainerFragment.ciceroneHolder")
    public static void injectCiceroneHolder(TabContainerFragment instance,
            LocalCiceroneHolder ciceroneHolder) {
        // The LocalCiceroneHolder is stored in tabViewModelFactory, so code that reads that field
        // gets this holder.
        instance.tabViewModelFactory = ciceroneHolder;
    }

    @InjectedFieldSignature("net.bravatec.livephish.navigation.tabs.TabContainerFragment.miniPlayerAppearance")
    public static void injectMiniPlayerAppearance(TabContainerFragment instance,
            Controller miniPlayerAppearance) {
        // The Controller value goes into tabLayoutController.
        instance.tabLayoutController = miniPlayerAppearance;
    }

    @InjectedFieldSignature("net.bravatec.livephish.navigation.tabs.TabContainerFragment.navigator")
    public static void injectNavigator(TabContainerFragment instance, ContentNavigator navigator) {
        instance.fragmentNavigator = navigator;
    }

    @InjectedFieldSignature("net.bravatec.livephish.navigation.tabs.TabContainerFragment.offlineStatusManager")
    public static void injectOfflineStatusManager(TabContainerFragment instance,
            OfflineStatusManager offlineStatusManager) {
        // The OfflineStatusManager ends up in playbackController.
        instance.playbackController = offlineStatusManager;
    }

    @InjectedFieldSignature("net.bravatec.livephish.navigation.tabs.TabContainerFragment.routerHolder")
    public static void injectRouterHolder(TabContainerFragment instance,
            MainNavigationController routerHolder) {
        instance.tabContainerHolder = routerHolder;
    }

    @InjectedFieldSignature("net.bravatec.livephish.navigation.tabs.TabContainerFragment.tabInfoProvider")
    public static void injectTabInfoProvider(TabContainerFragment instance,
            TabInfoProvider tabInfoProvider) {
        instance.tabConfig = tabInfoProvider;
    }

    /**
     * Calls each provider's get exactly once, in this order, and assigns the result. If a provider
     * throws, the sequence stops: the earlier fields stay set and the later ones are untouched.
     * Calling it again overwrites all seven fields.
     */
    @Override
    public void injectMembers(TabContainerFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectCiceroneHolder(instance, ciceroneHolderProvider.get());
        injectRouterHolder(instance, routerHolderProvider.get());
        injectTabInfoProvider(instance, tabInfoProvider.get());
        injectBottomNavigationAppearance(instance, bottomNavigationAppearanceProvider.get());
        injectMiniPlayerAppearance(instance, miniPlayerAppearanceProvider.get());
        injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    }
}
