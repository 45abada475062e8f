package app.policy;

import java.lang.annotation.Annotation;

/**
 * Turns one annotation, plus the object carrying it, into an Availability.
 */
public interface AvailabilityRule<A extends Annotation> {
  @jt.g_2
  Availability evaluate(@jt.g_2 A annotation, Object instance);
}
