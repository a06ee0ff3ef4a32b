package org.a.a.b;

/**
 * Part of our own small database layer in greenDAO's place: the identity scope of a session.
 */
public enum d_2 {
    None, Session
}
