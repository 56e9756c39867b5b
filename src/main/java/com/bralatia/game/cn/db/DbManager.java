/*
 * Local SQLite store for My works, reached through one lazily created instance. The works table
 * has one row per pixelsId and workType pair, and saving again replaces that row. The colors table
 * has one row per painted cell, read back in painting order so progress can be replayed. The paged
 * list of my works keeps its position in myWorkOffset between calls, so pages must be requested in
 * order, starting from a refresh.
 */
package com.bralatia.game.cn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地数据库：works 表一行一个我的作品（按 pixelsId + workType 区分），colors 表一行一个已涂的格子。
 * 作品每次保存都重新插入，_id 越大越新。
 */
public class DbManager extends SQLiteOpenHelper {
    /**
     * Columns are always named in the queries that use these tables.
     */
    private static final String WORKS = "works";
    private static final String COLORS = "colors";
    /**
     * Every work-scoped query uses this clause with args(pixelsId, workType), which fill the
     * placeholders in the same order.
     */
    private static final String WHERE_WORK = "pixelsId=? AND workType=?";
    /**
     * Created once on first use, so the whole app shares one helper and one database connection.
     */
    private static DbManager instance;
    /** 我的作品分页：下一页从第几个（最新的为 0）开始。 */
    private int myWorkOffset;

