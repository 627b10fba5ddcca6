/*
 * Declares a messaging service subclass whose only addition is the registration-listener
 * interface.
 */
package com.ralnovio.river_crossing_puzzle.firebaseMessaging;

public class MyFirebaseInstanceIDService extends MyFirebaseMessagingService implements TokenRegistrationTask.RegistrationListener {
}
