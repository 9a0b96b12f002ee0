package app.converters;

import com.google.gson.Gson;
import com.tallenix.app.db.entity.param.LotteryParam;

/** Room type converter: the JSON text of a lottery's param column to its LotteryParam (null stays null). */
public final class LotteryParamConverter {
    private static final Gson GSON = util.JsonMapper.getMapper().gson;

    private LotteryParamConverter() {
    }

    public static LotteryParam toLotteryParam(String json) {
        return json == null ? null : GSON.fromJson(json, LotteryParam.class);
    }

    public static LotteryParam fromString(String json) {
        return toLotteryParam(json);
    }

    public static String fromLotteryParam(LotteryParam param) {
        return param == null ? null : GSON.toJson(param);
    }
}
