/*
 * Empty package-private interface restricted to library-group use that declares no members.
 */
package app.library2;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface LibraryGroupMarker {
}
