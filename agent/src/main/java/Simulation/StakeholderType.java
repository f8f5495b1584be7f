package Simulation;

/**
 *
 * The types of stakeholders.
 * 
 */
public enum StakeholderType {
    /**
     * CREATURE is the only constant, so any switch over this enum has exactly one case.
     */
    CREATURE;
}
