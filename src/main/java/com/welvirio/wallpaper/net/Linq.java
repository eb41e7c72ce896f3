/*
 * Wraps a list for chained map, forEach and join calls. map always builds a fresh list, so a chain
 * never changes the wrapped source.
 */
package com.welvirio.wallpaper.net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Small fluent helper over a list. A null array or list is treated as empty.
 */
public class Linq<T> {

    private final List<T> list;

    private Linq(List<T> list) {
        // The empty fallback lets every method loop without null checks.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public static <T> Linq<T> of(T[] array) {
        // Arrays.asList is a view of the array, so later writes to the array show through until
        // map copies the items.
        return new Linq<>(array == null ? null : Arrays.asList(array));
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list);
    }

    public void forEach(Consumer<T> consumer) {
        for (T item : list) {
            consumer.accept(item);
        }
    }

    public <R> Linq<R> map(Function<T, R> function) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(function.apply(item));
        }
        return new Linq<>(result);
    }

    public String join(String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // Items are appended as String.valueOf would write them, so a null item gives "null";
            // e.g. [1, 2, 3] joined with ", " gives "1, 2, 3".
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
