/*
 * Compares numeric values as doubles, converting any Number or numeric string before applying
 * equality or ordering operators.
 */
package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

public class DoublePredicate extends ValuePredicate<Double> {

  public DoublePredicate(Object actual, @NonNull Rule.Operator operator, Object expected) {
    super(actual, operator, expected);
  }

  @Override protected Double convert(Object value) {
    if (value instanceof Double) {
      return (Double) value;
    }
    // Other Number types widen to double, e.g. Integer 5 becomes 5.0; a long beyond 2^53 may lose
    // precision.
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    if (value instanceof String) {
      try {
        // parseDouble also accepts forms such as "1e3" or "NaN"; strings it cannot parse fall
        // through to null.
        return Double.parseDouble((String) value);
      } catch (NumberFormatException ignored) {
      }
    }
    return null;
  }

  @Override protected boolean eval(Double current,
      @NonNull Rule.Operator operator,
      Double expected) {
    //noinspection ConstantConditions
    if (current == null || expected == null) {
      // A null on either side fails every operator, NEQ included.
      return false;
    }

    switch (operator) {
      case EQ:
        // Values are unboxed because == on two Double objects compares references; NaN equals
        // nothing, so NaN NEQ NaN is true.
        return current.doubleValue() == expected.doubleValue();
      case NEQ:
        return current.doubleValue() != expected.doubleValue();
      case LT:
        return current < expected;
      case GT:
        return current > expected;
      case LTEQ:
        return current <= expected;
      case GTEQ:
        return current >= expected;
      default:
        // REGEX and any operator outside the six numeric ones throws.
        throw new UnsupportedOperationException(
            String.format(Locale.ENGLISH, "Operator %s not supported for Double data types.",
                operator));
    }
  }
}
