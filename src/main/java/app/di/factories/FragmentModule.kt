/*
 * Supplies fragment-scoped helpers for barcode-scanner navigation and show redemption.
 */
package app.di.factories

import androidx.fragment.app.Fragment
import app.account.AccountApi
import app.api.client.ShowRedemptionRepository
import app.barcodescanner.BarcodeScannerNavigator
import app.barcodescanner.WeakFragmentHolder
import app.network.api.RedeemApi
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference

@Module
@InstallIn(FragmentComponent::class)
object FragmentModule {
    /**
     * The holder receives only a WeakReference to the fragment, so this scoped binding does not
     * itself keep the fragment reachable.
     */
    @Provides
    @FragmentScoped
    fun provideWeakFragmentHolder(fragment: Fragment): BarcodeScannerNavigator = WeakFragmentHolder(WeakReference(fragment))

    /**
     * The Dagger Lazy handles are adapted into javax.inject.Provider lambdas. The account and
     * redeem services are therefore resolved only when the repository first calls get, and Lazy
     * returns that same instance on every later call.
     */
    @Provides
    @FragmentScoped
    fun provideShowRedemptionController(
        authRepository: Lazy<AccountApi>,
        showRedemptionService: Lazy<RedeemApi>,
    ): ShowRedemptionRepository = ShowRedemptionRepository(
        javax.inject.Provider { authRepository.get() },
        javax.inject.Provider { showRedemptionService.get() },
    )
}
