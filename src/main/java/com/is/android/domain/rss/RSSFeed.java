/*
 * Holds a news feed as Gson reads it from JSON: a title and its items in feed order. Items start
 * as an empty list, so a feed whose JSON has no items key still returns a list rather than null.
 */
package com.is.android.domain.rss;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The network's news feed.
 */
public class RSSFeed {

    @SerializedName("title")
    private String title;
    @SerializedName("items")
    private List<RSSItem> items = new ArrayList<>();

    public RSSFeed() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RSSItem> getItems() {
        return items;
    }

    public void setItems(List<RSSItem> items) {
        this.items = items;
    }
}
