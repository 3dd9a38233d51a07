/*
 * Connects a BaseFragment subclass to Hilt. On attach it wraps the host context once and injects
 * the concrete fragment via the generated component, guarded by a flag so re-entry is harmless.
 * getContext returns that wrapper, and onGetLayoutInflater wraps a fresh one around the base
 * inflater, so lookups through either see the fragment's bindings. A lazily built, lock-guarded
 * component manager supplies the component to both injection and callers of generatedComponent.
 */
package com.sg.melvono.home.assets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.assets.AssetFragmentInjector;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AssetFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {

    /**
     * Read without the lock in getComponentManager; volatile makes the single assignment visible
     * to other threads once complete.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before injecting, so when both the Activity and Context onAttach overloads run, the
     * second call skips injection.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach always passes because the wrapper is null. A later attach passes only
        // if the existing wrapper resolves to the same activity, otherwise it throws rather than
        // keep a wrapper bound to the previous host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // Both steps follow super.onAttach, so super.getContext() is non-null when the wrapper is
        // built.
        initializeContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Null while detached, even once the wrapper is built.
        if (super.getContext() == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Created on first need only; the first super.getContext() value stays wrapped.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Outer check avoids locking after first creation; the inner check under componentLock
        // ensures at most one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Casting to AssetFragmentInjector and AssetFragment fails with ClassCastException
            // unless the component and the runtime subclass match those types.
            injected = true;
            ((AssetFragmentInjector) generatedComponent()).inject(
                    (AssetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
