/*
 * Declares one method, which returns the Application that database creation uses as its context.
 */
package repository;

import android.app.Application;

/**
 * The repositories' way out of the process; it also gives the application that its component's
 * scope holds.
 */
public interface HttpHolder {
    Application getApplication();
}
