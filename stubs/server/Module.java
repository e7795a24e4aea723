/*
 * Stand-in for the app's server (no registry serves it): one group of endpoints (one app module's
 * Retrofit interfaces). Modules are listed in one place, StubServer.MODULES.
 */
package server;

public interface Module {
    /** Adds this module's routes; the state is already seeded (its sections are read lazily). */
    void register(Routes routes, State state);

    /** Ends what register started for this state (servers of its own); the server is stopping. */
    default void stop(State state) {
    }
}
