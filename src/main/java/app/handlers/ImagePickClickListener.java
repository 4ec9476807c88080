package app.handlers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalderex.parallellive.R;

public final class ImagePickClickListener implements View.OnClickListener {
    public final Object owner;

    public ImagePickClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter adapter = (MenuAdapter) this.owner;
        Activity context = adapter.activity;
        h7.b_2 builder = new h7.b_2(context);
        builder.c = true;
        builder.f = 1048576L;
        builder.d = 1080;
        builder.e = 1080;

        // Without a choice between camera and gallery, start the picker directly
        if (builder.a != i7.a_2.BOTH) {
            builder.a(2404);
            return;
        }

        h7.a_2 picker = new h7.a_2(builder);
        View chooseView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_app, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.title_choose_image_provider);
        dialogBuilder.setView(chooseView);
        dialogBuilder.setOnCancelListener(new l7.c_2(picker));
        l7.d_2 cancelListener = new l7.d_2(picker);
        dialogBuilder.setNegativeButton(R.string.action_cancel, cancelListener);
        dialogBuilder.setOnDismissListener(new l7.e_2());
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        chooseView.findViewById(R.id.lytCameraPick).setOnClickListener(new l7.a_2(picker, dialog));
        chooseView.findViewById(R.id.lytGalleryPick).setOnClickListener(new l7.b_2(picker, dialog));
    }
}
