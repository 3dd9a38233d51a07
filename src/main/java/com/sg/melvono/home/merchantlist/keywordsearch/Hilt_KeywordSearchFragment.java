/*
 * Injects KeywordSearchFragment from a Hilt component as the fragment attaches. Whichever onAttach
 * overload runs first builds the context wrapper and then injects; a later call finds both steps
 * done. Injection casts the component to KeywordSearchFragmentInjector and calls inject with this
 * fragment. getContext returns the wrapper, but only while a base context exists, and inflaters
 * are rewrapped around the fragment. The component manager is created lazily and guarded by
 * componentLock.
 */
package com.sg.melvono.home.merchantlist.keywordsearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.keywordsearch.KeywordSearchFragmentInjector;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_KeywordSearchFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean injected = false;
    /**
     * Volatile so that the first, unlocked check in getComponentManager cannot see a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if this fragment already holds a wrapper tied to another
        // activity, for example after being kept across a host change.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Order matters: a wrapper must exist before inject, so getContext calls made during
        // injection return the component-aware context.
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Null while detached, even once the wrapper is built.
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // This overload and onAttach(Activity) can both run for a single attach, because the
        // framework's Context version may call the Activity version; the guards make the repeat
        // harmless.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    // Wraps the base context once so that lookups go through this fragment's component.
    public final void ensureContext() {
        if (componentContext == null) {
            // Must call super.getContext(), because this.getContext() calls ensureContext and would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that wraps this fragment, so they can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the view model factory from the super chain for view models that Hilt does
        // not supply.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager lazily, with double-checked locking.
    public final FragmentComponentManager getComponentManager() {
        // Example: with a null manager, thread A locks and creates it; thread B waits, then finds
        // it non-null and returns A's manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Injects this fragment through the generated component, only once.
    public void inject() {
        if (!injected) {
            // Setting the flag before injecting keeps a nested inject call from running the
            // injector twice.
            injected = true;
            KeywordSearchFragmentInjector injector = (KeywordSearchFragmentInjector) generatedComponent();
            KeywordSearchFragment keywordSearchFragment = (KeywordSearchFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(keywordSearchFragment);
        }
    }
}
