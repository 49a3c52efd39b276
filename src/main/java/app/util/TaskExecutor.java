/*
 * Package-private contract for handing off a Runnable to run later; post reports whether the
 * Runnable was accepted.
 */
package app.util;

interface TaskExecutor {
    boolean post(Runnable runnable);
}
