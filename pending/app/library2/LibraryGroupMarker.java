package app.library2;

import n.a1_2;

/**
 * Package-private and empty, so only its annotation carries meaning.
 */
@a1_2(a1_2.a_2.LIBRARY_GROUP)
interface LibraryGroupMarker {
}
