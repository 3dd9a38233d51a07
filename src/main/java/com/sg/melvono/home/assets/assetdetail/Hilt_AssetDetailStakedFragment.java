package com.sg.melvono.home.assets.assetdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.main.core.home.assets.assetdetail.AssetDetailStakedFragmentInjector;

import e.a0.a;
import e.p.j0;

import g.a.b.c.d.f_2;
import g.a.c.b;
import g.a.c.c_2;
import g.a.c.d_2;

public abstract class Hilt_AssetDetailStakedFragment<VM extends BaseViewModel, VB extends a> extends BaseFragment<VM, VB>
        implements b {

    /**
     * Volatile, so the double-checked read below never observes a half-initialized manager.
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
        // A repeated attach must name the same Activity as the kept wrapper. A different one fails
        // this check.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeContextWrapper();
        inject();
    }

    @Override
    public Context G() {
        // Null only when there is neither a base context nor a wrapper. Once built, the wrapper is
        // returned even after super.G() becomes null.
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
            // Only the first call builds the wrapper; it is never rebuilt.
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
        // Lock taken only while unset. The repeated null check inside stops two threads from each
        // creating a manager.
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
            // Set first, so a failing or repeated attach never triggers a second injection.
            injected = true;
            ((AssetDetailStakedFragmentInjector) k()).inject(
                    (AssetDetailStakedFragment) d_2.a(this));
        }
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.S0(savedInstanceState);
        return LayoutInflater.from(f_2.c(baseInflater, this));
    }
}
