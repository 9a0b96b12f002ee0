package app.converter;

import com.google.gson.Gson;
import com.tallenix.app.db.entity.param.DrawParam;

/** Room type converter: the JSON text of a draw's param column to its DrawParam (null stays null). */
public final class DrawParamConverter {
    private static final Gson GSON = util.JsonMapper.getMapper().gson;

    private DrawParamConverter() {
    }

    public static DrawParam toDrawParam(String json) {
        return json == null ? null : GSON.fromJson(json, DrawParam.class);
    }

    public static DrawParam convert(String json) {
        return toDrawParam(json);
    }

    public static String fromDrawParam(DrawParam param) {
        return param == null ? null : GSON.toJson(param);
    }
}
