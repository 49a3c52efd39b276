package kotlinx.coroutines;

import kotlin.Unit;

/**
 * Runnable that, each time it runs, resumes b undispatched on the dispatcher a with Unit.
 */
final class z1_2 implements Runnable {
   private final CoroutineDispatcher a;
   private final CancellableContinuation<Unit> b;

   public z1_2(CoroutineDispatcher a, CancellableContinuation<Unit> b) {
      this.a = a;
      this.b = b;
   }

   @Override
   public void run() {
      this.b.resumeUndispatched(this.a, Unit.INSTANCE);
   }
}
