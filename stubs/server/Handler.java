/*
 * Stand-in for the app's server (no registry serves it): one endpoint of the HTTP stand-in.
 */
package server;

/** Computes the answer of one endpoint from the state and the request. */
public interface Handler {
    /**
     * @return the {@code data} of the answer (any object Gson can write), or, for raw routes,
     *         the whole answer body (a byte[] is written as it is: a file)
     * @throws Call.Fail for a business error ({@code code} != 200 in the envelope)
     */
    Object handle(Call call) throws Exception;
}
