package edu.memphis.ccrg.lida.pam.tasks;

import edu.memphis.ccrg.lida.sensorymemory.SensoryMemoryImpl;

/**
 * Stand-in for the LIDA framework's feature detector: reads the sensory memory it is given and
 * tells how strongly its feature is there.
 */
public abstract class BasicDetectionAlgorithm {

    protected SensoryMemoryImpl sensoryMemory;

    public void setSensoryMemory(SensoryMemoryImpl sensoryMemory) {
        this.sensoryMemory = sensoryMemory;
    }

    public void init() {
    }

    public abstract double detect();
}
