/*
 * load reads every pixel of the bitmap and builds one DbPixelColorModel per pixel and one
 * ColorsOrderCates per distinct opaque colour. It then counts correctly coloured cells from the
 * rows DbManager has stored for the work. Finally it writes the width, cells and colour orders
 * into the model and passes the model and a new grey bitmap to the listener, all synchronously.
 * The source bitmap is only read.
 */
package com.bralatia.game.pixel.cn.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bralatia.game.cn.bean.ColorsOrderCates;
import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.db.DbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把作品图片变成格子：一个像素一个格子（按行），白色或透明的像素是不用涂的白格；每种颜色一个编号（从 1 起，
 * 按颜色第一次出现的先后）。已存的涂色记录算进各编号涂对的格子数。待涂的图是每格颜色的灰度、半透明。
 */
public class PixelDataLoader {
    /** 未涂格子的透明度，与编辑视图擦除后的一样。 */
    private static final int GREY_ALPHA = 155;
    private static PixelDataLoader instance;

    public static synchronized PixelDataLoader getInstance() {
        if (instance == null) {
            instance = new PixelDataLoader();
        }
        return instance;
    }

    /**
     * Runs on the caller's thread; mode is the caller's (the editor passes 1) and changes nothing here.
     */
    public void load(DbWorkPixelModel model, Bitmap bitmap, int mode, OnPixelDataListener listener) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int and one cell object are held per pixel at the same time, so a 100 by 100 picture
        // makes 10,000 cells.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        List<DbPixelColorModel> cells = new ArrayList<>(pixels.length);
        List<ColorsOrderCates> orders = new ArrayList<>();
        Map<Integer, ColorsOrderCates> orderByColor = new HashMap<>();
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width;
            int y = i / width;
            // Forces full alpha, so colours that differ only in alpha share one number; the
            // original alpha is still used in the white test below.
            int color = pixels[i] | 0xFF000000;
            DbPixelColorModel cell = new DbPixelColorModel();
            cell.setPixelsId(model.getPixelsId());
            cell.setWorkType(model.getWorkType());
            cell.setIndexPosition(i);
            cell.setLeft(x);
            cell.setTop(y);
            cell.setRight(x + 1);
            cell.setBottom(y + 1);
            // Alpha under 128, or pure white, makes a white cell. setType is never called on it,
            // and it adds to no colour count.
            if (Color.alpha(pixels[i]) < 128 || color == Color.WHITE) {
                cell.setWhite(true);
                cell.setColor(Color.WHITE);
                cell.setDefaultColor(Color.WHITE);
                pixels[i] = Color.WHITE;
            } else {
                ColorsOrderCates order = orderByColor.get(color);
                if (order == null) {
                    order = new ColorsOrderCates();
                    order.setPixelsId(model.getPixelsId());
                    // Numbers start at 1 in order of first appearance: if red appears before blue,
                    // red is 1 and blue is 2.
                    order.setType(orders.size() + 1);
                    order.setColor(color);
                    orders.add(order);
                    orderByColor.put(color, order);
                }
                order.setNumber(order.getNumber() + 1);
                // Integer luminance with weights 0.299, 0.587 and 0.114; pure red (255, 0, 0)
                // gives 76245 / 1000 = 76.
                int grey = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
                cell.setType(order.getType());
                cell.setColor(color);
                cell.setDefaultColor(Color.rgb(grey, grey, grey));
                // The output pixel is grey at GREY_ALPHA, while defaultColor keeps the same grey
                // fully opaque.
                pixels[i] = Color.argb(GREY_ALPHA, grey, grey, grey);
            }
            cells.add(cell);
        }

        for (DbPixelColorModel stored : DbManager.getInstance().getPixelColors(model.getPixelsId(), model.getWorkType())) {
            // Only stored rows marked as the same colour, with a type from 1 to the palette size,
            // count; any other type is ignored rather than indexing past the list.
            if (stored.isSameColor() && stored.getType() >= 1 && stored.getType() <= orders.size()) {
                ColorsOrderCates order = orders.get(stored.getType() - 1);
                order.setRightNumber(order.getRightNumber() + 1);
            }
        }
        for (ColorsOrderCates order : orders) {
            // A colour is complete only when every one of its cells is right, for example 40 of
            // 40.
            order.setComplete(order.getRightNumber() == order.getNumber());
        }

        // Writes into a new ARGB_8888 bitmap, so the source keeps its colours.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        model.setBitmapWidth(width);
        model.setColorModels(cells);
        model.setColorsOrder(orders);
        listener.onPixelDataLoaded(model, out);
    }
}
