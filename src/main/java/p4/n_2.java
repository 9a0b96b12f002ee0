package p4;

import com.google.gson.Gson;

/**
 * Gson under its release-build name, over the real com.google.gson.Gson: the JSON the app stores
 * in its transactions.
 */
public final class n_2 implements app.json.JsonSerializer, app.codec.JsonCodec, com.tallenix.app.json.DrawFormatter {
    public final Gson gson;

    public n_2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** toJson */
    public String e(Object value) {
        return gson.toJson(value);
    }

    /** toJson */
    @Override
    public String format(Object value) {
        return gson.toJson(value);
    }

    @Override
    public Object fromJson(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
