/*
 * Lists notices in a dialog: newInstance stores a serializable copy of the list in the arguments
 * and onCreateView inflates the layout. onViewCreated then reads the list back into a vertical
 * RecyclerView and wires the close button. The fragment must be made through newInstance, because
 * with no arguments set requireArguments throws.
 */
package com.gs.ic7.ui.cricket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.PublicInfoEntity;
import com.gs.ic7.ui.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing every home-page notice in full (the marquee shows them on one scrolling line).
 */
public class InfoListDialogFragment extends CenterDialog {

    /**
     * Key shared by newInstance and onViewCreated; both must use it for the list to come back.
     */
    private static final String ARG_INFO_LIST = "infoList";

    /**
     * The notices are copied into an ArrayList and passed in the arguments, so the dialog
     * survives being recreated. A null list gives an empty dialog.
     */
    public static InfoListDialogFragment newInstance(List<PublicInfoEntity> infoList) {
        InfoListDialogFragment fragment = new InfoListDialogFragment();
        Bundle args = new Bundle();
        // Copying keeps later changes to the caller's list out of the dialog, and ArrayList is
        // Serializable where an arbitrary List may not be.
        args.putSerializable(ARG_INFO_LIST, infoList == null ? new ArrayList<>() : new ArrayList<>(infoList));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_info_list, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unchecked cast holds because newInstance always stores an ArrayList of
        // PublicInfoEntity under this key.
        List<PublicInfoEntity> infoList = (List<PublicInfoEntity>) requireArguments().getSerializable(ARG_INFO_LIST);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new InfoAdapter(infoList));
        view.findViewById(R.id.bt_info_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Static, so the adapter holds no reference to the dialog.
     */
    static class InfoAdapter extends BaseQuickAdapter<PublicInfoEntity, BaseViewHolder> {

        InfoAdapter(List<PublicInfoEntity> data) {
            super(R.layout.item_public_info, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PublicInfoEntity item) {
            // With three notices, the items at positions 0 and 1 keep their divider and the one at
            // position 2 hides it.
            holder.setText(R.id.tv_info_content, item.getContent());
            // A divider between notices, none under the last one.
            holder.setGone(R.id.info_divider, getItemPosition(item) == getData().size() - 1);
        }
    }
}
