package tools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a set of tasks side by side, each on its own thread, and runs the done action once, on the
 * thread of the task that finishes last. A task that throws still counts as finished.
 */
public class TaskRunner {
    private final Runnable doneAction;
    private final List<Runnable> tasks = new ArrayList<>();

    private TaskRunner(Runnable doneAction) {
        this.doneAction = doneAction;
    }

    public static TaskRunner whenDone(Runnable doneAction) {
        return new TaskRunner(doneAction);
    }

    public TaskRunner addTasks(List<Runnable> newTasks) {
        tasks.addAll(newTasks);
        return this;
    }

    public void execute() {
        if (tasks.isEmpty()) {
            doneAction.run();
            return;
        }
        AtomicInteger remaining = new AtomicInteger(tasks.size());
        for (Runnable task : tasks) {
            new Thread(() -> {
                try {
                    task.run();
                } finally {
                    if (remaining.decrementAndGet() == 0) {
                        doneAction.run();
                    }
                }
            }, "TaskRunner").start();
        }
    }
}
