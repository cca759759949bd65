/*
 * Checked exception that carries only a message, passed to Exception.
 */
package application.exception;

public class ApplicationStartException extends Exception {
    public ApplicationStartException(String message) {
        super(message);
    }
}
