package app.codec;

/** Writes and reads the app's records as JSON (implemented by p4.n_2). */
public interface JsonCodec {
    String toJson(Object value);

    Object fromJson(Class<?> type, String json);
}
