/*
 * Sets up Hilt injection for InvitationCodeInputFragment, which extends this class. On attach it
 * builds a Hilt context wrapper once, then injects the fragment through the component held by a
 * manager that getComponentManager creates on first use. getContext and onGetLayoutInflater hand
 * out Hilt-wrapped contexts, and the default ViewModel factory goes through Hilt's fragment
 * factory, so injected ViewModels and views resolve against the same component.
 */
package com.sg.melvono.auth.invitecodeinput;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth.invitecode.InvitationCodeInputInjector;
import app.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that sets up Hilt injection for {@link InvitationCodeInputFragment}.
 */
public abstract class Hilt_InvitationCodeInputFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * Kept after the first attach so onAttach(Activity) can check that a reattach uses the same
   * activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile for the double-checked locking in getComponentManager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second onAttach call in the same lifecycle does not inject again.
   */
  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On first attach componentContext is null and the check passes; on a later attach it fails
    // unless the wrapper's activity is the one passed in.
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
    // Builds the wrapper on demand if getContext is called before onAttach has done so.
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
      // super.getContext() avoids recursing through this class's getContext.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((InvitationCodeInputInjector) generatedComponent()).inject(UnsafeCasts.<InvitationCodeInputFragment>unsafeCast(this));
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
    // The lock is taken only while the manager is still null, and the second check inside it keeps
    // creation to one manager per instance.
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
