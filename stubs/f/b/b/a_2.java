// Stand-in for Flutter's plugin registrant, which is not rebuilt: this source has no other plugin to
// register.
package f.b.b;

public final class a_2 {
    public static void a(io.flutter.app.a_2 activity) {
    }
}
