/*
 * Shows a full-screen filter panel that lists groups of selectable options and reports the result
 * through OnListFilterListener. setData copies the caller's groups before handing them to
 * AdapterDialogFilterGroups, so taps only change the copy. Confirm passes a new list of the edited
 * groups to the listener and dismisses. Clear deselects every option, reports the emptied groups
 * the same way and also dismisses. Tapping outside the content frame closes the panel without
 * reporting.
 */
package com.brinorel.app.common.view.dialog.filter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.alibaba.fastjson.JSON;
import com.brinorel.app.R;
import com.brinorel.app.databinding.DialogFilterGroupsBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogGroupsFilter extends BaseBindingDialog<DialogFilterGroupsBinding> {

	private DialogGroupsFilter.OnListFilterListener mListener;
	private final AdapterDialogFilterGroups mAdapter;

	public DialogGroupsFilter(@NonNull Context context) {
		super(context, R.style.CustomDialogNoDim);
		getWindow().setWindowAnimations(R.style.DialogFadeAnimation);

		mAdapter = new AdapterDialogFilterGroups(mContext);
		b.rv.setAdapter(mAdapter);

		// The outer layer covers the whole window, so taps outside the content frame close the
		// dialog.
		b.layDialog.setOnClickListener(view -> dismiss());
		// Consume clicks on the content so they don't dismiss the dialog
		b.layFrame.setOnClickListener(view -> {
		});
		b.btnClear.setOnClickListener(view -> clearAllSelected());
		b.btnConfirm.setOnClickListener(view -> {
			// The new list holds the same group objects the adapter shows, so the listener sees
			// the current selection flags; setListener must have been called first.
			mListener.onFilterConfirm(new ArrayList<>(mAdapter.getItems()));
			dismiss();
		});
	}

	@Override
	protected void resizeView() {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Matching the window to the screen lets layDialog act as a full-screen tap-to-dismiss
		// backdrop.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		b.layFrame.getShapeDrawableBuilder()
			.setRadius(0, 0, realPx(17), realPx(17))
			.intoBackground();

		resizeMargin(b.rv, 0, 0, 0, 19);
		resizePadding(b.layBtns, 14, 15, 14, 17);

		b.btnClear.getShapeDrawableBuilder()
			.setStrokeSize(realPx(2))
			.intoBackground();

		resizeMargin(b.btnClear, 0, 0, 11, 0);
		resizeHeight(b.btnClear, 36);
		resizeText(b.btnClear, 14);

		resizeText(b.btnConfirm, 14);
		resizeHeight(b.btnConfirm, 36);
	}

	public DialogGroupsFilter setData(ArrayList<ItemDialogFilterGroup> groups) {
		// Each call replaces the adapter data with a fresh copy, so reopening with the same source
		// list starts again from the source's own flags.
		mAdapter.setData(copyFilters(groups));
		return this;
	}

	public DialogGroupsFilter setListener(OnListFilterListener listener) {
		mListener = listener;
		return this;
	}

	public DialogGroupsFilter setPosition(int top) {
		// top is applied as padding on the full-screen layer, pushing the panel down by that many
		// pixels without changing its width.
		b.layDialog.setPadding(0, top, 0, 0);
		return this;
	}

	public DialogGroupsFilter setDismissListener(OnDismissListener onDismissListener) {
		setOnDismissListener(onDismissListener);
		return this;
	}

	// Deep copy through JSON so selection changes don't touch the caller's list
	private ArrayList<ItemDialogFilterGroup> copyFilters(ArrayList<ItemDialogFilterGroup> filters) {
		// The round trip through JSON text yields new group and option objects rebuilt from the
		// serialized fields.
		String json = JSON.toJSONString(filters);
		List<ItemDialogFilterGroup> list = JSON.parseArray(json, ItemDialogFilterGroup.class);
		return new ArrayList<>(list);
	}

	private void clearAllSelected() {
		for (ItemDialogFilterGroup group : mAdapter.getItems()) {
			for (ItemDialogFilterOne item : group.items) {
				item.isSelected = false;
			}
		}
		mAdapter.notifyDataSetChanged();
		// Clearing counts as a confirm with nothing selected, so the caller gets the emptied
		// filters at once.
		mListener.onFilterConfirm(new ArrayList<>(mAdapter.getItems()));
		dismiss();
	}

	public interface OnListFilterListener {
		void onFilterConfirm(ArrayList<ItemDialogFilterGroup> filter);
	}
}
