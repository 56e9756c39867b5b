/*
 * Builds paths for a work's progress image and template image under AppConfig.rootPath from
 * pixelsId and workType. writePng writes bitmaps to them as PNG. Each save overwrites any existing
 * file at its path. clearCache deletes only the template, so the progress image survives it.
 * Everything runs as plain file operations on the caller's thread.
 */
package com.bralatia.game.pixel.cn.utils;

import android.graphics.Bitmap;

import com.bralatia.game.cn.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 每个作品 (pixelsId, workType) 的两张本地图片，都在 AppConfig.rootPath 下，存成 PNG（无损，格子颜色不变）：
 * 涂色进度图 works/id_type.png（列表缩略图、预览、分享图片）和下载的原图 templates/id_type.png
 * （编辑时不再下载、分享页背景）。
 */
public class LocalFileCache {
    private static LocalFileCache instance;

    public static synchronized LocalFileCache getInstance() {
        if (instance == null) {
            instance = new LocalFileCache();
        }
        return instance;
    }

    public String getWorkFilePath(int pixelsId, int workType) {
        // Id 12 and type 1 give rootPath + "/works/12_1.png"; the template path differs only in
        // its folder.
        return AppConfig.rootPath + "/works/" + pixelsId + "_" + workType + ".png";
    }

    public boolean hasWorkFile(int pixelsId, int workType) {
        return new File(getWorkFilePath(pixelsId, workType)).exists();
    }

    public String getTemplateFilePath(int pixelsId, int workType) {
        return AppConfig.rootPath + "/templates/" + pixelsId + "_" + workType + ".png";
    }

    public boolean hasTemplateFile(int pixelsId, int workType) {
        return new File(getTemplateFilePath(pixelsId, workType)).exists();
    }

    /**
     * 保存涂色进度图，返回它的路径；写不成时返回 null。
     */
    public String getPixelInfo(Bitmap bitmap, int pixelsId, int workType) {
        String path = getWorkFilePath(pixelsId, workType);
        return writePng(bitmap, path) ? path : null;
    }

    /**
     * 保存下载的原图。
     */
    public void saveBitmap(Bitmap bitmap, int pixelsId, int workType) {
        // Returns nothing; hasTemplateFile shows afterwards whether the file exists.
        writePng(bitmap, getTemplateFilePath(pixelsId, workType));
    }

    /**
     * 删除下载的原图（原图地址换了，下次重新下载）。
     */
    public void clearCache(int pixelsId, int workType) {
        // The result of delete is ignored, and a file that is already missing is simply left
        // missing.
        new File(getTemplateFilePath(pixelsId, workType)).delete();
    }

    private boolean writePng(Bitmap bitmap, String path) {
        File file = new File(path);
        // Creates the works or templates folder on first write; without it, opening the stream
        // would throw and writePng would return false.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value has no effect. compress returns false when the
            // bitmap can't be encoded.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            // The stream is closed on every path. An error while closing is ignored and doesn't
            // change the result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
