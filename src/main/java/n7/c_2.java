package n7;

/**
 * The state flow holder (kotlinx StateFlowImpl): b sets the value that later readers see.
 */
public class c_2 implements a_2 {
    private volatile Object value;

    public c_2(Object initialValue) {
        this.value = initialValue;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public void b(Object newValue) {
        this.value = newValue;
    }
}
