package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolderB extends RecyclerView.ViewHolder {
    public ItemViewHolderB(View view) {
        super(view);
    }
}
