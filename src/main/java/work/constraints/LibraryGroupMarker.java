/*
 * Empty package-private interface restricted to library-group use.
 */
package work.constraints;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface LibraryGroupMarker {
}
