/*
 * Generic folder holder for any BaseFile subtype. Identity rests on the path alone, and the file
 * list grows through addFile or through the list that getFiles returns. Lookups in lists and hash
 * collections work only if path is set before the directory is stored and not changed afterwards.
 */
package com.welvirio.wallpaper.entity.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of media files. Two directories are equal when their paths are equal, so a new
 * Directory built from a file's parent path finds the stored one with contains and indexOf.
 */
public class Directory<T extends BaseFile> {

    private String id;

    private String name;

    private String path;

    /**
     * getFiles returns this list itself and not a copy, so changes made through it change the
     * directory.
     */
    private List<T> files = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<T> getFiles() {
        return files;
    }

    public void addFile(T file) {
        files.add(file);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof ignores T, so a Directory of images and a Directory of videos with the same
        // path compare equal.
        if (!(o instanceof Directory)) return false;
        Directory<?> directory = (Directory<?>) o;
        // Two directories with null paths are equal, which matches the hash of 0 below.
        return path != null ? path.equals(directory.path) : directory.path == null;
    }

    @Override
    public int hashCode() {
        // Hashes only path, in line with equals. Changing path while the object is a HashSet
        // element or HashMap key strands the entry.
        return path != null ? path.hashCode() : 0;
    }
}
