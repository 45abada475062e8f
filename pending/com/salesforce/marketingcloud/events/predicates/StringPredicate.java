/*
 * Compares values as strings, turning any non-null input into its String.valueOf text, with
 * case-insensitive equality and regular-expression matching.
 */
package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

public class StringPredicate extends ValuePredicate<String> {

  public StringPredicate(Object actual, @NonNull Rule.Operator operator, Object expected) {
    super(actual, operator, expected);
  }

  @Override protected String convert(Object value) {
    if (value instanceof String) {
      return (String) value;
    }
    if (value != null) {
      // For example, Integer 42 becomes "42", so numbers can be compared as text.
      return String.valueOf(value);
    }
    return null;
  }

  @Override protected boolean eval(String current,
      @NonNull Rule.Operator operator,
      String expected) {
    //noinspection ConstantConditions
    if(current == null || expected == null){
      // Only null inputs arrive here as null, and they fail every operator.
      return false;
    }

    switch (operator) {
      case EQ:
        return current.equalsIgnoreCase(expected);
      case NEQ:
        return !current.equalsIgnoreCase(expected);
      case REGEX:
        // The pattern must match the whole string: "abc" matches "a.*" but not "b", and an invalid
        // pattern throws PatternSyntaxException.
        return current.matches(expected);
      default:
        throw new UnsupportedOperationException(
            String.format(Locale.ENGLISH, "Operator %s not supported for String data types.",
                operator));
    }
  }
}
