/*
 * Sets up Hilt injection for NonSignInFragment, which extends this class. On attach it builds a
 * Hilt context wrapper once and injects the fragment, once only, through the component that
 * getComponentManager creates on first use. getContext and onGetLayoutInflater return Hilt-wrapped
 * contexts, and the default ViewModel factory is wrapped by Hilt so ViewModels and views share the
 * fragment's component.
 */
package com.sg.melvono.auth.nonsignin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth.nonsignin.NonSignInInjector;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up Hilt injection for {@link NonSignInFragment}.
 */
public abstract class Hilt_NonSignInFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * Built once and kept, so onAttach(Activity) can detect a reattach to a different activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the double-checked read in getComponentManager sees the manager only once it is
   * fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injection; later inject calls, such as from the second onAttach overload, do
   * nothing.
   */
  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach; on any later attach it fails unless the activity matches the one the
    // wrapper was built on.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Null while detached, even once the wrapper is built.
    if (super.getContext() == null) {
      return null;
    }
    // Creates the wrapper lazily if getContext runs before onAttach.
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because this class's getContext would call back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NonSignInInjector) generatedComponent()).inject(UnsafeCasts.<NonSignInFragment>unsafeCast(this));
    }
  }

  /**
   * Wraps the inflater so that views are inflated with the Hilt context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    // Called at most once per instance, from inside the lock in getComponentManager.
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // The outer null check skips locking after creation, and the inner one keeps two threads from
    // creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
