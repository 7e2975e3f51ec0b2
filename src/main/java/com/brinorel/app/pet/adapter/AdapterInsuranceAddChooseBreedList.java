/*
 * Lists pet breeds grouped under letter headers so the user can pick one, and highlights the
 * chosen breed by its species code. A header appears only where an item's breedLetter differs from
 * the one before it, so the items have to be sorted by letter. findFirstPositionByIndex lets a
 * letter index jump to the first row of a group. A tapped breed is reported through the listener.
 */
package com.brinorel.app.pet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ItemInsuranceAddChooseBreedBinding;
import com.brinorel.app.pet.model.ItemPetBreed;

public class AdapterInsuranceAddChooseBreedList extends BaseBindingAdapter<ItemPetBreed, ItemInsuranceAddChooseBreedBinding> {

    public AdapterInsuranceAddChooseBreedList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemInsuranceAddChooseBreedBinding b) {
        resizePadding(b.getRoot(), 12, 0, 12, 0);

        resizePadding(b.tvIndex, 0, 18, 0, 18);
        resizeText(b.tvIndex, 14);

        resizeHeight(b.layDividerIndex, 1);

        resizePadding(b.tvBreed, 0, 18, 0, 18);
        resizeText(b.tvBreed, 14);

        resizeHeight(b.layDivider, 1);
    }

    @Override
    protected void onBindItem(ItemInsuranceAddChooseBreedBinding b, ItemPetBreed item, int position) {
        // With letters A, A, B, headers show at positions 0 and 2 and are hidden at position 1,
        // because position 1 has the same letter as position 0.
        if (position == 0 || !getItems().get(position - 1).breedLetter.equals(item.breedLetter)) {
            b.tvIndex.setVisibility(View.VISIBLE);
            b.layDividerIndex.setVisibility(View.VISIBLE);

            b.tvIndex.setText(item.breedLetter);
        } else {
            b.tvIndex.setVisibility(View.GONE);
            b.layDividerIndex.setVisibility(View.GONE);
        }

        b.tvBreed.setText(item.petSpecies);
        // Until setChosenId is called, mChosenCode is null and equals returns false, so no row is
        // highlighted; petSpeciesCode has to be non-null.
        if (item.petSpeciesCode.equals(mChosenCode)) {
            b.tvBreed.setTextColor(mContext.getColor(R.color.theme_color_deep));
        } else {
            b.tvBreed.setTextColor(Color.parseColor("#20222A"));
        }

        // The listener is read when the row is tapped, so setListener must be called before any
        // breed is tapped.
        b.tvBreed.setOnClickListener(v -> mListener.onChosen(item));
    }

    private String mChosenCode;
    /**
     * Every row is rebound because both the previously chosen row and the newly chosen row change
     * color.
     */
    public void setChosenId(String code) {
        mChosenCode = code;
        notifyDataSetChanged();
    }

    /**
     * A linear scan returns the first position whose letter matches, or -1 when no breed has that
     * letter.
     */
    public int findFirstPositionByIndex(String breedLetter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (breedLetter.equals(getItems().get(i).breedLetter)) {
                return i;
            }
        }
        return -1;
    }

    private OnBreedChosenListener mListener;

    public void setListener(OnBreedChosenListener listener) {
        mListener = listener;
    }

    public interface OnBreedChosenListener {
        void onChosen(ItemPetBreed item);
    }
}
