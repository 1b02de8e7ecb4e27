/*
 * Runnable that starts the fragment's postponed enter transition for action 0 and otherwise calls
 * its start-transition listener with false.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class TransitionRunnable implements Runnable {
   public final int action;
   public final Fragment fragment;

   public TransitionRunnable(Fragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.fragment.startPostponedEnterTransition();
         break;
      // Every action other than 0 takes this branch.
      default:
         this.fragment.callStartTransitionListener(false);
      }

   }
}
