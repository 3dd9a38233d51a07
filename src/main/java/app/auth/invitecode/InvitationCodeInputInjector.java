/*
 * Interface with one method, inject, taking an InvitationCodeInputFragment instance.
 */
package app.auth.invitecode;

import com.sg.melvono.auth.invitecodeinput.InvitationCodeInputFragment;

public interface InvitationCodeInputInjector {
    void inject(InvitationCodeInputFragment instance);
}
