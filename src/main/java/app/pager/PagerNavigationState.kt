/*
 * Mutable flags for previous and next paging, both starting as true.
 */
package app.pager

import javax.inject.Inject

public class PagerNavigationState @Inject constructor() {
  public var previousEnabled: Boolean = true
  public var nextEnabled: Boolean = true
}
