/*
 * Binds each row's list of Special items into a nested four-column vertical grid. Clicks in the
 * grid go to an optional listener with the clicked item's type name and the item itself.
 */
package com.teldedor.zhuguanyaoshi.view.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.database.question.room.entity.Special;

import java.util.ArrayList;

/**
 * 专项练
 */
public class HomePageSpecialAdapter extends BaseQuickAdapter<ArrayList<Special>, BaseViewHolder> {

    private ISpecialItemClickListener listener;

    public HomePageSpecialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArrayList<Special> specials) {
        RecyclerView rvItemHomePageSpecial = holder.getView(R.id.rvItemHomePageSpecial);
        // A new grid adapter is built on every bind, so a reused row never keeps another row's
        // items or click handler.
        rvItemHomePageSpecial.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        SpecialAdapter specialAdapter = new SpecialAdapter(R.layout.item_home_page_special_item_layout);
        specialAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The grid position indexes straight into specials, because that same list is set on
            // the grid below.
            Special special = specials.get(position);
            if (null != listener) {
                listener.onClickSpecial(special.getTypeName(),special);
            }
        });
        rvItemHomePageSpecial.setAdapter(specialAdapter);
        specialAdapter.setList(specials);
    }

    public void setSpecialClickerListener(ISpecialItemClickListener specialClickerListener) {
        this.listener = specialClickerListener;
    }

    public interface ISpecialItemClickListener {
         void onClickSpecial(String typeName,Special special);
     }

}
