/*
 * Opens an image picker when a menu row is clicked, set to crop and to cap the image's byte size
 * and its width and height. When the builder's provider is BOTH, a dialog lets the user choose
 * camera or gallery. That choice, or a cancel, goes to one shared ProviderResultListener.
 * Otherwise the picker starts at once with request code 2404.
 */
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
        // The owner must be a MenuAdapter; any other object makes this cast throw.
        MenuAdapter adapter = (MenuAdapter) this.owner;
        Activity context = adapter.activity;
        h7.ImagePickerBuilder builder = new h7.ImagePickerBuilder(context);
        builder.crop = true;
        builder.maxSize = 1048576L;
        builder.maxWidth = 1080;
        builder.maxHeight = 1080;

        // Without a choice between camera and gallery, start the picker directly
        if (builder.imageProvider != i7.ImageProvider.BOTH) {
            builder.start(2404);
            return;
        }

        h7.ProviderResultListener picker = new h7.ProviderResultListener(builder);
        View chooseView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_app, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.title_choose_image_provider);
        dialogBuilder.setView(chooseView);
        dialogBuilder.setOnCancelListener(new l7.ChooserCancelListener(picker));
        l7.CancelButtonListener cancelListener = new l7.CancelButtonListener(picker);
        dialogBuilder.setNegativeButton(R.string.action_cancel, cancelListener);
        dialogBuilder.setOnDismissListener(new l7.ChooserDismissListener());
        AlertDialog dialog = dialogBuilder.create();
        // Both row listeners receive the dialog itself, so they can only be attached after it has
        // been created.
        dialog.show();

        chooseView.findViewById(R.id.lytCameraPick).setOnClickListener(new l7.CameraClickListener(picker, dialog));
        chooseView.findViewById(R.id.lytGalleryPick).setOnClickListener(new l7.GalleryClickListener(picker, dialog));
    }
}
