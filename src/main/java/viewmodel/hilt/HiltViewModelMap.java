package viewmodel.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Qualifies the class-name-keyed ViewModel map. The nested KeySet qualifies the set of names.
 */
@javax.inject.Qualifier
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface HiltViewModelMap {
  /** Key-set qualifier for injecting a set of Hilt-provided {@link androidx.lifecycle.ViewModel} class names. */
  @javax.inject.Qualifier
  @Retention(RetentionPolicy.CLASS)
  @Target({ElementType.METHOD, ElementType.PARAMETER})
  @interface KeySet {
  }
}
