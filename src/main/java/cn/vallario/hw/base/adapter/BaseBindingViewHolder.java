/*
 * RecyclerView holder that keeps a binding of type B in b, with an optional second binding and a
 * constructor that forces the item's size.
 */
package cn.vallario.hw.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseBindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public B b;
    public ViewBinding typedBinding;

    public BaseBindingViewHolder(B b) {
        // This path leaves typedBinding null.
        this(b.getRoot());
        this.b = b;
    }

    public BaseBindingViewHolder(B b, ViewBinding typedBinding, int width, int height) {
        super(b.getRoot());
        // Replacing the root's layout params means any size set in the inflated layout is
        // overridden by width and height.
        b.getRoot().setLayoutParams(new RecyclerView.LayoutParams(width, height));

        this.b = b;
        this.typedBinding = typedBinding;
    }

    private BaseBindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
