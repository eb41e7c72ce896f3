/*
 * Declares image loading: load takes a URL, a callback, a target width and height, and a scale
 * type, and returns the inner ImageResult, which belongs to a loader instance.
 */
package app.image;

import android.widget.ImageView;

public class ImageLoader {

    public ImageResult load(String url, ImageCallback callback, int width, int height, ImageView.ScaleType scaleType) {
        throw null;
    }

    public class ImageResult{
        public void execute() {
            throw null;
        }

        public String getUrl() {
            throw null;
        }
    }

    public interface ImageCallback {
    }
}
