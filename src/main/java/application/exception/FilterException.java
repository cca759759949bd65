/*
 * Checked exception with a message, declared as thrown by FilterAdapter.filter.
 */
package application.exception;

public class FilterException extends Exception {
    public FilterException(String message) {
        super(message);
    }
}
