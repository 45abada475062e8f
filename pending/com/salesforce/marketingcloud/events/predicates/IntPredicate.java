/*
 * Compares values as integers, converting Integer, other Number and integer-string inputs before
 * applying equality or ordering operators.
 */
package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

public class IntPredicate extends ValuePredicate<Integer> {

  public IntPredicate(Object actual, @NonNull Rule.Operator operator, Object expected) {
    super(actual, operator, expected);
  }

  @Override protected Integer convert(Object value) {
    if (value instanceof Integer) {
      return (Integer) value;
    }
    if (value instanceof Number) {
      // Other Numbers are narrowed: a Double 3.9 becomes 3, and a long outside int range wraps
      // around.
      return ((Number) value).intValue();
    }
    if (value instanceof String) {
      try {
        // parseInt rejects text such as "3.5" or digits beyond int range, so those convert to null
        // rather than being truncated.
        return Integer.parseInt((String) value);
      } catch (NumberFormatException ignored) {
      }
    }
    return null;
  }

  @Override protected boolean eval(Integer current,
      @NonNull Rule.Operator operator,
      Integer expected) {
    if (current == null || expected == null) {
      // A null on either side fails every operator.
      return false;
    }

    switch (operator) {
      case EQ:
        // equals compares values, while == on two Integer objects would compare references.
        return current.equals(expected);
      case NEQ:
        return !current.equals(expected);
      case LT:
        return current < expected;
      case GT:
        return current > expected;
      case LTEQ:
        return current <= expected;
      case GTEQ:
        return current >= expected;
      default:
        // Unsupported operators such as REGEX throw.
        throw new UnsupportedOperationException(
            String.format(Locale.ENGLISH, "Operator %s not supported for Integer data types.",
                operator));
    }
  }
}
