/*
 * Checks DbManager and LocalFileCache against a fresh database in each test. Cell records are kept
 * per pixelsId, workType and index position, and works are listed newest saved first in pages of
 * 20. Resetting or deleting a work removes its cells and its progress picture. The cell and work
 * helpers build models with the fields that storage reads, and painting follows the editor's order
 * of updateColorModel, then insertColorModel, for the same cell.
 */
package com.bralatia.game.cn.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bralatia.game.cn.AppConfig;
import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * The stored state of works (DbManager) and their picture files (LocalFileCache).
 */
@RunWith(RobolectricTestRunner.class)
public class DbStorageTest {
    /**
     * Fetched after the static instance is cleared, so it belongs to this test's application.
     */
    private DbManager db;

    @Before
    public void setUp() throws Exception {
        // each test has a fresh application and data folder: drop the helper of the last one
        Field f = DbManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        db = DbManager.getInstance();
    }

    /**
     * The cell spans index to index + 1 horizontally with bottom 1; for example, index 3 gives
     * left 3 and right 4, which a later test checks through getRight.
     */
    private static DbPixelColorModel cell(int pixelsId, int workType, int index, int color) {
        DbPixelColorModel cell = new DbPixelColorModel();
        cell.setPixelsId(pixelsId);
        cell.setWorkType(workType);
        cell.setIndexPosition(index);
        cell.setLeft(index);
        cell.setRight(index + 1);
        cell.setBottom(1);
        cell.setClickColor(color);
        cell.setSameColor(true);
        return cell;
    }

    private static DbWorkPixelModel work(int pixelsId, boolean finished) {
        DbWorkPixelModel work = new DbWorkPixelModel();
        work.setPixelsId(pixelsId);
        work.setWorkType(1);
        // The download URL carries the id, so a listed work can be matched to the save that wrote
        // it.
        work.setDownloadUrl("/w/" + pixelsId);
        work.setSaveNumber(3);
        work.setSave(finished);
        return work;
    }

    /** Paint as the editor does (drop the cell's record, then insert it), erase, and keep works apart. */
    @Test
    public void cellIsStoredErasedAndRestoredForItsWorkOnly() {
        // Dropping a record that does not exist yet is allowed before the first insert.
        db.updateColorModel(7, 1, 3);
        db.insertColorModel(cell(7, 1, 3, 0xFF0000FF));
        // Same pixelsId and index but workType 2, so changes to workType 1 must leave it alone.
        db.insertColorModel(cell(7, 2, 3, 0xFF00FF00));
        db.insertColorModel(cell(7, 1, 5, 0xFFFF0000));
        // Repainting index 3 removes the first record, so only the new colour remains.
        db.updateColorModel(7, 1, 3);
        db.insertColorModel(cell(7, 1, 3, 0xFF123456));

        List<DbPixelColorModel> cells = db.getPixelColors(7, 1);
        // Only indices 3 and 5 of (7, 1) remain, in insertion order, so the repainted index 3 now
        // follows index 5.
        assertEquals(2, cells.size());
        assertEquals(5, cells.get(0).getIndexPosition());
        assertEquals(3, cells.get(1).getIndexPosition());
        assertEquals(0xFF123456, cells.get(1).getClickColor());
        assertTrue(cells.get(1).isSameColor());
        assertEquals(4, cells.get(1).getRight());

        db.updateColorModel(7, 1, 3);
        assertEquals(1, db.getPixelColors(7, 1).size());
        assertEquals(1, db.getPixelColors(7, 2).size());
    }

