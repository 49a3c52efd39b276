/*
 * Subscription that runs an action at most once, on the first unsubscribe. The action sits in an
 * AtomicReference, and unsubscribe swaps in the marker b and calls whatever value it replaced.
 * isUnsubscribed is therefore just a check for the marker.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

public final class a_2 implements Subscription {
   // Marker action stored once the subscription has been unsubscribed.
   static final Action0 b = new Action0() {
      @Override
      public void call() {
      }
   };
   final AtomicReference a;

   public a_2() {
      // Starts with no action, so unsubscribing only stores the marker.
      this.a = new AtomicReference();
   }

   public static a_2 a(Action0 action) {
      return new a_2(action);
   }

   @Override
   public boolean isUnsubscribed() {
      return this.a.get() == b;
   }

   @Override
   public void unsubscribe() {
      Action0 current = (Action0)this.a.get();
      Action0 empty = b;
      if (current != empty) {
         // getAndSet hands the action to exactly one of several concurrent callers; the earlier
         // get only skips the swap once the marker is already set.
         Action0 previous = (Action0)this.a.getAndSet(empty);
         if (previous != null && previous != empty) {
            previous.call();
         }
      }

   }

   private a_2(Action0 action) {
      this.a = new AtomicReference(action);
   }
}
