package com.sg.melvono.home.assets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.assets.AssetFragmentInjector;

import e.a0.a;
import e.p.j0;

import g.a.b.c.d.f_2;
import g.a.c.b;
import g.a.c.c_2;
import g.a.c.d_2;

public abstract class Hilt_AssetFragment<VM extends BaseViewModel, VB extends a> extends BaseFragment<VM, VB> implements b {

    /**
     * Volatile, so threads skipping the lock below still see a fully constructed manager.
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
        // Fails when a wrapper already exists for another Activity, since the stored wrapper is
        // never rebuilt.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeContextWrapper();
        inject();
    }

    @Override
    public Context G() {
        // Null only before any context or wrapper exists. After that, the cached wrapper is
        // returned even when super.G() is null.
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
            // Created on first need only; the first super.G() value stays wrapped.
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
        // Double-checked: the lock is taken only while the manager is unset, and the inner check
        // prevents duplicate creation.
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
            // Flag flips before injecting, so repeated attach calls, or a throwing inject, never
            // inject twice.
            injected = true;
            ((AssetFragmentInjector) k()).inject(
                    (AssetFragment) d_2.a(this));
        }
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.S0(savedInstanceState);
        return LayoutInflater.from(f_2.c(baseInflater, this));
    }
}
