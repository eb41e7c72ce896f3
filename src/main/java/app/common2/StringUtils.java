/*
 * Joins a list with a separator and splits text by a regular expression.
 */
package app.common2;

import java.util.List;

public class StringUtils {
    public static String join(List<String> strings, String separator) {
        String result = "";
        if (strings != null && strings.size() > 0) {
            for (int i = 0; i < strings.size(); i++) {
                String string = strings.get(i);
                result += string + separator;
            }
        }
        if (result.isEmpty()) {
            return result;
        }
        // Drops the trailing separator: ["a", "b"] with "," builds "a,b," and returns "a,b". A
        // null or empty list returns "", and null elements appear as "null".
        return result.substring(0, result.length() - separator.length());
    }

    public static String[] split(String input, String regex) {
        // A regular expression, so "." or "|" must be escaped.
        return input.split(regex);
    }
}
