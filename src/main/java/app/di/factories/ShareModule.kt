/*
 * Builds one share service per activity from the catalog repository, a rating delegate, a bitmap
 * loader and the coroutine scope bound under ApplicationScopeQualifier. Work the service launches
 * runs in that injected scope rather than in one owned by the activity.
 */
package app.di.factories

import android.content.Context
import app.di5.ApplicationScopeQualifier
import rateapp.RatePromptTrigger
import rating.RateAppPrompter
import app.share.ShareBitmapLoader
import app.share.ShareService
import app.share.ShareServiceDelegate
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import kotlinx.coroutines.CoroutineScope
import net.bravatec.livephish.core.CatalogRepository

@Module
@InstallIn(ActivityComponent::class)
object ShareModule {
    @Provides
    @ActivityScoped
    fun provideShareService(
        context: Context,
        coreController: CatalogRepository,
        shareServiceDelegate: ShareServiceDelegate,
        shareBitmapLoader: ShareBitmapLoader,
        @ApplicationScopeQualifier coroutineScope: CoroutineScope,
    ): ShareService = ShareService(context, coreController, shareServiceDelegate, shareBitmapLoader, coroutineScope)

    /**
     * The delegate is a RateAppPrompter wrapped around the injected RatePromptTrigger. Because it
     * is activity scoped, ShareService in the same activity receives this same instance.
     */
    @Provides
    @ActivityScoped
    fun provideShareDelegate(
        rateAppService: RatePromptTrigger,
    ): ShareServiceDelegate = RateAppPrompter(rateAppService)
}
