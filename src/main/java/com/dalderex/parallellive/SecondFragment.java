/*
 * Shows a layout with a button and a text view, and hands clicks on the button to
 * FragmentClickListener with the argument 0 and this fragment. onCreateView must find both
 * required views or it throws. The binding lives from onCreateView until onDestroyView.
 */
package com.dalderex.parallellive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.handlers.FragmentClickListener;

import bindings.LayoutBinding;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SecondFragment extends Fragment {
    /**
     * Only non-null between onCreateView and onDestroyView.
     */
    public LayoutBinding binding;
    public LinkedHashMap viewCache;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LayoutBinding current = this.binding;
        // Relies on onCreateView having set binding; after onDestroyView() it is null again.
        Intrinsics.checkNotNull(current);
        Button button = current.button;
        button.setOnClickListener(new FragmentClickListener(0, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_second, container, false);
        // Tracks which required id is being checked so the thrown message names the first one
        // missing.
        int missingId = R.id.button_second;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.button_second);
        if (button != null) {
            missingId = R.id.textview_second;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_second);
            if (textView != null) {
                // The root must be a ConstraintLayout; the trailing 0 is passed through to
                // LayoutBinding unchanged.
                this.binding = new LayoutBinding((ConstraintLayout) rootView, button, textView, 0);
                return this.binding.root;
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        // The message gives the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Dropping binding here prevents onViewCreated-era views from being kept after the view is
        // gone.
        this.viewCache.clear();
    }

    public SecondFragment() {
        this.viewCache = new LinkedHashMap();
    }
}
