/*
 * Drives a RecyclerView whose DbWorkPixelModel items each carry ad data, picking a row layout from
 * that data. Items with null ad data use a holder the subclass creates and binds. Template ads use
 * an express holder, and self-rendered feed ads use an image or media holder built on a shared
 * base that fills icon, title, description and call-to-action. addItem records the insert index,
 * and removeAndReleaseCurrentAd later removes and releases the item at that index. clear sets the
 * list to null, and after that only getItemCount handles the missing list.
 */
package com.bralatia.game.pixel.cn.adapter.inf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeFeedAdInfo;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.bumptech.glide.Glide;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.cn.bean.DbWorkPixelModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so subclasses can match it; it covers items whose ad data is null and any unknown
     * view type.
     */
    public static final int TYPE_EMPTY = 0;
    private static final int TYPE_NATIVE_AD = 1;
    private static final int TYPE_NATIVE_AD_MEDIA = 2;
    private static final int TYPE_NATIVE_EXPRESS = 3;

    protected Context context;
    protected List<DbWorkPixelModel> items;
    /**
     * 获取指定位置的数据
     *
     * @param position 位置
     * @return 对应位置的数据，参数非法时为null
     */
    public DbWorkPixelModel getItem(int position) {
        // An out-of-range index returns null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    /**
     * Index of the most recent addItem and the index removeAndReleaseCurrentAd removes; it starts
     * at 0.
     */
    protected int position ;
    /**
     * 向指定位置增加一条数据
     *
     * @param data     数据
     * @param position 位置
     */
    public void addItem(DbWorkPixelModel data, int position) {
        // The index must already exist, so an item cannot be appended at the end and an empty list
        // rejects every insert. For example, with 3 items, index 2 inserts before the old third
        // item and index 3 is ignored.
        if (position >= items.size()) return;
        this.position = position;
        items.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * 移除并释放当前广告
     */
    public void removeAndReleaseCurrentAd() {
        ((ADSuyiNativeAdInfo) items.remove(position).getAdData()).release();
        // The index is left unchanged after the removal, so a later call removes whatever item now
        // sits there.
        notifyDataSetChanged();
    }

    public BaseAdAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * 清除数据
     */
    public void clear() {
        // The null check lets clear be called more than once.
        if (items != null) {
            items.clear();
            items = null;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Assumes getAdData returns an ADSuyiNativeAdInfo or null.
        ADSuyiNativeAdInfo nativeAdInfo = (ADSuyiNativeAdInfo) items.get(position).getAdData();

        if (nativeAdInfo == null) {
            return TYPE_EMPTY;
        } else if (nativeAdInfo.isNativeExpress()) {
            return TYPE_NATIVE_EXPRESS;
        } else {
            // A non-express ad is treated as a feed ad. For example, a feed ad with a media view
            // gives type 2.
            return ((ADSuyiNativeFeedAdInfo) nativeAdInfo).hasMediaView() ? TYPE_NATIVE_AD_MEDIA : TYPE_NATIVE_AD;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, not the view type; both self-rendered holders extend
        // BaseNativeAdViewHolder.
        if (holder instanceof BaseNativeAdViewHolder) {
            ((BaseNativeAdViewHolder) holder).bindAd(context, (ADSuyiNativeFeedAdInfo) items.get(position).getAdData());
        } else if (holder instanceof NativeExpressAdViewHolder) {
            ((NativeExpressAdViewHolder) holder).bindExpressAd((ADSuyiNativeExpressAdInfo) items.get(position).getAdData());
        } else {
            bindDefaultViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NATIVE_AD:
                return new NativeAdViewHolder(parent);
            case TYPE_NATIVE_AD_MEDIA:
                return new NativeAdMediaViewHolder(parent);
            case TYPE_NATIVE_EXPRESS:
                return new NativeExpressAdViewHolder(parent);
            default:
                // Also reached for TYPE_EMPTY, so empty items get the subclass's holder.
                return createDefaultViewHolder(parent);
        }
    }

    public abstract RecyclerView.ViewHolder createDefaultViewHolder(ViewGroup parent);

    public abstract void bindDefaultViewHolder(final RecyclerView.ViewHolder holder, int position);

    /**
     * 使用模板渲染的广告 ViewHolder
     */
    private static class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {


        NativeExpressAdViewHolder(@NonNull ViewGroup parent) {
            // Inflated without attaching, because RecyclerView adds the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_ad, parent, false));
        }

        public void bindExpressAd(ADSuyiNativeExpressAdInfo adData) {

            // A released ad leaves the row untouched, including its visibility.
            if (ADSuyiAdUtil.adInfoIsRelease(adData)) return;
            itemView.setVisibility(View.VISIBLE);
            // The express view is obtained, added to the container, then rendered into the same
            // container, in that order.
            View adView = adData.getNativeExpressAdView((ViewGroup) itemView);
            ADSuyiViewUtil.addAdViewToAdContainer((ViewGroup) itemView,adView);
            adData.render((ViewGroup) itemView);
        }
    }

    /**
     * 自渲染广告 ViewHolder
     */
    private static abstract class BaseNativeAdViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adContainer;
        private final ImageView iconView;
        private final ImageView adTargetView;
        private final TextView titleView;
        private final TextView descView;
        private final TextView adTypeView;
        private final ImageView closeView;

        /**
         * Each subclass layout must contain all of these ids, or the matching field is null.
         */
        BaseNativeAdViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            adContainer = itemView.findViewById(R.id.rlAdContainer);
            iconView = itemView.findViewById(R.id.ivIcon);
            adTargetView = itemView.findViewById(R.id.ivAdTarget);
            titleView = itemView.findViewById(R.id.tvTitle);
            descView = itemView.findViewById(R.id.tvDesc);
            adTypeView = itemView.findViewById(R.id.tvAdType);
            closeView = itemView.findViewById(R.id.ivClose);
        }

        protected abstract void bindContent(Context context, ADSuyiNativeFeedAdInfo adData);

        void bindAd(Context context, ADSuyiNativeFeedAdInfo adData) {
            if (ADSuyiAdUtil.adInfoIsRelease(adData)) return;
            itemView.setVisibility(View.VISIBLE);
            // Type-specific content is bound first, then the fields shared by all self-rendered
            // rows.
            bindContent(context, adData);
            Glide.with(context).load(adData.getIconUrl()).into(iconView);
            adTargetView.setImageResource(adData.getPlatformIcon());
            titleView.setText(adData.getTitle());
            descView.setText(adData.getDesc());
            adTypeView.setText(adData.getCtaText());

            // The close view and the interaction views are registered with the ad data, with
            // adTypeView passed as an extra view.
            adData.registerCloseView(closeView);
            adData.registerViewForInteraction((ViewGroup) itemView, adContainer, adTypeView);
        }
    }

    /**
     * 自渲染图片广告
     */
    private static class NativeAdViewHolder extends BaseNativeAdViewHolder {
        private final ImageView imageView;

        NativeAdViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_native_ad);
            imageView = itemView.findViewById(R.id.ivImage);
        }

        @Override
        protected void bindContent(Context context, ADSuyiNativeFeedAdInfo adData) {
            // Loads the ad's single image into this layout's image view.
            Glide.with(context).load(adData.getImageUrl()).into(imageView);
        }
    }

    /**
     * 自渲染带媒体视图的广告
     */
    private static class NativeAdMediaViewHolder extends BaseNativeAdViewHolder {
        private final FrameLayout mediaContainer;

        NativeAdMediaViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.item_native_ad_media);
            mediaContainer = itemView.findViewById(R.id.flMediaContainer);
        }

        @Override
        protected void bindContent(Context context, ADSuyiNativeFeedAdInfo adData) {
            // The media view comes from the ad itself and is placed into this layout's media
            // container.
            View mediaView = adData.getMediaView(mediaContainer);
            ADSuyiViewUtil.addAdViewToAdContainer(mediaContainer, mediaView);
        }
    }
}
