/*
 * Shows the pixel-art templates of one category in a recycler list. The list comes from the list
 * presenter or, for category 0 when the argument bean has no list, from the bundled pixel_art
 * asset files. A tap on an unlocked item opens the editor. A tap on a locked item leads to login
 * or to an unlock dialog, which can spend diamonds or play a rewarded video. Both routes end in a
 * server unlock request answered in onCompleted, and selectedModel carries the tapped template
 * through these asynchronous steps. A successful unlock opens the editor and posts an ImmutableInt
 * on the EventBus, so every registered instance marks that item unlocked. The root view is cached
 * and reused when the view is recreated.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.cn.activity.BaseAppCompatActivity;
import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.pixel.cn.activity.HomeActivity;
import com.bralatia.game.pixel.cn.activity.LoginActivity;
import com.bralatia.game.pixel.cn.activity.StoreActivity;
import com.bralatia.game.pixel.cn.adapter.TemplateAdapter;
import com.bralatia.game.pixel.cn.adapter.listener.WorkItemListener;
import com.bralatia.game.pixel.cn.ads.NativeAdCallback;
import com.bralatia.game.pixel.cn.ads.NativeAdManager;
import com.bralatia.game.pixel.cn.analytics.EventTracker;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.pixel.cn.bean.RewardAdBean;
import com.bralatia.game.pixel.cn.bean.UploadBean;
import com.bralatia.game.pixel.cn.model.ImmutableInt;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.listener.InputListener;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RtResultCallbackListener;
import com.bralatia.game.pixel.cn.other.ListItemDecoration;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.bralatia.game.pixel.cn.presenter.ListPresenter;
import com.bralatia.game.pixel.cn.presenter.ListView;
import com.bralatia.game.pixel.cn.presenter.TemplateListPresenter;
import com.bralatia.game.pixel.cn.utils.DialogUtils;
import com.bralatia.game.pixel.cn.utils.LogUtils;
import com.bralatia.game.cn.utils.ToastUtils;
import com.bralatia.recyclerviewrefresh.widget.footer.LoadMoreFooterView;
import com.soulgame.sgsdk.tgsdklib.TGSDK;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TemplateItemFragment extends BaseFragment implements WorkItemListener, ListView, InputListener, RtResultCallbackListener {
    public static final String REWARD_VIDEO_AD_ID = "YOUR_TGSDK_SCENE_ID";
    public static final String EXTRA_CATEGORY_ID = "extra_category_id";
    public static final String EXTRA_DATA_BEAN = "extra_data_bean";
    private static final String TAG = "TemplateItemFragment";


    /**
     * Request codes passed to the presenter and to the unlock calls; onCompleted tells the two
     * unlock replies apart by them.
     */
    private static final int REQUEST_LIST = 100001;
    private static final int REQUEST_UNLOCK_TEMPLATE = 100002;
    private static final int REQUEST_UNLOCK_REWARD = 100003;

    @Bind(R.id.rl_no_network)
    RelativeLayout mRlNetWorkErr;

    private int categoryId;
    private TemplateAdapter adapter;
    private ListPresenter presenter;
    private ITGRewardVideoADListener rewardVideoListener;
    /**
     * Set in onItemClick together with selectedModel; updateItemImage uses it to find the row to
     * change.
     */
    private int selectedPosition;
    /**
     * The template last tapped. openEditor, both unlock requests and onTemplateUnlocked all read
     * this field instead of taking a parameter.
     */
    private DbWorkPixelModel selectedModel;
    private View rootView;
    /**
     * Ids of the first six items of the latest category-0 refresh; later pages drop any item whose
     * id is in here.
     */
    private Set<Integer> shownPixelIds;
    private NativeAdManager nativeAdManager;
    /**
     * True when category 0 received a bean with no list. Items then come from the pixel_art asset
     * folder, and refreshes are not sent to the presenter.
     */
    private boolean useLocalAssets;

    private List<DbWorkPixelModel> loadAssetTemplates() {
        List<DbWorkPixelModel> assets = new ArrayList<>();
        // Ids count down from -10, one per file, so files a, b, c get -10, -11 and -12; each asset
        // item gets work type -1. If listing the folder throws, an empty list is returned.
        int asset_id = -10;
        try {
            String[] files = getContext().getAssets().list("pixel_art");
            for (int i = 0; i < files.length; i++) {
                DbWorkPixelModel model = new DbWorkPixelModel();
                model.setPixelsId(asset_id--);
                model.setWorkType(-1);
                model.setPicMiniUrl("pixel_art/" + files[i]);
                assets.add(model);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return assets;
    }

    /**
     * Sends selectedModel to the editor as the serializable "pixel_message" extra, then logs a
     * colour-start event; selectedModel must be set before the call.
     */
    private void openEditor() {
        Intent intent = new Intent(getContext(), EditPixelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pixel_message", selectedModel);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        EventTracker.ColorEvents.logColorStart(getActivity());
    }

    // Inserts a loaded native ad into the list at position 6
    private void loadNativeAd() {
        // The manager and its callback are created once and reused; each call requests another
        // load with the argument 12.
        if (nativeAdManager == null) {
            nativeAdManager = new NativeAdManager();
            nativeAdManager.setListener(new NativeAdCallback() {
                @Override
                public void onAdLoaded(NativeExpressADView nativeExpressADView) {
                    adapter.insertItem(new DbWorkPixelModel(1, nativeExpressADView), 6);
                }

                @Override
                public void onADClosed(NativeExpressADView adView) {
                    adapter.removePendingItem();
                }
            });
        }
        nativeAdManager.loadAd(getContext(), "YOUR_GDT_POS_ID", 12);
    }

    /**
     * Sends the reward unlock for selectedModel with the current time in whole seconds (for
     * example, 5,999 ms gives 5). The reply reaches onCompleted as REQUEST_UNLOCK_REWARD, which
     * closes the loading dialog shown here.
     */
    private void requestRewardUnlock() {
        ((BaseAppCompatActivity) getActivity()).showLoadingDialog();
        ReqParamsJSONUtils.getmReqParamsInstance().unlockTemplateReward(getContext(), selectedModel.getPixelsId(), (int) (System.currentTimeMillis() / 1000L), REQUEST_UNLOCK_REWARD, this);
    }

    private void registerRewardListener() {
        // The listener is created once but handed to the SDK on every call, so it is the active
        // listener whenever onInput shows an ad.
        if (rewardVideoListener == null) {
            rewardVideoListener = new ITGRewardVideoADListener() {
                @Override
                public void onADAwardFailed(String s, String s1) {
                    LogUtils.debug(TAG, "onADAwardFailed:" + s + "---sl:" + s1);
                }

                @Override
                public void onADAwardSuccess(String s) {
                    LogUtils.debug(TAG, "onADAwardSuccess:" + s);
                    // runOnUiThread moves the unlock request, which shows a dialog, onto the main
                    // thread; nothing happens if the activity is gone or finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                requestRewardUnlock();
                            }
                        });
                    }
                }
            };
        }
        TGSDK.setRewardVideoADListener(rewardVideoListener);
    }

    private void setupSpanSizeLookup() {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The view type is read for each position at layout time, so an ad inserted later
                // gets its wider span without the lookup being reset.
                switch (adapter.getItemViewType(position)) {
                    case 0: return 1;  //----- normal item takes one column
                    case 1: return 2;   //---- native ad spans both columns
                    default: return 1;
                }
            }
        });
    }

    private void updateHomeActivity() {
        // Only category 0 with server data notifies the host; the cast requires the host activity
        // to be a HomeActivity.
        if (categoryId == 0 && !useLocalAssets) {
            ((HomeActivity) getActivity()).notifyTemplatesLoaded();
            ((HomeActivity) getActivity()).refreshHomeViews();
        }
    }

    private void onTemplateUnlocked() {
        // The editor opens before the id is posted. onEvent(ImmutableInt) in this and every other
        // registered instance then unlocks the item in its own adapter.
        openEditor();
        //--- update unlocked status
        EventBus.getDefault().post(new ImmutableInt(selectedModel.getPixelsId()));
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        ListItemDecoration itemDecoration = new ListItemDecoration(getContext(), 2);
        itemDecoration.setSpacing(6);
        return itemDecoration;
    }

    @Override
    protected void initViews() {
        // Runs on every onCreateView after initData, so the adapter exists when onDataLoaded fills
        // it. Category 0 takes its first page from the argument bean; other categories start a
        // refresh.
        Bundle args = getArguments();
        presenter = new TemplateListPresenter(categoryId, this, getContext(), 1);
        if (categoryId == 0) {
            UploadBean bean = (UploadBean) args.getSerializable(EXTRA_DATA_BEAN);
            // A bean without a list switches the fragment to local assets. Load-more is turned off
            // because loadAssetTemplates returns every file at once.
            if (bean.getList() == null) {
                useLocalAssets = true;
                onDataLoaded(true, bean);
                mIRecyclerView.setLoadMoreEnabled(false);
            } else {
                // Hands the bean's min id to the presenter, then shows the bean's list as a
                // refresh.
                presenter.setMinId(bean.getMinId());
                onDataLoaded(true, bean);
            }
        } else {
            startRefreshing();
        }

    }

    @Override
    protected void initData() {
        adapter = new TemplateAdapter(getContext());
        mIRecyclerView.setIAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    public void openStoreOrLogin() {
        // Used when fewer than 60 diamonds are held: logged-in users go to the store, others go to
        // login.
        if (AppPreferences.isLoggedIn(getContext())) {
            startActivity(new Intent(getContext(), StoreActivity.class));
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycle_view;
    }


    @Override
    public void onLoadError() {
        // Does nothing once the activity is gone. The error view appears only over an empty list,
        // so a failed load-more keeps the existing items visible; the no-photo view is hidden in
        // both cases.
        if (getActivity() == null || getActivity().isFinishing()) return;
        mRlNoPhoto.setVisibility(View.GONE);
        if (adapter.getItemCount() == 0) {
            mRlNetWorkErr.setVisibility(View.VISIBLE);
        } else {
            mRlNetWorkErr.setVisibility(View.GONE);
        }
        finishRefreshing();
    }

    @Override
    public void onItemTouchUp() {
        openWorkActivity(0,0,false,null,null,0);
    }

    @Override
    public void onDone() {

    }

    @Override
    public void onLoadMore() {
        // Loads the next page only when the footer allows it and more than 10 items are shown.
        // With 10 or fewer items nothing happens, and the footer status is left as it was.
        if (footerView.canLoadMore()) {
            if (adapter.getItemCount() <= 10) return;
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadList(false, REQUEST_LIST);
        }
    }

    @Override
    public void onWorkSelected(DbWorkPixelModel model) {
    }

    @Override
    public void onAuthExpired() {
        ((BaseAppCompatActivity) getActivity()).handleAuthExpired();
    }

    @Override
    public void onLoadFinished() {
        // Counterpart of onLoadError: the error view is hidden, the no-photo view shows only for
        // an empty list, and load-more is finished.
        if (getActivity() == null || getActivity().isFinishing()) return;
        mRlNetWorkErr.setVisibility(View.GONE);
        if (adapter.getItemCount() == 0) {
            mRlNoPhoto.setVisibility(View.VISIBLE);
        } else {
            mRlNoPhoto.setVisibility(View.GONE);
        }
        finishLoadingMore();
    }

    @Override
    public void onCompleted(Object object, int requestType) {
        // Both unlock replies are handled the same way, except that the diamond path first stores
        // the count from getAllNumber. Stat 10000 unlocks the template and 10006 calls
        // handleAuthExpired; any other stat only closes the loading dialog. The dialog is closed
        // after every reply that passes the activity check.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (requestType == REQUEST_UNLOCK_REWARD) {
            RewardAdBean bean = (RewardAdBean) object;
            if (bean.getStat() == 10000) {
                onTemplateUnlocked();
            } else if (bean.getStat() == 10006) {
                ((BaseAppCompatActivity) getActivity()).handleAuthExpired();
            }
        } else if (requestType == REQUEST_UNLOCK_TEMPLATE) {
            RewardAdBean bean = (RewardAdBean) object;
            if (bean.getStat() == 10000) {
                DiamondManager.updateDiamonds(bean.getAllNumber(), true);
                onTemplateUnlocked();
            } else if (bean.getStat() == 10006) {
                ((BaseAppCompatActivity) getActivity()).handleAuthExpired();
            }
        }
        ((BaseAppCompatActivity) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // destroyed; both handlers guard against a null adapter.
        EventBus.getDefault().register(this);
        // A missing key gives 0, which is the category that reads EXTRA_DATA_BEAN in initViews.
        categoryId = getArguments().getInt(EXTRA_CATEGORY_ID);
        LogUtils.debug(TAG, "onCreate--:" + categoryId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.debug(TAG, "onCreateView--:" + categoryId);
        // Because the root is cached, binding, recycler setup, the span lookup and adapter
        // creation happen only once. initViews runs every time to refill the list that
        // onDestroyView emptied.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), null);
            ButterKnife.bind(this, rootView);
            initRecyclerView();
            setupSpanSizeLookup();
            initData();
        }
        initViews();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogUtils.debug(TAG, "onDestroy--:" + categoryId);

    }

    @Override
    public void onDestroyView() {
        // Stops the presenter and clears the adapter's data, but keeps the adapter and root view
        // for reuse by the next onCreateView.
        super.onDestroyView();
        LogUtils.debug(TAG, "onDestroyView--:" + categoryId);
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (adapter != null) {
            adapter.clearData();
        }
        if (mIRecyclerView != null) {
            mIRecyclerView.setRefreshing(false);
        }
        // The cached root is detached so the next onCreateView can return it into a new container.
        // Android refuses to add a view that still has a parent (the fragment library may have
        // taken it out already).
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

    }

    @Override
    public void onErr(int requestType) {
        // Shows the network-error toast for any failed request. It also closes the loading dialog,
        // which this file opens only for the two unlock requests.
        if (getActivity() == null || getActivity().isFinishing()) return;
        ((BaseAppCompatActivity) getActivity()).dismissLoadingDialog();
        ToastUtils.show(getContext(), R.string.net_error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent event) {
        // Types 1 and 2 reload the list and type 6 only redraws the rows. Other types, including
        // the type 5 posted by onRefresh, are ignored here.
        int eventType = event.getType();
        if (eventType == 1 || eventType == 2) {
            startRefreshing();
        } else if (eventType == 6) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh that starts while a load-more is running is stopped, so the two loads never
        // overlap. In local-asset mode no request is made; a type 5 refresh event is posted
        // instead.
        if (footerView.getStatus() != LoadMoreFooterView.Status.LOADING) {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
            if (useLocalAssets) {
                EventBus.getDefault().post(new ListRefreshEvent(5));
            } else {
                presenter.loadList(true, REQUEST_LIST);
            }
        } else {
            stopRefreshing();
        }
    }

    @Override
    public void onEndReached() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter == null) {
            return;
        }
        // selectedModel and selectedPosition are set before branching, so the later dialog and
        // unlock callbacks act on this item. Unlocked items open at once. Locked items need login
        // first, then get the unlock dialog with 60, the amount onUseDiamonds checks, and with the
        // reward scene id only when the SDK reports that an ad can show; otherwise the id is null.
        selectedModel = adapter.getItem(position);
        if (selectedModel == null) {
            return;
        }
        selectedPosition = position;
        if (selectedModel.isUnlocked()) {
            openEditor();
        } else {
            if (!AppPreferences.isLoggedIn(getContext())) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                String adId = null;
                if (TGSDK.couldShowAd(REWARD_VIDEO_AD_ID)) {
                    adId = REWARD_VIDEO_AD_ID;
                }
                DialogUtils.showUnlockDialog(getContext(), adId, selectedModel, 60, this);
            }
        }
    }

    public void updateItemImage(String url) {
        if (adapter != null) {
            // Finds the row by selectedPosition, while updateItem below finds it by pixel id and
            // work type.
            adapter.updateDownloadUrlAt(selectedPosition, url);
        }
    }

    @Override
    public void onCancel() {

    }
    @Override
    public void onUseDiamonds() {
        // With at least 60 diamonds the unlock is sent and answered in onCompleted as
        // REQUEST_UNLOCK_TEMPLATE. With fewer, for example 59, the store or login screen opens and
        // nothing is unlocked.
        int currentDiamonds = DiamondManager.getDiamondCount();
        if (currentDiamonds >= 60) {
            ((BaseAppCompatActivity) getActivity()).showLoadingDialog();
            ReqParamsJSONUtils.getmReqParamsInstance().unlockTemplate(getContext(), selectedModel.getPixelsId(), REQUEST_UNLOCK_TEMPLATE, this);
        } else {
            openStoreOrLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImmutableInt event) {
        // Receives the id posted by onTemplateUnlocked in any instance.
        if (adapter != null) {
            adapter.unlockItem(event.getValue());
        }
    }

    @Override
    public void onItemImageClick(View view, int position, ImageAttr attr) {
        if (adapter == null) {
            return;
        }
        DbWorkPixelModel pixelModel = adapter.getItem(position);
        // Passes the tapped item's id, work type, mini url and width, together with its image
        // attributes, with the flag set to true.
        openWorkActivity(pixelModel.getPixelsId(), pixelModel.getWorkType(), true, pixelModel.getPicMiniUrl(), attr, pixelModel.getWidth());
    }

    public void updateItem(int pixelId, int workType, String path) {
        if (adapter != null) {
            adapter.updateDownloadUrl(pixelId, workType, path);
        }
    }

    @Override
    public void onDataLoaded(boolean isRefresh, Object result) {
        // Dropped when the activity is gone or the result is null. In asset mode the result is
        // ignored and the pixel_art list is used. For server data, category 0 first notifies the
        // host and removes repeats; then each id is saved to preferences and its work type set to
        // 1. A refresh replaces the adapter data, while a later page is appended.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (result == null) return;
        List<DbWorkPixelModel> dtoList;
        if (useLocalAssets) {
            dtoList = loadAssetTemplates();
        } else {
            dtoList = ((UploadBean) result).getList();
            if (categoryId == 0) {
                updateHomeActivity();
                filterShownPixels(dtoList, isRefresh);
            }
            for (DbWorkPixelModel model : dtoList) {
                AppPreferences.saveTemplateId(getContext(), model.getPixelsId());
                model.setWorkType(1);
            }
        }
        if (isRefresh) {
            adapter.setData(dtoList);
        } else {
            adapter.addData(dtoList);
        }
    }

    private void filterShownPixels(List<DbWorkPixelModel> dtoList, boolean isRefresh) {
        // On refresh the set is cleared and refilled with the ids of items 0 to 5. Any other item
        // whose id is in the set is removed. Example: a refresh of ids 1,2,3,4,5,6,3,7 ends as
        // 1,2,3,4,5,6,7, and a next page of 7,2,8 becomes 7,8.
        if (isRefresh) {
            if (shownPixelIds == null) {
                shownPixelIds = new HashSet<>();
            }
            shownPixelIds.clear();
        }
        for (int i = 0; i < dtoList.size(); i++) {
            DbWorkPixelModel pixelModel = dtoList.get(i);
            if (isRefresh && i < 6) {
                shownPixelIds.add(pixelModel.getPixelsId());
            } else if (shownPixelIds.contains(pixelModel.getPixelsId())) {   //--- drop items already kept from the first six of the refreshed page
                // Removing from dtoList changes the list that onDataLoaded saves and shows. The
                // i-- keeps the loop on the element that moved into the freed slot.
                dtoList.remove(i);
                i--;
            }
        }
    }

    @Override
    public void onInput(String text) {
        // Receives a scene id. The reward listener is set before the ad shows, so a finished video
        // goes through onADAwardSuccess to requestRewardUnlock. Nothing shows when the SDK reports
        // that the scene cannot show an ad.
        registerRewardListener();
        if (TGSDK.couldShowAd(text)) {
            TGSDK.showAd(getActivity(), text);
        }
    }
}
