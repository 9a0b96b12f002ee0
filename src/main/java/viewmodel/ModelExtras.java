package viewmodel;

/** The creation extras of a ViewModel owner (lifecycle's CreationExtras): d1.d_2 under its app name. */
public class ModelExtras extends d1.d_2 {
    public ModelExtras() {
    }

    public ModelExtras(d1.d_2 initial) {
        super(initial);
    }
}
