/*
 * Runs as a Robolectric test that starts two kits, handing Answers in before Core, the kit it
 * depends on. The registry's sort makes core start and report first; each start line and each
 * callback is printed.
 */
package f.a.a.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The kits' example: two kits, the one that depends on the other handed in first. Prints the order in
 * which they start, each kit's path, and each result as the callback gets it.
 */
@RunWith(RobolectricTestRunner.class)
public class KitsExample {
    abstract static class Kit extends m<String> {
        @Override
        protected String m() {
            System.out.println("starts: " + r() + ", path " + s());
            return r() + " ready";
        }

        @Override
        public String t() {
            return "1.0";
        }
    }

    static class Core extends Kit {
        @Override
        public String r() {
            return "core";
        }
    }

    @f.a.a.a.a.c.j_2(Core.class)
    static class Answers extends Kit {
        @Override
        public String r() {
            return "answers";
        }
    }

    @Test
    public void start() throws InterruptedException {
        f_2 fabric = f_2.a(RuntimeEnvironment.getApplication(),
                result -> System.out.println("callback: " + result), new Answers(), new Core());
        // Shutdown lets the queued starts finish; the wait's result is ignored, so a timeout after
        // 10 seconds just ends the example.
        fabric.b().shutdown();
        fabric.b().awaitTermination(10, TimeUnit.SECONDS);
    }
}
