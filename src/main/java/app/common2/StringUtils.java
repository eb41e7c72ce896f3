package app.common2;

import java.util.List;

public class StringUtils {
    /**
     * A null or empty list gives "". For example, ["a","b"] with "," builds "a,b," and the
     * trailing separator is then cut to "a,b".
     */
    public static String join(List<String> strings, String cond) {
        String rst = "";
        if (strings != null && strings.size() > 0) {
            for (int i = 0; i < strings.size(); i++) {
                String string = strings.get(i);
                rst += string + cond;
            }
        }
        if (rst.isEmpty()) {
            return rst;
        }
        return rst.substring(0, rst.length() - cond.length());
    }

    public static String[] split(String input, String cond) {
        // cond is a regular expression, so "." or "|" must be escaped.
        return input.split(cond);
    }
}
