/*
 * Subclasses decide where the Application comes from; callers only read it.
 */
package app.component;

import android.app.Application;

/**
 * What a component's scope gives the parts it builds: the application.
 */
public abstract class AppScope {
    public abstract Application getApplication();
}
