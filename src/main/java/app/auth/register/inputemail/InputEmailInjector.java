/*
 * Interface with one method, inject, taking an InputEmailFragment instance.
 */
package app.auth.register.inputemail;

import com.sg.melvono.auth.register.inputemail.InputEmailFragment;

public interface InputEmailInjector {
    void inject(InputEmailFragment instance);
}
