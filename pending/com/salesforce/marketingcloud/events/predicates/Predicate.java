/*
 * Base for cached boolean checks: subclasses supply eval and a label, and passed runs eval only
 * once, stores the outcome and logs it on every call.
 */
package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.MCLogger;

public abstract class Predicate {

  private static final String TAG = MCLogger.createTag("Predicate");

  /**
   * Shared constant instances, so their cached result is shared as well.
   */
  @NonNull public static final Predicate PASSING_PREDICATE = new Predicate() {
    @Override protected boolean eval() {
      return true;
    }

    @NonNull @Override protected String predicateString() {
      return "true";
    }
  };

  @NonNull public static final Predicate FAILING_PREDICATE = new Predicate() {
    @Override protected boolean eval() {
      return false;
    }

    @NonNull @Override protected String predicateString() {
      return "false";
    }
  };


  protected abstract boolean eval();

  /**
   * Null means not yet evaluated; once set, eval is never called again for this instance.
   */
  private Boolean result;

  public final boolean passed() {
    if (result == null) {
      result = eval();
    }
    MCLogger.v(TAG, "%s %s", predicateString(), result ? "passed" : "failed");
    return result;
  }

  @NonNull protected abstract String predicateString();
}
