/*
 * Contract for a step taking an Update and returning one, or throwing FilterException.
 */
package application.context.filter;

import application.exception.FilterException;

import org.telegram.telegrambots.meta.api.objects.Update;

public interface FilterAdapter {
    Update filter(Update update) throws FilterException;
}
