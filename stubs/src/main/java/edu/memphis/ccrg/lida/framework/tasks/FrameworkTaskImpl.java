package edu.memphis.ccrg.lida.framework.tasks;

/**
 * Stand-in for the LIDA framework's task: its work runs once every ticksPerRun ticks, starting
 * with the first tick after it is added to a {@link TaskManager}.
 */
public abstract class FrameworkTaskImpl {

    private final int ticksPerRun;
    private long nextRun;

    public FrameworkTaskImpl(int ticksPerRun) {
        this.ticksPerRun = ticksPerRun;
    }

    protected abstract void runThisFrameworkTask();

    void runIfDue(long tick) {
        if (tick >= nextRun) {
            nextRun = tick + ticksPerRun;
            runThisFrameworkTask();
        }
    }
}
