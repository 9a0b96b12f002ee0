package json;

import util.JsonMapper;

/**
 * The app's JSON helper (util.JsonMapper) under the name some callers use.
 */
public final class JsonHelper extends JsonMapper {
    private JsonHelper() {}
}
