package f.a.a.a;

import android.content.Context;

import f.a.a.a.a.b.y;
import f.a.a.a.a.c.s;

import java.io.File;
import java.util.Collection;

/**
 * Ordering depends on the class annotation, which is read once per instance into
 * dependsOnAnnotation. Without that annotation an instance depends on no other.
 */
public abstract class m<Result> implements Comparable<m> {
    f_2 fabric;
    Context context;
    j_2<Result> initializationCallback;
    y idManager;
    InitializationTask<Result> initializationTask = new InitializationTask(this);
    final f.a.a.a.a.c.j_2 dependsOnAnnotation = getClass().getAnnotation(f.a.a.a.a.c.j_2.class);

    // Instances that depend on another one sort after it; annotated ones sort after plain ones.
    @Override
    public int compareTo(m other) {
        if (dependsOn(other)) {
            return 1;
        }

        if (other.dependsOn(this)) {
            return -1;
        }

        if (hasDependsOnAnnotation() && !other.hasDependsOnAnnotation()) {
            return 1;
        }

        if (!hasDependsOnAnnotation() && other.hasDependsOnAnnotation()) {
            return -1;
        }

        return 0;
    }

    /**
     * r() and s() run here while building context, before initializationCallback and idManager are
     * set. Overrides must not rely on context, initializationCallback or idManager.
     */
    void injectParameters(final Context context, final f_2 fabric, final j_2<Result> callback,
            final y idManager) {
        this.fabric = fabric;
        this.context = new KitContext(context, r(), s());
        this.initializationCallback = callback;
        this.idManager = idManager;
    }

    protected void a(final Result result) {

    }

    protected void b(final Result result) {

    }

    /**
     * True only when this class is annotated and one listed type is the same as, or a supertype
     * of, other's class.
     */
    boolean dependsOn(m other) {
        if (hasDependsOnAnnotation()) for (Class<?> type : dependsOnAnnotation.value()) {
            if (type.isAssignableFrom(other.getClass())) {
                return true;
            }
        }

        return false;
    }

    protected abstract Result m();

    public Context n() {
        return context;
    }

    protected Collection<s> o() {
        return initializationTask.c();
    }

    public f_2 p() {
        return fabric;
    }

    protected y q() {
        return idManager;
    }

    public abstract String r();

    /**
     * With "/" as the separator, an r() of "x" gives the fixed prefix followed by "/x".
     */
    public String s() {
        return ".Fabric" + File.separator + r();
    }

    public abstract String t();

    boolean hasDependsOnAnnotation() {
        return dependsOnAnnotation != null;
    }

    final void initialize() {
        initializationTask.executeOnExecutor(fabric.b(), new Void[]{null});
    }

    protected boolean w() {
        return true;
    }
}
