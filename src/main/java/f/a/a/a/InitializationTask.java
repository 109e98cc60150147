/*
 * Runs one kit's start as a single job on the given executor and holds the tasks that kit depends
 * on, which f_2 adds. The job calls m() only when w() is true, then passes its result to a() and
 * on to the kit's callback; otherwise it calls b(null).
 */
package f.a.a.a;

import f.a.a.a.a.c.s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

/**
 * A kit's initialization task.
 */
class InitializationTask<Result> implements s {
    private final m<Result> kit;
    /**
     * Returned as is by c(), so callers add dependencies straight into this list.
     */
    private final Collection<s> dependencies = new ArrayList<>();

    InitializationTask(m<Result> kit) {
        this.kit = kit;
    }

    @Override
    public Collection<s> c() {
        return dependencies;
    }

    /** Runs the kit on executor: m() only where w() allows it, else b() with no result. */
    void executeOnExecutor(Executor executor, Void... params) {
        executor.execute(() -> {
            if (!kit.w()) {
                kit.b(null);
                return;
            }

            Result result = kit.m();
            kit.a(result);
            kit.initializationCallback.a(result);
        });
    }
}
