/*
 * Provides Hilt injection for a BaseFragment subclass. The first onAttach, whichever overload,
 * creates a single context wrapper and injects the concrete fragment through the generated
 * component, and a flag stops repeat injection. Wrapped contexts flow out through getContext and
 * onGetLayoutInflater, so consumers resolve against this fragment's component. The component
 * manager is built on first use under a lock and then shared.
 */
package com.sg.melvono.home.assets.assetdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import wallet.keyvalue.AssetDetailComponent;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AssetDetailFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {

    /**
     * Volatile so the fast-path null read in getComponentManager sees either null or a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set ahead of the inject call so that any second onAttach in the same fragment's life returns
     * without injecting again.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;

    /**
     * Wraps the superclass factory with Hilt's fragment factory, which builds Hilt-annotated
     * ViewModels with injected arguments and passes other classes through to the wrapped default.
     */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Allows the call when no wrapper exists yet or when the existing wrapper's activity is
        // this one. Any other activity throws IllegalStateException, since the wrapper is never
        // rebuilt.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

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
            // Assigned once; later calls keep the first wrapper regardless of super.getContext().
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
        // Double-checked locking: only the first caller, or callers racing it, take componentLock,
        // and the inner check keeps creation to one.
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
            // Requires the component to implement AssetDetailComponent and this to be an
            // AssetDetailFragment; a mismatch in either throws ClassCastException.
            injected = true;
            ((AssetDetailComponent) generatedComponent()).inject(
                    (AssetDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
