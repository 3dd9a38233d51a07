/*
 * Sets up Hilt injection for LoginFragment, which extends this class. Either onAttach overload
 * builds a Hilt context wrapper once and then binds the fragment through the component that
 * getComponentManager creates on first use. getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts so lookups and inflated views reach the fragment's component, and the
 * default ViewModel factory is routed through Hilt.
 */
package com.sg.melvono.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth.LoginViewBinder;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up Hilt injection for {@link LoginFragment}.
 */
public abstract class Hilt_LoginFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * Hilt context wrapper, built once by initComponentContext and kept for the life of the
   * instance, so a later onAttach(Activity) can compare its activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first read in getComponentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before binding, so if both onAttach overloads run, the bind call still happens only once.
   */
  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, when componentContext is null; after that it fails if the new
    // activity differs from the one the wrapper was built on.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Checks the base context, not componentContext, so a wrapper kept from an earlier attach is
    // not returned while detached.
    if (super.getContext() == null) {
      return null;
    }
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
      // Uses super.getContext() because this class's getContext calls back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LoginViewBinder) generatedComponent()).bind(UnsafeCasts.<LoginFragment>unsafeCast(this));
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
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner one stops two threads from each creating a manager.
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
