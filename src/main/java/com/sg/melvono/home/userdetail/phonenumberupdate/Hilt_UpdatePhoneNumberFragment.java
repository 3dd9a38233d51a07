package com.sg.melvono.home.userdetail.phonenumberupdate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import e.a0.a;
import e.p.j0;

import app.base.BaseViewModel;

import g.a.c.b;
import g.a.c.c_2;
import g.a.c.d_2;

/**
 * Adds lazy component creation, one-time injection and a wrapped context to BaseFragment. inject()
 * casts d_2.a(this) to UpdatePhoneNumberFragment, so other subclasses fail there.
 */
public abstract class Hilt_UpdatePhoneNumberFragment<VM extends BaseViewModel,VB extends a> extends BaseFragment<VM,VB> implements b {
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked read in componentManager() never sees a half-built manager.
   */
  public volatile g.a.b.c.d.f_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Default view-model factory, wrapped for Hilt.
  @Override
  public j0.b D() {
    return g.a.b.c.c.a.b(this, super.D());
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    ContextWrapper wrappedContext = componentContext;
    // Must run before initializeComponentContext(), so a first attach sees null.
    c_2.c(
        wrappedContext == null || g.a.b.c.d.f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  // Returns the component-wrapped context, or null while detached.
  @Override
  public Context G() {
    // Once cached, the wrapper is returned even if super.G() is later null.
    if (super.G() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    initializeComponentContext();
    inject();
  }

  /** Returns the component manager, creating it on first use. */
  public final g.a.b.c.d.f_2 componentManager() {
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
  public g.a.b.c.d.f_2 createComponentManager() {
    return new g.a.b.c.d.f_2(this);
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // This uses super.G(), not G(), which would recurse back here.
      componentContext = g.a.b.c.d.f_2.b(super.G(), this);
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the call, so F0 and G0 together inject once. A throwing injection is not
      // retried.
      injected = true;
      ((UpdatePhoneNumberInjector) k())
          .inject((UpdatePhoneNumberFragment) d_2.a(this));
    }
  }

  // Layout inflater bound to the component-wrapped context.
  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {

    return LayoutInflater.from(g.a.b.c.d.f_2.c(
        super.S0(savedInstanceState), this));
  }

  @Override
  public final Object k() {
    return componentManager().k();
  }
}
