package app.userdetail;

import com.sg.melvono.home.userdetail.UserDetailFragment;

/**
 * Injection entry point for UserDetailFragment; the caller hands over the fragment instance.
 */
public interface UserDetailCallback {

  void inject(UserDetailFragment fragment);
}
