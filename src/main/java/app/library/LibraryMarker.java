/*
 * Declares an empty package-private interface in app.library, restricted to library-scope use.
 */
package app.library;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface LibraryMarker {
}
