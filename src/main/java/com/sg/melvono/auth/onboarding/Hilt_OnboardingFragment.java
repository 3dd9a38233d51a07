/*
 * Sets up Hilt injection for OnboardingFragment, which extends this class. Either onAttach
 * overload builds the Hilt context wrapper once and then injects the fragment through a component
 * manager that getComponentManager creates on first use. The wrapper is what getContext returns,
 * inflated views get their own Hilt wrapper, and the default ViewModel factory is delegated to
 * Hilt's fragment factory.
 */
package com.sg.melvono.auth.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth.onboarding.OnboardingInjector;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up Hilt injection for {@link OnboardingFragment}.
 */
public abstract class Hilt_OnboardingFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * Wrapper kept across attaches; onAttach(Activity) compares its activity with the new one.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the lock-free first read in getComponentManager is valid.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so injection runs once even if both onAttach overloads are
   * invoked.
   */
  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When no wrapper exists the check passes; once one exists, attaching to another activity
    // fails here.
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
    // Builds the wrapper on demand when getContext is reached before onAttach.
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
      // super.getContext() is needed because this class's getContext calls this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((OnboardingInjector) generatedComponent()).inject(UnsafeCasts.<OnboardingFragment>unsafeCast(this));
    }
  }

  /**
   * Wraps the inflater so that views are inflated with the Hilt context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's own context on each call, not componentContext.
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
    // Double-checked locking: the second null check inside the lock stops a second thread from
    // replacing a manager the first one just created.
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