    private DbManager(Context context) {
        // Version 1: onCreate runs only when the database file does not exist yet.
        super(context, "pixel_dot.db", null, 1);
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            // The application context is used, so the long-lived instance holds no activity.
            instance = new DbManager(MyApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The REPLACE conflict rule makes a second insert of the same pair delete the old row and
        // add a new one with a larger _id. This is why a saved work becomes the newest.
        db.execSQL("CREATE TABLE " + WORKS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, pixelsId INTEGER, workType INTEGER,"
                + " uid INTEGER, uploadId INTEGER, state INTEGER, picUrl TEXT, previewUrl TEXT, downloadUrl TEXT,"
                + " previewMiniUrl TEXT, picMiniUrl TEXT, view INTEGER, width INTEGER, height INTEGER, bitmapWidth INTEGER,"
                + " difficult INTEGER, tags TEXT, saveNumber INTEGER, uploadPicUrl TEXT, userName TEXT, userPic TEXT,"
                + " isSave INTEGER, isLocal INTEGER, UNIQUE (pixelsId, workType) ON CONFLICT REPLACE)");
        // colors has no unique key, so a cell painted twice gets two rows unless updateColorModel
        // deletes the old one first.
        db.execSQL("CREATE TABLE " + COLORS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, pixelsId INTEGER, workType INTEGER,"
                + " indexPosition INTEGER, cellLeft INTEGER, cellTop INTEGER, cellRight INTEGER, cellBottom INTEGER,"
                + " clickColor INTEGER, isSameColor INTEGER, type INTEGER, uid INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String[] args(int pixelsId, int workType) {
        return new String[]{String.valueOf(pixelsId), String.valueOf(workType)};
    }

    /**
     * 保存作品（已有则替换），它成为最新的作品。
     */
    public void saveWorkModel(DbWorkPixelModel model) {
        // Every column is written, so a save replaces the whole stored work. Booleans are stored
        // as 1 or 0.
        ContentValues values = new ContentValues();
        values.put("pixelsId", model.getPixelsId());
        values.put("workType", model.getWorkType());
        values.put("uid", model.getUid());
        values.put("uploadId", model.getUploadId());
        values.put("state", model.getState());
        values.put("picUrl", model.getPicUrl());
        values.put("previewUrl", model.getPreviewUrl());
        values.put("downloadUrl", model.getDownloadUrl());
        values.put("previewMiniUrl", model.getPreviewMiniUrl());
        values.put("picMiniUrl", model.getPicMiniUrl());
        values.put("view", model.getView());
        values.put("width", model.getWidth());
        values.put("height", model.getHeight());
        values.put("bitmapWidth", model.getBitmapWidth());
        values.put("difficult", model.getDifficult());
        values.put("tags", model.getTags());
        values.put("saveNumber", model.getSaveNumber());
        values.put("uploadPicUrl", model.getUploadPicUrl());
        values.put("userName", model.getUserName());
        values.put("userPic", model.getUserPic());
        values.put("isSave", model.isSave() ? 1 : 0);
        values.put("isLocal", model.isLocal() ? 1 : 0);
        // insert, not update, relies on REPLACE. For example, work 12 of type 0 stored as _id 5
        // comes back as _id 9 and moves to the top of the next refreshed page.
        getWritableDatabase().insert(WORKS, null, values);
    }

    /**
     * Columns are read by name, so the SQL must return every works column. A missing column makes
     * getColumnIndexOrThrow throw.
     */
    private List<DbWorkPixelModel> queryWorks(String sql, String[] selectionArgs) {
        List<DbWorkPixelModel> works = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery(sql, selectionArgs);
        while (c.moveToNext()) {
            DbWorkPixelModel model = new DbWorkPixelModel();
            model.setPixelsId(c.getInt(c.getColumnIndexOrThrow("pixelsId")));
            model.setWorkType(c.getInt(c.getColumnIndexOrThrow("workType")));
            model.setUid(c.getInt(c.getColumnIndexOrThrow("uid")));
            model.setUploadId(c.getInt(c.getColumnIndexOrThrow("uploadId")));
            model.setState(c.getInt(c.getColumnIndexOrThrow("state")));
            model.setPicUrl(c.getString(c.getColumnIndexOrThrow("picUrl")));
            model.setPreviewUrl(c.getString(c.getColumnIndexOrThrow("previewUrl")));
            model.setDownloadUrl(c.getString(c.getColumnIndexOrThrow("downloadUrl")));
            model.setPreviewMiniUrl(c.getString(c.getColumnIndexOrThrow("previewMiniUrl")));
            model.setPicMiniUrl(c.getString(c.getColumnIndexOrThrow("picMiniUrl")));
            model.setView(c.getInt(c.getColumnIndexOrThrow("view")));
            model.setWidth(c.getInt(c.getColumnIndexOrThrow("width")));
            model.setHeight(c.getInt(c.getColumnIndexOrThrow("height")));
            model.setBitmapWidth(c.getInt(c.getColumnIndexOrThrow("bitmapWidth")));
            model.setDifficult(c.getInt(c.getColumnIndexOrThrow("difficult")));
            model.setTags(c.getString(c.getColumnIndexOrThrow("tags")));
            model.setSaveNumber(c.getInt(c.getColumnIndexOrThrow("saveNumber")));
            model.setUploadPicUrl(c.getString(c.getColumnIndexOrThrow("uploadPicUrl")));
            model.setUserName(c.getString(c.getColumnIndexOrThrow("userName")));
            model.setUserPic(c.getString(c.getColumnIndexOrThrow("userPic")));
            model.setSave(c.getInt(c.getColumnIndexOrThrow("isSave")) == 1);
            model.setLocal(c.getInt(c.getColumnIndexOrThrow("isLocal")) == 1);
            works.add(model);
        }
        // The cursor is closed only after all rows are copied into models.
        c.close();
        return works;
    }

    /**
     * 取一个保存过的作品；没有时返回 null。
     */
    public DbWorkPixelModel getWorkModel(int pixelsId, int workType) {
        List<DbWorkPixelModel> works = queryWorks("SELECT * FROM " + WORKS + " WHERE " + WHERE_WORK, args(pixelsId, workType));
        // The unique key allows at most one row, so the first row is the only one.
        return works.isEmpty() ? null : works.get(0);
    }

    /**
     * 作品在我的作品里。
     */
    public boolean hasWork(int pixelsId, int workType) {
        return getWorkModel(pixelsId, workType) != null;
    }

    /**
     * 作品已全部涂完。
     */
    public boolean isWorkFinished(int pixelsId, int workType) {
        DbWorkPixelModel model = getWorkModel(pixelsId, workType);
        // The isSave flag counts as finished; a work with no row is never finished.
        return model != null && model.isSave();
    }

    /**
     * 我的作品的一页（20 个），从最新的一页起：isRefresh 从头开始，否则接着上一页。
     * 页内按保存先后排（旧的在前），调用方倒过来显示，最新的在最上面。
     * 我的作品只有一个列表，requestId 不影响结果。
     */
    public synchronized List<DbWorkPixelModel> getMyWorkNewPixelOrder20Cate(boolean isRefresh, int requestId) {
        // A refresh starts over from the newest work.
        if (isRefresh) {
            myWorkOffset = 0;
        }
        // With 45 works, the first call reads the 20 newest and the second the next 20. The third
        // reads the last 5, and a fourth gets an empty list.
        List<DbWorkPixelModel> works = queryWorks("SELECT * FROM " + WORKS + " ORDER BY _id DESC LIMIT 20 OFFSET ?",
                new String[]{String.valueOf(myWorkOffset)});
        // The offset moves by the number of rows actually returned, so calls past the end stay at
        // 45 and keep returning empty.
        myWorkOffset += works.size();
        // The newest-first rows are flipped to oldest first within the page.
        Collections.reverse(works);
        return works;
    }

    /**
     * 更新作品的小图地址。
     */
    public void updatePicMini(DbWorkPixelModel model) {
        ContentValues values = new ContentValues();
        values.put("picMiniUrl", model.getPicMiniUrl());
        values.put("previewMiniUrl", model.getPreviewMiniUrl());
        // Only the two small-image URLs change. A pair with no row updates nothing.
        getWritableDatabase().update(WORKS, values, WHERE_WORK, args(model.getPixelsId(), model.getWorkType()));
    }

    /**
     * 作品菜单：isSaved 为 true 时删除作品（从我的作品中移除），false 时重置（留在我的作品里，进度清零）。
     * 两种都清掉已涂的格子和进度图。
     */
    public void updateSaveState(int pixelsId, int workType, boolean isSaved) {
        SQLiteDatabase db = getWritableDatabase();
        // The painted cells are removed first for both menu actions, so a kept work restarts with
        // an empty canvas.
        db.delete(COLORS, WHERE_WORK, args(pixelsId, workType));
        if (isSaved) {
            db.delete(WORKS, WHERE_WORK, args(pixelsId, workType));
        } else {
            ContentValues values = new ContentValues();
            // A reset clears only the progress fields. The row keeps its _id, so the work keeps
            // its place in the list.
            values.put("downloadUrl", "");
            values.put("saveNumber", 0);
            values.put("isSave", 0);
            db.update(WORKS, values, WHERE_WORK, args(pixelsId, workType));
        }
        // The progress image path comes from LocalFileCache. A missing file just makes delete
        // return false, which is ignored.
        new File(LocalFileCache.getInstance().getWorkFilePath(pixelsId, workType)).delete();
    }

    /**
     * 记下一个已涂的格子（格子所属作品取自它自己的 pixelsId、workType）。
     */
    public void insertColorModel(DbPixelColorModel model) {
        // Each call adds a row, and _id order is the painting order that getPixelColors returns.
        ContentValues values = new ContentValues();
        values.put("pixelsId", model.getPixelsId());
        values.put("workType", model.getWorkType());
        values.put("indexPosition", model.getIndexPosition());
        values.put("cellLeft", model.getLeft());
        values.put("cellTop", model.getTop());
        values.put("cellRight", model.getRight());
        values.put("cellBottom", model.getBottom());
        values.put("clickColor", model.getClickColor());
        values.put("isSameColor", model.isSameColor() ? 1 : 0);
        values.put("type", model.getType());
        values.put("uid", model.getUid());
        getWritableDatabase().insert(COLORS, null, values);
    }

    /**
     * 删除一个格子的涂色记录（擦除，或重涂前）。
     */
    public void updateColorModel(int pixelsId, int workType, int indexPosition) {
        // Every row for this cell is removed, including duplicates left by repeated painting.
        getWritableDatabase().delete(COLORS, WHERE_WORK + " AND indexPosition=?",
                new String[]{String.valueOf(pixelsId), String.valueOf(workType), String.valueOf(indexPosition)});
    }

    /**
     * 作品已涂的格子，按涂色先后。
     */
    public List<DbPixelColorModel> getPixelColors(int pixelsId, int workType) {
        List<DbPixelColorModel> colors = new ArrayList<>();
        // Passing null columns returns all of them. Ordering by _id ascending replays the cells in
        // the order they were painted.
        Cursor c = getReadableDatabase().query(COLORS, null, WHERE_WORK, args(pixelsId, workType), null, null, "_id");
        while (c.moveToNext()) {
            DbPixelColorModel model = new DbPixelColorModel();
            // pixelsId and workType are taken from the arguments, not read from the cursor.
            model.setPixelsId(pixelsId);
            model.setWorkType(workType);
            model.setIndexPosition(c.getInt(c.getColumnIndexOrThrow("indexPosition")));
            model.setLeft(c.getInt(c.getColumnIndexOrThrow("cellLeft")));
            model.setTop(c.getInt(c.getColumnIndexOrThrow("cellTop")));
            model.setRight(c.getInt(c.getColumnIndexOrThrow("cellRight")));
            model.setBottom(c.getInt(c.getColumnIndexOrThrow("cellBottom")));
            model.setClickColor(c.getInt(c.getColumnIndexOrThrow("clickColor")));
            model.setSameColor(c.getInt(c.getColumnIndexOrThrow("isSameColor")) == 1);
            model.setType(c.getInt(c.getColumnIndexOrThrow("type")));
            model.setUid(c.getInt(c.getColumnIndexOrThrow("uid")));
            colors.add(model);
        }
        c.close();
        return colors;
    }
}
