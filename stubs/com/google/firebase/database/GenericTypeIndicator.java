// Stand-in for Firebase Database's GenericTypeIndicator: a marker for generic value types.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {}
