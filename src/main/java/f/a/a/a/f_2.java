/*
 * Builds the registry for the given kits. It sorts them by m's compareTo, links each kit's task to
 * the tasks of the kits it depends on, then injects the context, the registry, the callback and
 * one id manager shared by all kits, and starts each kit in sorted order. b() hands out the
 * single-thread executor, which callers shut down and await.
 */
package f.a.a.a;

import android.content.Context;

import f.a.a.a.a.b.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The registry of kits: it starts them in the background, one after another, each after the kits it
 * depends on.
 */
public class f_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ExecutorService b() {
        return executor;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static f_2 a(Context context, j_2 callback, m... kits) {
        f_2 fabric = new f_2();
        List<m> sorted = new ArrayList<>(Arrays.asList(kits));
        // With m's compareTo a dependent compares greater than its dependency, so kits handed in
        // as Dependent, Plain sort to Plain, Dependent.
        Collections.sort(sorted);
        y idManager = new y();

        for (m kit : sorted) {
            // Pairs every kit with every kit, itself included, so n kits take n squared dependsOn
            // checks.
            for (m other : sorted) {
                if (kit.dependsOn(other)) {
                    kit.initializationTask.c().add(other.initializationTask);
                }
            }
            kit.injectParameters(context, fabric, callback, idManager);
            kit.initialize();
        }

        return fabric;
    }
}
