/*
 * Hooks the description-product fragment base into Hilt on top of BaseFragment. When attached it
 * wraps the host context once and injects the DescriptionProductFragment subclass through the
 * DescriptionProductInjector obtained from the fragment component. componentManager() owns the
 * component manager, built on first demand, and generatedComponent reads through it. The ViewModel
 * factory, getContext and the layout inflater are all routed through Hilt's fragment-level
 * objects.
 */
package com.sg.melvono.home.merchantlist.productcomparisontable;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.merchant.productcomparison.DescriptionProductInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DescriptionProductFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB>
        implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Only injectIfNecessary reads or writes this flag; a new instance starts false and injects on
     * its first attach.
     */
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // Comes after the precondition, so a fragment reattached to a different activity throws
        // before anything is injected.
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Null while detached, even once the wrapper is built.
        if (super.getContext() == null) {
            return null;
        }
        // Building the wrapper here too means a context requested during super.onAttach, before
        // the attach method's own wrapper line runs, still gets the wrapper.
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
            // Runs only while contextWrapper is null, so the first attached context is kept for
            // the life of this instance.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((DescriptionProductInjector) generatedComponent()).inject((DescriptionProductFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // Each call returns the component of the same manager, since componentManager() creates it
        // only once.
        return componentManager().generatedComponent();
    }
}
