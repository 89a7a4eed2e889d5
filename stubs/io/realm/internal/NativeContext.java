package io.realm.internal;

/**
 * Stand-in for Realm's NativeContext, which releases native handles; the in-memory store has none.
 */
public class NativeContext {
}
