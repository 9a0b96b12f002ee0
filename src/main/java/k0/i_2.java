package k0;

/**
 * A view that a differential motion fling (a rotary or scroll-wheel fling) drives, as in
 * androidx.core's DifferentialMotionFlingTarget: i starts a fling with the given velocity and
 * says whether it started, o gives the scaled scroll factor, q stops the fling.
 */
public interface i_2 {
    boolean i(float velocity);

    float o();

    void q();
}
