// Stand-in for Flutter's method call, which is not rebuilt.
package f.b.a.a;

import java.util.Map;

public final class m {
    /** The method's name. */
    public final String a;
    /** Its arguments. */
    public final Object b;

    public m(String method, Object arguments) {
        a = method;
        b = arguments;
    }

    /** The argument under key; arguments that are not a map throw ClassCastException. */
    public Object a(String key) {
        return b == null ? null : ((Map<?, ?>) b).get(key);
    }
}
