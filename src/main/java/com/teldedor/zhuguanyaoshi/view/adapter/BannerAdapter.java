/*
 * Shows every banner entry of the adapter's data in one carousel row and passes carousel clicks to
 * an optional listener. getItemCount caps the list at one row, and convert fills that row's Banner
 * with the whole data list, not just the bound item. Each image is loaded through Glide with
 * rounded corners.
 */
package com.teldedor.zhuguanyaoshi.view.adapter;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.network.entity.BannerBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

/**
 * banner适配器
 */
public class BannerAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    /**
     * Receives banner clicks; while null, clicks are ignored.
     */
    private IBannerItemClickListener listener;

    public BannerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean bannerBean) {
        final Banner banner = holder.getView(R.id.bannerItemHomePage);
        // getData() passes the full list, so the single row pages through all entries. The cast of
        // getContext() to LifecycleOwner throws ClassCastException unless the adapter's context is
        // one.
        banner.setAdapter(new BannerImageAdapter<BannerBean>(getData()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver((LifecycleOwner) getContext())
                .setIndicator(new CircleIndicator(getContext()));
        //点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (null != listener){
                    // The carousel hands back the clicked entry as Object; the cast holds because
                    // its adapter was built from the BannerBean list.
                    listener.onClickBanner((BannerBean) data);
                }
            }
        });
    }

    // 所有图片在同一个轮播中显示，只占一行
    @Override
    public int getItemCount() {
        // No data gives 0 rows and any data exactly 1, e.g. 5 entries still give one row whose
        // carousel holds all 5.
        return Math.min(super.getItemCount(), 1);
    }

    public void setBannerClickerListener(IBannerItemClickListener bannerItemClickListener) {
        this.listener = bannerItemClickListener;
    }

    public interface IBannerItemClickListener {
        void onClickBanner(BannerBean banner);
    }

}
