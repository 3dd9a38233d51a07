/*
 * Hilt base for the phone number verification fragment. It creates a fragment component manager on
 * demand and wraps the host context and layout inflater so they resolve through that component. It
 * then injects the fragment once via VerifyPhoneNumberInjector. Attach builds the wrapper from
 * super.getContext and then injects. getContext, onGetLayoutInflater and the default view-model
 * factory return Hilt-wrapped objects.
 */
package com.sg.melvono.home.userdetail.phonenumberupdate;

import app.userdetail.phonenumber.VerifyPhoneNumberInjector;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerifyPhoneNumberFragment<VM extends BaseViewModel,VB extends ViewBinding> extends BaseFragment<VM,VB> implements GeneratedComponentManager {
    /**
     * Set once from the first host context and never cleared here, so it survives detach.
     */
    public ContextWrapper componentContext;

  /**
   * Volatile because componentManager reads it without a lock.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject run the injector only once per fragment instance.
   */
  public boolean injected = false;

  // Default view-model factory, wrapped for Hilt.
  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of Hilt's fragment factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects attaching to a different activity once a wrapper exists. The first attach always
    // passes because the wrapper is null.
    Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // The wrapper is made after super.onAttach has set the host, so super.getContext is not null.
    initializeComponentContext();
    inject();
  }

  // Returns the component-wrapped context, or null while detached.
  @Override
  public Context getContext() {
    // The cached wrapper is returned only while super.getContext() is non-null.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the Activity overload already ran for this attach, the wrapper and the injected flag make
    // both calls here no-ops.
    initializeComponentContext();
    inject();
  }

  /** Returns the component manager, creating it on first use. */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The outer check avoids locking after creation. The inner check prevents a second manager
    // when two threads race past the outer one.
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
   * Creates the component manager. This method can be overridden to wrap the given component
   * manager.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    // Invoked by componentManager only, inside the synchronized block.
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    // The null check makes this idempotent, so getContext can call it on every access.
    if (componentContext == null) {
      // This uses super.getContext(), not getContext(), which would recurse back here.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so re-entering inject during the injector call skips it.
      injected = true;
      ((VerifyPhoneNumberInjector) generatedComponent())
          .inject((VerifyPhoneNumberFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Layout inflater bound to the component-wrapped context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

    // The inflater is wrapped anew on every call rather than cached.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
        super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager through componentManager.
    return componentManager().generatedComponent();
  }
}
