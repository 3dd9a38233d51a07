/*
 * Contract for injecting dependencies into a phone number update fragment.
 */
package app.userdetail.phonenumber;

import com.sg.melvono.home.userdetail.phonenumberupdate.UpdatePhoneNumberFragment;

public interface UpdatePhoneNumberInjector {

  void inject(UpdatePhoneNumberFragment fragment);
}
