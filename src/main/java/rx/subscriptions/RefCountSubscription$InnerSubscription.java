package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

/**
 * Subscription whose state is its integer value: zero means still subscribed, and unsubscribe
 * moves it from zero to one only once.
 */
final class RefCountSubscription$InnerSubscription extends AtomicInteger implements Subscription {
   @Override
   public boolean isUnsubscribed() {
      return this.get() != 0;
   }

   @Override
   public void unsubscribe() {
      if (this.compareAndSet(0, 1)) {
         throw null;
      }
   }
}
