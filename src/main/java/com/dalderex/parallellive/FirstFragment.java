/*
 * Shows one category for editing: its name in an EditText and its comments in a RecyclerView.
 * onCreateView inflates the layout, checks both required views and builds the binding.
 * onViewCreated then reads the category index from the host activity's "button" extra. It fills
 * the name from the stored "categories" list and observes the shared text LiveData with
 * ListItemSaver. Last, it wires a CommentEditAdapter loaded with that category's comments. The
 * view model lives in the activity's ViewModelStore, so it outlives this fragment's view, while
 * binding and the view cache are dropped in onDestroyView.
 */
package com.dalderex.parallellive;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ListItemSaver;
import app.handlers.CommentEditAdapter;
import app.handlers.PrefsStore;
import app.handlers.SharedTextViewModel;

import bindings.FirstBinding;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Ref;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class FirstFragment extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only valid between those two
     * calls.
     */
    public FirstBinding binding;
    /**
     * Resolved lazily on first getValue() from the activity's store, factory and creation extras.
     */
    public final ViewModelLazy viewModel;
    /**
     * Views looked up by id; cleared in onDestroyView() so no view from a destroyed hierarchy is handed back.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Activity requireActivity = getActivity();
        Intrinsics.checkNotNull(requireActivity);
        BaseBundle extras = requireActivity.getIntent().getExtras();
        // The activity must be started with extras; checkNotNull throws if there are none.
        Intrinsics.checkNotNull(extras);
        // A decimal string used as a list index, e.g. "2" selects the third category; parseInt
        // throws on non-numeric text.
        String buttonIndex = extras.getString("button");
        // The list is held in a Ref so ListItemSaver gets the holder itself rather than a snapshot
        // of the list.
        Ref.ObjectRef categoriesRef = new Ref.ObjectRef<>();
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        categoriesRef.element = PrefsStore.PrefsHelper.loadList(activity, "categories");
        // With no stored list the name field keeps the empty text set in onCreateView.
        if (categoriesRef.element != null) {
            FirstBinding current = this.binding;
            Intrinsics.checkNotNull(current);
            TextView nameView = current.categoryName;
            Object categories = categoriesRef.element;
            Intrinsics.checkNotNull(categories);
            ArrayList categoryList = (ArrayList) categories;
            Intrinsics.checkNotNull(buttonIndex);
            // An index at or past the list size throws IndexOutOfBoundsException here.
            nameView.setText((CharSequence) categoryList.get(Integer.parseInt(buttonIndex)));
        }

        LiveData text = ((SharedTextViewModel) this.viewModel.getValue()).text;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner != null) {
            // Tied to the view lifecycle, so LiveData stops delivering to ListItemSaver once this
            // view is destroyed.
            text.observe(viewLifecycleOwner, new ListItemSaver(categoriesRef, buttonIndex, this));
            FragmentActivity adapterActivity = getActivity();
            Intrinsics.checkNotNull(adapterActivity);
            Intrinsics.checkNotNull(buttonIndex);
            CommentEditAdapter adapter = new CommentEditAdapter(adapterActivity, buttonIndex);
            String commentText = adapter.commentText;
            // Comments are stored under the adapter's commentText key; a missing list becomes an
            // empty ArrayList so the adapter starts with a non-null list.
            if ((adapter.comments = PrefsStore.PrefsHelper.loadList(adapter.fragmentManager, commentText)) == null) {
                adapter.comments = new ArrayList();
            }

            // Must precede setAdapter: RecyclerView.Adapter rejects a stable-id change once an
            // observer is registered.
            adapter.setHasStableIds(true);
            ((RecyclerView) this.findViewCached(R.id.edit_comment_recyclerview)).setAdapter(adapter);
            // Each RecyclerView call here and below goes through findViewCached, which does the
            // view lookup once and then returns the cached instance.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setReverseLayout(false);
            ((RecyclerView) this.findViewCached(R.id.edit_comment_recyclerview)).setLayoutManager(layoutManager);
            ((RecyclerView) this.findViewCached(R.id.edit_comment_recyclerview)).setForegroundGravity(Gravity.TOP);
            ((RecyclerView) this.findViewCached(R.id.edit_comment_recyclerview)).setItemAnimator(null);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Can't access the Fragment View's LifecycleOwner for ");
            sb.append(this);
            sb.append(" when getView() is null i.e., before onCreateView() or after onDestroyView()");
            throw new IllegalStateException(sb.toString());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_first, container, false);
        // missingId always holds the id being checked, so the exception below names the first
        // required view not found.
        int missingId = R.id.category_name;
        EditText it = (EditText) ViewBindings.findChildViewById(rootView, R.id.category_name);
        if (it != null) {
            missingId = R.id.edit_comment_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.edit_comment_recyclerview);
            if (recyclerView != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                this.binding = new FirstBinding((ConstraintLayout) rootView, it, recyclerView);
                FirstBinding current = this.binding;
                EditText nameView = current.categoryName;
                nameView.setHint("Enter Category Name...");
                current = this.binding;
                Intrinsics.checkNotNull(current);
                // Starts empty so the hint shows until onViewCreated fills in a stored category
                // name.
                current.categoryName.setText("");
                current = this.binding;
                Intrinsics.checkNotNull(current);
                return current.root;
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Cleared with the binding so a recreated view is looked up afresh.
        this.viewCache.clear();
    }

    public FirstFragment() {
        // None of the three producers is called here; each reads from requireActivity() only when invoked.
        Function0 viewModelFactory = new Function0() {
            @Override
            public final Object invoke() {
                // Uses requireActivity(), so these producers must only run while the fragment is
                // attached.
                ViewModelProvider.Factory factory = requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
        };
        Function0 contextProducer = new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStore store = requireActivity().getViewModelStore();
                return store;
            }
        };
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(SharedTextViewModel.class), contextProducer, viewModelFactory, new Function0() {
            @Override
            public final Object invoke() {
                CreationExtras creationExtras = requireActivity().getDefaultViewModelCreationExtras();
                return creationExtras;
            }
        });
    }

    // Only the comment list is ever looked up, so the cache always uses its id.
    public final View findViewCached(int id) {
        // The id argument is not consulted; the lookup and the cache key are both the comment
        // list's id.
        LinkedHashMap cache = this.viewCache;
        Integer key = R.id.edit_comment_recyclerview;
        View cached = (View) cache.get(key);
        if (cached == null) {
            View root = getView();
            if (root != null) {
                cached = root.findViewById(R.id.edit_comment_recyclerview);
                if (cached != null) {
                    cache.put(key, cached);
                    return cached;
                }
            }

            // Reached when there is no view yet or the id is not found; nothing is cached, so a
            // later call retries the lookup.
            cached = null;
        }

        return cached;
    }
}
