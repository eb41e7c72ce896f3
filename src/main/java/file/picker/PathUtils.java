/*
 * Splits slash-separated paths into their parent directory and file name.
 */
package file.picker;

public class PathUtils {
    public static String getParentPath(String file) {
        // The path must contain "/"; for "/a/b.jpg" this yields "/a".
        return file.substring(0, file.lastIndexOf("/"));
    }

    public static String getFileName(String file) {
        return file.substring(file.lastIndexOf("/") + 1);
    }
}
