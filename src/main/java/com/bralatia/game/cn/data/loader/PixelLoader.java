/*
 * A paged source of server works: load fetches the first page or the next one, and the tag methods
 * read or clear the active filter.
 */
package com.bralatia.game.cn.data.loader;

/**
 * A paged list of works from the server, optionally filtered by the stored tags.
 */
public interface PixelLoader {
    /**
     * 1 no tag, 2 only the difficulty tag, 3 only the work tag, 0 both.
     */
    int getTagMode();

    /**
     * refresh true starts again from the first page.
     */
    void load(boolean refresh, int requestCode);

    void clearTag(boolean gradeTag);
}
