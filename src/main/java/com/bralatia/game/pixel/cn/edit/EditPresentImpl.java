/*
 * Presenter for the pixel-editing screen. loadPixelWork gets the work's template bitmap on a
 * ThreadPool thread, from the local file cache or from its URL, and writes any newly loaded bitmap
 * to the cache. It then passes the bitmap to PixelDataLoader. That loader reports back through
 * onPixelDataLoaded, which stores the parsed model in pixelModel and tells the EditView. The
 * palette methods then read and change the model's color-order entries, mirror user overrides into
 * AppPreferences palette slots and report each change through onColorChanged. pixelModel stays
 * null until that callback, so those methods need the load to have finished.
 */
package com.bralatia.game.pixel.cn.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.cn.bean.ColorsOrderCates;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.pixel.cn.utils.BitmapUtils;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.pixel.cn.utils.LogUtils;
import com.bralatia.game.pixel.cn.utils.OnPixelDataListener;
import com.bralatia.game.pixel.cn.utils.PixelDataLoader;
import com.bralatia.game.cn.views.ColorItemView;
import com.bralatia.stappsdk.utils.DisplayUtils;
import com.bralatia.stappsdk.utils.ImageUtils;
import com.bralatia.stappsdk.utils.ThreadPool;

import java.util.List;

public class EditPresentImpl implements EditPresent, OnPixelDataListener {
    private static final String TAG = "EditPresentImpl";
    private Context context;
    private DbWorkPixelModel pixelModel;
    private EditView view;
    /**
     * Set by destroy(). The background load checks it after fetching the bitmap, so a destroyed
     * presenter never starts parsing or calls the view.
     */
    private boolean destroyed;

