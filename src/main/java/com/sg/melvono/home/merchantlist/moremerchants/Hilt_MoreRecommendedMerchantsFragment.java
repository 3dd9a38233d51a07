/*
 * Adds Hilt injection to the fragment base for more recommended merchants, on top of BaseFragment.
 * Either onAttach overload builds the context wrapper first and then, once per instance, casts the
 * fragment component to MoreMerchantsInjector and injects the MoreRecommendedMerchantsFragment
 * subclass. The shared component manager comes from componentManager(), which creates it on first
 * use. Both getContext and onGetLayoutInflater return contexts wrapped for this fragment.
 */
package com.sg.melvono.home.merchantlist.moremerchants;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import merchantlist.moremerchants.MoreMerchantsInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MoreRecommendedMerchantsFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB>
        implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is returned with the inherited factory as its delegate, so
        // Hilt-annotated ViewModels are built from the component and other ViewModels fall back to
        // the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper contextWrapper;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Returns null while detached; otherwise the cached wrapper is returned.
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
        injectIfNecessary();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // This second null check inside the lock stops two threads that both saw null on the
            // first check from each creating a manager, since only the first to enter assigns it.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNecessary() {
        if (!injected) {
            // The flag is set before inject runs, so a repeated attach, or a call made again
            // during injection, skips injection.
            injected = true;
            ((MoreMerchantsInjector) generatedComponent()).inject((MoreRecommendedMerchantsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater from super in a new context wrapper on every call, and the cached
        // contextWrapper is not used here.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
