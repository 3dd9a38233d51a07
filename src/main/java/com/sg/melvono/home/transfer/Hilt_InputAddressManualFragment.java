/*
 * Plugs a fragment subclass into Hilt injection. Once the superclass call returns, either onAttach
 * overload builds one context wrapper from the host context. It then injects the fragment a single
 * time, through the component cast to InputAddressManualFragmentInjector. The component comes from
 * a FragmentComponentManager that is created lazily under a lock when first needed. getContext and
 * onGetLayoutInflater return wrapped contexts, and the default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package com.sg.melvono.home.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.transfer.InputAddressManualFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that wraps the fragment's context and injects the fragment on attach. */
public abstract class Hilt_InputAddressManualFragment<VM extends BaseViewModel, VB extends ViewBinding>
    extends BaseFragment<VM, VB> implements GeneratedComponentManager<Object> {

  /**
   * Created at most once and kept across detach and reattach. onAttach(Activity) compares against
   * it to refuse a different activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile, so a thread reading it non-null outside the lock also sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Succeeds on first attach, when there is no wrapper, or when the wrapper resolves to the same
    // Activity instance. Otherwise it throws IllegalStateException.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Null while detached, even once the wrapper is built.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // For an activity host, AndroidX calls onAttach(Activity) from onAttach(Context), so these
    // steps may run twice. Each helper is a no-op the second time.
    ensureContextWrapper();
    injectIfNeeded();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this to
   * return a different component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext(), since this class's getContext calls back here and would loop.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((InputAddressManualFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a new wrapper around the superclass's inflater on every call instead of reusing
    // contextWrapper.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
