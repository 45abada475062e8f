/*
 * A package-private annotation type with no elements, itself annotated with TypeMarker.
 */
package zb;

import app.policy.TypeMarker;
@TypeMarker
@interface Marker {}
