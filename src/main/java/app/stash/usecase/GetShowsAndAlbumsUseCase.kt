/*
 * Loads the user's stash from the catalog repository and turns its passes into a shows-and-albums
 * section. loadItems suspends until the value callback or the error handler resumes it. The value
 * path builds a header plus, when there are passes, a carousel. Failures are appended to the
 * caller's errors list and produce an empty list rather than an exception.
 */
package app.stash.usecase

import android.content.Context
import app.common.ErrorMessage
import app.converter.toEventItem
import app.core.ErrorHandler
import app.core.ValueCallback
import app.playback.permissions.PlaybackPermissionsSource
import feed.HeaderData
import feed.ReleasesCarouselData
import feed.ViewItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse
import net.bravatec.livephish.core.CatalogRepository
import result.ApiResult
import sections.EmptyStates
import sections.Sections

class GetShowsAndAlbumsUseCase @javax.inject.Inject constructor(
    @param:dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val featurePolicyProvider: PlaybackPermissionsSource,
    private val coreController: CatalogRepository,
) : StashUseCase() {

  private fun buildEmptyState(): EmptyStates.Content = EmptyStates.Content(
    start = context.resources.getString(R.string.my_stash_shows_and_albums_empty_start),
    link = context.resources.getString(R.string.my_stash_shows_and_albums_empty_link),
    end = context.resources.getString(R.string.my_stash_shows_and_albums_empty_end),
  )

  private fun currentPermissions() = featurePolicyProvider.permissions

  override suspend fun loadItems(errors: MutableList<ApiResult.Error<*>>): List<ViewItem> = suspendCoroutine { cont ->
    coreController.loadUserStash(this, false, false, object : ValueCallback<UserStashResponse> {
      override fun onValue(value: UserStashResponse) {
        // A null response or a null passes list becomes an empty list, which leads to the
        // header-only empty state. Playability is looked up by pass id in the permissions current
        // when the callback runs.
        val data = value.response?.passes?.map { pass ->
          pass.toEventItem(
            canBePlayed = currentPermissions().getPolicyForContainer(pass.id).isAvailable(),
            shouldShowArtistName = true,
          )
        } ?: emptyList()

        // The see-all flag counts every pass, not the shown slice: 7 passes give see-all with a
        // 7-item carousel, while 4 give no see-all.
        val hasSeeAll = data.size >= SHOW_THRESHOLD
        val header = HeaderData(
          Sections.ShowsAndAlbums,
          R.string.shows_and_albums,
          hasSeeAll,
          if (data.isEmpty()) buildEmptyState() else null,
        )

        val items = if (data.isEmpty()) {
          listOf(header)
        } else {
          listOf(header, ReleasesCarouselData(data.take(SHOW_CHUNK_SIZE), section = Sections.ShowsAndAlbums))
        }
        cont.resume(items)
      }
    }, ShowsAndAlbumsErrorHandler(errors, cont))
  }

  private class ShowsAndAlbumsErrorHandler(
    private val errors: MutableList<ApiResult.Error<*>>,
    private val cont: Continuation<List<ViewItem>>,
  ) : ErrorHandler {
    /**
     * The message is not carried over. A generic IllegalStateException is recorded so the caller
     * can see that loading failed, and an empty list is returned instead of the header.
     */
    override fun onError(msg: ErrorMessage) {
      errors.add(ApiResult.ThrowableError<Nothing>(IllegalStateException()))
      cont.resume(emptyList())
    }
  }

  companion object {
    private const val SHOW_THRESHOLD = 5
  }
}
