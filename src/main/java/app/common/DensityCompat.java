/*
 * Overrides the xdpi of display metrics. setDensity writes it to the given Resources and to the
 * application's Resources, then through reflection to every DisplayMetrics held in fields of the
 * given Resources' class and its superclasses. Those fields are found on the first call and kept
 * in the static metricsFields list, which later calls reuse. restoreSystemDensity sends the system
 * Resources' own xdpi back through the same path, and getResetTask wraps that call so it can run
 * later.
 */
package app.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class DensityCompat {

    /**
     * Null until the first applyDensity, and never rebuilt after that, so the fields always come
     * from the class of the first Resources passed in.
     */
    public static List<Field> metricsFields;

    public static void resetDensity() {
        restoreSystemDensity();
    }

    public static void restoreSystemDensity() {
        // The system's current xdpi is passed in, so the system metrics keep their value while the
        // app's Resources and the reflected fields are set to match it.
        setDensity(Resources.getSystem(), Resources.getSystem().getDisplayMetrics().xdpi);
    }

    public static void setDensity(@NonNull Resources resources, float xdpi) {
        resources.getDisplayMetrics().xdpi = xdpi;
        AppContext.getApp().getResources().getDisplayMetrics().xdpi = xdpi;
        applyDensity(resources, xdpi);
    }

    /**
     * On first call collects the DisplayMetrics fields of the Resources class hierarchy via reflection,
     * later calls update the cached fields.
     */
    public static void applyDensity(Resources resources, float xdpi) {
        if (metricsFields == null) {
            metricsFields = new ArrayList<>();
            Class cls = resources.getClass();
            Field[] declaredFields = cls.getDeclaredFields();
            while (declaredFields != null) {
                for (Field field : declaredFields) {
                    // Matches fields typed as DisplayMetrics or any supertype, including Object;
                    // when the value fails the cast, getMetrics returns null and the field is
                    // skipped.
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        final DisplayMetrics metrics = getMetrics(resources, field);
                        // A field that holds null during this scan stays out of the cache for
                        // good.
                        if (metrics != null) {
                            metricsFields.add(field);
                            metrics.xdpi = xdpi;
                        }
                    }
                }
                cls = cls.getSuperclass();
                if (cls == null) {
                    break;
                }
                declaredFields = cls.getDeclaredFields();
            }
        } else {
            updateCachedMetrics(resources, xdpi);
        }
    }

    public static void updateCachedMetrics(Resources resources, float xdpi) {
        for (Field field : metricsFields) {
            try {
                final DisplayMetrics metrics = (DisplayMetrics) field.get(resources);
                if (metrics != null) {
                    metrics.xdpi = xdpi;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static DisplayMetrics getMetrics(Resources resources, Field field) {
        try {
            return (DisplayMetrics) field.get(resources);
        } catch (Exception e) {
            return null;
        }
    }

    public static Runnable getResetTask(){
        return new Runnable() {
            @Override
            public void run() {
                DensityCompat.resetDensity();
            }
        };
    }
}
