package app.component;

/**
 * Base of the components that the app builds for its parts; each owns its scope.
 */
public abstract class BaseComponent {
}
