/*
 * Maps an annotation plus an object instance to a non-null Availability.
 */
package app.policy;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;

public interface AvailabilityRule<A extends Annotation> {
  @NonNull
  Availability evaluate(@NonNull A annotation, Object instance);
}