    /** My works come newest first, 20 a page; saving again makes a work the newest. */
    @Test
    public void myWorksAreListedNewestFirstByPages() {
        for (int id = 1; id <= 25; id++) {
            db.saveWorkModel(work(id, false));
        }
        // Saving work 3 again moves it to the newest place rather than adding a row, so 25 works
        // remain in total.
        db.saveWorkModel(work(3, false));

        List<DbWorkPixelModel> page = db.getMyWorkNewPixelOrder20Cate(true, 10001);
        // The page comes back oldest first; reversed, it reads 3, 25, 24 down to 7, and the second
        // page reads 6, 5, 4, 2, 1.
        Collections.reverse(page);
        assertEquals(20, page.size());
        assertEquals(3, page.get(0).getPixelsId());
        assertEquals(25, page.get(1).getPixelsId());
        assertEquals("/w/3", page.get(0).getDownloadUrl());

        page = db.getMyWorkNewPixelOrder20Cate(false, 10001);
        Collections.reverse(page);
        assertEquals(5, page.size());
        assertEquals(6, page.get(0).getPixelsId());
        assertEquals(1, page.get(4).getPixelsId());
        // Asking with true again returns a full first page, while false returned the remaining 5.
        assertEquals(20, db.getMyWorkNewPixelOrder20Cate(true, 10001).size());
    }

    /** A finished work is reported finished; reset keeps it in My works, delete removes it; both drop its cells and progress picture. */
    @Test
    public void resetAndDeleteClearTheWork() {
        db.saveWorkModel(work(1, true));
        db.saveWorkModel(work(2, false));
        // The finished state follows the save flag passed to work(), and it is kept per workType.
        assertTrue(db.isWorkFinished(1, 1));
        assertFalse(db.isWorkFinished(2, 1));
        assertFalse(db.isWorkFinished(1, 2));

        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int id = 1; id <= 2; id++) {
            db.insertColorModel(cell(id, 1, 0, 0xFF0000FF));
            // getPixelInfo writes the bitmap as the progress picture of (id, 1).
            LocalFileCache.getInstance().getPixelInfo(picture, id, 1);
        }

        // Passing false resets the work: the row stays, loses its finished flag and download URL,
        // and its cells and picture go.
        db.updateSaveState(1, 1, false);
        assertTrue(db.hasWork(1, 1));
        assertFalse(db.isWorkFinished(1, 1));
        assertEquals("", db.getWorkModel(1, 1).getDownloadUrl());
        assertTrue(db.getPixelColors(1, 1).isEmpty());
        assertFalse(LocalFileCache.getInstance().hasWorkFile(1, 1));

        // Passing true also deletes the row itself.
        db.updateSaveState(2, 1, true);
        assertFalse(db.hasWork(2, 1));
        assertNull(db.getWorkModel(2, 1));
        assertTrue(db.getPixelColors(2, 1).isEmpty());
        assertFalse(LocalFileCache.getInstance().hasWorkFile(2, 1));
    }

    /** One progress picture and one cached original per (pixelsId, workType), under the app folder. */
    @Test
    public void pictureFilesAreKeptPerWork() {
        LocalFileCache cache = LocalFileCache.getInstance();
        // Paths sit under AppConfig.rootPath and differ by pixelsId, workType and kind of file.
        assertTrue(cache.getWorkFilePath(1, 1).startsWith(AppConfig.rootPath));
        assertNotEquals(cache.getWorkFilePath(1, 1), cache.getWorkFilePath(1, 2));
        assertNotEquals(cache.getWorkFilePath(1, 1), cache.getWorkFilePath(2, 1));
        assertNotEquals(cache.getWorkFilePath(1, 1), cache.getTemplateFilePath(1, 1));

        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // getPixelInfo returns the path it wrote, which equals getWorkFilePath.
        assertEquals(cache.getWorkFilePath(-10, -1), cache.getPixelInfo(picture, -10, -1));
        assertTrue(cache.hasWorkFile(-10, -1));
        assertFalse(cache.hasTemplateFile(-10, -1));
        // saveBitmap writes the cached original, which is separate from the progress picture.
        cache.saveBitmap(picture, -10, -1);
        assertTrue(cache.hasTemplateFile(-10, -1));
        // clearCache removes only the cached original; the progress picture stays.
        cache.clearCache(-10, -1);
        assertFalse(cache.hasTemplateFile(-10, -1));
        assertTrue(cache.hasWorkFile(-10, -1));
    }
}
