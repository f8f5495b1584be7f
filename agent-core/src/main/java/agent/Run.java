package agent;

import edu.memphis.ccrg.lida.framework.initialization.AgentStarter;

/**
 * Entry point that starts the LIDA agent.
 *
 */
public class Run {

    /**
     * Hands the command-line arguments unchanged to the framework starter, which builds and runs
     * the agent.
     */
    public static void main(String[] args) {
        AgentStarter.main(args);
    }
}
