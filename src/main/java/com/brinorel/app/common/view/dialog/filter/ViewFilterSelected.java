/*
 * Shows a bar with the currently applied filters as one line of text, plus an optional total and a
 * reset control. The whole view hides itself whenever the filter text is empty and shows itself
 * otherwise. Tapping reset clears both texts, hides the view and notifies FilterSelectedCallback.
 * Callers pass filter labels through showFilters and a count through showTotal.
 */
package com.brinorel.app.common.view.dialog.filter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.vallario.hw.base.util.ImageUtils;
import cn.vallario.hw.base.view.BaseBindingLinearLayout;

import com.brinorel.app.R;
import com.brinorel.app.databinding.ViewFilterSelectedBinding;

import java.util.List;

public class ViewFilterSelected extends BaseBindingLinearLayout<ViewFilterSelectedBinding> {

	private FilterSelectedCallback mCallback;

	public ViewFilterSelected(Context context) {
		this(context, null);
	}

	public ViewFilterSelected(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewFilterSelected(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
		initListener();
	}

	private void initView() {
		resizePadding(b.layFilterSelected, 12, 3, 12, 0);
		resizePadding(b.tvFilter, 6, 6, 6, 6);
		resizeText(b.tvFilter, 12);
		b.tvFilter.getShapeDrawableBuilder()
			.setRadius(realPx(2))
			.intoBackground();

		resizeText(b.tvTotal, 12);
		resizePadding(b.tvTotal, 6, 0, 6, 0);

		resizeHeight(b.layReset, 30);
		resizeView(b.ivReset, 11, 11);
		resizeMargin(b.ivReset, 10, 0, 3, 0);
		resizeText(b.tvReset, 12);

		// Builds the reset icon from a drawable resource plus a press-state color.
		b.ivReset.setImageDrawable(ImageUtils.getImagePressStatesDrawable(
			mContext,
			R.mipmap.ic_crm_member_group_selected_reset,
			Color.parseColor("#7F7E93")
		));
	}

	private void initListener() {
		b.layReset.setOnClickListener(view -> onResetClick());
	}

	public void setCallBack(FilterSelectedCallback callback) {
		mCallback = callback;
	}

	public void showFilters(List<String> selectedFilters) {
		// Labels are joined with a full-width comma; an empty list joins to an empty string, which
		// hides the view.
		showFilters(TextUtils.join("，", selectedFilters));
	}

	public void showFilters(String selectedFilter) {
		b.tvFilter.setText(selectedFilter);
		// Visibility follows the text, so passing null or an empty string hides the bar.
		if (TextUtils.isEmpty(selectedFilter)) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
		}
	}

	private void onResetClick() {
		// Clearing the total as well means a later showFilters call alone will not show an old
		// count.
		b.tvFilter.setText("");
		b.tvTotal.setText("");
		setVisibility(GONE);
		// setCallBack must have been called before the reset control can be tapped.
		mCallback.onFilterReset();
	}

	public void showTotal(String total) {
		// Does not change visibility, so the total is only visible while filters are shown.
		b.tvTotal.setText(total);
	}

	public interface FilterSelectedCallback {
		void onFilterReset();
	}
}
