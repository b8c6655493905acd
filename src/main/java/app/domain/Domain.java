package app.domain;

/**
 * A part of the app that DomainRegistry hands out by its interface.
 */
public interface Domain {
}
