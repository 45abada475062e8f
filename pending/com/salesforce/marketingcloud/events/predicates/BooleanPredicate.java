/*
 * Compares Boolean values with EQ or NEQ only, accepting Boolean objects or case-insensitive
 * "true"/"false" strings as inputs.
 */
package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

public class BooleanPredicate extends ValuePredicate<Boolean> {

  public BooleanPredicate(Object actual, Rule.Operator operator, Object expected) {
    super(actual, operator, expected);
  }

  /**
   * Any other input, including strings such as "yes" or "1", converts to null.
   */
  @Override protected Boolean convert(Object value) {
    if (value instanceof Boolean) {
      return (Boolean) value;
    }

    if (value instanceof String) {
      final String string = (String) value;
      if ("true".equalsIgnoreCase(string)) {
        return true;
      } else if ("false".equalsIgnoreCase(string)) {
        return false;
      }
    }
    return null;
  }

  @Override protected boolean eval(Boolean current,
      @NonNull Rule.Operator operator,
      Boolean expected) {
    //noinspection ConstantConditions
    if (current == null || expected == null) {
      // A null on either side, such as an unrecognized string, fails every operator, NEQ included.
      return false;
    }

    switch (operator) {
      case EQ:
        return current == expected;
      case NEQ:
        return current != expected;
      default:
        // LT, GT and other ordering operators are rejected with an exception rather than a false
        // result.
        throw new UnsupportedOperationException(
            String.format(Locale.ENGLISH, "Operator %s not supported for Boolean data types.",
                operator));
    }
  }
}
