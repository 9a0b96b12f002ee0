package u7;

/** OkHttp 4's Task under its short name: b its name, c its queue; a() runs it once. */
public abstract class a_2 {
    public final String b;
    public c_2 c;

    public a_2(String name) {
        this.b = name;
    }

    public abstract void a();

    @Override
    public String toString() {
        return b;
    }
}
