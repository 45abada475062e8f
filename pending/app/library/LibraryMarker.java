package app.library;

import n.a1_2;

/**
 * Has no members; it exists only to carry the annotation below.
 */
@a1_2(a1_2.a_2.LIBRARY)
interface LibraryMarker {
}
