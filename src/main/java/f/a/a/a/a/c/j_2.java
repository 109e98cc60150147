/*
 * Annotation on a kit class naming the kit types it starts after, kept at runtime so it can be
 * read by reflection.
 */
package f.a.a.a.a.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a kit that depends on others: it starts after the kits of the listed types.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface j_2 {
    Class<?>[] value();
}
