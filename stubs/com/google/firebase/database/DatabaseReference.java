// Stand-in for the Firebase Realtime Database's reference to one path (see FirebaseDatabase).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Stores the object's fields at this path; null removes what is stored there. */
    public void setValue(Object value) {
        if (value == null) database.values.remove(path);
        else database.values.put(path, new Gson().toJson(value));
    }

    /** Hands the listener what is stored here, on the main thread, after this call returns. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        // Never calls onCancelled, unlike the real one on denied reads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(database.values.get(path)));
            }
        });
    }
}
