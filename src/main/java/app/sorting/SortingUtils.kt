/*
 * Builds section header lists for releases on the Default dispatcher, either as first letters of
 * venue cities or as distinct years in date order.
 */
package app.sorting

import app.release.ReleaseData
import app.util2.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object SortingUtils {
	private object OldestComparator : Comparator<ReleaseData> {
		override fun compare(a: ReleaseData, b: ReleaseData): Int {
			return compareValues(DateUtils.parseDate(a.date).time, DateUtils.parseDate(b.date).time)
		}
	}

	suspend fun getSortingSectionsByCity(releases: List<ReleaseData>): List<String> = withContext(Dispatchers.Default) {
		// A null city becomes "#", and toSet keeps first-seen order, so the cities Berlin, Bonn
		// and Austin give ["B", "A"].
		releases.map { it.venueCity ?: "#" }.map { it.first().toString() }.toSet().toList()
	}

	suspend fun getSortingSectionsByNewest(releases: List<ReleaseData>): List<String> = withContext(Dispatchers.Default) {
		getSortingSectionsByOldest(releases).reversed()
	}

	suspend fun getSortingSectionsByOldest(releases: List<ReleaseData>): List<String> = withContext(Dispatchers.Default) {
		// Sorting before toSet keeps the years distinct and ascending, so dates in 2021, 2019 and
		// 2021 give the 2019 entry, then the 2021 entry.
		releases.sortedWith(OldestComparator).map { DateUtils.formatYearOf(it.date) }.toSet().toList()
	}
}
