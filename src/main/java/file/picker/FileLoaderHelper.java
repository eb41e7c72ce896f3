/*
 * Starts image-directory loading through the activity's support LoaderManager and hands the
 * results to the given callback through FileLoaderCallbacks.
 */
package file.picker;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import com.welvirio.wallpaper.entity.beans.ImageFile;
import com.welvirio.wallpaper.util.imageList.FileLoaderCallbacks;

public class FileLoaderHelper {
    public static void loadFiles(FragmentActivity activity, DirectoryCallback<ImageFile> callback) {
        LoaderManager lm = activity.getSupportLoaderManager();
        // initLoader with id 0 reuses an existing loader of that id instead of restarting it, so
        // repeated calls don't reload.
        lm.initLoader(0, null, new FileLoaderCallbacks(activity, callback, 0));
    }
}
