package f.a.a.a;

import android.content.Context;

import f.a.a.a.a.b.y;
import f.a.a.a.a.c.s;

import java.io.File;
import java.util.Collection;

/**
 * Ordering depends on the class annotation, which is read once per instance into f_4. Without that
 * annotation an instance depends on no other.
 */
public abstract class m<Result> implements Comparable<m> {
    f_2 a;
    Context c;
    j_2<Result> d;
    y e;
    l<Result> b = new l(this);
    final f.a.a.a.a.c.j_2 f_4 = getClass().getAnnotation(f.a.a.a.a.c.j_2.class);

    // Instances that depend on another one sort after it; annotated ones sort after plain ones.
    @Override
    public int compareTo(m other) {
        if (b(other)) {
            return 1;
        }

        if (other.b(this)) {
            return -1;
        }

        if (u() && !other.u()) {
            return 1;
        }

        if (!u() && other.u()) {
            return -1;
        }

        return 0;
    }

    /**
     * r() and s() run here while building c, before d and e are set. Overrides must not rely on c,
     * d or e.
     */
    void a(final Context context, final f_2 fabric, final j_2<Result> callback, final y idManager) {
        this.a = fabric;
        this.c = new g_2(context, r(), s());
        this.d = callback;
        this.e = idManager;
    }

    protected void a(final Result result) {

    }

    protected void b(final Result result) {

    }

    /**
     * True only when this class is annotated and one listed type is the same as, or a supertype
     * of, other's class.
     */
    boolean b(m other) {
        if (u()) for (Class<?> type : f_4.value()) {
            if (type.isAssignableFrom(other.getClass())) {
                return true;
            }
        }

        return false;
    }

    protected abstract Result m();

    public Context n() {
        return c;
    }

    protected Collection<s> o() {
        return b.c();
    }

    public f_2 p() {
        return a;
    }

    protected y q() {
        return e;
    }

    public abstract String r();

    /**
     * With "/" as the separator, an r() of "x" gives the fixed prefix followed by "/x".
     */
    public String s() {
        return ".Fabric" + File.separator + r();
    }

    public abstract String t();

    boolean u() {
        return f_4 != null;
    }

    final void v() {
        b.a(a.b(), new Void[]{null});
    }

    protected boolean w() {
        return true;
    }
}
