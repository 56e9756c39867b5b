/*
 * Backs a grid of pixel-art works where each DbWorkPixelModel becomes either a template cell or a
 * native ad cell, chosen by the ordinal of the model's type. setData and addData reorder the list
 * so finished works sit after unfinished ones, keeping the order inside each group. insertItem
 * places one item at a chosen index and records it in insertPosition; addData keeps that item
 * fixed while it reorders, and removePendingItem removes it. Binding a template cell picks its
 * image from the first source that exists: saved work file, gray template file, local picture for
 * negative ids, then remote preview. The ad holder created most recently is kept so clearData and
 * insertItem can empty its container.
 */
package com.bralatia.game.pixel.cn.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualarel.game.pixel.utils.ColorBimtapUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.bralatia.game.cn.MyApplication;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.adapter.listener.WorkItemListener;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.cn.utils.BitmapLoader;
import com.bralatia.game.pixel.cn.utils.ImageLoader;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.cn.views.ShowImageView;
import com.bralatia.recyclerviewrefresh.IViewHolder;
import com.bralatia.stappsdk.utils.BitmapRecycler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TemplateAdapter";
    private List<DbWorkPixelModel> models;
    /**
     * Scratch list for the reordering in setData and addData. It is emptied after each use, so it
     * holds nothing between calls.
     */
    private ArrayList<DbWorkPixelModel> completedModels = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Index where insertItem placed its item. addData and removePendingItem both act on this
     * index, so it must still point at that item. setData and clearData reset it to 0.
     */
    private int insertPosition;
    /**
     * Only the most recently created ad holder is tracked, because each ad view holder made by
     * onCreateViewHolder replaces it.
     */
    private NativeAdHolder adHolder;

    public TemplateAdapter(Context context) {
        this.models = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Empties both lists, detaches any ad view and resets insertPosition before one full refresh.
     */
    public void clearData() {
        if (models != null) {
            models.clear();
        }

        if (completedModels != null) {
            completedModels.clear();
        }

        if (adHolder != null) {
            adHolder.clearAdView();
        }
        insertPosition = 0;

        notifyDataSetChanged();
    }

    public void setData(List<DbWorkPixelModel> models) {
        this.models.clear();
        if (models != null && models.size() != 0) {
            this.models.addAll(models);
        }
        this.completedModels.clear();

        // completed works are moved to the end of the list
        int count = this.models.size();
        // Removing at i shifts later items left, so i and count both step back to re-check the
        // same index. For example, [A, B(finished), C]: at i=1 B is moved out, the list becomes
        // [A, C], i returns to 1 and checks C, and the result is [A, C, B].
        for (int i = 0; i < count; i++) {
            DbWorkPixelModel t = this.models.get(i);
            if (DbManager.getInstance().isWorkFinished(t.getPixelsId(), t.getWorkType())) {
                completedModels.add(this.models.remove(i));
                count--;
                i--;
            }
        }

        this.models.addAll(completedModels);
        this.completedModels.clear();
        insertPosition = 0;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder treats type 0 as a template and 1 as an ad, while onCreateViewHolder
        // builds an ad holder for every type other than 0.
        return this.models.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            TemplateHolder templateHolder = ((TemplateHolder) holder);
            DbWorkPixelModel template = models.get(position);

            // A pixelsId of 0 is replaced with the upload id, so every lookup below uses that id
            // instead.
            if (template.getPixelsId() == 0) {
                template.setPixelsId(template.getUploadId());
            }

            // Difficulty is computed only while unset and only for positive ids. Negative ids get
            // theirs after the local bitmap is loaded below, so their icon reflects the new value
            // from the next bind on.
            if (template.getDifficult() == 0 && template.getPixelsId() > 0) {
                computeDifficult(template);
            }
            setDifficultIcon(template.getDifficult(), templateHolder.difficultIcon);

            // Image sources are tried in order: finished work file, template file shown in gray,
            // local picture for negative ids, and finally the remote preview URL.
            if (LocalFileCache.getInstance().hasWorkFile(template.getPixelsId(), template.getWorkType())) {
                String url = LocalFileCache.getInstance().getWorkFilePath(template.getPixelsId(), template.getWorkType());
                templateHolder.photoView.setTag(url);
                ImageLoader.getInstance().display(context, templateHolder.photoView, url, template.getWidth(), true);
            } else if (LocalFileCache.getInstance().hasTemplateFile(template.getPixelsId(), template.getWorkType())) {
                String url = LocalFileCache.getInstance().getTemplateFilePath(template.getPixelsId(), template.getWorkType());
                templateHolder.photoView.setTag(url);
                // The decoded template is converted to gray for display, and the decoded source
                // bitmap is recycled right after the gray version is set.
                Bitmap bitmap = BitmapFactory.decodeFile(url);
                templateHolder.photoView.setImageViewBitmap(ColorBimtapUtils.toGrayBitmap(bitmap, false));
                BitmapRecycler.recycle(bitmap);
            } else if (template.getPixelsId() < 0) {
                Bitmap bitmap = BitmapLoader.loadBitmap(MyApplication.getAppContext(), template.getPicMiniUrl());
                templateHolder.photoView.setImageViewBitmap(ColorBimtapUtils.toGrayBitmap(bitmap, false));
                template.setWidth(bitmap.getWidth());
                computeDifficult(template);
                BitmapRecycler.recycle(bitmap);
            } else {
                templateHolder.photoView.setTag(template.getPreviewMiniUrl());
                ImageLoader.getInstance().display(context, templateHolder.photoView, template.getPreviewMiniUrl(), template.getWidth(), false);
            }

            // A finished work shows the complete icon in place of the difficulty icon.
            if (DbManager.getInstance().isWorkFinished(template.getPixelsId(), template.getWorkType())) {
                templateHolder.completeIcon.setVisibility(View.VISIBLE);
                templateHolder.difficultIcon.setVisibility(View.GONE);
            } else {
                templateHolder.completeIcon.setVisibility(View.GONE);
                templateHolder.difficultIcon.setVisibility(View.VISIBLE);
            }

            if (!template.isUnlocked()) {
                templateHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                templateHolder.lockIcon.setVisibility(View.GONE);
            }

            // Negative ids skip both the view count and the new-today badge.
            if (template.getPixelsId() < 0) {
                templateHolder.viewCountText.setVisibility(View.GONE);
            } else {
                templateHolder.viewCountText.setVisibility(View.VISIBLE);
                int viewCount = template.getView();
                String viewCountStr;
                // Counts are shortened to one decimal with half-up rounding. For example,
                // 1,234,567 becomes 1.234567 and prints as "1.2M", 1,500 prints as "1.5K", and 999
                // is printed as is.
                if (viewCount >= 1000000) {
                    double m = viewCount;
                    viewCountStr = new BigDecimal(m / 1000000).setScale(1, BigDecimal.ROUND_HALF_UP) + "M";
                } else if (viewCount >= 1000) {
                    double d = viewCount;
                    viewCountStr = new BigDecimal(d / 1000).setScale(1, BigDecimal.ROUND_HALF_UP) + "K";
                } else {
                    viewCountStr = String.valueOf(viewCount);
                }

                templateHolder.viewCountText.setText(viewCountStr);

                if (AppPreferences.isNewToday(context, template.getPixelsId())) {
                    templateHolder.newIcon.setVisibility(View.VISIBLE);
                } else {
                    templateHolder.newIcon.setVisibility(View.GONE);
                }
            }
        } else if (holder.getItemViewType() == 1) {
            // Only ad data that is a NativeExpressADView is attached. Any other value leaves the
            // container as it was.
            Object adData = this.models.get(position).getAdData();
            if (adData instanceof NativeExpressADView) {
                NativeExpressADView expressADView = (NativeExpressADView) adData;
                if (expressADView != null) {
                    ((NativeAdHolder) holder).setAdView(expressADView);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_template, parent, false);
            // The click listener is captured when the holder is created, so a listener set later
            // reaches only holders created after that.
            return new TemplateHolder(itemView, itemClickListener);
        } else {
            View itemView = inflater.inflate(R.layout.item_native_ad, parent, false);
            adHolder = new NativeAdHolder(itemView);
            return adHolder;
        }
    }

    private WorkItemListener itemClickListener;

    public void setItemClickListener(WorkItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Template cell. A click reports the holder position. A long press reports the adapter
     * position and the cell's window location. Every touch-up calls onItemTouchUp.
     */
    class TemplateHolder extends IViewHolder implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
        private WorkItemListener clickListener;
        ShowImageView photoView;
        FontTextView viewCountText;
        ImageView completeIcon, difficultIcon, newIcon, lockIcon;

        public TemplateHolder(View itemView, WorkItemListener clickListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            itemView.setOnTouchListener(this);

            this.clickListener = clickListener;
            photoView = itemView.findViewById(R.id.iv_edit_photo);
            viewCountText = itemView.findViewById(R.id.tv_view_number);
            completeIcon = itemView.findViewById(R.id.item_color_complete);
            difficultIcon = itemView.findViewById(R.id.item_color_difficult);
            newIcon = itemView.findViewById(R.id.iv_new);
            lockIcon = itemView.findViewById(R.id.iv_lock);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getHolderPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (clickListener != null) {
                ImageAttr properties = new ImageAttr();
                int[] location = new int[2];
                // The cell's window x and y are passed on as ImageAttr.left and top.
                v.getLocationInWindow(location);
                properties.left = location[0];
                properties.top = location[1];
                clickListener.onItemImageClick(v, getHolderAdapterPosition(), properties);
            }
            // Returning true consumes the long press, so no click is also delivered for it.
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (clickListener != null) {
                    clickListener.onItemTouchUp();
                }
            }
            // Returning false lets the view still detect clicks and long presses after the
            // touch-up callback.
            return false;
        }
    }

    /**
     * Appends new items, then reorders the whole list. insertPosition must be a valid index once
     * the new items are appended.
     */
    public void addData(List<DbWorkPixelModel> newModels) {
        if (newModels == null) {
            return;
        }

        models.addAll(newModels);
        if (models.isEmpty()) {
            return;
        }

        // the inserted item is taken out and put back at its position after sorting
        DbWorkPixelModel insertModel = models.remove(insertPosition);
        completedModels.clear();

        int count = models.size();
        for (int c = 0; c < count; c++) {
            DbWorkPixelModel t = models.get(c);
            if (DbManager.getInstance().isWorkFinished(t.getPixelsId(), t.getWorkType())) {
                completedModels.add(models.remove(c));
                count--;
                c--;
            }
        }

        models.addAll(completedModels);
        // For example, with insertPosition 3 the pending item leaves index 3, the rest are
        // reordered with finished works last, and the item returns to index 3 even if it is
        // finished.
        models.add(insertPosition, insertModel);
        completedModels.clear();

        notifyDataSetChanged();
    }

    /**
     * Uses a full refresh instead of notifyItemRemoved, as insertItem does when it adds the item.
     */
    public void removePendingItem() {
        models.remove(insertPosition);
        notifyDataSetChanged();
    }

    private class NativeAdHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public NativeAdHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ll_ad_container);
        }

        /**
         * The container is emptied first, and the ad view is detached from any current parent,
         * because Android rejects adding a view that already has a parent.
         */
        public void setAdView(NativeExpressADView adView) {
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }

            // The current parent is cast to LinearLayout.
            LinearLayout adParent = (LinearLayout) adView.getParent();
            if (adParent != null) {
                adParent.removeAllViews();
            }

            adContainer.addView(adView);
        }

        public void clearAdView() {
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
        }
    }

    /**
     * Matches on pixelsId alone, unlocks only the first match, and rebinds just that position.
     */
    public void unlockItem(int pixelId) {
        for (int i = 0; i < models.size(); i++) {
            DbWorkPixelModel t = models.get(i);
            if (t.getPixelsId() == pixelId) {
                t.setIsUnlock(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Matches on both pixelsId and workType. The payload reaches only the default payload-aware
     * bind, which calls the two-argument onBindViewHolder, so the cell is fully rebound.
     */
    public void updateDownloadUrl(int pixelId, int workType, String url) {
        for (int i = 0; i < models.size(); i++) {
            if (pixelId == models.get(i).getPixelsId() && workType == models.get(i).getWorkType()) {
                models.get(i).setDownloadUrl(url);
                notifyItemChanged(i, "position");
                break;
            }
        }
    }

    /**
     * Positions outside the list are ignored. Otherwise the URL is stored, the bitmap width is set
     * to 10, and that position is rebound.
     */
    public void updateDownloadUrlAt(int position, String url) {
        if (position < 0 || position >= models.size()) {
            return;
        }

        models.get(position).setDownloadUrl(url);
        models.get(position).setBitmapWidth(10);
        notifyItemChanged(position, "Refresh");
    }

    /**
     * Maps width to a difficulty from 1 to 6: below 30 gives 1, 30 to 38 gives 2, 39 to 48 gives
     * 3, 49 to 68 gives 4, 69 to 88 gives 5, and 89 or more gives 6. For example, a width of 50
     * gives 4.
     */
    private void computeDifficult(DbWorkPixelModel model) {
        int width = model.getWidth();
        if (width < 30) {
            model.setDifficult(1);
        } else if (width < 39) {
            model.setDifficult(2);
        } else if (width < 49) {
            model.setDifficult(3);
        } else if (width < 69) {
            model.setDifficult(4);
        } else if (width < 89) {
            model.setDifficult(5);
        } else {
            model.setDifficult(6);
        }
    }

    /**
     * Values 1 to 5 select the d, c, b, a and s icons. Every other value, including 0 and 6,
     * selects the ss icon.
     */
    private void setDifficultIcon(int difficult, ImageView icon) {
        if (difficult == 1) {
            icon.setImageResource(R.mipmap.difficult_d);
        } else if (difficult == 2) {
            icon.setImageResource(R.mipmap.difficult_c);
        } else if (difficult == 3) {
            icon.setImageResource(R.mipmap.difficult_b);
        } else if (difficult == 4) {
            icon.setImageResource(R.mipmap.difficult_a);
        } else if (difficult == 5) {
            icon.setImageResource(R.mipmap.difficult_s);
        } else {
            icon.setImageResource(R.mipmap.difficult_ss);
        }
    }

    /**
     * Returns null for any out-of-range position instead of throwing.
     */
    public DbWorkPixelModel getItem(int position) {
        if (position < 0 || position >= models.size()) {
            return null;
        }

        return models.get(position);
    }

    /**
     * A position equal to or past the current size is ignored, so this cannot append at the end.
     * Any ad view is detached before the full refresh.
     */
    public void insertItem(DbWorkPixelModel model, int position) {
        if (position >= models.size()) {
            return;
        }

        insertPosition = position;

        if (adHolder != null) {
            adHolder.clearAdView();
        }

        models.add(insertPosition, model);
        notifyDataSetChanged();
    }
}
