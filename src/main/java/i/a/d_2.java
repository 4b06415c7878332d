package i.a;

/**
 * Flashlight switch over the open camera.
 */
public class d_2 {

    public static void a(boolean on) {
        if (c_2.j != null) {
            c_2.j.a(on);
        }
    }
}
