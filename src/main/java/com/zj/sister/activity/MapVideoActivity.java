/*
 * Plays a vertical, swipeable feed of looping videos, one full page per video, for a shop or for a
 * single URL from the intent. One VideoView is created once and moved into whichever page is
 * selected, so only one video plays at a time. The page callback tracks swipe direction and tells
 * the preload manager to pause work during a drag and resume it once the pager is idle. Lifecycle
 * methods pause, resume and release that shared player, and destroying the screen cancels
 * preloading and clears the video cache.
 */
package com.zj.sister.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zj.sister.R;
import com.zj.sister.adapter.TiktokAdapter;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiActivityMapVideoBinding;
import com.zj.sister.databinding.UiItemTikTokBinding;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.MapPresenter;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.dkplayer.TikTokRenderViewFactory;
import com.zj.sister.widget.dkplayer.Utils;
import com.zj.sister.widget.dkplayer.cache.PreloadManager;
import com.zj.sister.widget.dkplayer.cache.ProxyVideoCacheManager;
import com.zj.sister.widget.dkplayer.control.PortraitWhenFullScreenControl;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoView;

public class MapVideoActivity extends BaseActivity<MapPresenter,JSONObject> {
    private UiActivityMapVideoBinding binding;
    private PortraitWhenFullScreenControl mTikTokControl;
    private TiktokAdapter mTiktokAdapter;
    private RecyclerView mViewPagerImpl;
    /**
     * Set in initVideoView; the page callback, startPlay and onDestroy all use it.
     */
    private PreloadManager mPreloadManager;
    /**
     * One player shared by every page; startPlay detaches it from the old page before attaching it
     * to the new one.
     */
    protected VideoView mVideoView;
    /**
     * Index of the page now playing. It starts at 0, so selecting page 0 through the callback does
     * nothing and initPlay has to start that page itself.
     */
    private int mCurPos;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.black);
        return binding=UiActivityMapVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // Keeps up to four pages on each side laid out, so a nearby page's holder can usually be
        // found when startPlay runs.
        binding.vp2.setOffscreenPageLimit(4);
        mTiktokAdapter = new TiktokAdapter(this);
        binding.vp2.setAdapter(mTiktokAdapter);
        // 关闭回弹效果
        binding.vp2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A one-element array so the anonymous callback can update a value that is captured from
        // this method.
        final int[] currItem = new int[1];
        binding.vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // True when the last swipe moved toward a lower index; passed to the preload manager
            // as the direction.
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the pager still reports the page the drag started on, the direction is
                // left unchanged.
                if (position == currItem[0]) {
                    return;
                }
                mIsReverseScroll = position < currItem[0];
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == mCurPos) return;
                // Posted so the selected page's view holder is laid out before startPlay looks it
                // up; the same page is never restarted.
                binding.vp2.post(() -> startPlay(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Records the page a drag starts from, for onPageScrolled to compare against.
                    currItem[0] = binding.vp2.getCurrentItem();
                }
                //对应视频预加载的暂停与恢复
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Resumes preloading around the current page once scrolling stops, and pauses
                    // it during any drag or settle.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
        // 获取到RecyclerView
        mViewPagerImpl = (RecyclerView) binding.vp2.getChildAt(0);
        // Creates the player and preload manager, which startPlay and the callback need.
        initVideoView();
        int shopId = ToolsUtils.optInt(getIntent(), "shop_id");
        // A positive shop_id loads the shop's videos through the presenter, and successArr
        // receives them. Otherwise the single video_url extra is played as a one-item list.
        if (shopId>0){
            presenter.getShopMapVideo(shopId);
        }else {
            initPlay(Collections.singletonList(ToolsUtils.optString(getIntent(), "video_url")));
        }
    }
    @Override
    public void successArr(JSONArray data) {
        // An empty or missing list shows a warning, and confirming it closes the screen.
        if (data==null||data.length()==0){
            DialogModal.showWarn(this, "当前门店暂未上传引路视频")
                    .setPositiveClickListener(v -> finishActivity()).show();
        }else {
            initPlay(ResponseEntityToModule.optList(data, String.class));
        }
    }

    private void initPlay(List<String> list) {
        mTiktokAdapter.addNewData(list);
        // An optional start page from the intent. For 0, play is started directly, because
        // onPageSelected ignores the page equal to mCurPos. For any other index, the jump without
        // animation fires onPageSelected, and that starts play.
        int index = getIntent().getIntExtra("index", 0);
        binding.vp2.post(()->{
            if (index==0){
                startPlay(0);
            }else {
                binding.vp2.setCurrentItem(index,false);
            }
        });
    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.getInstance());
        mTikTokControl = new PortraitWhenFullScreenControl(this);
        mVideoView.setVideoController(mTikTokControl);
        mPreloadManager = PreloadManager.getInstance(this);
    }
    private void startPlay(int position) {
        // Returns null when the page isn't laid out yet; the call then does nothing and mCurPos
        // keeps its old value.
        RecyclerView.ViewHolder baseHolder = mViewPagerImpl.findViewHolderForAdapterPosition(position);
        if (baseHolder == null) return;
        BaseHolder holder = (BaseHolder) baseHolder;
        UiItemTikTokBinding itemTikTokBinding=(UiItemTikTokBinding)holder.binding;
        // Stops the previous video and detaches the shared view from the old page. A view can have
        // only one parent, so it must be detached before it is added again.
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);
        String playUrl = mTiktokAdapter.getItem(position);
        // The URL passed to the player comes from the preload manager rather than being the raw
        // item URL.
        String proxyUrl = mPreloadManager.getPlayUrl(playUrl);
        mVideoView.setUrl(proxyUrl);

        // Added at child index 0, so it is drawn beneath the page's other children.
        itemTikTokBinding.getRoot().addView(mVideoView, 0);

        mVideoView.start();
        mCurPos = position;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView!=null){
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView!=null){
            mVideoView.pause();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView!=null){
            mVideoView.release();
        }
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }
    @Override
    public void onBackPressed() {
        // The activity closes only when the player doesn't handle back itself.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
