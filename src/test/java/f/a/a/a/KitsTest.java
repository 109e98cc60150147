/*
 * Starts test kits through f_2 under Robolectric and records each hook they reach in events.
 * start() blocks until the registry's executor has run every queued job, so the asserts see the
 * whole sequence. The tests cover start order, dependency links, the kit's files path, a refused
 * start and compareTo.
 */
package f.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KitsTest {
    /**
     * Synchronized because kits add to it on the executor's thread while the test thread reads it.
     */
    static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * Records each hook; r() is the simple class name, so events name the kit.
     */
    abstract static class Kit extends m<String> {
        /**
         * Read by w(); false makes the task call b(null) instead of m().
         */
        boolean allowed = true;

        @Override
        protected String m() {
            events.add("m " + r());
            return r() + " ready";
        }

        @Override
        protected void a(String result) {
            events.add("a " + result);
        }

        @Override
        protected void b(String result) {
            events.add("b " + r() + " " + result);
        }

        @Override
        protected boolean w() {
            return allowed;
        }

        @Override
        public String r() {
            return getClass().getSimpleName();
        }

        @Override
        public String t() {
            return "1";
        }
    }

    static class Plain extends Kit {
    }

    static class Other extends Kit {
    }

    /**
     * Dependent depends on Plain.
     */
    @f.a.a.a.a.c.j_2(Plain.class)
    static class Dependent extends Kit {
    }

    /**
     * Clears events, starts the kits, then shuts down and awaits, so queued jobs finish; the
     * assert fails after 5 seconds.
     */
    static f_2 start(m<?>... kits) throws InterruptedException {
        events.clear();
        Context context = RuntimeEnvironment.getApplication();
        f_2 fabric = f_2.a(context, result -> events.add("callback " + result), kits);
        fabric.b().shutdown();
        assertTrue(fabric.b().awaitTermination(5, TimeUnit.SECONDS));
        return fabric;
    }

    @Test
    public void registryStartsEachKitAfterItsDependenciesInItsOwnContext() throws InterruptedException {
        Dependent dependent = new Dependent();
        Plain plain = new Plain();
        // Dependent is handed in first, yet the events show Plain starting first.
        start(dependent, plain);

        assertEquals(List.of("m Plain", "a Plain ready", "callback Plain ready",
                "m Dependent", "a Dependent ready", "callback Dependent ready"), events);
        // o() holds exactly the task of plain, the one dependency.
        assertEquals(List.of(plain.initializationTask), new ArrayList<>(dependent.o()));
        assertTrue(plain.o().isEmpty());
        Context app = RuntimeEnvironment.getApplication();
        // The kit's files folder resolves to ".Fabric/Dependent" under the app's files directory.
        assertEquals(new File(app.getFilesDir(), ".Fabric" + File.separator + "Dependent"), dependent.n().getFilesDir());
    }

    @Test
    public void kitThatRefusesToStartGetsNoResult() throws InterruptedException {
        Plain plain = new Plain();
        plain.allowed = false;
        start(plain);
        // Only b with null appears: no m, no a and no callback.
        assertEquals(List.of("b Plain null"), events);
    }

    @Test
    public void dependentSortsAfterItsDependencyAndAnnotatedAfterPlain() {
        Plain plain = new Plain();
        Dependent dependent = new Dependent();
        Other other = new Other();
        // compareTo gives 1 against its dependency and against an unannotated kit, -1 the other
        // way, and 0 between two unannotated kits.
        assertEquals(1, dependent.compareTo(plain));
        assertEquals(-1, plain.compareTo(dependent));
        assertEquals(1, dependent.compareTo(other));
        assertEquals(-1, other.compareTo(dependent));
        assertEquals(0, plain.compareTo(other));
    }
}
