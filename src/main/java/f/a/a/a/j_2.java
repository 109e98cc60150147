/*
 * Gets each started kit's result; a kit that w() refuses skips it.
 */
package f.a.a.a;

/**
 * Told the result when a kit's initialization ends.
 */
public interface j_2<Result> {
    void a(Result result);
}
