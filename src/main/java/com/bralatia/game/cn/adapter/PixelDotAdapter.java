/*
 * Feeds a RecyclerView grid of DbWorkPixelModel items, each shown as a square sized to half the
 * screen width minus item_interval. Items arrive through updateItems and appendItems, and in mode
 * 0 the constructor also builds models from the bundled pixel_art assets to fill an empty grid.
 * One native ad can be spliced in: addAdView and updateItems both call insertAdItem, which inserts
 * the ad row only when fresh data and a ready ad are both present, then clears both flags. Binding
 * picks each image from the first available source: saved work file, template file, bundled asset,
 * then remote preview URL.
 */
package com.bralatia.game.cn.adapter;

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
import com.bralatia.game.cn.adapter.listener.PixelChangeListener;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.cn.listener.ItemActionListener;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.recyclerviewrefresh.IViewHolder;
import com.bralatia.stappsdk.util.BitmapUtils;
import com.bralatia.stappsdk.util.ScreenUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PixelDotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; once inserted, the ad placeholder sits here too, so every notify position
     * indexes into this list.
     */
    private List<DbWorkPixelModel> items = new ArrayList<>();
    /**
     * Mode 0 loads bundled assets and forces work type 1, mode 2 forces work type 2, and mode 1
     * shows upload state and can add missing works in updateDownloadUrl.
     */
    private int mode;
    private Context context;
    private LayoutInflater inflater;
    private int itemInterval;
    /**
     * Built only in mode 0; used when the first update brings no list.
     */
    private List<DbWorkPixelModel> localPixels;
    private boolean workFound;
    /**
     * Placeholder model of type FACEBOOK_NATIVE_AD, created once and reused for every insertion.
     */
    private DbWorkPixelModel adItem;
    /**
     * Requested ad index, clamped to the list size when the ad is inserted.
     */
    private int adPosition;
    /**
     * adReady and hasNewData must both be true for an ad row to go in, and insertAdItem clears
     * both, so each data update gets at most one ad.
     */
    private boolean adReady;
    private boolean hasNewData;
    /**
     * A single inflated ad container shared by every native ad holder.
     */
    private View adView;

    /**
     * One shared params object gives every pixel item the same square size.
     */
    RelativeLayout.LayoutParams itemLayoutParams;
    private PixelChangeListener pixelListener;
    ItemActionListener itemListener;

    public PixelDotAdapter(int mode, Context context) {
        this.mode = mode;
        this.context = context;
        int screenWidth = ScreenUtils.getScreenWidth(this.context);
        itemInterval = (int) context.getResources().getDimension(R.dimen.item_interval);
        // For example, a 1080 px wide screen with a 10 px interval gives 530 × 530 items.
        itemLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 2 - itemInterval, screenWidth / 2 - itemInterval);
        inflater = LayoutInflater.from(this.context);
        if (mode==0){
            loadLocalPixels();
        }
    }

    public void setPixelListener(PixelChangeListener pixelListener) {
        this.pixelListener = pixelListener;
    }
    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }
    public void updateItems(List<DbWorkPixelModel> list, boolean isClean) {
        // A null list on a first, non-clearing update in mode 0 falls back to the bundled assets,
        // so the grid starts with local art.
        if (mode==0&&!isClean&&localPixels!=null&&items.size()==0&&list==null){
            list=localPixels;
        }
        // A null list empties the grid only when isClean is set; otherwise the current items stay.
        if (list==null){
            if (isClean){
                items.clear();
                notifyDataSetChanged();
            }
            return;
        }
        items.clear();
        // The ad is tried only for a non-empty list; insertAdItem(false) skips its own notify
        // because notifyDataSetChanged below redraws everything.
        if (list!=null&&list.size()!=0){
            items.addAll(list);
            hasNewData=true;
            insertAdItem(false);
        }

        notifyDataSetChanged();
    }

    public void updateDownloadUrl(int pixelId, int workType, String url) {
        workFound = false;
        // Matches on both pixelsId and workType; only the first match gets the URL and a partial
        // "position" refresh.
        for (int i = 0; i <items.size() ; i++) {
            DbWorkPixelModel model = items.get(i);
            if (pixelId==model.getPixelsId()&&workType==model.getWorkType()){
                workFound=true;
                items.get(i).setDownloadUrl(url);
                notifyItemChanged(i, "position");
                return;
            }
        }
        // In mode 1 a work that is not yet listed is read from DbManager, put at the top, and
        // reported to the listener.
        if (mode == 1&&!workFound) {
            items.add(0, DbManager.getInstance().getWorkModel(pixelId, workType));
            notifyDataSetChanged();
            if (pixelListener!=null){
                pixelListener.onItemUpdated(DbManager.getInstance().getWorkModel(pixelId, workType));
            }
        }
    }

    public void removeWork(int pixelsId, int workType) {
        for (int i = 0; i < items.size(); i++) {
            // Only items of work type 2 are considered.
            if (pixelsId==items.get(i).getPixelsId()&&items.get(i).getWorkType()==2){
                // only the logged-in owner's work is removed; without a login the item is just refreshed
                int uid = AppPreferences.isLoggedIn(context) ? AppPreferences.getLoginBundle(context).getInt("uid") : 0;
                if (uid==0){
                    notifyItemChanged(i, "position");
                    return;
                }
                // A logged-in user whose uid differs from the item's leaves the list unchanged.
                if (uid==items.get(i).getUid()){
                    notifyItemRemoved(i);
                    items.remove(i);
                }
                // Stops after the first matching item, whether or not it was removed.
                break;
            }
        }
    }

    public void appendItems(List<DbWorkPixelModel> list, boolean networkOk) {
        if (list!=null) {
            items.addAll(list);
            // The inserted range starts at the old size; for example, 20 items plus 10 new ones
            // give start 20 and count 10.
            notifyItemRangeInserted(items.size() - list.size(),list.size());
        }
    }

    public void setDownloadUrlAt(int position, String url) {
        items.get(position).setDownloadUrl(url);
        // A bitmap width of 10 is at most 100, so the next bind loads the work file at the model's
        // width with the true flag instead of at a fixed 300.
        items.get(position).setBitmapWidth(10);
        notifyItemChanged(position, "Refresh");
    }


    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addAdView(NativeExpressADView adView,int position) {
        // insertAdItem(true) notifies only the one new row; with no new data yet, the ad waits
        // until the next non-empty updateItems.
        this.adPosition=position;
        bindAdView(adView);
        adReady=true;
        insertAdItem(true);
    }
    private void insertAdItem(boolean adInsert){
        if (hasNewData&&adReady) {
            if (adItem==null) {
                adItem = new DbWorkPixelModel();
                adItem.setType(DbWorkPixelModel.Type.FACEBOOK_NATIVE_AD);
            }
            // For example, a requested position of 8 in a 5-item list becomes 5, so the ad is
            // appended at the end.
            adPosition=Math.min(adPosition,items.size());
            items.add(adPosition,adItem);
            if (adInsert) {
                notifyItemInserted(adPosition);
            }
            hasNewData=false;
            adReady=false;
        }
    }

    private void bindAdView(NativeExpressADView adView) {
        // The container is inflated once and then reused by every ad that follows.
        if (this.adView==null){
            this.adView =inflater.inflate(R.layout.layout_recyclerview_facebook_ad_item_pixel,null);
        }
        if (adView != null) {
            ScreenUtils.getScreenWidth(context);
            // A new ad replaces the one shown before it.
            ((FrameLayout) this.adView.findViewById(R.id.frame_item_ad)).removeAllViews();
            ((FrameLayout) this.adView.findViewById(R.id.frame_item_ad)).addView(adView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        IViewHolder holder = null;
        // View types come from getItemViewType: 0 is a pixel item, 1 a company ad, and any other
        // type gets a native ad holder built around the shared adView.
        if (viewType==0) {
            View view = inflater.inflate(R.layout.layout_recyclerview_item_pixel, null);
            holder = new PixelViewHolder(this, view, pixelListener);
        }else if (viewType==1) {
            View view = inflater.inflate(R.layout.layout_recyclerview_ad_item_pixel, null);
            holder = new CompanyAdViewHolder(this, view, pixelListener);
        }else {
            holder = new NativeAdViewHolder(this, adView);
        }
        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list falls back to type 0.
        if (items!=null&&items.size()>0){
            switch (items.get(position).getType()){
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only pixel holders are bound here; ad holders receive no data from this method.
        if (items.size()>0&&holder instanceof PixelViewHolder) {
            PixelViewHolder itemHolder = (PixelViewHolder) holder;
            itemHolder.uploadedView.setVisibility(View.GONE);
            final DbWorkPixelModel model = items.get(position);
            itemHolder.itemLayout.setLayoutParams(itemLayoutParams);
            // Overwriting the work type makes the later cache and DB lookups use 1 or 2 according
            // to the mode.
            if (mode == 0) {
                model.setWorkType(1);
            } else if (mode == 2) {
                model.setWorkType(2);
            }
            // Items without a pixelsId use their uploadId as the id.
            if (model.getPixelsId()==0) {
                model.setPixelsId(model.getUploadId());
            }
            // Remote items without a difficulty get one derived from their width; local ones get
            // theirs once their bitmap is loaded below.
            if (model.getDifficult()==0&&!model.isLocal()){
                updateDifficult(model);
            }
            itemHolder.finishedView.setVisibility(View.GONE);
            itemHolder.difficultView.setVisibility(View.GONE);
            // In mode 1, uploaded items (state 1) show the uploaded picture and no difficulty
            // icon.
            if (mode == 1 && model.getState() == 1) {
                itemHolder.pixelView.setTag(model.getUploadPicUrl());
                ImageLoader.getInstance().display(context, itemHolder.pixelView, model.getUploadPicUrl(),300, false);
            }  else {
                itemHolder.difficultView.setVisibility(View.VISIBLE);
                setDifficultIcon(model.getDifficult(), itemHolder.difficultView);
                // A saved work file comes first; if that work is finished, the finished mark
                // replaces the difficulty icon.
                if (LocalFileCache.getInstance().hasWorkFile(model.getPixelsId(),model.getWorkType())) {
                    if (DbManager.getInstance().isWorkFinished(model.getPixelsId(),model.getWorkType())) {
                        itemHolder.finishedView.setVisibility(View.VISIBLE);
                        itemHolder.difficultView.setVisibility(View.GONE);
                    }
                    String path = LocalFileCache.getInstance().getWorkFilePath(model.getPixelsId(),model.getWorkType());
                    itemHolder.pixelView.setTag(path);
                    // A bitmap width above 100 loads at 300 with the flag false; otherwise the
                    // load uses the model width with the flag true.
                    if (model.getBitmapWidth()>100) {
                        ImageLoader.getInstance().display(context, itemHolder.pixelView, path,300, false);
                    }else {
                        ImageLoader.getInstance().display(context, itemHolder.pixelView, path,model.getWidth(), true);
                    }
                } else if(LocalFileCache.getInstance().hasTemplateFile(model.getPixelsId(),model.getWorkType())){
                    String path = LocalFileCache.getInstance().getTemplateFilePath(model.getPixelsId(),model.getWorkType());
                    itemHolder.pixelView.setTag(path);
                    // The decoded template is passed through processBitmap, and the source bitmap
                    // is recycled only after processing.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    itemHolder.pixelView.setImageViewBitmap(ColorBimtapUtils.processBitmap(bitmap,false));
                    BitmapUtils.recycle(bitmap);

                } else {
                    if (model.isLocal()){
                        Bitmap bitmap = BitmapLoader.loadBitmap(MyApplication.getInstance(),model.getPicUrl());
                        itemHolder.pixelView.setImageViewBitmap(ColorBimtapUtils.processBitmap(bitmap,false));
                        // The width comes from the loaded asset, so difficulty is recalculated and
                        // the icon reset after the default set above.
                        model.setWidth(bitmap.getWidth());
                        updateDifficult(model);
                        setDifficultIcon(model.getDifficult(), itemHolder.difficultView);
                        BitmapUtils.recycle(bitmap);
                    }else if(TextUtils.isEmpty(model.getPreviewMiniUrl())){
                        itemHolder.pixelView.setTag(model.getPreviewUrl());
                        ImageLoader.getInstance().display(context, itemHolder.pixelView, model.getPreviewUrl(),300, false);
                    }else {
                        itemHolder.pixelView.setTag(model.getPreviewMiniUrl());
                        ImageLoader.getInstance().display(context, itemHolder.pixelView, model.getPreviewMiniUrl(),model.getWidth(), false);
                    }
                }
            }
            // Mode 1 hides the info text and shows exactly one of the uploaded or not-uploaded
            // markers, chosen by state.
            if (mode == 1) {
                itemHolder.infoText.setVisibility(View.GONE);
                if (model.getState() == 1) {
                    itemHolder.uploadedView.setVisibility(View.VISIBLE);
                    itemHolder.notUploadedView.setVisibility(View.GONE);
                } else {
                    itemHolder.uploadedView.setVisibility(View.GONE);
                    itemHolder.notUploadedView.setVisibility(View.VISIBLE);
                }
            } else {
                if (model.isLocal()){
                    itemHolder.infoText.setVisibility(View.GONE);
                }else {
                    itemHolder.infoText.setVisibility(View.VISIBLE);
                    int viewCount = model.getView();
                    String viewsStr;
                    // Views above 1000 show in thousands to one decimal with rounding mode
                    // ROUND_HALF_UP, so 1250 shows 1.3K; exactly 1000 shows 1000.
                    if (viewCount>1000){
                        BigDecimal bd = new BigDecimal(viewCount / 1000.0);
                        bd= bd.setScale(1,BigDecimal.ROUND_HALF_UP);
                        viewsStr=bd+"K";
                    }else {
                        viewsStr=String.valueOf(viewCount);
                    }
                    // When a user name is present, it follows the view count after a space.
                    if (TextUtils.isEmpty(model.getUserName())) {
                        itemHolder.infoText.setText(viewsStr);
                    }else {
                        itemHolder.infoText.setText(viewsStr+" "+model.getUserName());
                    }
                }

            }
        }
    }

    /**
     * Width thresholds: below 30 gives 1, 30–38 gives 2, 39–48 gives 3, 49–68 gives 4, 69–88 gives
     * 5, and 89 or more gives 6; for example, width 50 gives 4, and width 0 gives 1.
     */
    private void updateDifficult(DbWorkPixelModel model) {
        int number = model.getWidth();
            int diff = 1;
            if (number < 30) {
                diff = 1;
            } else if (number < 39) {
                diff = 2;
            } else if (number < 49) {
                diff = 3;
            } else if (number < 69) {
                diff = 4;
            } else if (number < 89) {
                diff = 5;
            } else{
                diff = 6;
            }
            model.setDifficult(diff);

    }

    /**
     * Levels 1 to 5 map to the d, c, b, a and s icons; any other value, including 6 or 0, shows
     * ss.
     */
    private void setDifficultIcon(int difficult,ImageView imageView){
        if (difficult==1) {
            imageView.setImageResource(R.mipmap.difficult_d);
        } else if (difficult == 2) {
            imageView.setImageResource(R.mipmap.difficult_c);
        } else if (difficult == 3) {
            imageView.setImageResource(R.mipmap.difficult_b);
        } else if (difficult == 4) {
            imageView.setImageResource(R.mipmap.difficult_a);
        } else if (difficult == 5) {
            imageView.setImageResource(R.mipmap.difficult_s);
        } else {
            imageView.setImageResource(R.mipmap.difficult_ss);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public DbWorkPixelModel getItem(int position) {
        return items.get(position);
    }

    /**
     * If listing the assets throws, localPixels stays an empty list and the fallback shows
     * nothing.
     */
    private void loadLocalPixels(){
        localPixels = new ArrayList<>();
        try {
            // Ids start at -10 and count down, so each asset gets its own id; for example, the
            // third asset gets -12.
            int pixelsId=-10;
            String[] array = context.getAssets().list("pixel_art");
            for (int i = 0; i < array.length; i++) {
                DbWorkPixelModel model = new DbWorkPixelModel();
                model.setPixelsId(pixelsId);
                model.setLocal(true);
                // Paths are relative to the assets folder and serve as both the full and the mini
                // picture.
                model.setPicUrl("pixel_art/"+array[i]);
                model.setPicMiniUrl("pixel_art/"+array[i]);
                pixelsId--;
                localPixels.add(model);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
