/*
 * Wires a BaseFragment subclass into Hilt. The first onAttach call, from either overload, creates
 * a single context wrapper and hands the concrete fragment to the generated component's
 * attachFragment. An injected flag prevents a second hand-off. getContext and onGetLayoutInflater
 * return wrapped contexts so callers see this fragment's component. The component manager is
 * created lazily, once, under componentLock.
 */
package com.sg.melvono.home.assets.choosewallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.coinbaseguide.ChooseWalletCallback;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChooseYourWalletFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB>
        implements GeneratedComponentManager {

    /**
     * Volatile so that getComponentManager's unlocked first read sees a completely built manager
     * or null.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before attachFragment runs, so a repeated attach, including both overload callbacks,
     * does not hand the fragment over twice.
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
        // On first attach the wrapper is null and the check passes. Later it passes only when the
        // wrapper resolves to this same activity, otherwise it throws, since the one wrapper
        // cannot be rebound.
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
        // Built on first use only; the first super.getContext() stays wrapped.
        if (contextWrapper == null) {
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
        // Double-checked locking: the outer test avoids the lock after setup, the inner test keeps
        // racing threads from creating two managers.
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
            // The component must implement ChooseWalletCallback and this must be a
            // ChooseYourWalletFragment, or the casts throw ClassCastException.
            injected = true;
            ((ChooseWalletCallback) generatedComponent()).attachFragment((ChooseYourWalletFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is made around the base inflater on every call, not cached, so views
        // inflated here see the fragment's component.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
