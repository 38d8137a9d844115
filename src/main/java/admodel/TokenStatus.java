package admodel;

/**
 * State of the stored free-mode token; 4 asks the user to sign in again.
 */
public class TokenStatus {
    public int status;
}
