/*
 * Subscription that delegates both its state check and unsubscribe to a SequentialSubscription it
 * creates itself.
 */
package rx.subscriptions;

import rx.Subscription;
import rx.internal.subscriptions.SequentialSubscription;

public final class c_2 implements Subscription {
   final SequentialSubscription a = new SequentialSubscription();

   @Override
   public boolean isUnsubscribed() {
      return this.a.isUnsubscribed();
   }

   @Override
   public void unsubscribe() {
      this.a.unsubscribe();
   }
}
