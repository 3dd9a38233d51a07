/*
 * Gives a BaseFragment subclass Hilt injection. The first onAttach, via either overload, builds
 * one context wrapper and passes the concrete fragment to the generated component's bindFragment,
 * with a flag to prevent repeats. getContext and onGetLayoutInflater supply wrapped contexts tied
 * to this fragment's component. A lazily created manager, guarded by componentLock, backs every
 * generatedComponent call.
 */
package com.sg.melvono.home.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.captcha.WebViewCaptchaBinder;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewCaptchaFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {

    /**
     * Volatile so the lock-free null check in getComponentManager never returns a partially
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before bindFragment, so a second onAttach, or both overloads for one attach, binds
     * the fragment only once.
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
        // Passes when there is no wrapper yet, or when the wrapper's activity matches this one. A
        // different activity throws IllegalStateException, because the wrapper is created once and
        // would still reference the earlier host.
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
            // Made once; later super.getContext() values are not rewrapped.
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
        // Double-checked locking: after the first creation no lock is taken, and the inner check
        // ensures only one manager is stored.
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
            // Casting the component to WebViewCaptchaBinder and this to WebViewCaptchaFragment
            // throws ClassCastException if either type does not match at runtime.
            injected = true;
            ((WebViewCaptchaBinder) generatedComponent()).bindFragment((WebViewCaptchaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
