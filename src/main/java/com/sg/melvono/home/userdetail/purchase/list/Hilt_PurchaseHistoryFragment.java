/*
 * Hilt base for the purchase history fragment. It lazily creates a fragment component manager,
 * wraps the host context and layout inflater around it, and injects the fragment once by casting
 * the component to PurchaseHistoryComponent. The attach callbacks drive setup: the wrapper comes
 * from super.getContext after super.onAttach, and then inject runs. Later calls to getContext
 * reuse the cached wrapper while the fragment is attached.
 */
package com.sg.melvono.home.userdetail.purchase.list;

import app.ui.purchase.list.PurchaseHistoryComponent;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PurchaseHistoryFragment<VM extends BaseViewModel,VB extends ViewBinding> extends BaseFragment<VM,VB> implements GeneratedComponentManager {

    /**
     * Wrapped first host context. It is kept across detach and compared with the activity on a
     * later onAttach(Activity).
     */
    public ContextWrapper componentContext;

    /**
     * Read without a lock in componentManager, so it is volatile to publish the finished manager
     * safely.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures the component injects this fragment once, however many attach callbacks run.
     */
    public boolean injected = false;

    // Default view-model factory, wrapped for Hilt.
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built with the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails only when a wrapper already exists and its activity differs from the new one. A
        // first attach or a reattach to the same activity passes.
        Preconditions.checkState(
                wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs after super.onAttach, so the superclass context used for the wrapper is already
        // set.
        initializeComponentContext();
        inject();
    }

    // Returns the component-wrapped context, or null while detached.
    @Override
    public Context getContext() {
        // Null while detached, even once the wrapper is built.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats setup without the activity check. Both calls are no-ops if the other overload
        // already ran for this attach.
        initializeComponentContext();
        inject();
    }

    /** Returns the component manager, creating it on first use. */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to wrap the given component
     * manager.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        // Called only from componentManager, under componentManagerLock.
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public final void initializeComponentContext() {
        // Keeps the first wrapper; later calls while it is set change nothing.
        if (componentContext == null) {
            // This uses super.getContext(), not getContext(). getContext() calls back into this method and would recurse.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // Set before the component call, so inject reached again during injection does not
            // repeat it.
            injected = true;
            ((PurchaseHistoryComponent) generatedComponent())
                    .inject((PurchaseHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Layout inflater bound to the component-wrapped context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        // A new wrapper around the superclass inflater is built on every call; it is not cached
        // like componentContext.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager, so the first inject builds the component.
        return componentManager().generatedComponent();
    }
}
