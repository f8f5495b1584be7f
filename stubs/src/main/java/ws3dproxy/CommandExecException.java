package ws3dproxy;

/**
 * Stand-in for the WS3D client's exception: a command that the world could not carry out.
 */
public class CommandExecException extends Exception {

    public CommandExecException(String message) {
        super(message);
    }
}
