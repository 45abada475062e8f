package work.constraints;

import n.a1_2;

/**
 * Empty interface that exists only to carry the annotation above.
 */
@a1_2(a1_2.a_2.LIBRARY_GROUP)
interface LibraryGroupMarker {
}
