/*
 * Inflates activity_main and looks up each child view by id once, in the constructor, so
 * MainActivity reads them as fields instead of searching the tree each time. inflate is the only
 * way in, since the constructor is private. An id missing from the layout leaves its field null.
 */
package com.dalderex.parallellive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalderex.parallellive.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * View binding of res/layout/activity_main.xml, in the form the build tools generate.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout preview;
    public final CircularImageView profileButton;
    public final TextView username;
    public final TextView verified;
    public final TextView viewerCount;
    public final Button cameraSwitch;
    public final View trigger;
    public final RecyclerView comments;
    public final LinearLayout categoryBar;

    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.preview = rootView.findViewById(R.id.preview);
        this.profileButton = rootView.findViewById(R.id.profileButton);
        this.username = rootView.findViewById(R.id.username);
        this.verified = rootView.findViewById(R.id.verified);
        this.viewerCount = rootView.findViewById(R.id.viewerCount);
        this.cameraSwitch = rootView.findViewById(R.id.cameraSwitch);
        this.trigger = rootView.findViewById(R.id.trigger);
        this.comments = rootView.findViewById(R.id.comments);
        this.categoryBar = rootView.findViewById(R.id.categoryBar);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view stands alone until MainActivity
        // passes getRoot() to setContentView. The cast requires the layout's root element to be a
        // FrameLayout.
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
