package p0;

/**
 * The auto-scroll helper's clamped scroller under its short name. e start time, g_2 stop time
 * (-1 while running), f time of the last delta, h value at stop, i ramp-down and b ramp-up
 * durations (ms), d target velocity (pixels per ms, signed).
 */
public final class a_2 {
    public int b = 500;
    public long i = 500L;
    public long e = Long.MIN_VALUE;
    public long g_2 = -1L;
    public long f;
    public float h;
    public float d;

    /** Ramp value at time: up to 0.5 while running, then from 1 - h towards 1 after the stop. */
    public float a(long time) {
        if (time < e) {
            return 0.0f;
        }
        if (g_2 < 0L || time < g_2) {
            return 0.5f * clamp((time - e) / (float) b);
        }
        return (1.0f - h) + h * clamp((time - g_2) / (float) i);
    }

    private static float clamp(float value) {
        return value > 1.0f ? 1.0f : (value < 0.0f ? 0.0f : value);
    }
}
