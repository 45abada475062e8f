/*
 * Loads the user's stash webcasts and builds a webcasts section from them. fetchWebcasts suspends
 * on loadUserStash until the response handler or the error handler resumes it. The response
 * handler orders the passes and maps them to pass items; the error handler records a failure and
 * returns nothing. loadItems wraps the result in a header, with an empty state when there are no
 * webcasts, and a carousel capped at WEBCAST_CHUNK_SIZE.
 */
package app.stash.usecase

import android.content.Context
import app.common.ErrorMessage
import app.converter.toPassItem
import app.core.ErrorHandler
import app.core.ValueCallback
import app.util2.DateUtils
import app.webcast.WebcastData
import feed.HeaderData
import feed.ViewItem
import feed.WebcastsCarouselData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.backend.apimodel.containers.UserStashResponse
import net.bravatec.livephish.backend.apimodel.data.Pass
import net.bravatec.livephish.core.CatalogRepository
import result.ApiResult
import sections.EmptyStates
import sections.Sections

class GetWebcastsUseCase @javax.inject.Inject constructor(
    @param:dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val coreController: CatalogRepository,
) : StashUseCase() {

  private fun buildEmptyState(): EmptyStates.Content = EmptyStates.Content(
    start = context.resources.getString(R.string.my_stash_webcasts_empty_start),
    link = context.resources.getString(R.string.my_stash_webcasts_empty_link),
    end = context.resources.getString(R.string.my_stash_webcasts_empty_end),
  )

  override suspend fun loadItems(errors: MutableList<ApiResult.Error<*>>): List<ViewItem> {
    val webcasts = fetchWebcasts(errors)
    // Counted on the whole fetched list: 3 or more webcasts turn on see-all, even though the
    // carousel shows at most 15.
    val hasSeeAll = webcasts.size >= WEBCAST_THRESHOLD
    val header = HeaderData(
      Sections.Webcasts,
      R.string.my_webcasts,
      hasSeeAll,
      if (webcasts.isEmpty()) buildEmptyState() else null,
    )
    return if (webcasts.isEmpty()) {
      listOf(header)
    } else {
      listOf(header, WebcastsCarouselData(webcasts.take(WEBCAST_CHUNK_SIZE), Sections.Webcasts))
    }
  }

  /**
   * Returns only the ordered webcast list. On failure it resolves to an empty list and appends to
   * errors, so callers must check errors to tell a failure from an empty stash.
   */
  suspend fun fetchWebcasts(errors: MutableList<ApiResult.Error<*>>): List<WebcastData> =
      suspendCoroutine { cont ->
        coreController.loadUserStash(
            this,
            false,
            true,
            WebcastsResponseHandler(cont),
            WebcastsErrorHandler(errors, cont),
        )
      }

  private class WebcastsResponseHandler(
      private val cont: Continuation<List<WebcastData>>,
  ) : ValueCallback<UserStashResponse> {
    override fun onValue(value: UserStashResponse) {
      handleResponse(value)
    }

    internal fun handleResponse(value: UserStashResponse) {
      val passes = value.response?.passes
      if (passes != null) {
        val upcoming = mutableListOf<Pass>()
        val past = mutableListOf<Pass>()
        // Passes are split by event start date, while the sorting below uses each pass's date
        // field.
        passes.forEach { pass ->
          if (DateUtils.isInFuture(pass.getEventStartDate())) upcoming.add(pass) else past.add(pass)
        }
        // Upcoming by date ascending, then past by date descending, with live events moved to the front.
        val result = (upcoming.sortedWith(DateAscComparator()) +
            past.sortedWith(DateDescComparator())).sortedWith(LiveFirstComparator())
        cont.resume(result.map { it.toPassItem() })
      } else {
        cont.resume(emptyList())
      }
    }

    private class DateAscComparator : Comparator<Pass> {
      override fun compare(o1: Pass, o2: Pass): Int = compareValues(o1.date, o2.date)
    }

    private class DateDescComparator : Comparator<Pass> {
      override fun compare(o1: Pass, o2: Pass): Int = compareValues(o2.date, o1.date)
    }

    private class LiveFirstComparator : Comparator<Pass> {
      /**
       * Booleans compare false before true, so swapping the arguments puts live passes first.
       */
      override fun compare(o1: Pass, o2: Pass): Int = compareValues(o2.isEventLive, o1.isEventLive)
    }
  }

  private class WebcastsErrorHandler(
      private val errors: MutableList<ApiResult.Error<*>>,
      private val cont: Continuation<List<WebcastData>>,
  ) : ErrorHandler {
    /**
     * The message is dropped and a generic error is recorded. Resuming with an empty list makes
     * loadItems show the empty-state header.
     */
    override fun onError(msg: ErrorMessage) {
      errors.add(ApiResult.ThrowableError<Nothing>(IllegalStateException()))
      cont.resume(emptyList())
    }
  }

  companion object {
    private const val WEBCAST_THRESHOLD = 3
  }
}
