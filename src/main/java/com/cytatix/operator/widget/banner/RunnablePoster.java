/*
 * Posts runnables to an Android Handler through wrappers that hold the caller's runnable and its
 * node only weakly. A lock-guarded doubly linked list after a sentinel head keeps both strongly
 * reachable. Posting links a node right after head and queues its NodeRunnable; when it runs, the
 * wrapper unlinks its node and then runs the real runnable. removeCallbacks finds a node by
 * identity, unlinks it and cancels its wrapper on the handler.
 */
package com.cytatix.operator.widget.banner;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RunnablePoster {

    /**
     * Shared by head and every node, so all list edits serialize on one lock; it must be reentrant
     * because removeTask calls unlink while already holding it.
     */
    private Lock lock = new ReentrantLock();


    private final CallbackHandler handler;

    private final Handler.Callback callback;

    final RunnableNode head = new RunnableNode(lock, null);

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this must be
     * constructed on a looper thread; posted tasks run on that thread.
     */
    public RunnablePoster() {
        callback = null;
        handler = new CallbackHandler();
    }


    /**
     * Linking right after head keeps the list newest first.
     */
    private NodeRunnable wrapRunnable(Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }


        RunnableNode node = new RunnableNode(lock, r);
        head.link(node);
        return node.handle;
    }


    public final boolean post(Runnable r) {
        return handler.post(wrapRunnable(r));
    }


    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    /**
     * Matches by reference; if r was posted twice, only the newest post is unlinked and cancelled,
     * and an r that already ran or was never posted removes nothing.
     */
    public final void removeCallbacks(Runnable r) {
        NodeRunnable nodeRunnable = head.removeTask(r);
        if (nodeRunnable != null) {
            handler.removeCallbacks(nodeRunnable);
        }
    }

    private static class CallbackHandler extends Handler {

        private final WeakReference callbackRef = null;

        CallbackHandler() {
        }
        
        @Override
        public void handleMessage(Message msg) {
            if (callbackRef == null) {
                return;
            }
            Callback callback = (Callback) callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    }

    static class NodeRunnable implements Runnable {

        private final WeakReference runnableRef;
        private final WeakReference nodeRef;

        NodeRunnable(WeakReference runnableRef, WeakReference nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        /**
         * Unlinking first drops the node from the list even if the runnable then throws.
         */
        @Override
        public void run() {
            Runnable realRunnable = (Runnable) this.runnableRef.get();
            RunnableNode node = (RunnableNode) this.nodeRef.get();
            if (node != null) {
                node.unlink();
            }
            if (realRunnable != null) {
                realRunnable.run();
            }
        }
    }

    static class RunnableNode {

        RunnableNode prev;
        RunnableNode next;
        final Runnable runnable;
        final NodeRunnable handle;
        Lock lock;

        public RunnableNode(Lock lock, Runnable r) {
            runnable = r;
            this.lock = lock;
            handle = new NodeRunnable(new WeakReference(r), new WeakReference(this));
        }


        /**
         * For example, head<->A becomes head<->node<->A.
         */
        public void link(RunnableNode node) {
            lock.lock();
            try {
                if (this.next != null) {
                    this.next.prev = node;
                }
                node.next = this.next;
                this.next = node;
                node.prev = this;
            } finally {
                lock.unlock();
            }
        }

        public NodeRunnable unlink() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                this.prev = null;
                this.next = null;
            } finally {
                lock.unlock();
            }
            return handle;
        }

        /**
         * Starts after this node, so called on head it never matches the sentinel; the lock stays
         * held through the nested unlink.
         */
        public NodeRunnable removeTask(Runnable r) {
            lock.lock();
            try {
                RunnableNode tmp = this.next;
                while (tmp != null) {
                    if (tmp.runnable == r) {
                        return tmp.unlink();
                    }
                    tmp = tmp.next;
                }
                return null;
            } finally {
                lock.unlock();
            }
        }
    }
}
