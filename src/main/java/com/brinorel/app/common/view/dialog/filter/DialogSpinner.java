/*
 * Shows a dropdown-style picker: a list of strings in a narrow, rounded panel under an arrow,
 * reporting the tapped position. setData fills AdapterDialogSpinnerList and marks the current
 * choice, and setPosition places the panel. Tapping a row calls OnSpinnerListener with its index
 * and closes the dialog. Tapping anywhere else on the root closes it without a callback.
 */
package com.brinorel.app.common.view.dialog.filter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.vallario.hw.base.adapter.BaseBindingAdapter;
import cn.vallario.hw.base.view.dialog.BaseBindingDialog;

import com.brinorel.app.databinding.DialogSpinnerBinding;

import java.util.ArrayList;

public class DialogSpinner extends BaseBindingDialog<DialogSpinnerBinding> {

	private final AdapterDialogSpinnerList mAdapter;
	private OnSpinnerListener mListener;

	public DialogSpinner(@NonNull Context context) {
		super(context);

		mAdapter = new AdapterDialogSpinnerList(mContext);
		b.rv.setAdapter(mAdapter);
		mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<String>() {
			@Override
			public void onClick(String item, int position) {
				// Only the index is reported, so the caller maps it back to its own list;
				// setListener must have been called before a row can be tapped.
				mListener.onSpinnerSelected(position);
				dismiss();
			}

			@Override
			public void onLongClick(String item, int position) {

			}
		});

		b.getRoot().setOnClickListener(view -> dismiss());
	}

	@Override
	protected void resizeView() {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// The window fills the screen so the root view can catch taps outside the list.
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		resizeView(b.ivArrow, 18, 12);
		resizeMargin(b.ivArrow, 0, 5, 0, -4);

		// Default list width; setPosition can replace it through the same resizeWidth call.
		resizeWidth(b.rv, 129);

		b.rv.getShapeDrawableBuilder().setRadius(realPx(3))
			.intoBackground();
	}

	public DialogSpinner setData(ArrayList<String> items, int selected) {
		mAdapter.setData(items);
		// Called after setData so the rebind it triggers marks the right row; -1 or an index past
		// the end checks nothing.
		mAdapter.setSelected(selected);
		return this;
	}

	public DialogSpinner setPosition(int top, int right, int width) {
		// right is used for both side paddings and top pushes the panel down; width goes through
		// resizeWidth just like the default of 129.
		b.layContent.setPadding(right, top, right, 0);
		resizeWidth(b.rv, width);
		return this;
	}

	public DialogSpinner setListener(OnSpinnerListener listener) {
		mListener = listener;
		return this;
	}

	public DialogSpinner setDismissListener(OnDismissListener onDismissListener) {
		setOnDismissListener(onDismissListener);
		return this;
	}

	public interface OnSpinnerListener {
		void onSpinnerSelected(int position);
	}

}
