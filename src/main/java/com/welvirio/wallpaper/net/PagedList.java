/*
 * Filled by Gson; content stays null when the reply has no content field, so check it before use.
 */
package com.welvirio.wallpaper.net;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of a paged query. The last page holds fewer items than the page size, or none.
 */
@Keep
public class PagedList<T> {

    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