    public EditPresentImpl(Context context, EditView editView) {
        this.context = context;
        this.view = editView;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onBitmapChanged(Bitmap bitmap) {

    }

    @Override
    public void onColorSelected(int position) {

    }

    @Override
    public List<ColorsOrderCates> getColorsOrder() {
        return pixelModel.getColorsOrder();
    }

    /**
     * Returns true for an empty color list. Otherwise it stops at the first entry whose
     * isComplete() is false.
     */
    @Override
    public boolean isAllComplete() {
        for (int i = 0; i < pixelModel.getColorsOrder().size(); i++) {
            if (!pixelModel.getColorOrderModel(i).isComplete()) {
                return false;

            }
        }
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public ColorsOrderCates getColorOrderAt(int index) {
        return pixelModel.getColorOrderModel(index);
    }

    /**
     * The check changes nothing: the method returns pixelModel whether or not it is null, so it is
     * null before onPixelDataLoaded.
     */
    @Override
    public DbWorkPixelModel getWorkModel() {
        if (pixelModel != null) {
            return pixelModel;

        }
        return null;
    }

    @Override
    public ColorsOrderCates getColorOrderItem(int position) {
        return pixelModel.getColorOrderModel(position);
    }

    /**
     * Starts the search by raising red; findUnusedColor flips the direction itself at the 0 and
     * 255 limits.
     */
    @Override
    public int findAvailableColor(int color) {
        return findUnusedColor(color, true);
    }

    /**
     * Puts back every entry that has a saved original color and sets the saved value to 0 again.
     * clearPaletteFile is called once for each restored entry, and the view gets onColorChanged
     * for each one.
     */
    @Override
    public void restoreAllColors() {
        List<ColorsOrderCates> colorsOrders = pixelModel.getColorsOrder();
        for (int i = 0; i < colorsOrders.size(); i++) {
            ColorsOrderCates colorsOrderCates = colorsOrders.get(i);

            int originalColor = colorsOrderCates.getOriginalColor();
            if (originalColor != 0) {
                colorsOrderCates.setColor(originalColor);
                colorsOrderCates.setOriginalColor(0);
                AppPreferences.clearPaletteFile(context, pixelModel.getPixelsId(), pixelModel.getWorkType());
                view.onColorChanged(i, originalColor);

            }
        }
    }

    @Override
    public void loadPixelWork(final DbWorkPixelModel model) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Stays null unless one of the branches below yields a bitmap. An exception in the
                // try block is printed, and the variable keeps its last assigned value. This
                // includes a null bitmap reaching getWidth, which leaves it null.
                Bitmap bitmapLocalExist = null;
                try {
                    int workType = model.getWorkType();
                    // For workType 2, old thumbnail URLs without "mini" are rewritten by replacing
                    // every "jpg" with "jpgmini", for example "a/b.jpg" becomes "a/b.jpgmini". If
                    // either URL changed, clearCache is called for the work and the new URLs are
                    // stored with updatePicMini before the template is checked.
                    if (workType == 2) {
                        boolean isPicUrlChanged = false;
                        String picMiniUrl = model.getPicMiniUrl();
                        String previewMiniUrl = model.getPreviewMiniUrl();
                        if (!picMiniUrl.contains("mini")) {// 我的作品会出现旧的Mini图片，需要刷新
                            picMiniUrl = picMiniUrl.replace("jpg", "jpgmini");
                            isPicUrlChanged = true;
                        }
                        if (!previewMiniUrl.contains("mini")) {// 我的作品会出现旧的Mini图片，需要刷新
                            previewMiniUrl = previewMiniUrl.replace("jpg", "jpgmini");
                            isPicUrlChanged = true;
                        }
                        if (isPicUrlChanged) {
                            model.setPreviewMiniUrl(previewMiniUrl);
                            model.setPicMiniUrl(picMiniUrl);
                            LocalFileCache.getInstance().clearCache(model.getPixelsId(), workType);
                            DbManager.getInstance().updatePicMini(model);
                        }
                    }


                    // The source depends on the id. Ids -100 and -101 report a load error and load
                    // nothing. Other negative ids load through BitmapLoader with the application
                    // context, and non-negative ids load the mini URL through ImageUtils.
                    // processBitmap then caches the result, or yields null if there is none.
                    if (!LocalFileCache.getInstance().hasTemplateFile(model.getPixelsId(), model.getWorkType())) {//未曾缓存过
                        if (model.getPixelsId() == -101 || model.getPixelsId() == -100) {
                            view.showLoadError();
                        } else if (model.getPixelsId() < 0) {
                            bitmapLocalExist = BitmapLoader.loadBitmap(MyApplication.getInstance(), model.getPicMiniUrl());
                            model.setWidth(bitmapLocalExist.getWidth());
                        } else {
                            bitmapLocalExist = ImageUtils.loadBitmap(model.getPicMiniUrl());
                        }
                        bitmapLocalExist = processBitmap(bitmapLocalExist, model.getPixelsId(), model.getWorkType());
                    } else {
                        // A cached template that fails to decode falls back to the same sources as
                        // an uncached one and is cached again.
                        bitmapLocalExist = BitmapFactory.decodeFile(LocalFileCache.getInstance().getTemplateFilePath(model.getPixelsId(), model.getWorkType()));
                        if (bitmapLocalExist == null) {
                            // For id -100 the bundled default bitmap is used instead of the
                            // network; other negative ids reload their local file.
                            if (model.getPixelsId() == -100) {
                                bitmapLocalExist = BitmapUtils.getDefaultBitmap(MyApplication.getInstance(), false);
                            } else if (model.getPixelsId() < 0) {
                                bitmapLocalExist = BitmapLoader.loadBitmap(MyApplication.getInstance(), model.getPicMiniUrl());
                            } else {
                                bitmapLocalExist = ImageUtils.loadBitmap(model.getPicMiniUrl());
                            }
                            bitmapLocalExist = processBitmap(bitmapLocalExist, model.getPixelsId(), model.getWorkType());
                        }
                        // Negative-id works take their width from the bitmap on both the cached
                        // and the uncached path.
                        if (model.getPixelsId() < 0) {
                            model.setWidth(bitmapLocalExist.getWidth());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (destroyed) {
                    return;
                }
                if (bitmapLocalExist != null) {
                    try {
                        // The parsed model comes back asynchronously through onPixelDataLoaded on
                        // this presenter. An exception thrown by load is reported as a load error.
                        PixelDataLoader.getInstance().load(model, bitmapLocalExist, 1, EditPresentImpl.this);

                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showLoadError();
                    }

                } else {
                    view.showLoadError();
                }
            }
        });
    }



    @Override
    public int getColorAt(int position) {
        // Returns -1 when no entry exists at the position. As an Android color int, -1 is the same
        // value as opaque white (0xFFFFFFFF).
        ColorsOrderCates colorOrderModel = pixelModel.getColorOrderModel(position);

        return colorOrderModel != null ? colorOrderModel.getColor() : -1;

    }

    /**
     * Returns null for a missing or recycled bitmap. Otherwise it saves the bitmap with
     * LocalFileCache for this work id and type and returns the same instance.
     */
    private Bitmap processBitmap(Bitmap b, int workId, int type) {
        if (b == null || b.isRecycled()) {
            return null;
        }
        LocalFileCache.getInstance().saveBitmap(b, workId, type);
        return b;
    }

    @Override
    public void initColorViews() {
        if (pixelModel == null) {
            return;
        }

        // Each palette cell is one seventh of the screen width, for example 1080 / 7 = 154 px,
        // with the height taken from the color_order_hight dimension.
        int colorWidth = DisplayUtils.getScreenWidth(context) / 7;
        float colorHeight = context.getResources().getDimension(R.dimen.color_order_hight);
        // One LayoutParams instance is shared by every color view created in the loop.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(colorWidth, ((int) colorHeight));
        List<ColorsOrderCates> colorsOrders = pixelModel.getColorsOrder();
        for (int i = 0; i < colorsOrders.size(); i++) {
            ColorItemView colorView = new ColorItemView(context);
            ColorsOrderCates colorsOrderCates = colorsOrders.get(i);
            colorView.setLayoutParams(lp);
            // The tag holds the entry's index, the same position the palette methods use.
            colorView.setTag(i);

            colorView.setColor(colorsOrderCates.getColor(), colorsOrderCates.getType());
            view.addBottomColorView(colorView);
            // Called once per entry, each time with that entry's pixelsId and type.
            view.setBottomState(true, colorsOrderCates.getPixelsId(), colorsOrderCates.getType());
        }
    }
    @Override
    public void onPixelDataLoaded(DbWorkPixelModel model, Bitmap b) {
        // The only place pixelModel is set. The palette methods depend on this callback having
        // run.
        this.pixelModel = model;
        view.onWorkLoaded(model.getPixelsId(), model.getWorkType(), b);
    }

    @Override
    public void onBitmapCreated(Bitmap bitmap) {

    }

    @Override
    public void setColor(int position, int color,boolean saveInFile) {
        // The color before the first override is kept: the original is only recorded while
        // getOriginalColor() is 0, so 0 means "nothing saved". For example, color A then
        // setColor(B) saves A, and a later setColor(C) still keeps A, so revertColor returns to A.
        ColorsOrderCates colorsOrderCates = pixelModel.getColorOrderModel(position);
        if(colorsOrderCates!=null){
            if(colorsOrderCates.getOriginalColor()==0){
                colorsOrderCates.setOriginalColor(colorsOrderCates.getColor());
            }
            colorsOrderCates.setColor(color);
        }
        // Palette slots are 1-based, so position 0 is stored as slot 1. The save and the
        // onColorChanged call still happen when there is no entry at the position.
        if(saveInFile){
            AppPreferences.savePaletteValue(context,pixelModel.getPixelsId(),pixelModel.getWorkType(),position+1,color);

        }


        view.onColorChanged(position, color);
    }

    @Override
    public void revertColor(int position) {
        // Does nothing unless an entry exists and has a saved original color. On revert it puts
        // the color back, sets the saved value to 0 and resets slot position+1.
        ColorsOrderCates colorsOrderCates = pixelModel.getColorOrderModel(position);
        int originalColor = colorsOrderCates != null ? colorsOrderCates.getOriginalColor() : 0;


        if (colorsOrderCates != null && originalColor != 0) {
            colorsOrderCates.setColor(originalColor);
            colorsOrderCates.setOriginalColor(0);
            AppPreferences.resetPaletteSlot(context,pixelModel.getPixelsId(),pixelModel.getWorkType(),position+1);
            view.onColorChanged(position, originalColor);
        }
    }


    /**
     * 颜色已被使用时，逐步调整红色分量直到找到未使用的颜色。
     */
    private int findUnusedColor(int color, boolean increase) {
        // Scans the palette for an exact int match, alpha included. Each match moves red one step
        // and checks again by recursion, keeping the same direction until red reaches 0 or 255.
        boolean exist = false;

        List<ColorsOrderCates> colorsOrder = pixelModel.getColorsOrder();
        for (int i = 0; i < colorsOrder.size(); i++) {
            ColorsOrderCates colorsOrderCates = colorsOrder.get(i);
            if (colorsOrderCates.getColor() == color) {
                exist = true;
                break;
            }
        }
        if (exist) {
            LogUtils.d(TAG, "颜色存在：" + color);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // The limits force the direction. A taken rgb(255,0,0) tries rgb(254,0,0) and keeps
            // going down, while a taken rgb(10,20,30) tries rgb(11,20,30) and keeps going up.
            if (red == 255) {
                increase = false;
            } else if (red == 0) {
                increase = true;
            }

            if (increase) {

                red = red + 1;
            } else {
                red = red - 1;
            }
            // Color.rgb always gives alpha 255, so any adjusted color loses the input's alpha.
            color = Color.rgb(red, green, blue);
            LogUtils.d(TAG, "修改后的颜色为：" + color);

            color = findUnusedColor(color, increase);
        }
        return color;
    }

}
