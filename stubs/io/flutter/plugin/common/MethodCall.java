// Stand-in for Flutter's method call, which is not rebuilt.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key; arguments that are not a map throw ClassCastException. */
    public Object argument(String key) {
        // Flutter's also reads JSONObject arguments; here only a map.
        return arguments == null ? null : ((Map<?, ?>) arguments).get(key);
    }
}
