/*
 * Holds typed references to the views of the app_bar_main layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout with one of the two inflate overloads or
 * pass an existing root to bind, and both paths end in bind. bind looks up every required child by
 * id in a fixed order and builds the object only when all of them are found. A missing child stops
 * the search and throws a NullPointerException that names that id. The included layout is handed
 * to ContentMainBinding.bind, so its views come back as a nested binding in include rather than as
 * fields here.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivetia.newstong.R;

public final class AppBarMainBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
     * because bind casts the root to that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout clFab;

    @NonNull
    public final ConstraintLayout clFabTranslucent;

    @NonNull
    public final FloatingActionButton fabAlarm;

    @NonNull
    public final FloatingActionButton fabFlowIng;

    @NonNull
    public final FloatingActionButton fabHome;

    @NonNull
    public final FloatingActionButton fabMain;

    @NonNull
    public final FloatingActionButton fabPlusFriend;

    @NonNull
    public final FloatingActionButton fabSearch;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageViewArrowLeft;

    @NonNull
    public final ImageView imageViewArrowRight;

    /**
     * A nested binding rather than a View: its own fields reach the views inside the included
     * layout, and its root is the view found under R.id.include.
     */
    @NonNull
    public final ContentMainBinding include;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerViewMenu;

    @NonNull
    public final TextView textViewTestServer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null; the constructor itself checks nothing.
     */
    private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout clFab,
            @NonNull ConstraintLayout clFabTranslucent, @NonNull FloatingActionButton fabAlarm,
            @NonNull FloatingActionButton fabFlowIng, @NonNull FloatingActionButton fabHome,
            @NonNull FloatingActionButton fabMain, @NonNull FloatingActionButton fabPlusFriend,
            @NonNull FloatingActionButton fabSearch, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageViewArrowLeft, @NonNull ImageView imageViewArrowRight,
            @NonNull ContentMainBinding include, @NonNull ImageView ivBack,
            @NonNull RecyclerView recyclerViewMenu, @NonNull TextView textViewTestServer,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.clFab = clFab;
        this.clFabTranslucent = clFabTranslucent;
        this.fabAlarm = fabAlarm;
        this.fabFlowIng = fabFlowIng;
        this.fabHome = fabHome;
        this.fabMain = fabMain;
        this.fabPlusFriend = fabPlusFriend;
        this.fabSearch = fabSearch;
        this.frameLayout = frameLayout;
        this.imageViewArrowLeft = imageViewArrowLeft;
        this.imageViewArrowRight = imageViewArrowRight;
        this.include = include;
        this.ivBack = ivBack;
        this.recyclerViewMenu = recyclerViewMenu;
        this.textViewTestServer = textViewTestServer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root gets no layout
     * params from a container and is shown only once the caller adds getRoot() to a view tree.
     */
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passing false here and adding the root by hand below keeps the return value the
        // inflated root rather than parent, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes the id before searching, so a break leaves id holding the first view
        // found missing. The checks run in the written order, so with both fab_home and fab_main
        // absent the error names fab_home and fab_main is never searched.
        missingId: {
            id = R.id.cl_fab;
            ConstraintLayout clFab = ViewBindings.findChildViewById(rootView, id);
            if (clFab == null) {
                break missingId;
            }

            id = R.id.cl_fab_translucent;
            ConstraintLayout clFabTranslucent = ViewBindings.findChildViewById(rootView, id);
            if (clFabTranslucent == null) {
                break missingId;
            }

            id = R.id.fab_alarm;
            FloatingActionButton fabAlarm = ViewBindings.findChildViewById(rootView, id);
            if (fabAlarm == null) {
                break missingId;
            }

            id = R.id.fab_flow_ing;
            FloatingActionButton fabFlowIng = ViewBindings.findChildViewById(rootView, id);
            if (fabFlowIng == null) {
                break missingId;
            }

            id = R.id.fab_home;
            FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
            if (fabHome == null) {
                break missingId;
            }

            id = R.id.fab_main;
            FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
            if (fabMain == null) {
                break missingId;
            }

            id = R.id.fab_plus_friend;
            FloatingActionButton fabPlusFriend = ViewBindings.findChildViewById(rootView, id);
            if (fabPlusFriend == null) {
                break missingId;
            }

            id = R.id.fab_search;
            FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
            if (fabSearch == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.imageView_arrow_left;
            ImageView imageViewArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrowLeft == null) {
                break missingId;
            }

            id = R.id.imageView_arrow_right;
            ImageView imageViewArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrowRight == null) {
                break missingId;
            }

            id = R.id.include;
            // Looked up as a plain View and then bound; ContentMainBinding.bind can throw on its
            // own missing children, and that happens before iv_back and the later ids are checked.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            ContentMainBinding binding_include = ContentMainBinding.bind(include);

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recyclerView_menu;
            RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMenu == null) {
                break missingId;
            }

            id = R.id.textView_test_server;
            TextView textViewTestServer = ViewBindings.findChildViewById(rootView, id);
            if (textViewTestServer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a CoordinatorLayout,
            // even when every child was found.
            return new AppBarMainBinding((CoordinatorLayout) rootView, clFab, clFabTranslucent, fabAlarm,
                    fabFlowIng, fabHome, fabMain, fabPlusFriend, fabSearch, frameLayout, imageViewArrowLeft,
                    imageViewArrowRight, binding_include, ivBack, recyclerViewMenu, textViewTestServer, toolbar);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name, so a missing toolbar gives a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
