// Stand-in for the Firebase Realtime Database's error (see FirebaseDatabase); the in-memory
// replacement never fails a read, so nothing makes one.
package com.google.firebase.database;

public class DatabaseError {
    public Exception toException() {
        return new Exception("database error");
    }
}
