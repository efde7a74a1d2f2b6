/*
 * Declares a Firebase Cloud Messaging service that adds nothing to the base
 * FirebaseMessagingService.
 */
package com.LanvoTro.AlexWSGapp;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
}
