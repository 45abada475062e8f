/*
 * Another member-less runtime qualifier, which pairs a binding with the injection points that
 * carry it.
 */
package app.di2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackerQualifier {
}
