package app.glide2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Lists, by class name, the Glide modules and extensions registered through the annotated class.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@interface GlideModuleRegistration {
    /**
     * Fully qualified class names. Both lists default to empty.
     */
    String[] modules() default {};

    String[] extensions() default {};
}
