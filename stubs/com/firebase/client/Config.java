// Stand-in for the legacy Firebase client's Config: only remembers the persistence flag.
package com.firebase.client;

public class Config {
    private volatile boolean persistenceEnabled;

    public void setPersistenceEnabled(boolean enabled) { persistenceEnabled = enabled; }

    public boolean isPersistenceEnabled() { return persistenceEnabled; }
}
