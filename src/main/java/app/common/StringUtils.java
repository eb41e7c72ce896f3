/*
 * True for null or zero-length text; text made only of whitespace counts as non-empty.
 */
package app.common;

/**
 * Description : 字符串辅助类
 */
public final class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
