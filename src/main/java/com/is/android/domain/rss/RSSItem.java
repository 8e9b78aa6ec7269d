/*
 * Carries one news entry as Gson maps it from the JSON keys title, description, link and pubDate.
 * Every value is kept as the raw string received, with no parsing or checking.
 */
package com.is.android.domain.rss;

import com.google.gson.annotations.SerializedName;

/**
 * A piece of news of the feed.
 */
public class RSSItem {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("link")
    private String link;
    /**
     * Kept as text, because nothing in this class turns it into a date; ordering or formatting by
     * date has to parse it first.
     */
    @SerializedName("pubDate")
    private String pubDate;

    public RSSItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }
}
