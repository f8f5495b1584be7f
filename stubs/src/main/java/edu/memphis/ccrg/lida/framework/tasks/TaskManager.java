package edu.memphis.ccrg.lida.framework.tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the LIDA framework's task manager: counts the ticks and runs the tasks that are due.
 */
public class TaskManager {

    private static volatile long currentTick;

    private final List<FrameworkTaskImpl> tasks = new CopyOnWriteArrayList<>();

    public static long getCurrentTick() {
        return currentTick;
    }

    public void addTask(FrameworkTaskImpl task) {
        tasks.add(task);
    }

    /** Raises the tick count by one and runs every task that is due. */
    public void tick() {
        currentTick++;
        for (FrameworkTaskImpl task : tasks) {
            task.runIfDue(currentTick);
        }
    }
}
