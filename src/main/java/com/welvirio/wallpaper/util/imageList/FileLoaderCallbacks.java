/*
 * Queries the device media store through a LoaderManager and turns the cursor into folders of file
 * entries for a DirectoryCallback. mediaType picks one of four parsers: images, videos, audio or
 * other files. Each parser rewinds the cursor and builds one entry per row. It then groups entries
 * into Directory objects by folder and passes the whole list to the callback, even when it is
 * empty. For other files, an optional list of extensions becomes a case-insensitive regex that
 * each row's file name must match. The context is held weakly so these callbacks do not keep it
 * alive.
 */
package com.welvirio.wallpaper.util.imageList;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import file.picker.DirectoryCallback;
import file.picker.PathUtils;

import com.welvirio.wallpaper.entity.beans.AudioFile;
import com.welvirio.wallpaper.entity.beans.Directory;
import com.welvirio.wallpaper.entity.beans.ImageFile;
import com.welvirio.wallpaper.entity.beans.NormalFile;
import com.welvirio.wallpaper.entity.beans.VideoFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Assigned only in onCreateLoader when mediaType is 0.
     */
    public CursorLoader loader;
    public WeakReference<Context> contextRef;
    public DirectoryCallback callback;
    /**
     * Selects both the loader created and the parser run in onLoadFinished.
     */
    public int mediaType = 0;
    /**
     * Null unless extensions were passed; built once by buildFilterRegex.
     */
    public String filterPattern;

    /**
     * No extension filter; matchesFilter expects filterPattern to be set, and only the
     * four-argument constructor with at least one extension sets it.
     */
    public FileLoaderCallbacks(Context context, DirectoryCallback callback, int mediaType) {
        this(context, callback, mediaType, null);
    }

    public FileLoaderCallbacks(Context context, DirectoryCallback callback, int mediaType,
                               String[] extensions) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.mediaType = mediaType;

        // A null or empty array leaves filterPattern null.
        if (extensions != null && extensions.length > 0) {
            this.filterPattern = buildFilterRegex(extensions);
        }
    }

    /**
     * Tests only the file name, not its folder, against the whole pattern; the pattern is compiled
     * again on each call.
     */
    public final boolean matchesFilter(String filePath) {
        String fileName = PathUtils.getFileName(filePath);
        Pattern pattern = Pattern.compile(filterPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(fileName);
        return matcher.matches();
    }

    /**
     * Dots are stripped, and each extension after the first gets an escaped dot in front. So
     * {".jpg", "png"} yields jpg, then |\.png, and returns .+(\.jpg|\.png)$, which needs at least
     * one character before the extension.
     */
    public final String buildFilterRegex(String[] extensions) {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < extensions.length; i++) {
            if (i == 0) {
                regex.append(extensions[i].replace(".", ""));
            } else {
                regex.append("|\\.").append(extensions[i].replace(".", ""));
            }
        }
        return ".+(\\." + regex.toString() + ")$";
    }

    @NonNull @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only images get a new ImageLoader; for other types the current loader field is returned
        // unchanged.
        if (mediaType == 0) {
            loader = new ImageLoader(contextRef.get());
        }
        return loader;
    }

    @Override public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A null cursor is ignored and the callback is not called.
        if (data == null) return;
        // 0: images, 1: videos, 2: audio, 3: other files
        switch (mediaType) {
            case 0: {
                parseImageCursor(data);
            } break;
            case 1: {
                parseVideoCursor(data);
            } break;
            case 2: {
                parseAudioCursor(data);
            } break;
            case 3: {
                parseFileCursor(data);
            } break;
        }
    }

    @Override public void onLoaderReset(@NonNull Loader<Cursor> loader) {}

    public final void parseFileCursor(Cursor data) {
        List<Directory<NormalFile>> directories = new ArrayList<>();

        // The same cursor can be delivered more than once, so it is moved back before the first
        // row for moveToNext to start at row 0.
        if (data.getPosition() != -1) {
            data.moveToPosition(-1);
        }

        // Rows with no DATA path, or whose name fails the extension filter, are skipped.
        while (data.moveToNext()) {
            String filePath = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (filePath != null && matchesFilter(filePath)) {
                NormalFile file = new NormalFile();
                long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                String name = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                long date = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
                String mime = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));

                file.setId(id);
                file.setName(name);
                file.setPath(path);
                file.setSize(size);
                file.setDate(date);
                file.setMimeType(mime);

                Directory<NormalFile> directory = new Directory<>();
                // Folder name is the last segment of the file's parent path, and the folder's path
                // is that parent path.
                directory.setName(PathUtils.getFileName(PathUtils.getParentPath(file.getPath())));
                directory.setPath(PathUtils.getParentPath(file.getPath()));

                // A new Directory is built for every row. When an equal one, by Directory's own
                // equality, is already listed, the file goes into that one and the new object is
                // dropped. Each folder therefore appears once, in first-seen order.
                if (!directories.contains(directory)) {
                    directory.addFile(file);
                    directories.add(directory);
                } else {
                    int i = directories.indexOf(directory);
                    directory = directories.get(i);
                    directory.addFile(file);
                }
            }
        }

        // With no callback the built list is discarded.
        if (callback != null) {
            callback.onDirectoriesLoaded(directories);
        }
    }

    public final void parseImageCursor(Cursor data) {
        List<Directory<ImageFile>> directories = new ArrayList<>();

        if (data.getPosition() != -1) {
            data.moveToPosition(-1);
        }

        while (data.moveToNext()) {
            ImageFile file = new ImageFile();
            long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
            String name = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
            String path = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
            // Bucket id and name come from the media store and become the folder's id and name
            // below.
            String fid = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
            String fname =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            long date =
                data.getLong(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
            // The row's rotation in degrees, stored on the entry as given.
            int orientation =
                data.getInt(data.getColumnIndexOrThrow(MediaStore.MediaColumns.ORIENTATION));

           file.setId(id);
            file.setName(name);
            file.setPath(path);
            file.setSize(size);
            file.setBucketId(fid);
            file.setBucketName(fname);
            file.setDate(date);
            file.setOrientation(orientation);



            // Unlike the file and audio parsers, image folders also carry the bucket id.
            Directory<ImageFile> directory = new Directory<>();
            directory.setId(file.getBucketId());
            directory.setName(file.getBucketName());
            directory.setPath(PathUtils.getParentPath(file.getPath()));

            if (!directories.contains(directory)) {
                directory.addFile(file);
                directories.add(directory);
            } else {
                int i = directories.indexOf(directory);
                directory = directories.get(i);
                directory.addFile(file);
            }
        }

        if (callback != null) {
            callback.onDirectoriesLoaded(directories);
        }
    }

    /**
     * No bucket columns are read for audio, so folders are named from the parent path as in
     * parseFileCursor.
     */
    public final void parseAudioCursor(Cursor data) {
        List<Directory<AudioFile>> directories = new ArrayList<>();

        if (data.getPosition() != -1) {
            data.moveToPosition(-1);
        }

        while (data.moveToNext()) {
            AudioFile file = new AudioFile();
            long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
            String path = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
            long date = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED));
            // Duration is stored on the entry but, unlike for videos, not used to filter.
            long duration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

            file.setId(id);
            file.setName(name);
            file.setPath(path);
            file.setSize(size);
            file.setDate(date);
            file.setDuration(duration);

            Directory<AudioFile> directory = new Directory<>();
            directory.setName(PathUtils.getFileName(PathUtils.getParentPath(file.getPath())));
            directory.setPath(PathUtils.getParentPath(file.getPath()));

            if (!directories.contains(directory)) {
                directory.addFile(file);
                directories.add(directory);
            } else {
                int i = directories.indexOf(directory);
                directory = directories.get(i);
                directory.addFile(file);
            }
        }

        if (callback != null) {
            callback.onDirectoriesLoaded(directories);
        }
    }

    public final void parseVideoCursor(Cursor data) {

        List<Directory<VideoFile>> directories = new ArrayList<>();

        if (data.getPosition() != -1) {
            data.moveToPosition(-1);
        }

        while (data.moveToNext()) {
            VideoFile file = new VideoFile();
            long id = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            String name = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
            String path = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            String fid = data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID));
            String fname =
                data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));

            long date = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));

            long duration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            file.setId(id);
            file.setName(name);
            file.setPath(path);
            file.setSize(size);
            file.setBucketId(fid);
            file.setBucketName(fname);
            file.setDate(date);
            file.setDuration(duration);

            // Only videos longer than 4000 ms are grouped. A 3000 ms clip, or one of exactly 4000
            // ms, is read but left out of every folder.
            if (duration>4000){
                Directory<VideoFile> directory = new Directory<>();
                directory.setId(file.getBucketId());
                directory.setName(file.getBucketName());
                directory.setPath(PathUtils.getParentPath(file.getPath()));

                if (!directories.contains(directory)) {
                    directory.addFile(file);
                    directories.add(directory);
                } else {
                    int i = directories.indexOf(directory);
                    directory = directories.get(i);
                    directory.addFile(file);
                }
            }

        }

        if (callback != null) {
            callback.onDirectoriesLoaded(directories);
        }
    }
}
