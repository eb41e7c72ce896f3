/*
 * Wraps android.util.Log with a fixed tag per logger, filtered by one static level shared by all
 * loggers.
 */
package app.log;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Logger with Tag
 */
public class TagLogger {
    public static Map<String, TagLogger> instances;
    public static int level;

    public String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void error(String msg, Throwable tr) {
        // Logs unless level is above 4; level starts at 0, so errors show by default.
        if (4 >= level) {
            if (tr == null) {
                Log.e(tag, msg);
            } else {
                Log.e(tag, msg, tr);
            }
        }
    }

    public static TagLogger forClass(Class<?> clazz){
        // Uses the simple name, so classes with the same name in different packages share a tag.
        String tag = clazz.getSimpleName();
        return getInstance(tag);
    }

    /**
     * Looks up the tag in instances, creating the map on first use; an unknown tag yields a new
     * logger.
     */
    public static TagLogger getInstance(String tag) {
        if (instances == null) {
            instances = new HashMap<String, TagLogger>();
        }
        TagLogger logger = instances.get(tag);
        if (logger == null) {
            logger = new TagLogger(tag);
        }
        return logger;
    }

}
