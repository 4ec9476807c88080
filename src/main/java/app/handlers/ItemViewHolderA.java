package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolderA extends RecyclerView.ViewHolder {
    public ItemViewHolderA(View view) {
        super(view);
    }
}
