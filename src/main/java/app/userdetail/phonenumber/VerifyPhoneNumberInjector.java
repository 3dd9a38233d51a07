/*
 * Contract for injecting dependencies into a phone number verification fragment.
 */
package app.userdetail.phonenumber;

import com.sg.melvono.home.userdetail.phonenumberupdate.VerifyPhoneNumberFragment;

public interface VerifyPhoneNumberInjector {

  void inject(VerifyPhoneNumberFragment fragment);
}
