/*
 * Feeds a RecyclerView grid of square pixel-art cells from one items list that can also hold a
 * single ad placeholder row. mode changes the behaviour: 0 forces work type 1 and can fall back to
 * bundled assets, 1 shows the user's works with upload state, and 2 forces work type 2. An ad row
 * is added only after both replaceItems has loaded non-empty data and insertAd has supplied an ad
 * view, whichever comes second. When binding, a cell's picture comes from the first source
 * available: upload URL, saved work file, template file, bundled asset, then server preview.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualarel.game.pixel.utils.ColorBimtapUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.listener.ItemListener;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.cn.listener.ActionListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.recyclerviewrefresh.IViewHolder;
import com.bralatia.stappsdk.util.BitmapUtils;
import com.bralatia.stappsdk.util.ScreenUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PixelDotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 広告View
     */
    private View adView;

    /**
     * 広告のPosition
     */
    private int adPosition;

    /**
     * 広告Viewが用意できたらtrue
     */
    private boolean adReady;

    /**
     * 広告データの情報
     */
    private DbWorkPixelModel adModel;

    /**
     * Dataが取得出来たらtrue
     */
    private boolean dataLoaded;


    /**
     * Built only in mode 0, and used by replaceItems when a first non-refresh load passes null
     * models.
     */
    private List<DbWorkPixelModel> localPixels;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Adapter positions index this list directly, so the ad placeholder takes up a real position
     * and shifts the rows after it.
     */
    private List<DbWorkPixelModel> items = new ArrayList<>();


    private ItemListener listener;
    ActionListener actionListener;

    /**
     * One shared instance makes every cell a square of half the screen width minus padding; for
     * example, a 1080 px screen and 10 px padding give 530 by 530.
     */
    RelativeLayout.LayoutParams itemLayoutParams;

    private int padding;

    // 0 falls back to the bundled pixel_art assets
    private int mode;

    public PixelDotAdapter(int mode, Context context) {
        this.mode = mode;
        this.context = context;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        padding = (int) context.getResources().getDimension(R.dimen.item_interval);
        itemLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - padding, screenWidth / 2 - padding);
        inflater = LayoutInflater.from(context);
        if (mode == 0) {
            loadLocalPixels();
        }
    }


    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Null models on a first non-refresh load in mode 0 become the bundled assets. Otherwise null
     * only clears the list when isRefresh is true. A non-null list always replaces the contents,
     * and an empty one leaves the adapter empty.
     */
    public void replaceItems(List<DbWorkPixelModel> models, boolean isRefresh) {
        if (!isRefresh && localPixels != null && mode == 0 && (items.size() == 0)) {
            if (models == null) {
                models = localPixels;
            }
        }
        if (models == null) {
            if (isRefresh) {
                items.clear();
                notifyDataSetChanged();
            }
        } else {
            items.clear();
            if (models != null && models.size() != 0) {
                items.addAll(models);
                // An empty list never sets dataLoaded, so a pending ad keeps waiting for a
                // non-empty load.
                dataLoaded = true;
                // false because notifyDataSetChanged below already covers the inserted ad row.
                insertAdIfReady(false);
            }
            notifyDataSetChanged();
        }
    }

    private boolean matched;

    /**
     * Updates only the first item whose pixel id and work type both match. The "position" payload
     * still triggers a full bind, since the payload form of onBindViewHolder is not overridden.
     */
    public void updateDownloadUrl(int pixelId, int workType, String url) {
        matched = false;
        for (int i = 0; i < items.size(); i++) {
            DbWorkPixelModel model = items.get(i);
            if (pixelId == model.getPixelsId() && workType == model.getWorkType()) {
                matched = true;
                items.get(i).setDownloadUrl(url);
                notifyItemChanged(i, "position");
                break;
            }
        }

        // 查询本地数据库
        // 我的作品列表里没有对应的图案，从数据库里读出
        if (mode == 1 && !matched) {
            // In mode 1 a work missing from the list is read from the database and prepended at
            // row 0; the listener gets a second read of the same record.
            items.add(0, DbManager.getInstance().getWorkModel(pixelId, workType));
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemChanged(DbManager.getInstance().getWorkModel(pixelId, workType));
            }
        }
    }


    /**
     * Looks only at items of work type 2 with the given pixel id, and stops at the first one. A
     * logged-in user with a non-zero uid removes the row only when it is theirs; otherwise the row
     * is just rebound.
     */
    public void removeUploadedWork(int pixelId, int workType) {
        for (int i = 0; i < items.size(); i++) {
            if (pixelId == items.get(i).getPixelsId() && items.get(i).getWorkType() == 2) {
                int uid = AppPreferences.isLoggedIn(context) ? AppPreferences.getLoginBundle(context).getInt("uid") : 0;
                if (uid != 0) {
                    if (uid == items.get(i).getUid()) {
                        notifyItemRemoved(i);
                        items.remove(i);
                    }
                } else {
                    notifyItemChanged(i, "position");
                }

                break;
            }
        }
    }


    public void appendItems(List<DbWorkPixelModel> models, boolean isRefresh) {
        if (models != null) {
            items.addAll(models);
            // Notifies only the appended range as inserted. For example, 3 models added to 10 rows
            // gives start 10, count 3.
            notifyItemRangeInserted(items.size() - models.size(), models.size());
        }
    }

    /**
     * A bitmap width of 10 makes onBindViewHolder show the cached work file at the model's width
     * with the final flag true, rather than at 300.
     */
    public void setItemDownloadUrl(int position, String url) {
        items.get(position).setDownloadUrl(url);
        items.get(position).setBitmapWidth(10);
        notifyItemChanged(position, "Refresh");
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * If data is already loaded, the ad row is inserted at once and announced with
     * notifyItemInserted.
     */
    public void insertAd(NativeExpressADView nativeExpressADView, int position) {
        adPosition = position;
        attachAdView(nativeExpressADView);
        adReady = true;
        insertAdIfReady(true);
    }

    /**
     * Both flags are cleared after an insert. Because replaceItems also clears items, the ad row
     * returns only when a new ad and new data both arrive.
     */
    private void insertAdIfReady(boolean notify) {

        if (dataLoaded && adReady) {

            if (adModel == null) {
                adModel = new DbWorkPixelModel();
                adModel.setType(DbWorkPixelModel.Type.FACEBOOK_NATIVE_AD);
            }

            // A position past the end appends instead; for example, position 8 with 5 items
            // becomes 5.
            adPosition = Math.min(adPosition, items.size());
            items.add(adPosition, adModel);
            if (notify) {
                notifyItemInserted(adPosition);
            }
            dataLoaded = false;
            adReady = false;
        }
    }

    /**
     * adView is inflated once and shared, so every ad holder shows this one view with its current
     * ad.
     */
    private void attachAdView(NativeExpressADView nativeExpressADView) {
        if (adView == null) {
            adView = inflater.inflate(R.layout.layout_recyclerview_facebook_ad_item_pixel, null);
        }
        if (nativeExpressADView != null) {
            ScreenUtils.getScreenWidth(context);

            FrameLayout frameLayout
                    = (FrameLayout) adView.findViewById(R.id.frame_item_ad);
            // The shared frame holds one ad: a reloaded ad replaces the last.
            frameLayout.removeAllViews();
            frameLayout.addView(nativeExpressADView);
        }
    }

    /**
     * View types 0 and 1 inflate their own layouts. Type 2 wraps the shared adView and inflates
     * nothing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder;
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.layout_recyclerview_item_pixel, null);
            holder = new PixelViewHolder(this, itemView, listener);
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.layout_recyclerview_ad_item_pixel, null);
            holder = new CompanyAdViewHolder(this, itemView, listener);
        } else {
            holder = new NativeAdViewHolder(this, adView);
        }
        return holder;
    }

    /**
     * Maps each model's Type to a view type 0, 1 or 2; an empty list and any other Type give 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > 0) {
            switch (items.get(position).getType()) {
                case PIXEL_MODEL:
                    return 0;
                case COMPANY_AD:
                    return 1;
                case FACEBOOK_NATIVE_AD:
                    return 2;
            }
        }
        return 0;
    }

    /**
     * Only pixel cells are bound here, so ad holders keep whatever their views already show.
     * Binding also writes back into the model: its work type, its pixel id and its difficulty.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() > 0) {
            if (holder instanceof PixelViewHolder) {
                PixelViewHolder pixelViewHolder = (PixelViewHolder) holder;
                // Holders are recycled, so every indicator is reset before the branches below make
                // it visible again.
                pixelViewHolder.uploadedIcon.setVisibility(View.GONE);
                DbWorkPixelModel model = items.get(position);
                pixelViewHolder.itemLayout.setLayoutParams(itemLayoutParams);
                // The cache and database lookups below key on pixel id and work type, so modes 0
                // and 2 pin the type first, while mode 1 keeps the model's own.
                if (mode == 0) {
                    model.setWorkType(1);
                } else if (mode == 2) {
                    model.setWorkType(2);
                }

                // An uploaded work without a pixel id uses its upload id as the key.
                if (model.getPixelsId() == 0) {
                    model.setPixelsId(model.getUploadId());
                }
                // Local items skip this because their width is only known once the asset is
                // decoded in the bundled-asset branch.
                if (model.getDifficult() == 0 && !model.isLocal()) {
                    computeDifficulty(model);
                }
                pixelViewHolder.completeIcon.setVisibility(View.GONE);
                pixelViewHolder.difficultyIcon.setVisibility(View.GONE);

                // Uploaded works in mode 1 show the upload image and no difficulty icon.
                if (mode == 1 && model.getState() == 1) {
                    pixelViewHolder.pixelImage.setTag(model.getUploadPicUrl());
                    ImageLoader.getInstance().display(context, pixelViewHolder.pixelImage, model.getUploadPicUrl(), 300, false);
                } else {
                    pixelViewHolder.difficultyIcon.setVisibility(View.VISIBLE);
                    setDifficultyIcon(model.getDifficult(), pixelViewHolder.difficultyIcon);
                    if (LocalFileCache.getInstance().hasWorkFile(model.getPixelsId(), model.getWorkType())) {
                        // A finished work shows the complete icon in place of the difficulty icon.
                        if (DbManager.getInstance().isWorkFinished(model.getPixelsId(), model.getWorkType())) {
                            pixelViewHolder.completeIcon.setVisibility(View.VISIBLE);
                            pixelViewHolder.difficultyIcon.setVisibility(View.GONE);
                        }
                        String previewExplanUrl = LocalFileCache.getInstance().getWorkFilePath(model.getPixelsId(), model.getWorkType());//1load from cache
                        pixelViewHolder.pixelImage.setTag(previewExplanUrl);
                        // Widths above 100 load at a fixed 300; smaller ones, such as the 10 set
                        // by setItemDownloadUrl, load at the model's width with the final flag
                        // true.
                        if (model.getBitmapWidth() > 100) {
                            ImageLoader.getInstance().display(context, pixelViewHolder.pixelImage, previewExplanUrl, 300, false);
                        } else {
                            ImageLoader.getInstance().display(context, pixelViewHolder.pixelImage, previewExplanUrl, model.getWidth(), true);
                        }
                    } else if (LocalFileCache.getInstance().hasTemplateFile(model.getPixelsId(), model.getWorkType())) {
                        String imgPath = LocalFileCache.getInstance().getTemplateFilePath(model.getPixelsId(), model.getWorkType());//2load mini from cache
                        pixelViewHolder.pixelImage.setTag(imgPath);
                        // The template is decoded synchronously, turned into a preview, and the
                        // source bitmap is then recycled.
                        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                        pixelViewHolder.pixelImage.setImageViewBitmap(ColorBimtapUtils.toPreviewBitmap(bitmap, false));
                        BitmapUtils.recycle(bitmap);
                    } else if (model.isLocal()) {
                        // 3 from local loading
                        Bitmap tmpBitmap = BitmapLoader.loadBitmap(MyApplication.getInstance(), model.getPicUrl());
                        pixelViewHolder.pixelImage.setImageViewBitmap(ColorBimtapUtils.toPreviewBitmap(tmpBitmap, false));
                        // Width is read from the decoded asset so that the difficulty can be
                        // computed and shown on every bind.
                        model.setWidth(tmpBitmap.getWidth());
                        computeDifficulty(model);
                        setDifficultyIcon(model.getDifficult(), pixelViewHolder.difficultyIcon);
                        BitmapUtils.recycle(tmpBitmap);
                    } else {
                        // 4 load form server
                        if (TextUtils.isEmpty(model.getPreviewMiniUrl())) {
                            // With no mini URL the full preview loads at 300; otherwise the mini
                            // preview loads at the model's width.
                            pixelViewHolder.pixelImage.setTag(model.getPreviewUrl());
                            ImageLoader.getInstance().display(context, pixelViewHolder.pixelImage, model.getPreviewUrl(), 300, false);
                        } else {
                            pixelViewHolder.pixelImage.setTag(model.getPreviewMiniUrl());
                            ImageLoader.getInstance().display(context, pixelViewHolder.pixelImage, model.getPreviewMiniUrl(), model.getWidth(), false);
                        }
                    }
                }

                // My-works cells hide the view count and show exactly one of the uploaded and
                // not-uploaded icons.
                if (mode == 1) {
                    pixelViewHolder.viewCountText.setVisibility(View.GONE);
                    if (model.getState() == 1) {
                        pixelViewHolder.uploadedIcon.setVisibility(View.VISIBLE);
                        pixelViewHolder.notUploadedIcon.setVisibility(View.GONE);
                    } else {
                        pixelViewHolder.uploadedIcon.setVisibility(View.GONE);
                        pixelViewHolder.notUploadedIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (model.isLocal()) {
                        pixelViewHolder.viewCountText.setVisibility(View.GONE);
                    } else {
                        pixelViewHolder.viewCountText.setVisibility(View.VISIBLE);
                        int viewCount = model.getView();
                        String viewStr = null;
                        // Counts above 1000 are shown in thousands, rounded half-up to one
                        // decimal: 1250 gives "1.3K", while 1000 itself stays "1000".
                        if (viewCount > 1000) {
                            viewStr = BigDecimal.valueOf(viewCount / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP) + "K";
                        } else {
                            viewStr = String.valueOf(viewCount);

                        }
                        // When a user name is present, it follows the count after a space.
                        if (TextUtils.isEmpty(model.getUserName())) {
                            pixelViewHolder.viewCountText.setText(viewStr);
                        } else {
                            pixelViewHolder.viewCountText.setText(viewStr + " " + model.getUserName());
                        }
                    }
                }
            }
        }

    }


    /**
     * Shows the icon for difficulty levels 1 to 6.
     */
    private void setDifficultyIcon(int difficultyLevel, ImageView imageView) {
        // Any value other than 1 to 5, including 0 and 6, falls through to the last icon.
        if (difficultyLevel == 1) {
            imageView.setImageResource(R.mipmap.difficult_d);
        } else if (difficultyLevel == 2) {
            imageView.setImageResource(R.mipmap.difficult_c);
        } else if (difficultyLevel == 3) {
            imageView.setImageResource(R.mipmap.difficult_b);

        } else if (difficultyLevel == 4) {
            imageView.setImageResource(R.mipmap.difficult_a);

        } else if (difficultyLevel == 5) {
            imageView.setImageResource(R.mipmap.difficult_s);
        } else {
            imageView.setImageResource(R.mipmap.difficult_ss);
        }
    }

    /**
     * Maps width bands to levels: under 30 gives 1, 30 to 38 gives 2, 39 to 48 gives 3, 49 to 68
     * gives 4, 69 to 88 gives 5, and 89 or more gives 6. For example, a width of 40 gives 3, and a
     * width of 0 gives 1.
     */
    private void computeDifficulty(DbWorkPixelModel model) {
        int difficulty = 0;
        int width = model.getWidth();
        if (width < 30) {
            difficulty = 1;
        } else if (width < 39) {
            difficulty = 2;
        } else if (width < 49) {
            difficulty = 3;
        } else if (width < 69) {
            difficulty = 4;
        } else if (width < 89) {
            difficulty = 5;
        } else {
            difficulty = 6;
        }
        model.setDifficult(difficulty);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * May return the ad placeholder model, whose Type tells it apart from a pixel model.
     */
    public DbWorkPixelModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Each asset under pixel_art becomes a local model whose picture and mini picture are both its
     * asset path. Ids count down from -10 (-10, -11 and so on), and an IOException leaves the list
     * empty rather than null.
     */
    private void loadLocalPixels() {
        localPixels = new ArrayList<>();

        try {
            String[] fileNames = context.getAssets().list("pixel_art");
            int id = -10;
            for (int i = 0; i < fileNames.length; i++) {
                DbWorkPixelModel model = new DbWorkPixelModel();
                model.setPixelsId(id);
                model.setLocal(true);
                model.setPicUrl("pixel_art/" + fileNames[i]);
                model.setPicMiniUrl("pixel_art/" + fileNames[i]);
                id--;
                localPixels.add(model);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
