package com.sg.melvono.home.assets.choosewallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.coinbaseguide.ChooseWalletCallback;

import e.a0.a;
import e.p.j0;

import g.a.b.c.d.f_2;
import g.a.c.b;
import g.a.c.c_2;
import g.a.c.d_2;

public abstract class Hilt_ChooseYourWalletFragment<VM extends BaseViewModel, VB extends a> extends BaseFragment<VM, VB>
        implements b {

    /**
     * Volatile, so other threads see the manager only after it is fully constructed.
     */
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper contextWrapper;

    @Override
    public j0.b D() {
        return g.a.b.c.c.a
                .b(this, super.D());
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper made on first attach is kept, so attaching again to another Activity is
        // rejected here.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeContextWrapper();
        inject();
    }

    @Override
    public Context G() {
        // Returns null until a base context or wrapper exists. Afterwards, the stored wrapper is
        // returned even if super.G() is null.
        if (super.G() == null && contextWrapper == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void G0(Context context) {
        super.G0(context);
        initializeContextWrapper();
        inject();
    }

    public final void initializeContextWrapper() {
        // Built on first use only; the first super.G() stays wrapped.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.G(), this);
        }
    }

    @Override
    public final Object k() {
        return getComponentManager().k();
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public final f_2 getComponentManager() {
        // Double-checked creation: there is no lock once the manager is set, and at most one
        // manager is ever created.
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
            // Flag set ahead of attachFragment, so it runs at most once even if it throws.
            injected = true;
            ((ChooseWalletCallback) k()).attachFragment((ChooseYourWalletFragment) d_2.a(this));
        }
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.S0(savedInstanceState);
        return LayoutInflater.from(f_2.c(baseInflater, this));
    }
}
