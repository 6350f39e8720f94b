/*
 * A no-argument, no-result action that callers run through call().
 */
package core;

public interface ActivityCallback {
    void call();
}
