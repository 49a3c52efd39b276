/*
 * Posts Runnables to a Handler on a given Looper, the main looper by default, and keeps every
 * posted task in a shared list until it runs. post goes through the executor field, which the
 * constructor sets to a HandlerTaskExecutor; that executor wraps the runnable in a DelayedTask,
 * adds it to the list and posts it. When the Handler runs the task, the task removes itself from
 * the list and then calls the runnable. Messages sent to the handler reach onMessage, which is
 * empty here and can be overridden.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.LinkedList;
import java.util.List;

public class DelayedTaskRunner implements TaskExecutor {
    private Handler.Callback callback;
    private int flags;
    private Handler handler;
    private TaskExecutor executor;
    /**
     * Tasks that have been posted but have not started; every access synchronizes on this list,
     * because posting and running can happen on different threads.
     */
    private List queue;
    private ImmediateTaskExecutor immediateExecutor;
    private HandlerTaskExecutor handlerExecutor;

    class ImmediateTaskExecutor extends HandlerTaskExecutor {
        ImmediateTaskExecutor() {
            super();
        }

        @Override
        public boolean post(Runnable runnable) {
            synchronized (DelayedTaskRunner.this.queue) {
                DelayedTask task = new DelayedTask(runnable);
                task.setScheduledTime(0L);
                DelayedTaskRunner.this.queue.add(task);
            }
            return true;
        }
    }

    class HandlerTaskExecutor implements TaskExecutor {
        public HandlerTaskExecutor() {
        }

        @Override
        public boolean post(Runnable runnable) {
            // The task is listed under the lock before it is posted, so it is already in the list
            // when the Handler thread runs it and removes it.
            synchronized (DelayedTaskRunner.this.queue) {
                DelayedTask task = new DelayedTask(runnable);
                DelayedTaskRunner.this.queue.add(task);
                // Returns Handler.post's result, which is false when the looper is quitting; the
                // task then stays in the list.
                return DelayedTaskRunner.this.handler.post(task);
            }
        }
    }

    class DelayedTask implements Runnable {
        private Message message;
        private Runnable runnable;
        private long scheduledTime;

        DelayedTask(Runnable runnable) {
            this.scheduledTime = SystemClock.uptimeMillis();
            this.setRunnable(runnable);
        }

        public Runnable getRunnable() {
            return this.runnable;
        }

        public void setRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        public void setScheduledTime(long time) {
            this.scheduledTime = time;
        }

        @Override
        public void run() {
            synchronized (DelayedTaskRunner.this.queue) {
                // The task is removed before its runnable runs, so the list holds only tasks that
                // have not started.
                DelayedTaskRunner.this.queue.remove(this);
            }
            if (this.getRunnable() != null) {
                this.getRunnable().run();
            } else {
                this.message.getTarget().dispatchMessage(this.message);
            }
        }
    }

    public DelayedTaskRunner() {
        this(Looper.getMainLooper(), 0);
    }

    public DelayedTaskRunner(Looper looper, int flags) {
        this.flags = 0;
        this.callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                DelayedTaskRunner.this.onMessage(msg);
                // Returning true marks every message as handled, so the Handler's own
                // handleMessage is never called.
                return true;
            }
        };
        this.flags = flags;
        this.handler = new Handler(looper, this.callback);
        this.queue = new LinkedList();
        this.handlerExecutor = new HandlerTaskExecutor();
        this.executor = this.handlerExecutor;
        this.immediateExecutor = new ImmediateTaskExecutor();
    }

    public void onMessage(Message msg) {
    }

    @Override
    public boolean post(Runnable r) {
        return this.executor.post(r);
    }
}
