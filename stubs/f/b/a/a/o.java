// Stand-in for Flutter's method channel, which is not rebuilt.
package f.b.a.a;

public final class o {
    private final b messenger;
    private final String name;

    public o(b messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of the calls that come on this channel. */
    public void a(c_2 handler) {
        messenger.a(name, handler);
    }

    public interface c_2 {
        void a(m call, d_2 result);
    }

    /** The one reply to a call. */
    public interface d_2 {
        /** Success. */
        void a(Object result);

        /** Error. */
        void a(String code, String message, Object details);

        /** Not implemented. */
        void a();
    }
}
