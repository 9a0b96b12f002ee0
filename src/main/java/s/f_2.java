package s;

/**
 * constraintlayout-solver's SolverVariable under its short name, for the goal row's description
 * (ReceiptHelper kind 26): m is the variable's goal strength vector, one weight per strength
 * level (nine levels; the library keeps it package-private).
 */
public class f_2 {
    public final float[] m = new float[9];
}
