package d1;

/**
 * lifecycle's ViewModelInitializer under its short name: the view model class a and the function
 * b that creates it from the creation extras (a d_2).
 */
public final class e_2 {
    public final d7.c_2 a;
    public final c7.l_2 b;

    public e_2(d7.c_2 clazz, c7.l_2 initializer) {
        d7.e_2.e(clazz, "clazz");
        d7.e_2.e(initializer, "initializer");
        this.a = clazz;
        this.b = initializer;
    }
}
