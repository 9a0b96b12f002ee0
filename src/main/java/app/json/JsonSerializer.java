package app.json;

/** Turns the app's records into JSON for its transactions (implemented by p4.n_2). */
public interface JsonSerializer {
    String toJson(Object value);
}
