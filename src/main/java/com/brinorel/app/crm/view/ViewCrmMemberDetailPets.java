/*
 * Shows a member's pets as a horizontal list, with a "more" link to the full pet list and an
 * empty-state text. The constructor wires the list, the link and the item tap handler. setData
 * then fills the adapter and switches which of the list or the empty text is visible. Tapping a
 * pet opens its detailUrl in the web screen. The "more" link depends on mItem having been set by
 * setData, because it reads mItem.id when tapped.
 */
package com.brinorel.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.common.activity.ActivityWeb;
import com.brinorel.app.crm.activity.ActivityCrmMemberPetList;
import com.brinorel.app.crm.adapter.AdapterCrmMemberDetailPets;
import com.brinorel.app.crm.model.ItemMemberDetail;
import com.brinorel.app.crm.model.memberlist.ItemCrmMemberPet;
import com.brinorel.app.databinding.ViewCrmMemberDetailPetsBinding;

public class ViewCrmMemberDetailPets extends BaseBindingLinearLayout<ViewCrmMemberDetailPetsBinding> {

    /**
     * Built once with the flag false; each setData call refreshes it in place.
     */
    private final AdapterCrmMemberDetailPets mAdapter;
    private ItemMemberDetail mItem;

    public ViewCrmMemberDetailPets(Context context) {
        this(context, null);
    }

    public ViewCrmMemberDetailPets(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberDetailPets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        b.rvPets.setLayoutManager(new LinearLayoutManager(mContext, HORIZONTAL, false));
        b.rvPets.setAdapter(mAdapter = new AdapterCrmMemberDetailPets(mContext, false));
        // The member id is taken from mItem at tap time, so a tap before setData would find mItem
        // null.
        b.layPetsMore.setOnClickListener(v -> ActivityCrmMemberPetList.start(mContext, mItem.id));

        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCrmMemberPet>() {
            @Override
            public void onClick(ItemCrmMemberPet data, int pos) {
                // Opens the pet's detailUrl, passing an empty string as the second argument. A
                // null or empty URL is passed through unchanged.
                ActivityWeb.start(mContext, data.detailUrl, "");
            }

            // Long presses on a pet are deliberately ignored.
            @Override
            public void onLongClick(ItemCrmMemberPet data, int pos) {

            }
        });
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.getRoot(), 0, 9, 0, 0);

        resizeText(b.tvPetsTitle, 15);
        resizeMargin(b.tvPetsTitle, 12, 0, 0, 0);
        resizePadding(b.layPetsMore, 12, 9, 12, 9);
        resizeText(b.tvPetsMore, 12);
        resizeView(b.ivPetsArrow, 5, 9);
        resizeMargin(b.ivPetsArrow, 5, 0, 0, 0);
        resizeText(b.tvPetsEmpty, 11);
        resizeMargin(b.tvPetsEmpty, 12, 14, 0, 23);
    }

    public void setData(ItemMemberDetail data) {
        mItem = data;

        // Same check as isEmpty(); data.pets must not be null.
        if (data.pets.size() == 0) {
            b.tvPetsEmpty.setVisibility(VISIBLE);
            b.rvPets.setVisibility(GONE);
        } else {
            b.rvPets.setVisibility(VISIBLE);
            b.tvPetsEmpty.setVisibility(GONE);
        }

        // The link is hidden but keeps its space when there are fewer than 2 pets. For example, 1
        // pet leaves it INVISIBLE, while 3 pets make it VISIBLE.
        b.layPetsMore.setVisibility(data.pets.size() < 2 ? INVISIBLE : VISIBLE);
        mAdapter.setData(mItem.pets);
    }
}
