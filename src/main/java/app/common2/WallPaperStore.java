/*
 * Reads wallpaper records and image paths saved in MMKV and refills the caller's list newest
 * first, pruning entries whose local file is gone. Each collection is an MMKV string set of index
 * entries shaped "key~millis", whose suffix makeTimeSuffix builds. Each wallpaper record is stored
 * under its key followed by the set's own name. The three wallpaper loaders differ only in that
 * name, and loadPaths runs the same walk over a caller-named set of plain paths. Pruning rewrites
 * the stored set while the loop walks a sorted copy of it.
 */
package app.common2;

import com.tencent.mmkv.MMKV;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;

import java.io.File;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class WallPaperStore {

    public static void loadWallPapers(List<WallPaperVO> wallPaperList, MMKV kv) {
        // MMKV gives null when this set was never saved, and that case is replaced by an empty set
        // below.
        Set<String> timeStampWrapperSet = kv.decodeStringSet("STR_SET_KEY");
        // Compares t1 against s, so newer timestamps sort first. Entries with equal millis are
        // ordered by their text, so TreeSet keeps them all. An entry without "~" or without a
        // numeric suffix throws here.
        TreeSet<String> timeStampWrappers = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                String t1Millis = t1.split("~")[1];
                String sMillis = s.split("~")[1];
                int order = Long.compare(Long.parseLong(t1Millis), Long.parseLong(sMillis));
                // E.g. s "a~200" and t1 "b~100" give Long.compare(100, 200) = -1, so "a~200", the
                // newer entry, comes first.
                return order != 0 ? order : t1.compareTo(s);
            }
        });
        if (timeStampWrapperSet == null) {
            timeStampWrapperSet = new HashSet<>();
        }
        // Each entry is parsed as it is added, so a malformed entry throws here, before the
        // caller's list is cleared.
        timeStampWrappers.addAll(timeStampWrapperSet);

        wallPaperList.clear();
        if (timeStampWrappers.size() > 0) {
            for (String timeStampWrapper : timeStampWrappers) {
                String key = timeStampWrapper.split("~")[0];
                // A missing record is skipped, but its index entry stays in the set.
                WallPaperVO wallPaperVO = kv.decodeParcelable(key + "STR_SET_KEY", WallPaperVO.class);
                if (wallPaperVO == null) {
                    continue;
                }
                //本地背景图丢失，需要清理已经保存的本地照片数据
                if (wallPaperVO.isLocalImg()) {
                    // For local images the id is the file path that is checked on disk.
                    if (new File(wallPaperVO.getId()).exists()) {
                        wallPaperList.add(wallPaperVO);
                    } else {
                        // A fresh copy of the stored set is edited and written back. The loop
                        // walks the sorted copy made above, so removing entries doesn't disturb
                        // it.
                        Set<String> strSet = kv.decodeStringSet("STR_SET_KEY");
                        if (strSet != null) {
                            // Every entry saved for this path is dropped.
                            removeEntriesContaining(strSet, wallPaperVO.getId());
                            //清理StrSet中的数据
                            kv.encode("STR_SET_KEY", strSet);
                            //清理详情数据
                            kv.remove(wallPaperVO.getId() + "STR_SET_KEY");
                        }
                    }
                } else {
                    // Non-local wallpapers are kept without any file check.
                    wallPaperList.add(wallPaperVO);
                }
            }
        }
    }

    /**
     * Removes the entries saved for the key, that is the key itself or the key with its "~millis"
     * suffix, so a key that is only part of another entry leaves that entry alone. Removes through
     * the iterator so the set can be changed while walking it. A null key throws.
     */
    public static void removeEntriesContaining(Set<String> set, String key) {
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String entry = iterator.next();
            // E.g. key "/a.jpg" removes "/a.jpg" and "/a.jpg~5" but keeps "/a.jpg.bak~5".
            if (entry.equals(key) || entry.startsWith(key + "~")) {
                iterator.remove();
            }
        }
    }

    public static String makeTimeSuffix() {
        // Appended to a key to form an index entry. The loaders sort by this number, and an entry
        // without it makes their comparators throw.
        return "~" + System.currentTimeMillis();
    }

    /**
     * Runs the same pruning walk over a caller-named set of plain image paths that have no stored
     * records. imagePaths receives whole entries, "~millis" suffix included, newest first.
     */
    public static void loadPaths(List<String> imagePaths, MMKV kv, String mmkvStrSetKey) {
        Set<String> imageKeys = kv.decodeStringSet(mmkvStrSetKey);
        TreeSet<String> timeStampImages = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                String t1Millis = t1.split("~")[1];
                String sMillis = s.split("~")[1];
                int order = Long.compare(Long.parseLong(t1Millis), Long.parseLong(sMillis));
                return order != 0 ? order : t1.compareTo(s);
            }
        });
        if (imageKeys == null) {
            imageKeys = new HashSet<>();
        }
        timeStampImages.addAll(imageKeys);
        imagePaths.clear();
        if (timeStampImages.size() > 0) {
            for (String timeStampImage : timeStampImages) {
                String imagePath = timeStampImage.split("~")[0];
                if (!new File(imagePath).exists()) {
                    Set<String> strSet = kv.decodeStringSet(mmkvStrSetKey);
                    if (strSet != null) {
                        // The whole entry is passed as the key, so only that exact entry matches
                        // and is removed.
                        removeEntriesContaining(strSet, timeStampImage);
                        //清理StrSet中的数据
                        kv.encode(mmkvStrSetKey, strSet);
                    }
                } else {
                    imagePaths.add(timeStampImage);
                }
            }
        }
    }

    /**
     * Works like loadWallPapers, but STR_SET_KEY_FILE names both the index set and the record key
     * suffix.
     */
    public static void loadWallPapersFile(List<WallPaperVO> fileList, MMKV kv) {
        Set<String> timeStampWrapperSet = kv.decodeStringSet("STR_SET_KEY_FILE");
        TreeSet<String> timeStampWrappers = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                String t1Millis = t1.split("~")[1];
                String sMillis = s.split("~")[1];
                int order = Long.compare(Long.parseLong(t1Millis), Long.parseLong(sMillis));
                return order != 0 ? order : t1.compareTo(s);
            }
        });
        if (timeStampWrapperSet == null) {
            timeStampWrapperSet = new HashSet<>();
        }
        timeStampWrappers.addAll(timeStampWrapperSet);

        // As in loadWallPapers, the list is cleared only after every entry has parsed.
        fileList.clear();
        if (timeStampWrappers.size() > 0) {
            for (String timeStampWrapper : timeStampWrappers) {
                String key = timeStampWrapper.split("~")[0];
                WallPaperVO wallPaperVO = kv.decodeParcelable(key + "STR_SET_KEY_FILE", WallPaperVO.class);
                if (wallPaperVO == null) {
                    continue;
                }
                //本地背景图丢失，需要清理已经保存的本地照片数据
                if (wallPaperVO.isLocalImg()) {
                    if (new File(wallPaperVO.getId()).exists()) {
                        fileList.add(wallPaperVO);
                    } else {
                        Set<String> strSet = kv.decodeStringSet("STR_SET_KEY_FILE");
                        if (strSet != null) {
                            removeEntriesContaining(strSet, wallPaperVO.getId());
                            //清理StrSet中的数据
                            kv.encode("STR_SET_KEY_FILE", strSet);
                            //清理详情数据
                            kv.remove(wallPaperVO.getId() + "STR_SET_KEY_FILE");
                        }
                    }
                } else {
                    fileList.add(wallPaperVO);
                }
            }
        }
    }

    /**
     * Works like loadWallPapers, but STR_SET_KEY_FOOT names both the index set and the record key
     * suffix.
     */
    public static void loadWallPapersFoot(List<WallPaperVO> footList, MMKV kv) {
        Set<String> timeStampWrapperSet = kv.decodeStringSet("STR_SET_KEY_FOOT");
        TreeSet<String> timeStampWrappers = new TreeSet<>(new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                String t1Millis = t1.split("~")[1];
                String sMillis = s.split("~")[1];
                int order = Long.compare(Long.parseLong(t1Millis), Long.parseLong(sMillis));
                return order != 0 ? order : t1.compareTo(s);
            }
        });
        if (timeStampWrapperSet == null) {
            timeStampWrapperSet = new HashSet<>();
        }
        timeStampWrappers.addAll(timeStampWrapperSet);

        footList.clear();
        if (timeStampWrappers.size() > 0) {
            for (String timeStampWrapper : timeStampWrappers) {
                String key = timeStampWrapper.split("~")[0];
                WallPaperVO wallPaperVO = kv.decodeParcelable(key + "STR_SET_KEY_FOOT", WallPaperVO.class);
                if (wallPaperVO == null) {
                    continue;
                }
                //本地背景图丢失，需要清理已经保存的本地照片数据
                if (wallPaperVO.isLocalImg()) {
                    if (new File(wallPaperVO.getId()).exists()) {
                        footList.add(wallPaperVO);
                    } else {
                        // A fresh copy of the stored set is pruned and written back, so the sorted
                        // walk above is unaffected.
                        Set<String> strSet = kv.decodeStringSet("STR_SET_KEY_FOOT");
                        if (strSet != null) {
                            removeEntriesContaining(strSet, wallPaperVO.getId());
                            //清理StrSet中的数据
                            kv.encode("STR_SET_KEY_FOOT", strSet);
                            //清理详情数据
                            kv.remove(wallPaperVO.getId() + "STR_SET_KEY_FOOT");
                        }
                    }
                } else {
                    footList.add(wallPaperVO);
                }
            }
        }
    }
}
