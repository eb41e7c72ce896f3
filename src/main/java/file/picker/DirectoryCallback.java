/*
 * Interface through which loaded image directories are delivered, each directory holding files of
 * a BaseFile subtype.
 */
package file.picker;

import com.welvirio.wallpaper.entity.beans.BaseFile;
import com.welvirio.wallpaper.entity.beans.Directory;

import java.util.List;

public interface DirectoryCallback<T extends BaseFile> {
    /**
     * 这是异步操作，生命周期可能已经结束为销毁状态，注意状态判断
     */
    void onDirectoriesLoaded(List<Directory<T>> folders);
}
