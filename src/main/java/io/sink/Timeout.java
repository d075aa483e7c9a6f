package io.sink;

/**
 * The timeout of a {@link Sink}; it carries no deadline.
 */
public class Timeout {
}
