package com.sg.melvono.home.aboutsellingsg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.aboutsellingsg.AboutSellingSgFragmentInjector;

import e.a0.a;
import e.p.j0;

import g.a.b.c.d.f_2;
import g.a.c.b;
import g.a.c.c_2;
import g.a.c.d_2;

public abstract class Hilt_AboutSellingSgFragment<VM extends BaseViewModel, VB extends a> extends BaseFragment<VM, VB> implements b {

    /**
     * Volatile, so the unlocked read in getComponentManager never sees a partly built manager.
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
        // Refuses a second attach to a different Activity, because the wrapper from the first
        // attach is kept.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeContextWrapper();
        inject();
    }

    @Override
    public Context G() {
        // Returns null only while neither a base context nor a wrapper exists. A built wrapper is
        // returned even once super.G() is null.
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
        if (contextWrapper == null) {
            // Built once; later changes to super.G() do not replace it.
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
        // The first check skips locking once the manager is set. The second check stops two
        // threads from each creating one.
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
            // Set before the call, so an injection that throws is not retried on a later attach.
            injected = true;
            ((AboutSellingSgFragmentInjector) k()).inject(
                    (AboutSellingSgFragment) d_2.a(this));
        }
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.S0(savedInstanceState);
        return LayoutInflater.from(f_2.c(baseInflater, this));
    }
}
