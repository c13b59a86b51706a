package com.makeramen.statistics;

/**
 * Posted by a red-bag page (BaseRedBagFragment, under the name vCo). title and content are the
 * page's ad id and scene id; a failed event means no ad is to be played for it.
 */
public class RedBagAdEvent {

    public final String title;
    public final String content;
    public final boolean failed;

    public RedBagAdEvent(String title, String content, boolean failed) {
        this.title = title;
        this.content = content;
        this.failed = failed;
    }

    public boolean isFailed() {
        return failed;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
