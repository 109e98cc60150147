/*
 * A task that exposes, through c(), the tasks it depends on.
 */
package f.a.a.a.a.c;

import java.util.Collection;

/**
 * A task that depends on other tasks.
 */
public interface s {
    Collection<s> c();
}
