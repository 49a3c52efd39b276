/*
 * Shows one fragment at a time in a container. The constructor adds every fragment hidden, each in
 * its own transaction, then selects the first. selectTab shows the chosen fragment and hides all
 * others, committing one transaction per fragment.
 */
package ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {
   private int containerId;
   private int currentIndex;
   private FragmentManager fragmentManager;
   private ArrayList fragments;

   public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList fragments) {
      this.fragmentManager = fragmentManager;
      this.containerId = containerId;
      this.fragments = fragments;
      this.addFragments();
   }

   private void addFragments() {
      for(Fragment fragment : (ArrayList<Fragment>)this.fragments) {
         this.fragmentManager.beginTransaction().add(this.containerId, fragment).hide(fragment).commit();
      }

      // With an empty list the loop does nothing, and index 0 matches no fragment.
      this.selectTab(0);
   }

   public void selectTab(int index) {
      for(int i = 0; i < this.fragments.size(); ++i) {
         FragmentTransaction transaction = this.fragmentManager.beginTransaction();
         Fragment fragment = (Fragment)this.fragments.get(i);
         // An index outside the list hides every fragment but is still stored as currentIndex.
         if (i == index) {
            transaction.show(fragment);
         } else {
            transaction.hide(fragment);
         }

         transaction.commit();
      }

      this.currentIndex = index;
   }
}
