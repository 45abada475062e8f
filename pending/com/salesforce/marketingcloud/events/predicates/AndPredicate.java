/*
 * Combines predicates so that the result passes only when every child predicate passes.
 */
package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;

public class AndPredicate extends Predicate {

  private final Predicate[] predicates;

  public AndPredicate(@NonNull Predicate... predicates) {
    this.predicates = predicates;
  }

  @Override protected boolean eval() {
    // Stops at the first failing child, so later children are never evaluated; an empty array
    // yields true.
    for (Predicate predicate : predicates) {
      if (!predicate.passed()) return false;
    }
    return true;
  }

  @NonNull @Override protected String predicateString() {
    return "And";
  }
}
