/*
 * Status codes with descriptions, looked up by their int code through a map built once in a static
 * block.
 */
package midetec;

import java.util.HashMap;
import java.util.Map;

public enum go_away {
    ERROR(-1,"Unknown Error"),
    OK(0,"Ok"),
    GOAWAY(1,"GO AWAY!"),
    ILLEGAL(2,"Illegal State"),

    I_TOO_BIG(101, "Image too big!"),
    I_NO_PERMISSION(102, "You haven't permission to do that!"),
    I_BAD_REQUEST(103, "Bad send/get image request"),
    I_NOT_FOUND(104, "Image not found");

    private final int code;
    private final String description;

    private static final Map<Integer, go_away> byCode = new HashMap<>();

    static {
        // The static block runs after every constant exists, so all of them are indexed.
        for (go_away v : allValues()) {
            byCode.put(v.code,v);
        }
    }

    public static go_away[] allValues() {
        return values().clone();
    }

    go_away(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public static go_away fromCode(int code) {
        // Unknown codes yield null, not ERROR.
        return byCode.get(code);
    }
}
