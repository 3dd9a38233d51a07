/*
 * Declares one method that receives a HomeFragment for binding.
 */
package app.home.main;

import com.sg.melvono.home.main.HomeFragment;

public interface HomeBinder {
  void bindFragment(HomeFragment fragment);
}
