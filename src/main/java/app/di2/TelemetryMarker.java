/*
 * A member-less qualifier, retained at runtime, that marks one binding among others of its type.
 */
package app.di2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TelemetryMarker {
}
