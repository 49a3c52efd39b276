/*
 * Subscription holding a set of children, guarded by this object's lock, with a volatile
 * unsubscribed flag. unsubscribe sets the flag and detaches the set under the lock, then
 * unsubscribes every child outside it. a(Subscription) removes one child and unsubscribes it only
 * if it was present, and does nothing once this subscription is unsubscribed.
 */
package rx.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class b_2 implements Subscription {
   private Set a;
   private volatile boolean b;

   private static void b(Collection collection) {
      if (collection == null) {
         return;
      }

      List errors = null;

      for (Subscription subscription : (Collection<Subscription>)collection) {
         try {
            subscription.unsubscribe();
         } catch (Throwable e) {
            if (errors == null) {
               errors = new ArrayList();
            }

            errors.add(e);
         }
      }

      // Every child is tried even when some throw, and the collected errors are rethrown together
      // at the end.
      Exceptions.throwIfAny(errors);
   }

   public void a(Subscription subscription) {
      // The unlocked read is a fast path; the flag is checked again under the lock because another
      // thread may unsubscribe in between.
      if (!this.b) {
         boolean removed;
         synchronized(this) {
            if (this.b) {
               return;
            }

            Set subscriptions = this.a;
            if (subscriptions == null) {
               return;
            }

            removed = subscriptions.remove(subscription);
         }

         if (removed) {
            subscription.unsubscribe();
         }

      }
   }

   @Override
   public boolean isUnsubscribed() {
      return this.b;
   }

   @Override
   public void unsubscribe() {
      if (!this.b) {
         Set subscriptions;
         synchronized(this) {
            if (this.b) {
               return;
            }

            this.b = true;
            subscriptions = this.a;
            this.a = null;
         }

         // Children are unsubscribed outside the lock.
         b(subscriptions);
      }
   }
}
