/*
 * Shows one past draw per row: the period fills a formatted date and the raw number, and tokens in
 * the draw detail turn on colour markers. All three markers are hidden first and then shown per
 * matching token, so a recycled row never keeps markers from an earlier draw.
 */
package com.gs.ic7.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.DrawHistoryEntity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DrawHistoryAdapter extends BaseAdapter<DrawHistoryEntity> {

    public DrawHistoryAdapter(@Nullable List<DrawHistoryEntity> data) {
        super(R.layout.fragment_draw_history, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, DrawHistoryEntity item) {
        //设置数据
        String period = item.getPeriod();
        // The first eight characters are split 4-2-2 with dashes, e.g. "12345678" gives
        // "1234-56-78". A period shorter than eight characters throws
        // StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_date, period.substring(0, 4) + "-" + period.substring(4, 6) + "-" + period.substring(6, 8))
                .setText(R.id.tv_number, item.getPeriod())
                .setText(R.id.drawNum, item.getDrawNum());

        View yellowView = holder.getView(R.id.yellow);
        View redView = holder.getView(R.id.red);
        View blueView = holder.getView(R.id.blue);
        yellowView.setVisibility(View.GONE);
        redView.setVisibility(View.GONE);
        blueView.setVisibility(View.GONE);

        // The split needs " , " exactly, with spaces on both sides. Tokens are compared
        // case-sensitively and unknown ones are ignored, e.g. "Red , Blue" shows the red and blue
        // markers.
        String[] drawDetail = item.getDrawDetail().split(" , ");

        if (drawDetail.length > 0) {
            for (String str : drawDetail) {
                switch (str) {
                    case "Yellow":
                        yellowView.setVisibility(View.VISIBLE);
                        break;
                    case "Red":
                        redView.setVisibility(View.VISIBLE);
                        break;
                    case "Blue":
                        blueView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
