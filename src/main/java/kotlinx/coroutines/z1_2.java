package kotlinx.coroutines;

import kotlin.t_2;

/**
 * Runnable that, each time it runs, calls b.m with the dispatcher a and t_2.a.
 */
final class z1_2 implements Runnable {
   private final CoroutineDispatcher a;
   private final m_2 b;

   public z1_2(CoroutineDispatcher a, m_2 b) {
      this.a = a;
      this.b = b;
   }

   @Override
   public void run() {
      this.b.m(this.a, t_2.a);
   }
}
