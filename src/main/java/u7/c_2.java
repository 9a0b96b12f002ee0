package u7;

/** OkHttp 4's TaskQueue under its short name: a named queue of tasks. */
public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
