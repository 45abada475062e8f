package app.pager

import di.Injectable

/**
 * Both directions stay enabled until a flag is set to false.
 */
public class PagerNavigationState @Injectable constructor() {
  public var previousEnabled: Boolean = true
  public var nextEnabled: Boolean = true
}
