/*
 * Combines predicates so that the result passes when at least one child predicate passes.
 */
package com.salesforce.marketingcloud.events.predicates;

import org.jetbrains.annotations.NotNull;

public final class OrPredicate extends Predicate {

  @NotNull private Predicate[] predicates;

  public OrPredicate(@NotNull Predicate... predicates) {
    this.predicates = predicates;
  }

  @Override protected boolean eval() {
    // Stops at the first passing child; an empty array yields false.
    for (Predicate predicate : predicates) {
      if (predicate.passed()) return true;
    }

    return false;
  }

  @NotNull @Override protected String predicateString() {
    return "Or";
  }
}
