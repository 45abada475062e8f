/*
 * Four availability outcomes, declared in ordinal order from ALWAYS to NEVER.
 */
package app.policy;

public enum Availability {
  ALWAYS, UNKNOWN, MAYBE, NEVER;
}
