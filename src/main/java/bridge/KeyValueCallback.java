/*
 * A callback that receives a key and value string pair, usable as a lambda.
 */
package bridge;

@FunctionalInterface
interface KeyValueCallback {
    void accept(String key, String value);
}
