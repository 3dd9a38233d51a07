package com.sg.melvono.home.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.sg.melvono.base.BaseFragment;

import app.base.BaseViewModel;
import app.home.captcha.WebViewCaptchaBinder;

import e.a0.a;
import e.p.j0;

import g.a.b.c.d.f_2;
import g.a.c.b;
import g.a.c.c_2;
import g.a.c.d_2;

public abstract class Hilt_WebViewCaptchaFragment<VM extends BaseViewModel, VB extends a> extends BaseFragment<VM, VB> implements b {

    /**
     * Volatile makes the unlocked read below safe to publish the manager across threads.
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
        // Rejects attaching to a different Activity, because the first wrapper is kept for the
        // fragment's lifetime.
        c_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeContextWrapper();
        inject();
    }

    @Override
    public Context G() {
        // Null only while no base context and no wrapper exist. A wrapper, once made, is returned
        // even when super.G() is null.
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
            // Made once; later super.G() values are not rewrapped.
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
        // The outer check avoids the lock after creation. The inner check prevents a second
        // manager when threads race.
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
            // Marked before bindFragment, so it is never called twice, even after a throw.
            injected = true;
            ((WebViewCaptchaBinder) k()).bindFragment((WebViewCaptchaFragment) d_2.a(this));
        }
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.S0(savedInstanceState);
        return LayoutInflater.from(f_2.c(baseInflater, this));
    }
}
